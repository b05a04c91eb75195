/*
 * Handles a task distribution reply exactly as DistributionReportObserver does for the same field.
 * loading goes to 0 on either outcome, a non-null list replaces taskDistributionReports, a null
 * list leaves it untouched, and an error sets it to null.
 */
package app.delivery;

import com.oblavia.fleetroot.model.TaskDistributionReport;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class TaskDistributionObserver extends DisposableSingleObserver<List<TaskDistributionReport>> {

    private final DeliveryViewModel viewModel;

    public TaskDistributionObserver(DeliveryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<TaskDistributionReport> taskDistributionReports) {
        viewModel.loading.setValue(0);
        if (taskDistributionReports != null) {
            viewModel.taskDistributionReports.setValue(taskDistributionReports);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        viewModel.taskDistributionReports.setValue(null);
        viewModel.loading.setValue(0);
    }
}
