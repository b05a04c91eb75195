package app.delivery;

import com.oblavia.fleetroot.model.TaskDistributionReport;

import g.a.o.a;

import java.util.List;

/**
 * Delivers a task distribution list to the view model. A null result keeps the previous list; only
 * an error pushes null.
 */
public class TaskDistributionObserver extends a<List<TaskDistributionReport>> {

    private final DeliveryViewModel viewModel;

    public TaskDistributionObserver(DeliveryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(List<TaskDistributionReport> taskDistributionReports) {
        viewModel.loading.i(0);
        if (taskDistributionReports != null) {
            viewModel.taskDistributionReports.i(taskDistributionReports);
        }
    }

    @Override
    public void c(Throwable throwable) {
        viewModel.taskDistributionReports.i(null);
        viewModel.loading.i(0);
    }
}
