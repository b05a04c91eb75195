/*
 * Passes a data response to a view model: success casts the response to a list of daily fuel
 * summaries and publishes it, while an error publishes null. Both paths set the loading flag to
 * false.
 */
package app.dashboard;

import com.oblavia.fleetroot.dashboard.DashboardViewModel;
import com.oblavia.fleetroot.model.DailyFuelSummary;

import app.util.ResponseCallback;

import java.util.List;

public class DashboardCallback implements ResponseCallback {
    public final DashboardViewModel viewModel;

    public DashboardCallback(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Object response) {
        // Unchecked cast, so a response that is not a List fails here with ClassCastException.
        List<DailyFuelSummary> list = (List<DailyFuelSummary>) response;
        viewModel.fuelSummaries.setValue(list);
        viewModel.loading.setValue(false);
    }

    @Override
    public void onError(String err) {
        viewModel.fuelSummaries.setValue(null);
        viewModel.loading.setValue(false);
    }
}
