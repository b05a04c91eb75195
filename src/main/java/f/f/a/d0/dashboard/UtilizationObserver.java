/*
 * Posts the bus-utilization result, or null on error, to utilizationLiveData, which the dashboard
 * fragment turns into a pie chart. Either way it posts loading code 0 to dismiss the progress
 * dialog.
 */
package f.f.a.d0.dashboard;

import com.oblavia.fleetroot.model.BusUtilization;

import io.reactivex.observers.DisposableSingleObserver;

public class UtilizationObserver extends DisposableSingleObserver {
    public final SchoolDashboardViewModel viewModel;

    public UtilizationObserver(SchoolDashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        BusUtilization busUtilization = (BusUtilization) o;
        viewModel.utilizationLiveData.postValue(busUtilization);
        viewModel.loadingState.postValue(0);
    }

    @Override
    public void onError(Throwable e) {
        e.getMessage();

        // Posting null leaves the chart unchanged, because showUtilizationChart ignores null
        // values.
        viewModel.utilizationLiveData.postValue(null);
        viewModel.loadingState.postValue(0);
    }
}
