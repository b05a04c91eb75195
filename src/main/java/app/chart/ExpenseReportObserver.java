package app.chart;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.ExpenseReport;

import g.a.o.a;

/**
 * Passes one ExpenseReport result, or a failure, into the given view model's fields.
 */
public class ExpenseReportObserver extends a<ExpenseReport> {
    public final ExpenseReportViewModel viewModel;

    public ExpenseReportObserver(ExpenseReportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(ExpenseReport expenseReport) {
        viewModel.messageResId.j(0);
        viewModel.expenseReports.j(expenseReport);
    }

    @Override
    public void c(Throwable e) {
        viewModel.messageResId.j(0);
        // Both outcomes first pass 0 to messageResId. Only the failure path follows with
        // something_went_wrong.
        viewModel.messageResId.j(R.string.something_went_wrong);
    }
}
