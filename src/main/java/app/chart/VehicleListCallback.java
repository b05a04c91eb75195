/*
 * Receives daily fuel rows for the report activity and shows them in its recycler view through a
 * new adapter, in a vertical list. An empty reply shows a zero result count instead. Errors
 * dismiss the progress and show the message.
 */
package app.chart;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblavia.fleetroot.reports.ReportActivity;

import app.adapter.DailyFuelAdapter;
import app.util.ResponseCallback;

import java.util.List;

public class VehicleListCallback implements ResponseCallback {
    public final ReportActivity activity;

    @Override
    public void onResponse(Object response) {
        List dailyFuelDataList = (List) response;
        activity.postDismissDelayed();
        if (dailyFuelDataList != null && dailyFuelDataList.size() != 0) {
            activity.showResultCount(true, dailyFuelDataList.size());
            DailyFuelAdapter adapter = new DailyFuelAdapter(dailyFuelDataList);
            activity.recyclerView.setAdapter(adapter);
            // A new vertical layout manager is attached on every non-empty reply, replacing any
            // earlier one.
            activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        } else {
            activity.showResultCount(false, 0);
        }
    }

    public VehicleListCallback(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        activity.postDismissDelayed();
        activity.showError(message);
    }
}
