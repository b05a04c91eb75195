/*
 * Applies the result of a GPS-record request to VehicleDetailFragment. The first record in the
 * list becomes the fragment's last record and vehicle id, is bound to the view, and the
 * pull-to-refresh spinner is stopped. Errors clear the progress and show a toast.
 */
package app.vehicle.ui;

import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.vehicle_details.VehicleDetailFragment;

import app.util.ResponseCallback;

import java.util.List;

public class VehicleGpsCallback implements ResponseCallback {

    public final VehicleDetailFragment fragment;

    public VehicleGpsCallback(VehicleDetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override
    public void onResponse(Object response) {
        List<GpsRecord> list = (List<GpsRecord>) response;
        // After the view is gone its bound fields are null: only the progress is cleared.
        if (fragment.getView() == null) {
            fragment.dismissProgressDelayed();
            return;
        }
        // A null or empty list binds a null record and leaves lastRecord and vehicleId unchanged.
        GpsRecord record = null;
        if (list != null && list.size() != 0) {
            fragment.lastRecord = list.get(0);
            fragment.vehicleId = fragment.lastRecord.getVehicleID();
            record = fragment.lastRecord;
        }
        VehicleDetailFragment.bindRecord(fragment, record);
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(String errMsg) {
        fragment.dismissProgressDelayed();
        fragment.showToast(errMsg);
        // The null check covers an error that arrives when the refresh layout does not exist.
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}
