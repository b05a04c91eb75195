package f.f.a.d0.dashboard;

import com.oblavia.fleetroot.model.BusUtilization;

import g.a.o.a;

public class UtilizationObserver extends a {
    public final DashboardViewModel2 viewModel;

    public UtilizationObserver(DashboardViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        BusUtilization busUtilization = (BusUtilization) o;
        viewModel.utilizationLiveData.j(busUtilization);
        viewModel.loadingState.j(0);
    }

    @Override
    public void c(Throwable e) {
        e.getMessage();

        // On failure, null is published. The dashboard skips drawing on null, so the old chart
        // stays.
        viewModel.utilizationLiveData.j(null);
        viewModel.loadingState.j(0);
    }
}
