/*
 * Receives the single result of an expense-report request and writes it into the view model's
 * LiveData fields: the report on success, or the something_went_wrong string id on failure.
 * messageResId is posted 0 before either outcome, and postValue lets this run off the main thread.
 */
package app.chart;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.ExpenseReport;

import io.reactivex.observers.DisposableSingleObserver;

public class ExpenseReportObserver extends DisposableSingleObserver<ExpenseReport> {
    public final ExpenseReportViewModel viewModel;

    public ExpenseReportObserver(ExpenseReportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(ExpenseReport expenseReport) {
        viewModel.messageResId.postValue(0);
        viewModel.expenseReports.postValue(expenseReport);
    }

    @Override
    public void onError(Throwable e) {
        viewModel.messageResId.postValue(0);
        viewModel.messageResId.postValue(R.string.something_went_wrong);
    }
}
