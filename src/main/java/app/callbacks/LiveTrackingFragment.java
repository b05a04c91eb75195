/*
 * Shows one vehicle's live position on a Google map, polls for new GPS records every 5 seconds and
 * animates the marker smoothly from point to point while drawing its trail. onMapReady places the
 * marker and loads the latest record. From onResume, refreshHandler runs refreshTask, whose
 * LiveDataTask fetches records from fromDate onward on a worker thread and merges them into
 * recordQueue. animateNextPosition takes the next record off the queue, sets startPosition and
 * endPosition, picks a duration from the distance and starts the one shared ValueAnimator; its
 * update callback moves, rotates and traces the marker, and its end callback refreshes the info
 * panel and chains the next segment. recordQueue and trackRecords are shared between the worker
 * thread and the UI thread under queueLock, and when the queue runs dry or a step fails, the next
 * poll is set 5 seconds out.
 */
package app.callbacks;

import androidx.databinding.DataBindingUtil;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.alerts.AlertsFragment;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.PortalSettings;

import app.util.DateUtils;
import app.util.AppUtils;
import app.databinding.DualViewBinding;
import app.fleet.ui.MapTypeSheet;
import app.util.ApiClient;
import app.util.FleetDisplayUtils;
import app.util.GpsRecordComparator;
import app.util.ProgressFragment;
import app.callbacks2.FragmentCallback;
import app.callbacks3.FleetService;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;

import retrofit2.Call;
import retrofit2.Response;

public class LiveTrackingFragment extends ProgressFragment implements OnMapReadyCallback, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener, View.OnClickListener {
    /**
     * The latest poll task; refreshTask replaces it on each run and onPause cancels it.
     */
    public LiveDataTask liveDataTask;
    /**
     * Guards recordQueue, trackRecords and the pendingCount writes, which LiveDataTask touches on
     * its worker thread while animateNextPosition polls the queue on the UI thread.
     */
    public final Object queueLock = new Object();
    /**
     * LiveDataTask ignores its constructor argument, so passing null is fine. Every re-post first
     * calls removeCallbacks, which keeps at most one refresh pending on refreshHandler.
     */
    public final Runnable refreshTask = () -> {
        liveDataTask = new LiveDataTask(null);
        liveDataTask.execute(new Void[0]);
    };
    public Bitmap markerIcon;
    public AlertsFragment alertsFragment;
    public MenuItem notificationItem;
    public TextView notificationCountText;
    public FloatingActionButton mapTypeButton;
    public FloatingActionButton trafficButton;
    public FragmentCallback listener;
    public PortalSettings portalSettings;
    public Handler refreshHandler;
    public GoogleMap googleMap;
    public Marker trailMarker;
    /**
     * The moving marker, created in onMapReady; until it exists animateNextPosition does nothing.
     */
    public Marker vehicleMarker;
    /**
     * Collects every interpolated point; each animation frame appends one and draws a new polyline
     * from the whole list.
     */
    public PolylineOptions polylineOptions;
    public MapTypeSheet mapTypeDialog;
    /**
     * Last index chosen in MapTypeSheet, handed back to the sheet when it reopens; setMapType maps
     * it to a map type.
     */
    public int mapTypeIndex = 0;
    /**
     * Flipped only by the linearLiveMapType click branch; the traffic button reads the map's own
     * state instead.
     */
    public boolean trafficOn;
    public TextView statusText;
    public TextView sinceText;
    public ImageView callButton;
    public TextView locationText;
    public TextView engineText;
    public TextView lastUpdateText;
    public TextView speedText;
    public int alertCount;
    public TextView driverNameText;
    public TextView mobileNoText;
    /**
     * Replaced each time animateNextPosition polls the queue; onAnimationStart reads its alert
     * count and onAnimationEnd shows it in the info panel.
     */
    public GpsRecord currentRecord;
    /**
     * Carries only the vehicle ID and is the record the alert badge passes to AlertsFragment.
     */
    public GpsRecord selectedRecord;
    public DualViewBinding binding;
    public ValueAnimator animator;
    public String vehicleId;
    /**
     * Reset to 1 when a segment starts and raised once per frame; every 90th value recentres the
     * camera.
     */
    public int animationFrameCount;
    /**
     * End point of the segment being animated; it becomes startPosition when the segment ends or
     * the next one is set up.
     */
    public LatLng endPosition;
    public LatLng startPosition;
    /**
     * Records waiting to be animated, in the order LiveDataTask sorted them; drained and refilled
     * under queueLock on each non-empty poll.
     */
    public Queue<GpsRecord> recordQueue;

    /**
     * Scratch list where LiveDataTask merges the unplayed records with newly fetched ones before
     * sorting.
     */
    public List<GpsRecord> trackRecords;
    public Map<String, String> requestParams;
    /**
     * Sent as fromDate on each poll, then set to the last merged record's timestamp; null on the
     * first poll.
     */
    public String fromDate;
    /**
     * Queue size at the last fetch or poll; it starts at 1 and steers the duration choice in
     * animateNextPosition.
     */
    public int pendingCount = 1;
    public FleetService apiService;
    public MarkerOptions markerOptions;
    public TrackingHelper trackingHelper;

    @Override
    public void onMapReady(GoogleMap new_googleMap) {
        googleMap = new_googleMap;
        // The portal centre is used only when both coordinates are non-zero; otherwise the marker
        // and camera fall back to fixed coordinates at zoom 16.
        if (portalSettings != null && portalSettings.getMapCenterLatitude() != 0 && portalSettings.getMapCenterLongitude() != 0) {
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(portalSettings.getMapCenterLatitude(), portalSettings.getMapCenterLongitude()));
            vehicleMarker = googleMap.addMarker(options);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(portalSettings.getMapCenterLatitude(), portalSettings.getMapCenterLongitude()), (float) portalSettings.getMapZoomLevel()));
        } else {
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(25.2048, 55.2708));
            vehicleMarker = googleMap.addMarker(options);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(25.2048, 55.2708), (float) 16));
        }
        // Loads the latest record for the vehicle; the result goes to GpsRecordCallback, and any
        // exception is only printed.
        try {
            showProgressDialog(getContext());
            AppUtils.fetchLiveRecord(getContext(), vehicleId, new GpsRecordCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on onCreateOptionsMenu, which builds the alert badge.
        this.setHasOptionsMenu(true);
        portalSettings = AppUtils.getPortalSettings(getContext());
        // One trail style for the life of the fragment; onAnimationUpdate keeps adding points to
        // it.
        polylineOptions = new PolylineOptions();
        polylineOptions.color(Color.rgb(0, 178, 252));
        polylineOptions.width(5.0F);

        // Allocated before any poll can run, since LiveDataTask writes to the map, the list and
        // the queue.
        requestParams = new HashMap<>();
        trackRecords = new ArrayList<>();
        recordQueue = new LinkedList<>();
        markerOptions = new MarkerOptions();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = (DualViewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_live_tracking, viewGroup, false);
        binding.executePendingBindings();
        binding.setHandler(this);
        // The Retrofit service LiveDataTask calls synchronously.
        apiService = ApiClient.createGsonService();
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs later, once the map is ready; without the child map fragment no marker
        // is made and animateNextPosition stays idle.
        if (mapFragment != null) mapFragment.getMapAsync(this);
        statusText = (TextView) binding.trackingInfo.findViewById(R.id.tvTrackingStatus);
        sinceText = (TextView) binding.trackingInfo.findViewById(R.id.tvSince);
        locationText = (TextView) binding.trackingInfo.findViewById(R.id.tvLocation);
        engineText = (TextView) binding.trackingInfo.findViewById(R.id.tvEngine);
        lastUpdateText = (TextView) binding.trackingInfo.findViewById(R.id.tvLastUpdate);
        speedText = (TextView) binding.trackingInfo.findViewById(R.id.tvSpeed);
        driverNameText = (TextView) binding.trackingInfo.findViewById(R.id.tvDriverName);
        mobileNoText = (TextView) binding.trackingInfo.findViewById(R.id.tvMobileNo);
        callButton = (ImageView) binding.trackingInfo.findViewById(R.id.ivCall);
        // The call icon falls into onClick's last branch, which dials the current driver.
        callButton.setOnClickListener(this);
        mapTypeButton = binding.mapControls.findViewById(R.id.fabMapType);
        trafficButton = binding.mapControls.findViewById(R.id.fabTraffic);
        mapTypeButton.setOnClickListener(this);
        trafficButton.setOnClickListener(this);
        return binding.getRoot();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaced by the VehicleId argument whenever arguments exist; Bundle.getString gives null
        // if that key is absent.
        vehicleId = "00000000-0000-0000-0000-000000000000";
        Bundle bundle = getArguments();
        if (bundle != null) {
            vehicleId = bundle.getString("VehicleId");
        }
        // Placeholder records carrying only the vehicle ID; the first record taken from the queue
        // replaces currentRecord.
        currentRecord = new GpsRecord();
        selectedRecord = new GpsRecord();
        currentRecord.setVehicleID(vehicleId);
        selectedRecord.setVehicleID(vehicleId);
        trackingHelper = new TrackingHelper();
        // One animator for all segments: its 0 to 1 fraction drives TrackingHelper, and this
        // fragment listens to both its frames and its start, end and cancel events.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(this);
        animator.addListener(this);
        // Bound to the UI thread's looper, so refreshTask runs there and each LiveDataTask is
        // started from the main thread as AsyncTask requires.
        refreshHandler = new Handler();
    }

    public void onDestroy() {
        DateUtils.release();

        // Listeners are removed before cancel so the end callback cannot chain another segment
        // into a destroyed fragment.
        if (animator != null && animator.isRunning()) {
            animator.removeAllListeners();
            animator.cancel();
        }

        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshTask);
        }
        super.onDestroy();
    }

    public void onClick(View view) {
        // Toggles traffic and keeps trafficOn in step; nothing happens before the map is ready.
        if (view.getId() == R.id.linearLiveMapType) {
            if (googleMap == null) return;
            if (!trafficOn) {
                trafficOn = true;
                googleMap.setTrafficEnabled(true);
            } else {
                trafficOn = false;
                googleMap.setTrafficEnabled(false);
            }
        } else if (view.getId() == R.id.fabMapType) {
            // Any open sheet is dismissed first so only one is shown; the new one starts at
            // mapTypeIndex.
            if (mapTypeDialog != null) mapTypeDialog.dismiss();
            mapTypeDialog = new MapTypeSheet(mapTypeIndex);
            mapTypeDialog.show(getChildFragmentManager(), "MapViewTypeFragment");
            // The listener is attached after show; a selection goes to setMapType.
            mapTypeDialog.listener = (itemView, selected) -> setMapType(selected);

        } else if (view.getId() == R.id.fabTraffic) {
            if (googleMap == null) return;
            // Flips traffic from the map's current state rather than trafficOn, then tints the
            // button blue when on and grey when off.
            googleMap.setTrafficEnabled(!googleMap.isTrafficEnabled());
            // setImageTintList needs API 21, so older devices keep the default tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                trafficButton.setImageTintList(ColorStateList.valueOf(getResources().getColor(googleMap.isTrafficEnabled() ? R.color.toolbar_blue : R.color.gray_400)));
            }
        } else if (currentRecord != null) {
            AppUtils.dialPhone(getContext(), currentRecord.getDriverMobileNo());
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a FragmentCallback leaves listener null; the failed cast is
            // swallowed and the badge click then does nothing.
            listener = (FragmentCallback) context;
        } catch (Exception e) {
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first stops items being added twice when the menu is rebuilt; the refresh item
        // is then hidden.
        menu.clear();
        menuInflater.inflate(R.menu.menu, menu);
        notificationItem = menu.findItem(R.id.menu_notification);
        MenuItem refreshMenu = menu.findItem(R.id.menuRefresh);
        refreshMenu.setVisible(false);
        View view = notificationItem.getActionView();
        if (view != null) {
            notificationCountText = view.findViewById(R.id.tvNotificationCount);
            // Shows the current alertCount as soon as the badge view exists.
            updateAlertBadge();
            ((FrameLayout) view.findViewById(R.id.frameLayout)).setOnClickListener(v -> {
                Bundle fragBundle = new Bundle();
                fragBundle.putParcelable("GpsRecord", selectedRecord);
                alertsFragment = new AlertsFragment();
                alertsFragment.setArguments(fragBundle);
                if (listener != null) listener.onFragmentReady(alertsFragment);
            });
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menuRefresh) {
            // Reloads the latest record the same way onMapReady does, behind a progress dialog.
            showProgressDialog(getContext());
            AppUtils.fetchLiveRecord(getContext(), vehicleId, new GpsRecordCallback(this));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses only a running animation; onResume resumes it.
        if (animator != null && animator.isRunning()) animator.pause();
    }

    @Override
    public void onPause() {
        super.onPause();
        animator.pause();
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshTask);
        }
        // cancel(false) lets a running request finish, but AsyncTask then calls onCancelled
        // instead of onPostExecute, so that result starts no new poll or segment.
        if (liveDataTask != null) {
            liveDataTask.cancel(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (animator != null && animator.isPaused()) animator.resume();
        // The first poll runs 5 s after resuming; onPause removes it again.
        refreshHandler.postDelayed(refreshTask, 5000);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        System.gc();
        Runtime.getRuntime().freeMemory();
        Runtime.getRuntime().gc();
        // Reset per segment so the camera recentring counts frames from this start.
        animationFrameCount = 1;
        // The badge follows the alert count of the record now being animated.
        if (currentRecord != null) {
            alertCount = currentRecord.getAlertCount();
        }
        updateAlertBadge();
        Log.d("Smooth Tracking", "onAnimationStart = " + endPosition);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        try {
            // A null end point or map lands in the catch, which only schedules the next poll so
            // the cycle keeps going.
            Objects.requireNonNull(endPosition, "location must not be null.");
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(endPosition, 16.0F, 0.0F, 0.0F)));
            Log.d("Smooth Tracking", "OnAnimation End");
            // The reached end becomes the next start before chaining; the info panel updates only
            // when a segment completes.
            startPosition = endPosition;
            updateInfoViews(currentRecord);
            animateNextPosition();
        } catch (Exception e) {
            refreshHandler.removeCallbacks(refreshTask);
            refreshHandler.postDelayed(refreshTask, 5000);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled segment still counts as having reached its end point for the next start.
        startPosition = endPosition;
        Log.d("Smooth Tracking", "onAnimationCancel");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Log.d("Smooth Tracking", "onAnimationRepeat");
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Log.d("Smooth Tracking", "OnAnimation Update");
        animationFrameCount++;
        try {
            float v = valueAnimator.getAnimatedFraction();
            // Linear interpolation between the two segment ends by the animated fraction.
            LatLng newPosition = trackingHelper.getNewLocation(v, startPosition, endPosition);
            vehicleMarker.setPosition(newPosition);
            LatLng markerPosition = vehicleMarker.getPosition();
            // Extend the drawn trail with the marker's new position
            polylineOptions.add(markerPosition);
            // Each frame adds a new polyline built from every point collected so far.
            googleMap.addPolyline(polylineOptions);
            // Heading of the whole segment, taken from its end points rather than the current
            // frame, offset by 45 degrees before it turns the marker.
            float rotation = bearingBetween(startPosition, endPosition) - 45.0F;
            vehicleMarker.setRotation(rotation);
            // Example: with the count reset to 1 at start, the 89th update brings it to 90 and
            // recentres the camera on the marker, then every 90 updates after that.
            if (animationFrameCount % 90 == 0) {
                Objects.requireNonNull(newPosition, "location must not be null.");
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(newPosition, 16.0F, 0.0F, 0.0F)));
            }
        } catch (Exception ex) {
            Log.d("Smooth Tracking", "OnAnimation Update Exception");
        }
    }

    @Override
    public void onLowMemory() {
        DateUtils.release();
        super.onLowMemory();
    }

    /**
     * Poll task: sends vehicleID and fromDate, merges the answer into recordQueue, then on the UI
     * thread schedules the next poll and starts animating if the animator is idle.
     */
    public class LiveDataTask extends AsyncTask<Void, Void, List<GpsRecord>> {

        public LiveDataTask(GpsRecordCallback callback) {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public List<GpsRecord> doInBackground(Void... data) {
            // fromDate is null on the first run and afterwards the last merged record's timestamp,
            // so each request starts from the newest record already held.
            requestParams.put("vehicleID", vehicleId);
            requestParams.put("fromDate", fromDate);
            Log.d("Smooth Tracking", "input request = " + new Gson().toJson(requestParams));
            Call<Queue<GpsRecord>> call = apiService.getSingleLiveGpsDataByDate(requestParams);
            try {
                Response<Queue<GpsRecord>> response = call.execute();
                // Returns null on an unsuccessful response or exception, an empty list for an
                // empty body, otherwise the merged list.
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().size() > 0) {
                        // Drains the records not yet animated into trackRecords first, so new data
                        // is merged with them rather than replacing them.
                        synchronized (queueLock) {
                            trackRecords.clear();
                            while (recordQueue.size() != 0) {
                                GpsRecord rec = recordQueue.poll();
                                if (rec == null) break;
                                trackRecords.add(rec);
                            }
                            trackRecords.addAll(response.body());
                            // After sorting, the whole list goes back into the queue, so leftovers
                            // and new records play in comparator order.
                            Collections.sort(trackRecords, GpsRecordComparator.GPS_RECORD_COMPARATOR);
                            recordQueue.addAll(trackRecords);
                            // Example: 2 leftovers plus 3 new records set pendingCount to 5 for
                            // the next duration choice.
                            pendingCount = recordQueue.size();
                            // The last record after sorting sets fromDate for the next request.
                            fromDate = trackRecords.get(trackRecords.size() - 1).getTimeStamp();
                            return trackRecords;
                        }
                    } else {
                        return new ArrayList<>();
                    }
                }
            } catch (Exception e) {
                Log.w("Live Track AsyncTask", e.toString());
            }
            return null;
        }

        @Override
        public void onPostExecute(List<GpsRecord> records) {
            super.onPostExecute(records);
            try {
                // A null result from a failed request throws here and lands in the catch, which
                // dismisses the progress dialog and keeps polling.
                Log.d("Smooth Tracking", "Size " + records.size());
                // Every result, even an empty one, schedules the next poll 5 s out.
                refreshHandler.removeCallbacks(refreshTask);
                refreshHandler.postDelayed(refreshTask, 5000);
                // A paused or idle animator is cancelled and restarted from the queue; a running
                // one picks up the new records when its segment ends.
                if (animator.isPaused() || !animator.isRunning()) {
                    animator.cancel();
                    Log.d("Smooth Tracking", "Animation Stopped");
                    animateNextPosition();
                } else {
                    Log.d("Smooth Tracking", "Animation Running");
                }
            } catch (Exception e) {
                dismissProgressDelayed();
                refreshHandler.removeCallbacks(refreshTask);
                refreshHandler.postDelayed(refreshTask, 5000);
            }

        }
    }

    /**
     * Does nothing until vehicleMarker exists. An empty queue keeps currentRecord (the record the
     * screen shows, whose driver the call button dials), and the next poll is scheduled in 5 s.
     */
    public final void animateNextPosition() {
        try {
            if (vehicleMarker != null) {
                // Only the peek and poll hold the lock; the rest of the method runs on the UI
                // thread without it.
                synchronized (queueLock) {
                    if (recordQueue == null || recordQueue.peek() == null) {
                        refreshHandler.removeCallbacks(refreshTask);
                        refreshHandler.postDelayed(refreshTask, 5000);
                        return;
                    }
                    currentRecord = recordQueue.poll();
                }


                // On the first segment startPosition is still null: the distance step falls back
                // to "0.0" (5 s), each frame's update fails and is logged, and onAnimationEnd
                // jumps the camera to endPosition and makes it the next start.
                if (endPosition != null) {
                    startPosition = endPosition;
                }

                endPosition = new LatLng(currentRecord.getLatitude(), currentRecord.getLongitude());
                Log.d("AnimateMarkerNew", "StartPosition = " + startPosition + " / EndPosition = " + endPosition);

                String distance = "";
                try {
                    // Formatted with pattern #0.000 and parsed back; any failure, such as a null
                    // start, sets "0.0".
                    distance = AppUtils.formatDecimal(distanceKm(startPosition, endPosition), "#0.000");
                    double d = Double.parseDouble(distance); //-> distance in km

                } catch (Exception e) {
                    e.printStackTrace();
                    distance = "0.0";
                }


                // Branches are tried in order, with pendingCount still holding the size from
                // before this record was taken. Examples: 0.4 km with pendingCount 1 gives 30 s;
                // 0.2 km gives 5 s; 0.6 km with pendingCount 3 gives 10 s; 2 km with pendingCount
                // 1 gives 40 s; exactly 0.3 km falls through to 5 s.
                long duration = 0;
                double d = Double.parseDouble(distance); //-> distance in km
                if (d > 0.3 && d < 1 && pendingCount == 1) {
                    duration = 30000;
                } else if (d < 0.3) {
                    duration = 5000;

                } else if (d < 0.3 && pendingCount > 2) {
                    duration = 2000;

                } else if (d > 0.5 && pendingCount > 1) {
                    duration = 10000;
                } else if ((d > 1.0)) {
                    duration = 40000;
                } else if ((d > 1.5)) {
                    duration = 60000;
                } else {
                    if (d < 1) {
                        duration = 5000;
                    } else if (d == 1) {
                        duration = 5000;
                    } else {
                        duration = 5000;
                    }
                }
                Log.d("Smooth Tracking", "Size =" + pendingCount + " Distance = " + distance + "  Duration = " + duration);
                synchronized (queueLock) {
                    // Refreshed after the poll, so the next segment's choice sees the remaining
                    // count.
                    pendingCount = recordQueue.size();
                }
                animator.setDuration(duration);
                // LinearInterpolator keeps the marker's speed constant along the segment.
                animator.setInterpolator(new LinearInterpolator());
                // Tags the marker with the record being animated.
                vehicleMarker.setTag(currentRecord);
                Log.d("Smooth Tracking", "OnAnimation Start StartPosition = " + startPosition + "End Position" + endPosition);
                animator.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure schedules the next poll so tracking keeps going.
            refreshHandler.removeCallbacks(refreshTask);
            refreshHandler.postDelayed(refreshTask, 5000);
        }
    }

    public final void updateInfoViews(GpsRecord record) {
        // Timestamps are read with this pattern, which has a numeric zone offset, in the US
        // locale.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        // Falls back to "lat: … - lng: …" when the location text is empty.
        locationText.setText(!AppUtils.textOrEmpty(record.getCurrentLocation()).isEmpty() ? record.getCurrentLocation() : DateUtils.newBuilder("lat: ")
                .append(record.getLatitude()).append(" - lng: ").append(record.getLongitude()).toString());
        // Engine on shows the on label in green, off shows the off label in red.
        engineText.setText(getString(record.isEngineOn() ? R.string.on : R.string.off));
        engineText.setTextColor(getResources().getColor(record.isEngineOn() ? R.color.green : R.color.red));
        statusText.setText(FleetDisplayUtils.getVehicleStatusLabel(record.getTrackingStatus(), getContext()));
        statusText.setTextColor(getResources().getColor(FleetDisplayUtils.getStatusColor(record.getTrackingStatus())));
        // Both this line and the since line show elapsed times computed by
        // FleetDisplayUtils.getTimeAgo from the record's timestamps.
        lastUpdateText.setText(getString(R.string.last_update).concat(" ").concat(FleetDisplayUtils.getTimeAgo(record.getTimeStamp(), DateUtils.patternOf(formatter), getContext())));
        speedText.setText(String.valueOf(record.getSpeed()));
        // Builds a space, the since label, another space, then the elapsed time since
        // getInStatusFrom.
        sinceText.setText(DateUtils.newBuilder(" ").append(getString(R.string.since).concat(DateUtils.newBuilder(" ").append(FleetDisplayUtils.getTimeAgo(record.getInStatusFrom(), DateUtils.patternOf(formatter), getContext())).toString())).toString());
    }

    public void setMapType(final int selectedMapTypeInt) {
        // The index is stored only once the map exists.
        if (googleMap == null) {
            return;
        }
        mapTypeIndex = selectedMapTypeInt;
        // Maps sheet indices to GoogleMap types: 0 normal, 1 satellite, 2 hybrid, anything else
        // terrain.
        switch (selectedMapTypeInt) {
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
                break;
        }
    }

    /**
     * Picks the angle by quadrant of the latitude and longitude differences. If the latitudes are equal, y/x is
     * infinite and atan returns 90.
     */
    public final float bearingBetween(LatLng start, LatLng end) {
        float brng = -1;
        double x = Math.abs(start.latitude - end.latitude);
        double y = Math.abs(start.longitude - end.longitude);
        // Example: start (0,0) and end (1,1) take the first branch, where atan(1) is 45, so 45;
        // start (1,0) and end (0,1) take the second, giving 90 - 45 + 90 = 135.
        if (start.latitude < end.latitude && start.longitude < end.longitude) {
            brng = (float) Math.toDegrees(Math.atan(y / x));
        } else if (start.latitude >= end.latitude && start.longitude < end.longitude) {
            brng = (float) ((90 - Math.toDegrees(Math.atan(y / x))) + 90);
        } else if (start.latitude >= end.latitude && start.longitude >= end.longitude) {
            brng = (float) (Math.toDegrees(Math.atan(y / x)) + 180);
        } else if (start.latitude < end.latitude && start.longitude >= end.longitude) {
            brng = (float) ((90 - Math.toDegrees(Math.atan(y / x))) + 270);
        }
        // Stays -1 only if no branch matches, as when a coordinate is NaN.
        return brng;
    }

    public final void updateAlertBadge() {
        if (notificationCountText != null) {
            // A count of 0 hides the badge; above 99 it shows "99+", so 150 reads "99+".
            notificationCountText.setVisibility(alertCount == 0 ? View.GONE : View.VISIBLE);
            notificationCountText.setText(alertCount > 99 ? "99+" : DateUtils.newBuilder("").append(alertCount).toString());
        }
    }

    /**
     * Haversine great-circle distance. R is in km, so the result is in km. Example: 0.01 degree
     * of latitude gives about 1.112 km.
     */
    public double distanceKm(LatLng start, LatLng end) {//distance in km
        final int R = 6371; // Radius of the earth
        double latDistance = Math.toRadians(end.latitude - start.latitude);
        double lonDistance = Math.toRadians(end.longitude - start.longitude);
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(Math.toRadians(start.latitude)) * Math.cos(Math.toRadians(end.latitude))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
        double c = 2 * Math.asin(Math.sqrt(a));
        double distance = R * c;
        double d = distance;
        // k_meter, kM and meters only feed the log line; the method returns the unrounded
        // distance.
        double k_meter = d % 1000;
        DecimalFormat df = new DecimalFormat("####");
        int kM = Integer.valueOf(df.format(d / 1));
        int meters = Integer.valueOf(df.format(k_meter));
        Log.i("Radius Value", distance + "   KM  " + kM + " Meter   " + meters);
        return distance;
    }
}
