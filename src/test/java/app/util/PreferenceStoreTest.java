/*
 * Checks PreferenceStore.setVehicleFavourite against the settings that getUserSetting returns. A
 * non-zero mark adds a vehicle or updates it in place, and a zero mark removes it.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.oblavia.fleetroot.model.VehicleFavourites;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceStoreTest {

    @Test
    public void favouritesAreStoredChangedAndRemoved() {
        Context context = ApplicationProvider.getApplicationContext();
        // The static list is reset so favourites left by earlier tests are not counted.
        PreferenceStore.vehicleFavourites = new ArrayList<>();

        PreferenceStore.setVehicleFavourite(context, 1, "vehicle-a");
        PreferenceStore.setVehicleFavourite(context, 1, "vehicle-b");
        // The second mark for vehicle-a replaces its value of 1 with 2 and keeps it in first
        // place, so there are 2 entries, not 3.
        PreferenceStore.setVehicleFavourite(context, 2, "vehicle-a");
        List<VehicleFavourites> stored = PreferenceStore.getUserSetting(context).getVehicleFavourites();
        assertEquals(2, stored.size());
        assertEquals("vehicle-a", stored.get(0).getVehicleID());
        assertEquals(2, stored.get(0).getFav());

        // A mark of 0 removes vehicle-a, leaving only vehicle-b, which moves to index 0.
        PreferenceStore.setVehicleFavourite(context, 0, "vehicle-a");
        stored = PreferenceStore.getUserSetting(context).getVehicleFavourites();
        assertEquals(1, stored.size());
        assertEquals("vehicle-b", stored.get(0).getVehicleID());
    }
}
