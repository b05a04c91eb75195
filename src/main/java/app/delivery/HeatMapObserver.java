package app.delivery;

import com.oblavia.fleetroot.model.TaskHeatMapReport;

import g.a.o.a;

import java.util.List;

public class HeatMapObserver extends a<List<TaskHeatMapReport>> {

    private final DeliveryViewModel viewModel;

    public HeatMapObserver(DeliveryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(List<TaskHeatMapReport> taskHeatMapReports) {
        viewModel.loading.i(0);
        // A null result is ignored, so the last heat map stays. Only an error in c pushes null to
        // heatMapReports.
        if (taskHeatMapReports != null) {
            viewModel.heatMapReports.i(taskHeatMapReports);
        }
    }

    @Override
    public void c(Throwable throwable) {
        viewModel.heatMapReports.i(null);
        viewModel.loading.i(0);
    }
}
