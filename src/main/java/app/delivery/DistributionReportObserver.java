/*
 * Writes a task distribution result into the view model's taskDistributionReports and resets
 * loading to 0. A null success leaves the previous list in place, while an error replaces it with
 * null. TaskDistributionObserver applies the same rules to the same field.
 */
package app.delivery;

import com.oblavia.fleetroot.model.TaskDistributionReport;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class DistributionReportObserver extends DisposableSingleObserver<List<TaskDistributionReport>> {

    private final DeliveryViewModel viewModel;

    public DistributionReportObserver(DeliveryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<TaskDistributionReport> taskDistributionReports) {
        viewModel.loading.setValue(0);
        if (taskDistributionReports != null)
            viewModel.taskDistributionReports.setValue(taskDistributionReports);
    }

    @Override
    public void onError(Throwable throwable) {
        viewModel.taskDistributionReports.setValue(null);
        viewModel.loading.setValue(0);
    }
}
