/*
 * Takes the expenditure reply for ExpenseDashboardFragment. A non-null list is passed to
 * populateChart. A null list or an error clears the chart and list, sets the bound percent to zero
 * and closes the progress dialog.
 */
package app.bridavio.dashboard;

import com.oblavia.fleetroot.model.ExpenseSummary;

import app.util.ResponseCallback;

import java.util.List;

public class ExpenseSummaryCallback implements ResponseCallback {
    public final ExpenseDashboardFragment dashboard;

    public ExpenseSummaryCallback(ExpenseDashboardFragment fragment){
        dashboard = fragment;
    }
    @Override
    public void onResponse(Object object) {
        // This is an unchecked cast: a reply that is not a list throws ClassCastException here.
        final List<ExpenseSummary> expenseSummaryList = (List<ExpenseSummary>) object;

        if (expenseSummaryList != null) {
            ExpenseDashboardFragment.populateChart(dashboard, expenseSummaryList);
        } else {
            // A null reply is treated as no spending, not as an error, so no toast is shown.
            dashboard.chart.clear();
            dashboard.expenseSummaries.clear();
            dashboard.summaryAdapter.notifyDataSetChanged();
            dashboard.binding.setPercent(0);
            dashboard.dismissProgressDelayed();
        }
    }

    @Override
    public void onError(String s) {
        // The toast shows the error text; the view is then reset exactly as for a null reply.
        dashboard.dismissProgressDelayed();
        dashboard.showToast(s);
        dashboard.chart.clear();
        dashboard.expenseSummaries.clear();
        dashboard.summaryAdapter.notifyDataSetChanged();
        dashboard.binding.setPercent(0);
    }
}
