/*
 * Handles the temperature report response for ReportActivity by hiding progress, showing the
 * count, sorting rows by TemperatureSensorReport.timeSort and attaching an adapter that also takes
 * the vehicle number and temperature setting. An error hides progress and shows the message.
 */
package app.chart;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblavia.fleetroot.model.TemperatureSensorReport;
import com.oblavia.fleetroot.reports.ReportActivity;

import app.util.DateUtils;

import app.adapter.TemperatureReportAdapter;
import app.util.ResponseCallback;

import java.util.Collections;
import java.util.List;

public class TemperatureActivityCallback implements ResponseCallback<List<TemperatureSensorReport>> {
    public final ReportActivity activity;

    public TemperatureActivityCallback(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(List<TemperatureSensorReport> response) {

        activity.postDismissDelayed();
        if (response != null && response.size() > 0) {
            activity.showResultCount(true, response.size());
            // A vertical layout is applied before the adapter is set.
            DateUtils.setVerticalLayout(LinearLayoutManager.VERTICAL, false, activity.recyclerView);
            Collections.sort(response, TemperatureSensorReport.timeSort);
            // activity.selectedVehicle must be non-null whenever rows arrive, because its vehicle
            // number is read here.
            TemperatureReportAdapter adapter = new TemperatureReportAdapter(activity, response, activity.selectedVehicle.getVehicleNo(), activity.temperatureSetting);
            activity.recyclerView.setAdapter(adapter);
        } else {
            // A null or empty response reports zero results and leaves the current adapter in
            // place.
            activity.showResultCount(false, 0);
        }
    }

    @Override
    public void onError(String message) {
        activity.postDismissDelayed();
        activity.showError(message);
    }

}
