/*
 * Opens a map at the start or end location of an ignition stoppage row when the user taps one of
 * that row's two location views. The tapped view's id picks which pair of coordinates is read, and
 * the host fragment's activity is used to show the map.
 */
package app.chart;

import android.view.View;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.IgnitionStoppageReport;

import app.callbacks2.ItemClickCallback;
import app.util.AppUtils;

import java.util.List;

public class IgnitionStoppageClickListener implements ItemClickCallback {
    public final PoiReportFragmentCallback host;
    public final List<IgnitionStoppageReport> ignitionReports;

    public IgnitionStoppageClickListener(PoiReportFragmentCallback host, List<IgnitionStoppageReport> ignitionReports) {
        this.host = host;
        this.ignitionReports = ignitionReports;
    }

    @Override
    public void onItemClick(View view, int adapterPosition) {

        // If the clicked view id is neither case, both coordinates stay 0 and are still passed to
        // AppUtils.openMap.
        double lat = 0, lng = 0;

        switch(view.getId()) {
            case R.id.tvIgsLocationStart:
                // adapterPosition indexes ignitionReports directly, so the list must be in the
                // same order as the adapter's rows; a position past its end throws
                // IndexOutOfBoundsException.
                lat = ignitionReports.get(adapterPosition).getStartLatitude();
                lng = ignitionReports.get(adapterPosition).getStartLongitude();
                break;

            case R.id.tvIgsLocationEnd:
                lat = ignitionReports.get(adapterPosition).getEndLatitude();
                lng = ignitionReports.get(adapterPosition).getEndLongitude();
                break;
        }
        AppUtils.openMap(host.fragment.getActivity(), lat, lng);
    }
}
