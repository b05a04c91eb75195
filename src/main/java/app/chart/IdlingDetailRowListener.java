/*
 * Opens a map for a tapped idling row in ReportDetailFragment, reading coordinates from the report
 * at the tapped position.
 */
package app.chart;

import android.view.View;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.IdlingReport;

import app.callbacks2.ItemClickCallback;

import java.util.List;

public class IdlingDetailRowListener implements ItemClickCallback {
    public final IdlingDetailCallback detailCallback;
    public final List reports;

    public IdlingDetailRowListener(IdlingDetailCallback detailCallback, List reports) {
        this.detailCallback = detailCallback;
        this.reports = reports;
    }

    @Override
    public void onItemClick(View mView,int position) {

        // Taps on any other view pass 0.0, 0.0 on to AppUtils.openMap.
        double lat=0.0,lng=0.0;
        switch (mView.getId()) {
            case R.id.tvLocation: {
                // The position indexes the same sorted list the adapter shows, and entries are
                // cast to IdlingReport, so the list must hold only that type.
                lat = ((IdlingReport) reports.get(position)).getLatitude();
                lng = ((IdlingReport) reports.get(position)).getLongitude();
                break;
            }
        }

        // The map uses the fragment's current activity, taken from the owning callback, as its
        // context.
        app.util.AppUtils.openMap(detailCallback.fragment.getActivity(), lat, lng);
    }
}
