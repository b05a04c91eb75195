/*
 * Handles the reply to a GPS record request for a live tracking fragment. On success it takes the
 * first record and copies its alert count, vehicle id, timestamp and driver details into the
 * fragment's fields and views. It then redraws the vehicle marker, starts the fragment's refresh
 * task and centers the camera on the vehicle. On error it only dismisses progress and shows the
 * message. The callback keeps no state of its own; everything it computes is written into the
 * fragment.
 */
package app.callbacks;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.GpsRecord;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class GpsRecordCallback implements ResponseCallback {
    /**
     * Fragment whose public fields, views and map this callback reads and overwrites on every
     * response.
     */
    public final LiveTrackingFragment fragment;

    public GpsRecordCallback(LiveTrackingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // Only the List type is checked at runtime; an element that is not a GpsRecord fails
        // later, when it is polled and assigned.
        List<GpsRecord> records = (List<GpsRecord>) response;
        // Progress is dismissed first, so an empty list still clears it.
        fragment.dismissProgressDelayed();

        // Only the head record is used; any further records are dropped with this copy.
        LinkedList<GpsRecord> linkedList = new LinkedList<>(records);
        if (linkedList.size() > 0) {
            fragment.currentRecord = linkedList.poll();
            if (fragment.currentRecord != null) {
                // Throws NullPointerException when binding is null, before the map is cleared.
                fragment.binding.getClass();
                fragment.googleMap.clear();

                fragment.alertCount = fragment.currentRecord.getAlertCount();
                fragment.updateAlertBadge();
                fragment.vehicleId = fragment.currentRecord.getVehicleID();
                fragment.fromDate = fragment.currentRecord.getTimeStamp();

                fragment.driverNameText.setText((fragment.currentRecord.getDriver() != null) ? fragment.currentRecord.getDriver() : "-");
                fragment.mobileNoText.setText((fragment.currentRecord.getDriverMobileNo() != null) ? fragment.currentRecord.getDriverMobileNo() : "-");

                // The call button is only hidden here, never shown again, so it stays hidden after
                // one record without a mobile number.
                if (fragment.currentRecord.getDriverMobileNo() == null) {
                    fragment.callButton.setVisibility(View.GONE);
                }
                if (fragment.googleMap == null) return;

                fragment.selectedRecord.setAlertCount(fragment.currentRecord.getAlertCount());
                fragment.startPosition = new LatLng(fragment.currentRecord.getLatitude(), fragment.currentRecord.getLongitude());
                fragment.updateInfoViews(fragment.currentRecord);
                // A fresh MarkerOptions and removal of the old marker keep a single vehicle marker
                // on the map.
                fragment.markerOptions = new MarkerOptions();

                if (fragment.vehicleMarker != null) {
                    fragment.vehicleMarker.remove();
                }
                fragment.markerOptions.position(new LatLng(fragment.currentRecord.getLatitude(), fragment.currentRecord.getLongitude()));
                // Centering the icon on the coordinate makes the rotation pivot around the
                // vehicle's position.
                fragment.markerOptions.anchor(0.5f, 0.5f);

                GpsRecord record = fragment.currentRecord;
                // The icon is built once and cached on the fragment, so later responses reuse it
                // even if the vehicle type changes.
                if (fragment.markerIcon == null) {
                    fragment.markerIcon = FleetDisplayUtils.getVehicleTypeBitmap(fragment.requireContext(), record.getVehicleType());
                    // Icon type 1 with a detail value replaces the vehicle-type bitmap with a
                    // tinted arrow whose color depends on tracking status.
                    if (record.getIconType() == 1 && record.getIconTypeDetail() != null) {
                        fragment.markerIcon = FleetDisplayUtils.createTintedBitmap(fragment.requireContext(), R.drawable.round_near_me_black_24dp, FleetDisplayUtils.getIconColor(record.getTrackingStatus(), record.getIconTypeDetail()));
                    }
                }

                if (fragment.markerIcon != null) {
                    fragment.markerOptions.icon(BitmapDescriptorFactory.fromBitmap(fragment.markerIcon));
                }

                // The marker is rotated 45 degrees less than the record's angle; for example, an
                // angle of 90 gives a rotation of 45.
                fragment.markerOptions.rotation(fragment.currentRecord.getAngle() - 45);
                fragment.vehicleMarker = fragment.googleMap.addMarker(fragment.markerOptions);
                // A delay of 0 queues the refresh task on the handler rather than running it
                // inline.
                fragment.refreshHandler.postDelayed(fragment.refreshTask, 0);
                Objects.requireNonNull(fragment.startPosition, "location must not be null.");
                // Zoom 16, with no tilt and no bearing.
                fragment.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(fragment.startPosition, 16f, 0.0f, 0.0f)));
                // A stopped vehicle also gets a stop marker, and the camera moves to it
                if (fragment.currentRecord.getSpeed() == 0 && fragment.currentRecord.getTrackingStatus() != 1) {
                    // The same MarkerOptions object is reused, so the rotation set for the vehicle
                    // marker carries over to the stop marker.
                    fragment.markerOptions.position(new LatLng(fragment.currentRecord.getLatitude(), fragment.currentRecord.getLongitude()));
                    fragment.markerOptions.anchor(0.5f, 0.5f);
                    fragment.markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.stop));
                    fragment.trailMarker = fragment.googleMap.addMarker(fragment.markerOptions);
                    // The tag stores the record so it can be read back from the marker.
                    fragment.trailMarker.setTag(fragment.currentRecord);
                    LatLng trailPosition = fragment.trailMarker.getPosition();
                    Objects.requireNonNull(trailPosition, "location must not be null.");
                    fragment.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(trailPosition, 16f, 0.0f, 0.0f)));
                }
            }
        }
    }

    @Override
    public void onError(String message) {
        // Failure only dismisses progress and shows the message; the map and the fragment's fields
        // are left as they were.
        fragment.dismissProgressDelayed();
        fragment.showToast(message);
    }
}
