/*
 * Handles the temperature report response for ReportDetailFragment by hiding progress, showing the
 * count, sorting by TemperatureSensorReport.timeSort and attaching an adapter built with the
 * vehicle number and temperature setting. An error hides progress and shows a toast.
 */
package app.chart;

import com.oblavia.fleetroot.model.TemperatureSensorReport;
import com.oblavia.fleetroot.reports.ReportDetailFragment;

import app.adapter.TemperatureReportAdapter;
import app.util.ResponseCallback;

import java.util.Collections;
import java.util.List;

public class TemperatureDetailCallback implements ResponseCallback<List<TemperatureSensorReport>> {
    public final ReportDetailFragment fragment;

    public TemperatureDetailCallback(ReportDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(List<TemperatureSensorReport> response) {

        fragment.dismissProgressDelayed();
        if (response != null && response.size() > 0) {
            fragment.showResultCount(true, response.size());
           // The list is sorted in place before it reaches the adapter, so rows appear in timeSort
           // order.
           Collections.sort(response,TemperatureSensorReport.timeSort);
            // fragment.selectedVehicle must be non-null whenever rows arrive, because its vehicle
            // number is read here.
            TemperatureReportAdapter adapter = new TemperatureReportAdapter(fragment.getContext(), response, fragment.selectedVehicle.getVehicleNo(), fragment.temperatureSetting);
            fragment.rvReports.setAdapter(adapter);
        } else {
            // A null or empty response reports zero results and leaves the previous adapter
            // attached.
            fragment.showResultCount(false, 0);
        }
    }

    @Override
    public void onError(String message) {
        fragment.dismissProgressDelayed();
        fragment.showToast(message);
    }
}
