/*
 * Builds the vehicle detail tabs. Positions 0 to 4 give the vehicle detail, trip, fleet summary,
 * refuel and alerts fragments, each created fresh with the GpsRecord under the "GpsRecord" key.
 * The tabs get no titles from this adapter, since getPageTitle returns null.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.dashboard.FleetSummaryFragment;
import com.oblavia.fleetroot.alerts.AlertsFragment;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.vehicle_details.RefuelFragment;
import com.oblavia.fleetroot.vehicle_details.TripFragment;
import com.oblavia.fleetroot.vehicle_details.VehicleDetailFragment;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

public class VehicleDetailsPagerAdapter extends FragmentStatePagerAdapter {
    public int count;
    public GpsRecord gpsRecord;

    public VehicleDetailsPagerAdapter(FragmentManager fm, int behaviour, int count, GpsRecord gpsRecord) {
        super(fm, behaviour);
        this.count = count;
        this.gpsRecord = gpsRecord;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for positions outside 0 to 4, so a count above five would hand the pager a
        // null fragment.
        Fragment fragment = null;
        Bundle args = new Bundle();
        args.putParcelable("GpsRecord", gpsRecord);

        switch (position) {
            case 0:
                fragment = new VehicleDetailFragment();
                break;
            case 1:
                fragment = new TripFragment();
                break;

            case 2:
                fragment = new FleetSummaryFragment();
                break;

            case 3:
                fragment = new RefuelFragment();
                // Adds a "Refuel" key holding a null list beside the GpsRecord.
                args.putParcelableArrayList("Refuel",null);
                break;
            case 4:fragment = new AlertsFragment();  break;

        }
        // Arguments are attached only when a fragment was built.
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
