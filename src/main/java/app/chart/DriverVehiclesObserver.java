/*
 * Refills a fragment's driver list whenever observed data changes, putting the driver given at
 * construction first and the observed drivers after it, then refreshing the driver adapter.
 */
package app.chart;

import androidx.lifecycle.Observer;

import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.reports.ReportDetailFragment;

import java.util.List;

public class DriverVehiclesObserver implements Observer {

    public final ReportDetailFragment fragment;
    public final Driver driver;

    public DriverVehiclesObserver(ReportDetailFragment fragment, Driver driver) {
        this.fragment = fragment;
        this.driver = driver;
    }

    @Override
    public void onChanged(Object o) {
        List driverList = (List) o;
        // The list is emptied even for a null update, and in that case the adapter is not
        // notified.
        fragment.drivers.clear();

        if (driverList != null) {
            fragment.drivers.add(driver);
            fragment.drivers.addAll(driverList);
            fragment.driverAdapter.notifyDataSetChanged();
        }
    }
}
