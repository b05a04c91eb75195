package f.f.a.d0.dashboard;

import com.oblavia.fleetroot.model.SchoolSummary;

import g.a.o.a;

/**
 * On a successful summary, publishes it and then requests bus utilization for the same user.
 */
public class SummaryObserver extends a {
    public final DashboardViewModel2 viewModel;

    public SummaryObserver(DashboardViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        SchoolSummary summary = (SchoolSummary) o;
        viewModel.summaryLiveData.j(summary);
        if (viewModel.user != null) {
            viewModel.loadingState.j(1);
            UtilizationObserver observer = new UtilizationObserver(viewModel);
            viewModel.repository.getBusUtilization(viewModel.user.getClientID(), viewModel.user.getPartnerID(), viewModel.user.getUserId())
                    .a(g.a.j.a.a.a())
                    .d(g.a.p.a.a_5).b(observer);
            viewModel.disposables.c(observer);
        }
        // 0 is posted here while the utilization request may still be running. UtilizationObserver
        // posts 0 again when that request ends.
        viewModel.loadingState.j(0);
    }

    @Override
    public void c(Throwable e) {
        e.getMessage();

        viewModel.loadingState.j(0);
        // On failure, null is published so observers can tell there is no summary.
        viewModel.summaryLiveData.j(null);
    }
}
