/*
 * Shows one vehicle's live position on a Google map, moving a car marker smoothly between
 * successive GPS records and refreshing the status, speed, fuel and last-update labels for each
 * record. Records reach the shared recordQueue through FetchRecordsTask, which requests data after
 * fromDate, merges and sorts it, and advances fromDate to the last sorted timestamp.
 * animateNextSegment takes one record off the queue, makes it the new endLocation and runs
 * moveAnimator; the animator's update and end callbacks move the marker, extend the polyline and
 * then chain the next segment. When the queue runs dry or frames stop arriving, pollRunnable fires
 * on pollHandler after 5 seconds, cancels any running segment and fetches again. recordQueue is
 * only created in onMapReady, so fetching and animation depend on the map having loaded.
 */
package com.oblavia.fleetroot.activities;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.helpers.FleetrootAppCompatActivity;
import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.PortalSettings;

import app.callbacks.LiveMarkerClickListener;
import app.callbacks.VehicleTrackingCallback;
import app.callbacks2.ItemClickCallback;
import app.fleet.ui.MapTypeSheet;
import app.util.ApiClient;
import app.util.FleetDisplayUtils;
import app.util.GpsRecordComparator;

import com.google.android.gms.maps.CameraUpdateFactory;

import app.util.AppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;

import retrofit2.Call;
import retrofit2.Response;

public class LiveTrackingActivity extends FleetrootAppCompatActivity implements OnMapReadyCallback, View.OnClickListener,
        AdapterView.OnItemSelectedListener, GoogleMap.InfoWindowAdapter, ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    public static boolean checkMarkerRecord(Marker m) {
        GpsRecord rec = (GpsRecord) m.getTag();
        return false;
    }

    /**
     * Set in onMapReady and null until then, which onItemSelected and registerMapListener check
     * for.
     */
    public GoogleMap googleMap;
    /**
     * Runs from 0 to 1 once per segment, with this activity registered in onCreate as both its
     * update and lifecycle listener, so its fraction drives the marker between startLocation and
     * endLocation.
     */
    public ValueAnimator moveAnimator;

    public String vehicleId;

    public TextView statusView;
    public TextView speedView;
    public TextView trackDateView;
    public TextView fuelView;

    public Handler pollHandler;
    public PortalSettings portalSettings;
    public PortalSettings savedSettings;
    public FloatingActionButton mapTypeFab;
    public FloatingActionButton trafficFab;
    public LinearLayout mapTypeLayout;
    public ImageView mapTypeIcon;
    public MapTypeSheet mapTypeDialog;
    /**
     * Index of the chosen map type as handled by onItemSelected, handed to each new MapTypeSheet.
     */
    public int mapViewMode;
    public ImageView statusIcon;

    public TextView toolbarTitle;
    public MenuItem notificationItem;
    /**
     * Flipped by the map-type layout click, which also turns the traffic layer on or off and swaps
     * the layers icon to match.
     */
    public boolean satelliteEnabled = false;
    public Toolbar toolbar;
    /**
     * Endpoints of the segment being animated: animateNextSegment moves the old endLocation into
     * startLocation before reading the next record, and onAnimationEnd and onAnimationCancel copy
     * endLocation into startLocation as well.
     */
    public LatLng startLocation;
    public LatLng endLocation;

    public Marker carMarker;
    public Marker auxMarker;
    public MarkerOptions markerOptions;
    public PolylineOptions polylineOptions;
    public Bitmap carBitmap;

    /**
     * Pending GPS records in play order, created in onMapReady, filled by FetchRecordsTask and
     * drained one at a time by animateNextSegment.
     */
    public Queue<GpsRecord> recordQueue;
    /**
     * Record of the current segment, shown in the labels and tagged on carMarker; onCreate gives
     * it an empty GpsRecord so onNewIntent can set the vehicle id on it.
     */
    public GpsRecord lastRecord;
    /**
     * Scratch list used only to sort the queue's contents before they are put back.
     */
    public List<GpsRecord> sortedRecords = new ArrayList<GpsRecord>();

    public SimpleDateFormat dateFormat;
    /**
     * Sent as fromDate in each request and moved to the last sorted record's timestamp after every
     * non-empty fetch.
     */
    public String fromDate;
    public String timeString;
    public MoveHelper moveHelper;
    public Geocoder geocoder;

    /**
     * Returns a compass-style bearing in degrees, 0 north and clockwise, from raw latitude and
     * longitude differences, choosing the quadrant by which way each coordinate moved. Example:
     * (0,0) to (1,1) gives atan(1/1) = 45; equal latitudes with rising longitude make m/l
     * infinite, atan gives 90, and the second branch yields (90-90)+90 = 90. Coinciding points
     * give 0/0, so the result is NaN; b stays -1 only when every comparison fails on a NaN
     * coordinate.
     */
    public final float computeBearing(LatLng lastlatlang, LatLng newlatlang) {
        float b = -1;
        double l = Math.abs((lastlatlang.latitude - newlatlang.latitude));

        double m = Math.abs((lastlatlang.longitude - newlatlang.longitude));

        if (lastlatlang.latitude < newlatlang.latitude && lastlatlang.longitude < newlatlang.longitude)
            b = (float) (Math.toDegrees(Math.atan(m / l)));
        else if (lastlatlang.latitude >= newlatlang.latitude && lastlatlang.longitude < newlatlang.longitude)
            b = (float) ((90 - Math.toDegrees(Math.atan(m / l))) + 90);
        else if (lastlatlang.latitude >= newlatlang.latitude && lastlatlang.longitude >= newlatlang.longitude)
            b = (float) (Math.toDegrees(Math.atan(m / l)) + 180);
        else if (lastlatlang.latitude < newlatlang.latitude && lastlatlang.longitude >= newlatlang.longitude)
            b = (float) ((90 - Math.toDegrees(Math.atan(m / l))) + 270);
        return b;
    }

    /**
     * Rasterises the car_arrow drawable at its intrinsic size into carBitmap; below API 21 nothing
     * is drawn and carBitmap stays null.
     */
    public final void loadCarBitmap() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Drawable drawableGreen = getResources().getDrawable(R.drawable.car_arrow, null);
            Drawable backgroundGreen = drawableGreen;
            int w = backgroundGreen.getIntrinsicWidth();
            int h = backgroundGreen.getIntrinsicHeight();

            carBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(carBitmap);
            canvas.setBitmap(carBitmap);
            backgroundGreen.setBounds(0, 0, w, h);
            backgroundGreen.draw(canvas);

        }

    }

    public Map<String, String> requestParams;
    public Call<Queue<GpsRecord>> gpsCall;

    public Bitmap markerBitmap;
    public Drawable markerDrawable;
    public ObjectAnimator liveTextAnimator;

    /**
     * Great-circle distance in kilometres by the haversine formula with a 6371 km radius; the
     * formatted km and metre values only feed the log line. Example: a 0.01 degree step in
     * latitude gives dLat of about 0.0001745 rad, c of the same size, and about 1.112 km.
     */
    public double computeDistance(LatLng startLatLng, LatLng endLatLng) {
        int Radius = 6371; // radius of earth in Km
        double lat1 = startLatLng.latitude;
        double lat2 = endLatLng.latitude;
        double lon1 = startLatLng.longitude;
        double lon2 = endLatLng.longitude;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2)
                * Math.sin(dLon / 2);
        double c = 2 * Math.asin(Math.sqrt(a));
        double valueResult = Radius * c;
        double km = valueResult / 1;
        DecimalFormat newFormat = new DecimalFormat("####");
        int kmInDec = Integer.valueOf(newFormat.format(km));
        double meter = (valueResult % 1000);
        int meterInDec = Integer.valueOf(newFormat.format(meter));
        Log.i("Radius Value", "" + valueResult + "   KM  " + kmInDec + " Meter   " + meterInDec);

        return Radius * c;
    }

    /**
     * Builds the info window body for a marker tagged with a GpsRecord: the record's own
     * currentLocation text wins, otherwise Geocoder reverse-looks-up one address and its first
     * line is used. An empty lookup throws on purpose so the catch, which also receives any
     * geocoder failure, falls back to FleetDisplayUtils.getLocationText. A marker without a tag
     * gets the inflated layout with its text untouched.
     */
    @Override
    public View getInfoContents(Marker m) {
        View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_info_window, null);
        TextView tvLocation = (TextView) v.findViewById(R.id.tvLocation);
        GpsRecord gpsRecord = (GpsRecord) m.getTag();
        if (gpsRecord != null) {
            geocoder = new Geocoder(this, Locale.US);
            try {
                List<Address> addressList = null;
                String localAddressLine = "";
                if (gpsRecord.getCurrentLocation() != null && !gpsRecord.getCurrentLocation().isEmpty()) {
                    localAddressLine = gpsRecord.getCurrentLocation();
                } else {
                    addressList = geocoder.getFromLocation(gpsRecord.getLatitude(), gpsRecord.getLongitude(), 1);
                    if (null != addressList && addressList.size() != 0) {
                        Address returnedAddress = addressList.get(0);
                        localAddressLine = returnedAddress.getAddressLine(0);

                    } else {
                        throw new Exception(); // fall back to the record's location text
                    }
                }
                tvLocation.setText(localAddressLine);
            } catch (Exception e) {
                String location = FleetDisplayUtils.getLocationText(gpsRecord);
                tvLocation.setText(location);
            }
        }
        return v;
    }

    /**
     * Returning null keeps the map's default window frame, with getInfoContents supplying only the
     * body.
     */
    @Override
    public View getInfoWindow(Marker m) {
        return null;
    }

    /**
     * Called when a segment finishes: snaps the camera to endLocation at zoom 16 with no tilt or
     * bearing, makes that point the next start, refreshes the labels and chains the next segment.
     * Any exception, such as checkNotNull rejecting a null endLocation, is swallowed and the chain
     * does not continue from here.
     */
    @Override
    public void onAnimationEnd(Animator animation) {

        try {

            GoogleMap map = googleMap;
            Preconditions.checkNotNull(endLocation, "location must not be null.");
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(endLocation, 16, 0, 0)));
            Log.d("Smooth Tracking", "OnAnimation End");
            startLocation = endLocation;
            updateVehicleInfo(lastRecord);
            animation.cancel();
            animateNextSegment();
        } catch (Exception e) {
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Keeps the next segment starting from the last target even when a segment is cut short,
        // for example by pollRunnable cancelling it before a fetch.
        startLocation = endLocation;
        Log.d("Smooth Tracking", "onAnimationCancel");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Log.d("Smooth Tracking", "onAnimationRepeat");

    }

    @Override
    public void onAnimationStart(Animator animation) {
        System.gc();
        Runtime.getRuntime().freeMemory();
        Runtime.getRuntime().gc();
        // Restarting at 1 makes the 70-frame camera follow in onAnimationUpdate count from each
        // segment's first frame.
        frameCount = 1;
        Log.d("Smooth Tracking", "onAnimationStart = " + endLocation);
    }

    /**
     * Per frame: places carMarker at the interpolated point, appends that point to the shared
     * polylineOptions and draws it, and turns the marker to the segment's bearing.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Log.d("Smooth Tracking", "OnAnimation Update");
        frameCount++;
        try {
            float v = animation.getAnimatedFraction();
            // latitude moves linearly, longitude takes the shorter way across the 180th meridian
            double newLatitude = (endLocation.latitude - startLocation.latitude) * v + startLocation.latitude;
            double longitudeDelta = endLocation.longitude - startLocation.longitude;
            if (Math.abs(longitudeDelta) > 180) {
                // Example: from longitude 179 to -179 the raw delta is -358; subtracting -1*360
                // gives 2, so the marker travels 2 degrees east through 180 rather than 358
                // degrees west.
                longitudeDelta -= Math.signum(longitudeDelta) * 360;
            }
            double newLongitude = longitudeDelta * v + startLocation.longitude;
            LatLng newPosition = new LatLng(newLatitude, newLongitude);
            carMarker.setPosition(newPosition);
            LatLng newPosSmoothMarker = carMarker.getPosition();
            polylineOptions.add(newPosSmoothMarker);
            googleMap.addPolyline(polylineOptions);
            // The rotation is the bearing less 45 degrees, so a northeast move with bearing 45
            // sets rotation 0.
            float fBearing = computeBearing(startLocation, endLocation) - 45;
            carMarker.setRotation(fBearing);

            // Every 70th frame the camera recentres on the marker at zoom 16, keeping it in view
            // without moving the camera on each frame.
            if (frameCount % 70 == 0) {
                GoogleMap map = googleMap;
                Preconditions.checkNotNull(newPosition, "location must not be null.");
                map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(newPosition, 16, 0, 0)));
            }
            // Each frame pushes the pending poll back by 5 seconds, so a fetch fires only once
            // frames have stopped arriving for that long.
            pollHandler.removeCallbacks(pollRunnable);
            pollHandler.postDelayed(pollRunnable, 5000);
        } catch (Exception e) {
            // Frames with a null startLocation, as on the first segment, land here and move
            // nothing.
            Log.d("Smooth Tracking", "OnAnimation Update Exception");
        }

    }

    /**
     * Handles three views by id: the map-type layout toggles traffic through satelliteEnabled,
     * fabMapType opens the map-type sheet, and fabTraffic toggles traffic straight from the map's
     * own state.
     */
    @Override
    public void onClick(final View v) {

        if (v.getId() == R.id.linearLiveMapType) {
            if (satelliteEnabled == false) {
                satelliteEnabled = true;
                mapTypeIcon.setImageResource(R.drawable.ic_layers_clear);
                googleMap.setTrafficEnabled(true);

            } else {
                satelliteEnabled = false;
                mapTypeIcon.setImageResource(R.drawable.ic_layers);
                googleMap.setTrafficEnabled(false);

            }

        } else

        if (v.getId() == R.id.fabMapType) {

            // The sheet gets the current mapViewMode; its listener is set after show and forwards
            // the picked position to onItemSelected with null views.
            mapTypeDialog = new MapTypeSheet(mapViewMode);
            mapTypeDialog.show(getSupportFragmentManager(), "MapViewTypeFragment");
            mapTypeDialog.listener = new ItemClickCallback() {

                @Override
                public void onItemClick(View view, int position) {
                    LiveTrackingActivity.this.onItemSelected(null, null, position, 0);

                }
            };

        } else if (v.getId() == R.id.fabTraffic) {
            googleMap.setTrafficEnabled(!googleMap.isTrafficEnabled());
            // The tint follows the traffic state after the toggle, toolbar blue when on and gray
            // when off; below API 21 the tint is left unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                trafficFab.setImageTintList(ColorStateList.valueOf(
                        getResources().getColor(googleMap.isTrafficEnabled() ? R.color.toolbar_blue : R.color.gray_400)));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tracking);

        TextView tvLive = (TextView) findViewById(R.id.tvLive);

        // Pulses the tvLive background white to red to white; set up further down with an ARGB
        // evaluator so the colour blends instead of stepping through raw int values.
        liveTextAnimator = ObjectAnimator.ofInt(tvLive, "backgroundColor", Color.WHITE,
                Color.RED, Color.WHITE);
        moveHelper = new MoveHelper.DefaultMoveHelper();
        // One animator is reused for every segment; animateNextSegment resets its duration and
        // restarts it.
        moveAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        moveAnimator.addUpdateListener(this);
        moveAnimator.addListener(this);
        pollHandler = new Handler();
        // Must exist before onNewIntent below, whose else branch writes the vehicle id into it.
        lastRecord = new GpsRecord();

        // Reads VehicleId and any GpsRecord from the launching intent before the map is requested,
        // so onMapReady can use vehicleId.
        onNewIntent(getIntent());

        mapTypeFab = (FloatingActionButton) findViewById(R.id.fabMapType);
        mapTypeFab.setOnClickListener(this);
        trafficFab = (FloatingActionButton) findViewById(R.id.fabTraffic);
        trafficFab.setOnClickListener(this);
        portalSettings = AppUtils.getPortalSettings(this);
        markerOptions = new MarkerOptions();
        mapTypeLayout = (LinearLayout) findViewById(R.id.linearLiveMapType);
        statusIcon = (ImageView) findViewById(R.id.ivVehStatus);
        statusView = (TextView) findViewById(R.id.tvVehStatus);
        speedView = (TextView) findViewById(R.id.tvVehSpeed);
        trackDateView = (TextView) findViewById(R.id.tvVehTrackDate);
        fuelView = (TextView) findViewById(R.id.tvLiveFuel);

        polylineOptions = new PolylineOptions();
        polylineOptions.color(Color.rgb(00, 178, 252));
        polylineOptions.width(5);
        mapTypeLayout.setOnClickListener(this);
        mapTypeIcon = (ImageView) findViewById(R.id.ivLiveMapType);
        toolbar = (Toolbar) findViewById(R.id.toolbar_live_tracking);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_left));
        toolbar.setNavigationOnClickListener((View v) -> {
            onBackPressed();
        });
        if (Build.VERSION.SDK_INT >= 21)
            toolbar.setElevation(8);

        // Relies on the toolbar layout: its first child is a LinearLayout whose second child is
        // the title TextView; any other layout fails these casts.
        LinearLayout linearLayout = (LinearLayout) toolbar.getChildAt(0);
        toolbarTitle = (TextView) linearLayout.getChildAt(1);

        Drawable idleDrawable = getResources().getDrawable(R.drawable.ic_power_green);

        Drawable movingDrawable = getResources().getDrawable(R.drawable.ic_power_red);

        toolbarTitle.setTextColor(getResources().getColor(R.color.gray_100));
        toolbarTitle.setCompoundDrawablePadding(8);

        liveTextAnimator.setDuration(2000);
        liveTextAnimator.setEvaluator(new ArgbEvaluator());
        liveTextAnimator.setRepeatMode(ValueAnimator.REVERSE);
        liveTextAnimator.setRepeatCount(ValueAnimator.INFINITE);
        liveTextAnimator.start();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady arrives later through getMapAsync; without the fragment no map callback and
        // no fetch ever start.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        loadCarBitmap();
        // Produces 24 characters, 19 for the date-time and 5 for the Z offset, the layout that
        // updateVehicleInfo's split at index 22 relies on.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());

    }

    /**
     * Fetches records after fromDate on a background thread and, on success, merges them into
     * recordQueue in comparator order; it writes recordQueue, sortedRecords, fromDate,
     * requestParams and gpsCall, all fields of the activity.
     */
    @SuppressLint("StaticFieldLeak")
    public class FetchRecordsTask extends AsyncTask<Void, Integer, Queue<GpsRecord>> {

        @Override
        public Queue<GpsRecord> doInBackground(Void... params) {

            requestParams = new HashMap<String, String>();
            requestParams.put("vehicleID", vehicleId);
            requestParams.put("fromDate", fromDate);

            gpsCall = ApiClient.createGsonService().getSingleLiveGpsDataByDate(requestParams);

            try {
                // execute() is the blocking Retrofit call, usable here because doInBackground runs
                // off the main thread.
                Response<Queue<GpsRecord>> response = gpsCall.execute();
                if (response.isSuccessful()) {
                    Queue<GpsRecord> gpsRecordList = response.body();
                    if (gpsRecordList != null)
                        recordQueue.addAll(gpsRecordList);
                    // Records not yet animated stay in the queue and are re-sorted together with
                    // the new batch; if onMapReady has not yet created recordQueue, addAll throws
                    // and the catch leads to a null result.
                    if (recordQueue != null && recordQueue.size() > 0) {
                        sortedRecords.clear();
                        sortedRecords.addAll(recordQueue);
                        Collections.sort(sortedRecords, GpsRecordComparator.GPS_RECORD_COMPARATOR);
                        recordQueue.clear();
                        recordQueue.addAll(sortedRecords);
                        // The last record after sorting sets the next request's starting point.
                        fromDate = sortedRecords.get(sortedRecords.size() - 1).getTimeStamp();
                        return recordQueue;
                    }
                }
            } catch (Exception e) {
                Log.w("Live Track AsyncTask", e.toString());
            }
            // Null on an HTTP error, an empty queue or any exception; onPostExecute ignores the
            // value and reads recordQueue directly.
            return null;
        }

        @Override
        public void onPostExecute(Queue<GpsRecord> items) {
            super.onPostExecute(items);
            try {
                updateVehicleInfo(lastRecord);
                pollHandler.removeCallbacks(pollRunnable);
                animateNextSegment();
            } catch (Exception ex) {
                postDismissDelayed();
            }
        }
    }

    /**
     * Fetch trigger posted with a 5 second delay: it cancels the current segment and starts a new
     * FetchRecordsTask, skipping only when the animator reports itself both paused and running.
     */
    public Runnable pollRunnable = () -> {
        if (!(moveAnimator.isPaused() && moveAnimator.isRunning())) {
            moveAnimator.cancel();
            new FetchRecordsTask().execute();
            Log.d("Smooth Tracking", "API call hit");
        }
    };
    /**
     * Frame counter for the current segment, reset in onAnimationStart.
     */
    public int frameCount = 0;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        notificationItem = menu.findItem(R.id.menu_notification);
        View actionView = notificationItem.getActionView();
        if (actionView != null) {
            TextView tvNotificationCount = (TextView) actionView.findViewById(R.id.tvNotificationCount);
            FrameLayout frameLayout = (FrameLayout) actionView.findViewById(R.id.frameLayout);
            frameLayout.setOnClickListener(view -> {
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        Runtime.getRuntime().gc();
        System.gc();
        finish();
        // Stops the infinitely repeating LIVE pulse before the activity is torn down.
        if (liveTextAnimator != null) {
            liveTextAnimator.cancel();
        }
        super.onDestroy();

    }

    /**
     * Maps a sheet position to a GoogleMap type: 0 normal (1), 1 satellite (2), 2 hybrid (4),
     * anything else terrain (3). Before the map exists the call is ignored and mapViewMode keeps
     * its old value.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        if (null != googleMap) {
            mapViewMode = pos;
            switch (pos) {

                case 0:
                    googleMap.setMapType(1);
                    break;
                case 1:
                    googleMap.setMapType(2);
                    break;
                case 2:
                    googleMap.setMapType(4);
                    break;

                default:
                    googleMap.setMapType(3);
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onMapReady(final GoogleMap map) {
        googleMap = map;
        if (map != null) {
            map.clear();
        }
        if (portalSettings != null) {

            onItemSelected(null, null, portalSettings.getMapViewMode(), 0);
        }

        UiSettings settings = map.getUiSettings();

        settings.setZoomControlsEnabled(true);
        settings.setMapToolbarEnabled(false);
        if (lastRecord != null && googleMap != null) {

            polylineOptions = new PolylineOptions();
            polylineOptions.color(Color.rgb(00, 178, 252));
            polylineOptions.width(5);
            savedSettings = AppUtils.getPortalSettings(this);
            // A centre coordinate of exactly 0 counts as unset, so the fallback point at zoom 16
            // is used; otherwise the saved centre is shown at the zoom level from portalSettings
            // read in onCreate.
            if (savedSettings == null || savedSettings.getMapCenterLatitude() == 0
                    || savedSettings.getMapCenterLongitude() == 0) {
                MarkerOptions carMarkerOptions = new MarkerOptions();
                carMarkerOptions.position(new LatLng(25.2048, 55.2708));
                carMarker = map.addMarker(carMarkerOptions);
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(25.2048, 55.2708), 16));
            } else {
                MarkerOptions carMarkerOptions = new MarkerOptions();
                carMarkerOptions.position(new LatLng(savedSettings.getMapCenterLatitude(), savedSettings.getMapCenterLongitude()));
                carMarker = map.addMarker(carMarkerOptions);
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(savedSettings.getMapCenterLatitude(), savedSettings.getMapCenterLongitude()),
                        portalSettings.getMapZoomLevel()));
            }
            googleMap.setOnMarkerClickListener(LiveMarkerClickListener.INSTANCE);
        }

        // recordQueue is created only here, so FetchRecordsTask and animateNextSegment find it
        // null before the map has loaded.
        recordQueue = new LinkedList<GpsRecord>();
        getApplicationContext();
        // A progress indicator the user cannot cancel is shown before the initial fetch through
        // AppUtils.fetchLiveRecord.
        showProgressNotCancelable();
        AppUtils.fetchLiveRecord(getApplicationContext(), vehicleId, new VehicleTrackingCallback(this));

    }

    /**
     * A GpsRecord extra replaces lastRecord outright; without one the existing record only gets
     * the VehicleId, which is null if that extra is absent too.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        vehicleId = intent.getStringExtra("VehicleId");
        if (intent.getParcelableExtra("GpsRecord") != null) {
            lastRecord = (GpsRecord) intent.getParcelableExtra("GpsRecord");
        } else {
            lastRecord.setVehicleID(vehicleId);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Every menu item, whichever was tapped, opens MainActivity and closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent(this, MainActivity.class));
        finish();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Cancels the running segment and the pending poll before leaving so neither fires on a
     * finished activity, then opens MainActivity with a slide from the left.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (moveAnimator != null && moveAnimator.isRunning()) {
            moveAnimator.cancel();
        }
        if (pollHandler != null) {
            pollHandler.removeCallbacks(pollRunnable);
        }

        finish();
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);

    }

    /**
     * Drops the pending poll; onResume posts a fresh one after 5 seconds.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (pollHandler != null)
            pollHandler.removeCallbacks(pollRunnable);

    }

    /**
     * Installs this activity as the info window adapter so marker windows use getInfoContents;
     * does nothing before the map is ready.
     */
    public void registerMapListener() {
        if (googleMap != null) {
            googleMap.setInfoWindowAdapter(this);
        }
    }

    /**
     * Continues a segment paused by onStop and schedules the next fetch 5 seconds out.
     */
    @Override
    public void onResume() {

        super.onResume();
        if (moveAnimator != null && moveAnimator.isPaused()) {
            moveAnimator.resume();
        }
        pollHandler.postDelayed(pollRunnable, 5000);

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(AppUtils.getStatusBarColor(this));
        }
        toolbar.setBackgroundColor(AppUtils.getPrimaryColor(this));
    }

    /**
     * Pauses rather than cancels, so onResume can continue the segment from the same fraction.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (moveAnimator != null && moveAnimator.isRunning()) {
            moveAnimator.pause();
        }
    }

    /**
     * Fills the toolbar title, status icon, status, speed, fuel and last-update labels from one
     * record; nothing changes when the record or its timestamp is null.
     */
    public void updateVehicleInfo(GpsRecord gpsRecord) {
        if (gpsRecord == null)
            return;

        if (gpsRecord != null && gpsRecord.getTimeStamp() != null) {
            // Current time, used as the reference for both time-ago texts below.
            timeString = dateFormat.format(new Date());
            // insert a colon into the zone offset, e.g. +0400 -> +04:00
            timeString = timeString.substring(0, 22) + ":" + timeString.substring(22);

            String trackTime = FleetDisplayUtils.getTimeAgoForView(gpsRecord.getTimeStamp(), timeString, trackDateView);
            trackDateView.setText(getString(R.string.last_update).concat(" ").concat(trackTime));
            // One decimal place, so a fuel level of 42.37 shows as 42.4 followed by the liters
            // string.
            DecimalFormat fuelFormat = new DecimalFormat("0.0");
            String fuelLevelStr = fuelFormat.format(gpsRecord.getFuelLevel());

            fuelView.setText(fuelLevelStr.concat(" ").concat(getString(R.string.liters)));
            speedView.setText(String.valueOf(gpsRecord.getSpeed()).concat(" ").concat(getString(R.string.kmph)));
            // A positive tracking status gets its label plus how long the vehicle has held it,
            // with the ago word stripped so it reads as a duration after since; zero or below
            // shows a dash.
            if (gpsRecord.getTrackingStatus() > 0) {
                String timeAgoForView = FleetDisplayUtils.getTimeAgoForView(gpsRecord.getInStatusFrom(), timeString,
                        statusView);

                if (timeAgoForView.contains(getString(R.string.ago))) {
                    timeAgoForView = timeAgoForView.replace(getString(R.string.ago), "");
                }

                statusView.setText(FleetDisplayUtils.getVehicleStatusLabel(gpsRecord.getTrackingStatus(), this)
                        .concat(" ").concat(getString(R.string.since)).concat(" " + timeAgoForView));
            } else {
                statusView.setText("-");
            }
            statusIcon.setImageResource(FleetDisplayUtils.getStatusIcon(gpsRecord.getTrackingStatus()));
            toolbarTitle.setText(gpsRecord.getVehicleName());
        }
    }

    /**
     * Takes the next record from recordQueue and animates carMarker to it; without a marker it
     * returns, and with a missing or empty queue it schedules a poll in 5 seconds instead.
     */
    public final void animateNextSegment() {

        try {
            if (carMarker == null)
                return;

            if (recordQueue != null) {
                lastRecord = recordQueue.poll();

            } else {
                pollHandler.removeCallbacks(pollRunnable);
                pollHandler.postDelayed(pollRunnable, 5000);
                return;
            }

            if (lastRecord != null) {
                if (endLocation != null) {
                    startLocation = endLocation;
                }
                endLocation = new LatLng(lastRecord.getLatitude(), lastRecord.getLongitude());

                Log.d("AnimateMarkerNew", "StartPosition = " + startLocation + " / " + "EndPosition = " + endLocation);
                double distance = 0.0;
                try {
                    // Distance in km, passed through the #0.000 pattern and parsed back; if
                    // startLocation is still null on the first segment, computeDistance throws and
                    // distance stays 0.
                    String distanceStr = AppUtils.formatDecimal(computeDistance(startLocation, endLocation), "#0.000");
                    Log.d("Smooth Tracking", "Distance = " + distanceStr);
                    distance = Double.parseDouble(distanceStr);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Duration is 20 seconds per kilometre: a 1.112 km step gives 1.112*10000 = 11120,
                // doubled to 22240 ms; a zero distance gives a zero-length segment.
                moveAnimator.setDuration(((long) (distance * 10000)) * 2);

                moveAnimator.setInterpolator(new LinearInterpolator());
                // Tagging the marker lets getInfoContents read this record.
                carMarker.setTag(lastRecord);
                updateVehicleInfo(lastRecord);
                Log.d("Smooth Tracking", "OnAnimation Start StartPosition = " + startLocation + "End Position"
                        + endLocation);
                // Cancel first so start() begins a fresh run from fraction 0 even if a segment is
                // still going.
                moveAnimator.cancel();
                moveAnimator.start();
            } else {
                pollHandler.removeCallbacks(pollRunnable);
                pollHandler.postDelayed(pollRunnable, 5000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface MoveHelper {
        class DefaultMoveHelper implements MoveHelper {
        }
    }

}
