/*
 * Receives the result of an expense-type list request for MiscellaneousExpenseFragment. It clears
 * the progress indicator, appends any returned items to the fragment's list and refreshes its
 * adapter, or shows the error as a toast.
 */
package app.reminders.ui;

import com.oblavia.fleetroot.service_and_maintenance.reminders.MiscellaneousExpenseFragment;

import app.util.ResponseCallback;

import java.util.List;

public class ExpenseListCallback implements ResponseCallback {
    public final MiscellaneousExpenseFragment fragment;

    public ExpenseListCallback(MiscellaneousExpenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        List list = (List) response;
        fragment.dismissProgressDelayed();
        // A null result appends nothing, but the adapter is still notified. Items are added rather
        // than replaced, so repeated responses accumulate in expenseTypes.
        if (list != null) {
            fragment.expenseTypes.addAll(list);
        }

        fragment.typeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errMsg) {
        fragment.dismissProgressDelayed();
        fragment.showToast(errMsg);
    }
}
