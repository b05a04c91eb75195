/*
 * Moves a heat-map report list into the view model's heatMapReports and resets loading to 0. A
 * null list keeps the earlier value, whereas an error clears it to null.
 */
package app.delivery;

import com.oblavia.fleetroot.model.TaskHeatMapReport;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class HeatMapObserver extends DisposableSingleObserver<List<TaskHeatMapReport>> {

    private final DeliveryViewModel viewModel;

    public HeatMapObserver(DeliveryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<TaskHeatMapReport> taskHeatMapReports) {
        viewModel.loading.setValue(0);
        if (taskHeatMapReports != null) {
            viewModel.heatMapReports.setValue(taskHeatMapReports);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        viewModel.heatMapReports.setValue(null);
        viewModel.loading.setValue(0);
    }
}
