/*
 * Pager adapter for the temperature screen. It creates a new fragment for each page and passes it
 * the whole reading list and a page number. Page titles come from the activity's static
 * vehicleNames list, and the page count comes from the count given at construction.
 */
package app.chart;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import com.oblavia.fleetroot.model.TemperatureSensorReport;
import com.oblavia.fleetroot.reports.TemperatureVsTimeActivity;
import com.oblavia.fleetroot.reports.TemperatureVsTimeFragment;

import java.util.ArrayList;
import java.util.List;

public class TemperatureVsTimePagerAdapter extends FragmentStatePagerAdapter {

    public List<TemperatureSensorReport> sensorReports;
    public int sensorCount;

    public TemperatureVsTimePagerAdapter(FragmentManager fm, List<TemperatureSensorReport> sensorReports, int sensorCount) {
        super(fm, 0);
        this.sensorReports = sensorReports;
        this.sensorCount = sensorCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must be below the size of vehicleNames. The shown caller passes that size as
        // the page count, which keeps titles and pages aligned.
        return TemperatureVsTimeActivity.vehicleNames.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new TemperatureVsTimeFragment();
        Bundle bundle = new Bundle();

        // Sensor positions passed to the fragment start at 1
        bundle.putInt("SensorPosition", position + 1);
        // Every page receives the full reading list; only the position differs. The cast needs the
        // list to be an ArrayList at runtime, otherwise a ClassCastException is thrown here.
        bundle.putParcelableArrayList("SensorList", (ArrayList) sensorReports);

        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getCount() {
        return sensorCount;
    }

}
