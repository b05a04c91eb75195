/*
 * Fills the report detail fragment's student list and spinner from a response, and hides the
 * progress indicator whether the response succeeds, is null or fails.
 */
package app.chart;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.reports.ReportDetailFragment;

import app.util.ResponseCallback;

import java.util.List;

public class ReportDetailResponseHandler implements ResponseCallback {
    public final ReportDetailFragment fragment;

    public ReportDetailResponseHandler(ReportDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object object) {
        // Unchecked cast: any non-List response throws ClassCastException here, before the
        // progress indicator is dismissed.
        final List list = (List) object;
        if(list != null) {
            // The list is cleared before adding, so a response replaces the old entries instead of
            // appending to them; a null response keeps the previous entries.
            fragment.students.clear();
            fragment.students.addAll(list);
            fragment.studentAdapter.notifyDataSetChanged();
            fragment.spVehicle.setAdapter(fragment.studentAdapter);
            fragment.spVehicle.setTitle(fragment.getString(R.string.select_student));
        }
        fragment.dismissProgressDelayed();
    }

    @Override
    public void onError(String reason) {
        fragment.dismissProgressDelayed();
        fragment.showToast(reason);
    }
}
