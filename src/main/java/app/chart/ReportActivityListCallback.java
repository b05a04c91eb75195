/*
 * Handles a list response for ReportActivity by hiding progress and, for report type 1, showing a
 * student picker bound to vehicleText. An error hides progress and shows the message.
 */
package app.chart;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.reports.ReportActivity;

import app.util.ResponseCallback;

import java.util.List;

public class ReportActivityListCallback implements ResponseCallback<List<Object>> {
    public final int reportType;
    public final ReportActivity activity;

    public ReportActivityListCallback(ReportActivity activity, int reportType) {
        this.activity = activity;
        this.reportType = reportType;
    }

    @Override
    public void onResponse(List<Object> response) {

        activity.postDismissDelayed();
        if (response != null && response.size() != 0) {

            // For any other type, a non-empty response only dismisses progress.
            if (reportType == 1) {
                activity.showStudentPicker(activity.vehicleText,(List) response);
            }

        } else {
            // A null or empty response sets the no-student text whatever the report type.
            activity.vehicleText.setText(activity.getString(R.string.no_student_available));
        }
    }

    @Override
    public void onError(String message) {
        activity.postDismissDelayed();
        activity.showError(message);
    }
}
