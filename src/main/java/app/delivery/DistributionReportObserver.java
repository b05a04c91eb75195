package app.delivery;

import com.oblavia.fleetroot.model.TaskDistributionReport;

import g.a.o.a;

import java.util.List;

/**
 * A null result leaves the earlier reports in place. An error replaces them with null.
 */
public class DistributionReportObserver extends a<List<TaskDistributionReport>> {

    private final DeliveryViewModel viewModel;

    public DistributionReportObserver(DeliveryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(List<TaskDistributionReport> taskDistributionReports) {
        viewModel.loading.i(0);
        if (taskDistributionReports != null)
            viewModel.taskDistributionReports.i(taskDistributionReports);
    }

    @Override
    public void c(Throwable throwable) {
        viewModel.taskDistributionReports.i(null);
        viewModel.loading.i(0);
    }
}
