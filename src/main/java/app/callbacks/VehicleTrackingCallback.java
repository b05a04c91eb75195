/*
 * Places a vehicle on the live tracking map from its fetched GPS records, then starts the
 * activity's polling. Only the head record is used: it becomes the last known record, sets the
 * vehicle ID and starting timestamp, replaces the car marker, updates the info panel and centres
 * the camera. A record with zero speed and a tracking status other than 1 also gets a separate
 * stop marker. Map work is skipped when the map is not ready, and an empty list does nothing.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.activities.LiveTrackingActivity;
import com.oblavia.fleetroot.model.GpsRecord;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import java.util.LinkedList;
import java.util.List;

public class VehicleTrackingCallback implements ResponseCallback {

    public final LiveTrackingActivity activity;

    public VehicleTrackingCallback(LiveTrackingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Object object) {
        List<GpsRecord> gpsRecords = (List<GpsRecord>) object;
        activity.postDismissDelayed();
        // Copying into a LinkedList lets poll take the head record; the remaining records are not
        // used.
        LinkedList<GpsRecord> records = new LinkedList<>(gpsRecords);

        if (records.size() > 0) {
            activity.lastRecord = records.poll();
            if (activity.lastRecord != null) {
                activity.vehicleId = activity.lastRecord.getVehicleID();
                activity.fromDate = activity.lastRecord.getTimeStamp();
                activity.loadCarBitmap();
                if (activity.googleMap != null) {

                    GpsRecord record = activity.lastRecord;
                    activity.registerMapListener();
                    Marker carMarker = activity.carMarker;

                    // The old car marker is removed first, so only one car marker stays on the
                    // map.
                    if (carMarker != null) {
                        carMarker.remove();
                    }
                    activity.markerOptions.position(new LatLng(record.getLatitude(), record.getLongitude()));
                    activity.carBitmap = FleetDisplayUtils.getVehicleTypeBitmap(activity.getApplicationContext(), record.getVehicleType());
                    // Icon type 1 with a detail uses the navigation arrow drawable; otherwise the
                    // marker uses the bitmap for the record's vehicle type.
                    if (record.getIconType() == 1 && record.getIconTypeDetail() != null) {
                        activity.markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_round_navigation_24));
                    } else {
                        activity.markerOptions.icon(BitmapDescriptorFactory.fromBitmap(activity.carBitmap));
                    }
                    activity.markerOptions.anchor(0.5f, 0.5f);
                    // Rotation is the heading minus 45 degrees: an angle of 90 gives 45, and an
                    // angle of 0 gives -45.
                    activity.markerOptions.rotation(-(45 - record.getAngle()));
                    activity.carMarker = activity.googleMap.addMarker(activity.markerOptions);
                    // The tag holds the record; the second setTag stores the same object again,
                    // since record and lastRecord are one reference.
                    activity.carMarker.setTag(record);
                    activity.carMarker.showInfoWindow();

                    activity.carMarker.setTag(activity.lastRecord);

                    activity.updateVehicleInfo(activity.lastRecord);
                    activity.startLocation = new LatLng(activity.lastRecord.getLatitude(), activity.lastRecord.getLongitude());
                    // This move uses the portal zoom level or 16. The final move below re-centres
                    // on the same point at fixed zoom 16 with no bearing or tilt, so that camera
                    // is what remains.
                    activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(activity.lastRecord.getLatitude(), activity.lastRecord.getLongitude()), activity.portalSettings != null ? activity.portalSettings.getMapZoomLevel() : 16));
                    // A vehicle with speed 0 whose tracking status is not 1 gets a stop marker at
                    // the same point.
                    if (activity.lastRecord.getSpeed() == 0 && activity.lastRecord.getTrackingStatus() != 1) {

                        MarkerOptions stopMarkerOptions = new MarkerOptions();
                        stopMarkerOptions.position(new LatLng(activity.lastRecord.getLatitude(), activity.lastRecord.getLongitude()));

                        // From Lollipop on, the stop drawable is rendered at its intrinsic size
                        // into an ARGB_8888 bitmap for the marker icon. Older versions use the
                        // type-0 vehicle bitmap instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            activity.markerDrawable = activity.getResources().getDrawable(R.drawable.stop, null);
                            activity.markerBitmap = Bitmap.createBitmap(activity.markerDrawable.getIntrinsicWidth(), activity.markerDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(activity.markerBitmap);
                            canvas.setBitmap(activity.markerBitmap);
                            activity.markerDrawable.setBounds(0, 0, activity.markerDrawable.getIntrinsicWidth(), activity.markerDrawable.getIntrinsicHeight());
                            activity.markerDrawable.draw(canvas);
                        } else {
                            activity.markerBitmap = FleetDisplayUtils.getVehicleTypeBitmap(activity.getApplicationContext(), 0);
                        }

                        stopMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(activity.markerBitmap));
                        stopMarkerOptions.anchor(0.5f, 0.5f);

                        // The stop marker is kept as the auxiliary marker and tagged with the same
                        // record.
                        activity.auxMarker = activity.googleMap.addMarker(stopMarkerOptions);
                        activity.auxMarker.setTag(activity.lastRecord);
                    }
                    activity.googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder().target(activity.startLocation).zoom(16).bearing(0).tilt(0).build()));
                    // A zero delay runs the poll on the handler's next turn, after this setup has
                    // finished.
                    activity.pollHandler.postDelayed(activity.pollRunnable, 0);
                }
            }
        }
    }

    @Override
    public void onError(String error) {
        activity.postDismissDelayed();
        activity.showError(error);

    }
}
