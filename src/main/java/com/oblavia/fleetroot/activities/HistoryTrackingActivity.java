/*
 * Shows a vehicle's route history on a Google map, driven by a pager of trip reports. Startup
 * reads the vehicle and date range from the launching intent, fetchHistory requests trip reports,
 * and showHistory pads them with blank pages so onPageSelected can tell trips, stops and
 * day-navigation pages apart by position. Each page selection calls loadHistory, which fetches GPS
 * points for a time window and then animates them through PlaybackTask, draws the whole route at
 * once, or shows a single stop marker. The fields googleMap, records, pendingRecords, paused and
 * the marker references are shared by all these paths, and drawing needs the map from onMapReady.
 */
package com.oblavia.fleetroot.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.helpers.FleetrootAppCompatActivity;
import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.IgnitionStoppageReport;
import com.oblavia.fleetroot.model.PortalSettings;

import app.util.AppUtils;
import app.callbacks.TripReportPagerAdapter;
import app.fleet.ui.HistoryDatePickerSheet;
import app.fleet.ui.MapTypeSheet;
import app.callbacks2.ItemClickCallback;
import app.callbacks2.ViewCallback;
import app.util.ApiClient;
import app.util.DateUtils;
import app.util.FleetDisplayUtils;
import app.util.MessageQueueHandler;
import app.util.ResponseCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;

/**
 * Acts as its own listener for the map, the info window contents, the pager, the pager's item
 * clicks, the date filter sheet (ViewCallback) and map-type choices (OnItemSelectedListener), so
 * all UI events meet in the shared fields below.
 */
public class HistoryTrackingActivity extends FleetrootAppCompatActivity implements
        OnMapReadyCallback,
        View.OnClickListener,
        GoogleMap.InfoWindowAdapter,
        ViewPager.OnPageChangeListener, ItemClickCallback, ViewCallback, AdapterView.OnItemSelectedListener {

    public Window activityWindow;
    public TextView vehicleNameView, dateRangeView;
    public MapTypeSheet mapTypeDialog;
    public HistoryDatePickerSheet filterDialog;
    public GoogleMap googleMap;
    public SupportMapFragment mapFragment;
    public GpsRecord currentRecord;
    /**
     * Records still to be animated; PlaybackTask polls one per tick, so its size is the remaining
     * playback length and an empty queue ends the run.
     */
    public Queue<GpsRecord> pendingRecords;
    /**
     * Full point list of the last successful load; showRecordOnMap compares timestamps against its
     * first and last entries, and resuming refills pendingRecords from it.
     */
    public List<GpsRecord> records;
    public Marker carMarker;
    public Marker startMarker, endMarker, stopMarker;
    public PolylineOptions polylineOptions;
    public List<LatLng> mapPoints = new ArrayList<>();
    public List<LatLng> polylinePoints = new ArrayList<>();
    public Bitmap carIcon, startIcon, endIcon, stopIcon, idleIcon;
    /**
     * One options object is reused for the start, end and car markers, so settings such as the
     * start marker's anchor carry over to later markers.
     */
    public final MarkerOptions carMarkerOptions = new MarkerOptions();
    public LatLngBounds.Builder boundsBuilder;
    /**
     * Milliseconds between playback ticks, read each time the next tick is scheduled;
     * selectedPosition is the pager page last selected.
     */
    public int playbackDelay = 1500, selectedPosition;
    /**
     * True whenever the car is not animating; PlaybackTask returns nothing while it is set and
     * showRecordOnMap draws no moving car marker.
     */
    public boolean paused = true;
    public PlaybackTask playbackTask;
    public MessageQueueHandler playbackHandler;
    public Runnable playbackRunnable;
    public String fromDate, toDate;
    public View popupView;
    public int mapViewMode;
    public Menu optionsMenu;
    public MenuItem pauseMenuItem;
    public FloatingActionButton mapTypeFab, trafficFab;
    public TripReportPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public String selectedTripPosition, fromTime, toTime;
    private TextView tvDate, tvSpeed, tvFuelLevel, tvVehicleOdometer, tvTime;
    public TextView speedButton;
    private CardView cardView;
    private LinearLayout llSpeed, llOdometer, llFuel;
    public Toolbar toolbar;
    public PortalSettings portalSettings;
    public boolean animate = false;
    public SimpleDateFormat dateFormat;
    public IgnitionStoppageReport selectedReport;
    public List<IgnitionStoppageReport> stoppageReports;
    private static final String TAG = "HistoryTrackingLatLong";
    /**
     * Coordinates of the last stop or idle marker, used by markRecordStatus to avoid stacking
     * markers at one spot; they start at zero.
     */
    public double lastLatitude = 0.0, lastLongitude = 0.0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_history);

        // The launching screen must supply a GpsRecord extra; everything below reads currentRecord
        // without a null check, and the date and time extras feed every later request.
        Intent intent = getIntent();
        if (intent != null && intent.getParcelableExtra("GpsRecord") != null) {
            currentRecord = intent.getParcelableExtra("GpsRecord");
            fromDate = intent.getStringExtra("FromDate");
            toDate = intent.getStringExtra("ToDate");
            fromTime = intent.getStringExtra("FromTime");
            toTime = intent.getStringExtra("ToTime");
            selectedTripPosition = intent.getStringExtra("SelectedTripPosition");
            animate = intent.getBooleanExtra("isAnimate", false);
            intent.getIntExtra("RbBtnStatus", 0);
            currentRecord.getVehicleID();
            // Playback starts running only when the caller asked for animation; otherwise the
            // route is drawn at once and paused stays true.
            paused = !animate;
        }

        // One inflated popup is reused by getInfoContents for every marker's info window.
        popupView = LayoutInflater.from(this).inflate(R.layout.layout_histroy_tracking_popup, null);
        // Day-navigation clicks turn the date chosen by the adapter back into fromDate and toDate
        // with this pattern.
        dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        filterDialog = new HistoryDatePickerSheet();
        mapTypeFab = findViewById(R.id.fabMapType);
        mapTypeFab.setOnClickListener(this);
        trafficFab = findViewById(R.id.fabTraffic);
        trafficFab.setOnClickListener(this);
        speedButton = findViewById(R.id.tvSpeed);
        speedButton.setOnClickListener(this);
        portalSettings = AppUtils.getPortalSettings(this);
        // The filter sheet reports its choice back through onViewReady.
        filterDialog.listener = this;

        viewPager = findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(this);

        toolbar = findViewById(R.id.toolbar_history_tracking);
        setSupportActionBar(toolbar);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(8);
        }

        // The toolbar's first child must be a LinearLayout holding the vehicle name text view
        // followed by the date range text view.
        LinearLayout layout = (LinearLayout) toolbar.getChildAt(0);
        vehicleNameView = (TextView) layout.getChildAt(0);
        dateRangeView = (TextView) layout.getChildAt(1);
        vehicleNameView.setText(currentRecord.getVehicleName());
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_left));
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapHistory);
        if (mapFragment != null) {
            // onMapReady arrives asynchronously and sets googleMap, which every drawing path below
            // uses.
            mapFragment.getMapAsync(this);
        }

        pagerAdapter = new TripReportPagerAdapter(this);
        pagerAdapter.clickListener = this;
        viewPager.setAdapter(pagerAdapter);
        // Keeps three pages on each side of the current one alive, so nearby trip and stop cards
        // stay built while swiping.
        viewPager.setOffscreenPageLimit(3);

        // The car icon is built once from this record's icon settings; the stop, idle, start and
        // end icons come straight from drawables.
        loadCarIcon(currentRecord);
        endIcon = getBitmapFromDrawable(R.drawable.ic_location_2);
        startIcon = getBitmapFromDrawable(R.drawable.ic_location_1);
        stopIcon = getBitmapFromDrawable(R.drawable.stop);
        idleIcon = getBitmapFromDrawable(R.drawable.idling_tracking);

        // Starts the chain: trip reports first, then the points for whichever page gets selected.
        fetchHistory(currentRecord);
        new DecimalFormat("0.0");
    }

    /**
     * Requests trip reports for fromDate plus fromTime through toDate plus toTime, each joined
     * with a space, and hands them to showHistory; the gpsRecord argument is used for this request
     * only, while later point loads use currentRecord's vehicle id. The progress dialog is
     * dismissed on both outcomes.
     */
    public void fetchHistory(GpsRecord gpsRecord) {
        showProgressNotCancelable();
        dateRangeView.setText(fromDate.concat(" - ").concat(toDate));

        AppUtils.loadTripRecords(this, gpsRecord, fromDate + " " + fromTime, toDate + " " + toTime,
                new ResponseCallback() {
                    @Override
                    public void onResponse(Object o) {
                        // The callback delivers an untyped object; it is treated as a list of
                        // reports and may be null or empty, which showHistory handles.
                        List<IgnitionStoppageReport> reports = (List<IgnitionStoppageReport>) o;
                        postDismissDelayed();
                        showHistory(reports);
                    }

                    @Override
                    public void onError(String error) {
                        postDismissDelayed();
                        showError(error);
                    }
                });
    }

    /**
     * With no reports, the whole requested range is loaded as one route; otherwise the reports
     * fill the pager and selecting a page triggers the load.
     */
    public void showHistory(List<IgnitionStoppageReport> reports) {
        if (reports == null || reports.size() == 0) {
            if (pauseMenuItem != null) {
                pauseMenuItem.setVisible(false);
            }

            selectedReport = null;
            // selectedReport is cleared first so that an empty point result shows the not-found
            // error, which loadHistory reports only when no report is selected.
            loadHistory(currentRecord.getVehicleID(), fromDate + " " + fromTime, toDate + " " + toTime, animate ? 1 : 2);
        } else {
            if (pauseMenuItem != null) {
                pauseMenuItem.setVisible(true);
            }

            // This aliases the caller's list, so the padding below changes that list and the
            // adapter ends up holding the same object.
            stoppageReports = reports;

            int insertedPosition = reports.size();
            // For n reports the loop must add n + 1 blanks. With reports A and B, loopSize is 2 +
            // 2 + 1 = 5 and i takes 0, 2 and 4.
            int loopSize = reports.size() + insertedPosition + 1;

            // Insert empty pages before, between and after the reports
            for (int i = 0; i < loopSize; i += 2) {

                // i = 0 gives [E, A, B], i = 2 inserts at index 2 giving [E, A, E, B], and i = 4
                // equals loopSize - 1 so it appends and stops with [E, A, E, B, E]. With one
                // report, loopSize is 3 and the result is [E, A, E].
                if (i == 0) {
                    stoppageReports.add(0, new IgnitionStoppageReport());
                } else if (i == loopSize - 1) {
                    stoppageReports.add(new IgnitionStoppageReport());
                    break;
                } else {
                    stoppageReports.add(i, new IgnitionStoppageReport());
                }
            }

            if (pagerAdapter.reports.size() != 0) {
                pagerAdapter.reports.clear();
            }
            if (pagerAdapter.reports != null) {
                pagerAdapter.reports.clear();
            }
            // From here the adapter and stoppageReports are one list, so the insert at index 0
            // below also shifts the adapter's pages.
            pagerAdapter.reports = stoppageReports;
            // One more blank page goes at each end, so the two reports become [E, E, A, E, B, E,
            // E] with 7 pages. Reports then sit at the even positions 2, 4 and so on. Pages 0 and
            // getCount() - 1 are the day-navigation pages, and the odd pages in between stand for
            // the stops around each trip. onPageSelected and onItemClick depend on this layout.
            stoppageReports.add(0, new IgnitionStoppageReport());
            pagerAdapter.reports.add(new IgnitionStoppageReport());
            pagerAdapter.notifyDataSetChanged();
            // Setting the adapter again rebuilds the pages from the padded list before the current
            // item is chosen.
            viewPager.setAdapter(pagerAdapter);

            // A trip position passed in the intent is honoured when it parses to a page in range;
            // a non-numeric string makes Integer.parseInt throw. Otherwise page 2, the first trip,
            // is shown.
            if (selectedTripPosition != null && Integer.parseInt(selectedTripPosition) < pagerAdapter.getCount() && Integer.parseInt(selectedTripPosition) > -1) {
                viewPager.setCurrentItem(Integer.parseInt(selectedTripPosition), true);
            } else {
                postDismissDelayed();
                // Selecting page 2 fires onPageSelected, which loads the first trip's points.
                viewPager.setCurrentItem(2, true);
            }
        }
    }

    /**
     * Draw modes: 1 plays the route back, 2 draws the whole route,
     * 3 and 4 show only the point where the vehicle stopped.
     */
    public final void loadHistory(String vehicleId, String fromDate, String toDate, int drawMode) {
        showProgressNotCancelable();
        // A fresh polyline style for this load; the playback path builds its own again in
        // startPlayback.
        polylineOptions = new PolylineOptions();
        polylineOptions.color(Color.rgb(0, 178, 252));
        polylineOptions.width(6);

        // A running playback loop is stopped and dropped before the new request, so ticks from the
        // previous range cannot draw over the new one.
        if (playbackHandler != null) {
            playbackHandler.removeCallbacks(playbackRunnable);
            playbackHandler = null;
            playbackRunnable = null;
            pendingRecords = null;
            pendingRecords = new ArrayDeque<>();
        }

        if (googleMap != null) {
            // Everything from the previous page, markers and lines alike, is removed before new
            // points arrive.
            googleMap.clear();
        }

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("vehicleID", vehicleId);
        paramMap.put("fromDate", fromDate);
        paramMap.put("toDate", toDate);

        // The dates arrive already formatted by the caller: MM/dd/yyyy HH:mm:ss from page
        // selection, or the raw range plus times from showHistory.
        ApiClient.createGsonService().getSingleTrackingDetailBetweenDates(paramMap).enqueue(new Callback<List<GpsRecord>>() {
            @Override
            public void onResponse(Call<List<GpsRecord>> call, Response<List<GpsRecord>> response) {
                if (response.isSuccessful()) {
                    if (response.body() == null || response.body().size() == 0) {
                        postDismissDelayed();
                        // An empty window is reported only for whole-range loads; a trip or stop
                        // page with no points just leaves the map empty.
                        if (selectedReport == null) {
                            showError(getString(R.string.histroy_not_found));
                        }
                    } else {
                        // Two copies of the body: records keeps the full route, and pendingRecords
                        // is drained by playback.
                        records = new ArrayList<>(response.body());
                        pendingRecords = new LinkedList<>(response.body());

                        if (drawMode == 1) {
                            startPlayback();
                        } else if (drawMode == 2) {
                            // Mode 2 draws the whole route at once: a start marker, stop and idle
                            // markers for stationary points, an end marker and one polyline, then
                            // a camera fit to all points.
                            boundsBuilder = new LatLngBounds.Builder();

                            postDismissDelayed();
                            polylinePoints = new ArrayList<>();
                            mapPoints = new ArrayList<>();

                            if (playbackHandler != null) {
                                playbackHandler.removeCallbacks(playbackRunnable);
                            }

                            records = new ArrayList<>(pendingRecords);

                            if (pauseMenuItem != null) {
                                pauseMenuItem.setIcon(R.drawable.ic_play);
                            }

                            GpsRecord gpsRecord = null;
                            // The first record is classed as the start by showRecordOnMap because
                            // its timestamp matches the first entry of records.
                            showRecordOnMap(records.get(0));// Start Location

                            if (records.size() > 0) {
                                for (GpsRecord record : records) {
                                    gpsRecord = record;
                                    polylinePoints.add(new LatLng(gpsRecord.getLatitude(), gpsRecord.getLongitude()));
                                    // Only stationary points are passed to markRecordStatus, which
                                    // filters further by tracking status and by distance from the
                                    // last marker.
                                    if (gpsRecord.getSpeed() == 0) {
                                        markRecordStatus(gpsRecord);
                                    }
                                    gpsRecord.setPosition(new LatLng(gpsRecord.getLatitude(), gpsRecord.getLongitude()));
                                    boundsBuilder.include(gpsRecord.getPosition());
                                }

                                // After the loop gpsRecord holds the last record, so it gets the
                                // end marker; that branch also sets paused and shows the play
                                // icon, leaving the route ready to be replayed.
                                showRecordOnMap(gpsRecord);// End Location

                                googleMap.addPolyline(new PolylineOptions().addAll(polylinePoints).width(6).color(
                                        Color.rgb(0, 178, 252)));

                                // Fits the camera to every point included above, with the padding
                                // applied in moveCameraToBounds.
                                moveCameraToBounds(boundsBuilder);
                            } else {
                                showError(getString(R.string.histroy_not_found));
                            }
                        } else {
                            // Modes 3 and 4 show only the final point as a stop. Its inStatusFrom
                            // becomes the first point's time, so when no stopped duration is set
                            // the info window shows the stop length as the span of the window.
                            GpsRecord lastRecord = records.get(records.size() - 1);
                            lastRecord.setInStatusFrom(records.get(0).getTimeStamp());
                            try {
                                // Copies the stopped duration from the adapter entry at the
                                // selected page when one exists; any failure, such as an index
                                // outside the list, leaves the duration unset.
                                records.get(records.size() - 1).setStoppedDuration(pagerAdapter.reports.get(selectedPosition).getStoppedDuration());
                            } catch (Exception ignored) {

                            }
                            lastRecord = records.get((records.size() - 1));
                            postDismissDelayed();

                            if (lastRecord != null) {
                                // Speed 0 and status 3 make getInfoContents render the stopped
                                // layout with the duration.
                                lastRecord.setSpeed(0);
                                lastRecord.setTrackingStatus(3);
                                lastRecord.setPosition(new LatLng(lastRecord.getLatitude(), lastRecord.getLongitude()));
                                stopMarker = googleMap.addMarker(new MarkerOptions()
                                        .position(new LatLng(lastRecord.getLatitude(), lastRecord.getLongitude()))
                                        .icon(BitmapDescriptorFactory.fromBitmap(stopIcon)));
                                stopMarker.setTag(lastRecord);
                                stopMarker.showInfoWindow();
                                // The camera centres on the stop at zoom 16 with no tilt or
                                // bearing.
                                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(stopMarker.getPosition(), 16.0f, 0, 0)));
                            }

                            if (pauseMenuItem != null) {
                                // A single stop has nothing to play, so the play control is
                                // hidden.
                                pauseMenuItem.setVisible(false);
                            }
                        }
                    }
                } else {
                    postDismissDelayed();
                    showError(getString(R.string.NoResponse));
                }
            }

            @Override
            public void onFailure(Call<List<GpsRecord>> call, Throwable t) {
                postDismissDelayed();
                showError(getString(R.string.ConnectionError));
                Log.w("History Failure", t.toString());
            }
        });
    }

    /**
     * Resets the map and playback state, then starts a loop in which each tick runs a new
     * PlaybackTask. An AsyncTask instance runs only once, so the runnable creates a fresh one
     * every time. The task's onPostExecute schedules the next tick, so the loop continues until
     * the end record or a null result after a pause.
     */
    public final void startPlayback() {
        postDismissDelayed();
        googleMap.clear();

        polylineOptions = new PolylineOptions();
        polylineOptions.color(Color.rgb(0, 178, 252));
        polylineOptions.width(6);

        mapPoints.clear();
        postDismissDelayed();
        boundsBuilder = new LatLngBounds.Builder();
        playbackTask = new PlaybackTask();
        playbackHandler = new MessageQueueHandler();
        playbackRunnable = () -> {
            playbackTask = null;
            playbackTask = new PlaybackTask();
            playbackTask.execute();
        };

        // A zero delay runs the first tick as soon as the handler processes it.
        playbackHandler.postDelayed(playbackRunnable, 0);
    }

    /**
     * Chooses the marker by comparing this record's timestamp text with the first and last
     * records. The last record gets the end marker and stops playback, the first gets the start
     * marker, and any other point moves the car marker only while playback runs. The last-record
     * test comes first, so with a single record it wins.
     */
    public void showRecordOnMap(GpsRecord record) {
        carMarkerOptions.position(new LatLng(record.getLatitude(), record.getLongitude()));

        if (records != null && records.size() != 0 && record.getTimeStamp().contains(records.get(records.size() - 1).getTimeStamp())) {//lastRecord

            carMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(endIcon));
            carMarkerOptions.rotation(0);
            endMarker = googleMap.addMarker(carMarkerOptions);
            if (carMarker != null) {
                carMarker.remove();
            }
            // Clearing playbackTask is what ends the loop, because onPostExecute schedules another
            // tick only while the field is still set.
            playbackTask = null;
            record.setTrackingStatus(-1);
            record.setSpeed(0);
            endMarker.setTag(record);
            // When the route is complete, the camera fits all points gathered so far.
            moveCameraToBounds(boundsBuilder);

            pauseMenuItem.setIcon(R.drawable.ic_play);
            paused = true;
        } else if (records != null && records.size() != 0 && record.getTimeStamp().contains(records.get(0).getTimeStamp())) {//firstRecord

            carMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(startIcon));
            carMarkerOptions.rotation(0);
            // Anchoring at the bottom centre puts the pin's tip on the point; the shared options
            // keep this anchor afterwards.
            carMarkerOptions.anchor(0.5f, 1f);
            startMarker = googleMap.addMarker(carMarkerOptions);
            record.setSpeed(0);
            record.setTrackingStatus(1);
            startMarker.setTag(record);

            startMarker.showInfoWindow();
        } else {
            // While paused, intermediate points draw nothing, so a pause freezes the car where it
            // was.
            if (!paused) {
                if (carMarker != null) {
                    carMarker.remove();
                }

                // The icon normally exists from onCreate; this covers the case where it was never
                // built.
                if (carIcon == null) {
                    loadCarIcon(record);
                }

                carMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(carIcon));
                // Rotating by the record's angle points the car along its heading.
                carMarkerOptions.rotation(record.getAngle());
                carMarker = googleMap.addMarker(carMarkerOptions);

                carMarker.setTag(record);
                carMarker.showInfoWindow();
                // The camera pans only when the car leaves the visible area and keeps the current
                // zoom, so the user's zoom survives playback.
                if (!googleMap.getProjection().getVisibleRegion().latLngBounds.contains(record.getPosition())) {
                    googleMap.setPadding(20, 20, 20, 20);
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(record.getPosition(), googleMap.getCameraPosition().zoom));
                }
            }
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        GpsRecord markerRecord = (GpsRecord) marker.getTag();
        if (markerRecord == null) return popupView;

        if (popupView != null) {
            tvDate = popupView.findViewById(R.id.tvDate);
            tvSpeed = popupView.findViewById(R.id.tvSpeed);
            tvVehicleOdometer = popupView.findViewById(R.id.tvVehicleOdometer);
            tvFuelLevel = popupView.findViewById(R.id.tvFuelLevel);
            tvTime = popupView.findViewById(R.id.tvTime);
            LinearLayout llTop = popupView.findViewById(R.id.llTop);
            llSpeed = popupView.findViewById(R.id.llSpeed);
            llFuel = popupView.findViewById(R.id.llFuel);
            llOdometer = popupView.findViewById(R.id.llOdometer);
            cardView = popupView.findViewById(R.id.cardView);
            cardView.setCardBackgroundColor(getResources().getColor(FleetDisplayUtils.getStatusColor(markerRecord.getTrackingStatus())));

            TextView txt_location = popupView.findViewById(R.id.tvVehicleLocation);
            // The label suffix is used only for status 3, so the inner choice between stopped and
            // idled always picks stopped.
            String timeStamp = markerRecord.getTrackingStatus() == 3 ? getString(R.string.for_) : "";

            String timeDiffStr = "";
            if (markerRecord.getTrackingStatus() == 3) {
                String start = markerRecord.getTrackingStatus() == 3 ? getString(R.string.stopped) : getString(R.string.idled);
                tvDate.setText(start.concat(" " + timeStamp));
                // A stopped duration from the report wins; otherwise the difference between
                // inStatusFrom and the record time is formatted, both parsed with the pattern
                // given here.
                timeDiffStr = markerRecord.getStoppedDuration() != null ? markerRecord.getStoppedDuration() : DateUtils.formatTimeDifference(markerRecord.getInStatusFrom(), markerRecord.getTimeStamp(), "yyyy-MM-dd'T'HH:mm:ss", this);
            } else {
                tvDate.setText(FleetDisplayUtils.formatDateWithPattern(markerRecord.getTimeStamp(), "dd MMM yyyy"));
                timeDiffStr = FleetDisplayUtils.formatDateWithPattern(markerRecord.getTimeStamp(), "HH:mm");
            }

            tvTime.setText(timeDiffStr);

            tvVehicleOdometer.setText(String.valueOf(FleetDisplayUtils.roundToInt(markerRecord.getTotalMilage())));
            tvSpeed.setText(String.valueOf(markerRecord.getSpeed()));
            tvFuelLevel.setText(String.valueOf(FleetDisplayUtils.roundToInt(markerRecord.getFuelLevel())));
            // The location line shows only for a moving record or for status 2.
            if (markerRecord.getSpeed() > 0 || markerRecord.getTrackingStatus() == 2) {
                txt_location.setVisibility(View.VISIBLE);
            } else {
                txt_location.setVisibility(View.GONE);
            }

            llFuel.setVisibility(FleetDisplayUtils.getSelectionPadding(8));
            llOdometer.setVisibility(FleetDisplayUtils.getSelectionPadding(6));
            llSpeed.setVisibility(FleetDisplayUtils.getSelectionPadding(4));
            // These two status checks replace the visibility just set on the speed and odometer
            // rows, so only the fuel row keeps the helper's value. Status 1 shows speed and hides
            // the odometer, and any other status does the reverse.
            llSpeed.setVisibility(markerRecord.getTrackingStatus() == 1 ? View.VISIBLE : View.GONE);
            llOdometer.setVisibility(markerRecord.getTrackingStatus() == 1 ? View.GONE : View.VISIBLE);
            txt_location.setText(FleetDisplayUtils.getLocationText(markerRecord));
        }

        return popupView;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMapToolbarEnabled(false);

        if (portalSettings != null) {
            // Reuses the map-type handler with no parent view, so the saved mode index goes
            // through the same mapping as user choices.
            onItemSelected(null, null, portalSettings.getMapViewMode(), 0);
        }

        googleMap.setInfoWindowAdapter(this);
        // The marker click handler opens the info window and returns true, which tells the map the
        // click is handled, so the camera does not re-centre on the marker; clicking the info
        // window closes it.
        googleMap.setOnMarkerClickListener(HistoryTrackingActivity::hideInfoWindow);
        googleMap.setOnInfoWindowClickListener(Marker::hideInfoWindow);
    }

    /**
     * Static so it can serve as a method reference for the marker click listener; it shows the
     * marker's info window and reports the click as consumed.
     */
    public static boolean hideInfoWindow(Marker marker) {
        marker.showInfoWindow();
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fabMapType: {
                // The sheet is built with the current mode, and its choice is routed through
                // onItemSelected like the saved setting.
                mapTypeDialog = new MapTypeSheet(mapViewMode);
                mapTypeDialog.show(getSupportFragmentManager(), "MapViewTypeFragment");
                mapTypeDialog.listener = (View v, int pos) -> {
                    onItemSelected(null, null, pos, 0);
                };
            }
            break;

            case R.id.fabTraffic: {
                // Traffic flips on each tap and the button tint follows the new state: blue when
                // on, grey when off.
                googleMap.setTrafficEnabled(!googleMap.isTrafficEnabled());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    trafficFab.setImageTintList(
                            ColorStateList.valueOf(getResources().getColor(googleMap.isTrafficEnabled() ?
                                    R.color.toolbar_blue : R.color.gray_400)));
                }
            }
            break;

            case R.id.tvSpeed: {
                // The delay cycles 1500, 750, 250 ms, labelled 1X, 2X, 4X, and any other value
                // returns to 1500. The new delay takes effect at the next scheduled tick.
                if (playbackDelay == 1500) {
                    playbackDelay = 750;
                    speedButton.setText("2X");
                } else if (playbackDelay == 750) {
                    playbackDelay = 250;
                    speedButton.setText("4X");
                } else {
                    playbackDelay = 1500;
                    speedButton.setText("1X");
                }
            }
            break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        activityWindow = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Drawing the system bar background is needed for setStatusBarColor to take effect,
            // and translucency is cleared so the colour is opaque.
            activityWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activityWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activityWindow.setStatusBarColor(AppUtils.getStatusBarColor(this));
        }

        toolbar.setBackgroundColor(AppUtils.getPrimaryColor(this));
    }

    @Override
    public void onStop() {
        // Removes the pending tick so playback does not keep scheduling itself while the screen is
        // hidden; paused is left unchanged.
        super.onStop();
        if (playbackHandler != null) {
            playbackHandler.removeCallbacks(playbackRunnable);
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses any progress dialog and cancels the pending tick before the activity is torn
        // down.
        postDismissDelayed();
        Runtime.getRuntime().gc();
        System.gc();
        if (playbackHandler != null) {
            playbackHandler.removeCallbacks(playbackRunnable);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // pauseMenuItem exists only after this runs, which is why the other methods check it for
        // null.
        getMenuInflater().inflate(R.menu.menu_history, menu);
        optionsMenu = menu;
        pauseMenuItem = optionsMenu.findItem(R.id.menuPause);

        MenuItem liveTrackMenu = optionsMenu.findItem(R.id.menuLiveTrackHome);
        // The live tracking item is hidden here, though onOptionsItemSelected still handles it.
        liveTrackMenu.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menuLiveTrackHome) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (menuItem.getItemId() == R.id.menuPause) {
            // Pausing sets both this screen's flag and the handler's own paused flag under the
            // handler's lock; the next PlaybackTask then returns nothing and the loop stops.
            if (!paused) {
                paused = true;

                if (playbackHandler != null) {
                    synchronized (playbackHandler) {
                        playbackHandler.paused = true;
                    }
                }

                if (pauseMenuItem != null) {
                    pauseMenuItem.setIcon(paused ? R.drawable.ic_play : R.drawable.ic_pause);
                }
            } else {
                // Resuming restarts from the beginning when the loop ended at the last record,
                // since that cleared playbackTask. A loop stopped by a pause left playbackTask
                // set, so the runnable is simply posted again after the current delay. In both
                // cases an empty queue is refilled from records first.
                paused = false;

                if (playbackTask == null) {
                    if (pendingRecords != null && pendingRecords.size() == 0) {
                        pendingRecords = new LinkedList<GpsRecord>(records);
                    }
                    startPlayback();
                } else {
                    if (pendingRecords != null && pendingRecords.size() == 0) {
                        pendingRecords = new LinkedList<GpsRecord>(records);
                    }
                    if (playbackHandler != null) {
                        playbackHandler.postDelayed(playbackRunnable, playbackDelay);
                    }
                }

                if (pauseMenuItem != null) {
                    pauseMenuItem.setIcon(paused ? R.drawable.ic_play : R.drawable.ic_pause);
                }
            }
        } else if (menuItem.getItemId() == R.id.menuFilter) {
            // The filter sheet receives the current vehicle record, and its result returns through
            // onViewReady.
            filterDialog.gpsRecord = currentRecord;
            filterDialog.show(getSupportFragmentManager(), filterDialog.getTag());
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    /**
     * Builds the car icon once. It is the default arrow, or, for icon type 1 with detail present,
     * a tinted navigation icon whose colour depends on the record's status and detail. The bitmap
     * is cached, so later status changes do not re-tint it.
     */
    public void loadCarIcon(GpsRecord record) {
        if (carIcon == null) {
            if (record != null) {
                carIcon = getBitmapFromDrawable(R.drawable.car_arrow);

                if (record.getIconType() == 1 && record.getIconTypeDetail() != null) {
                    carIcon = FleetDisplayUtils.createTintedBitmap(this,
                            R.drawable.round_navigation_black_24dp,
                            FleetDisplayUtils.getIconColor(record.getTrackingStatus(), record.getIconTypeDetail()));
                }
            }
        }
    }

    /**
     * Rasterises a drawable into an ARGB_8888 bitmap at its intrinsic size, since marker icons are
     * made from bitmaps; below Lollipop nothing is drawn and null is returned.
     */
    public final Bitmap getBitmapFromDrawable(int id) {
        Bitmap bitmap = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = getResources().getDrawable(id, null);
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.setBitmap(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    @SuppressLint("StaticFieldLeak")
    public class PlaybackTask extends AsyncTask<Void, Void, GpsRecord> {

        @Override
        public GpsRecord doInBackground(Void... voids) {
            // A pause or an empty queue yields null, which onPostExecute treats as the end of the
            // loop.
            if (!paused) {
                if (pendingRecords != null && pendingRecords.size() > 0) {
                    GpsRecord nextRecord = pendingRecords.poll();
                    if (nextRecord != null) {
                        nextRecord.setPosition(new LatLng(nextRecord.getLatitude(), nextRecord.getLongitude()));
                        // Each played point widens the bounds, so the final camera fit covers the
                        // whole route played.
                        boundsBuilder.include(nextRecord.getPosition());
                    }
                    return nextRecord;
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(GpsRecord gpsRecord) {
            super.onPostExecute(gpsRecord);
            if (gpsRecord != null) {
                // Stop or idle markers are placed before the car moves onto the point.
                markRecordStatus(gpsRecord);
                showRecordOnMap(gpsRecord);

                LatLng point = new LatLng(gpsRecord.getLatitude(), gpsRecord.getLongitude());
                polylineOptions.add(point);
                // Each tick adds a new polyline holding every point played so far, not just the
                // newest segment.
                googleMap.addPolyline(polylineOptions);

                // showRecordOnMap clears playbackTask on the last record, so this check keeps the
                // loop going only until the end marker.
                if (playbackTask != null) {
                    playbackTask = null;
                    playbackHandler.postDelayed(playbackRunnable, playbackDelay);
                }
            } else {
                // Null means paused or out of records; paused stays set, so the next tap on the
                // pause item takes the resume path.
                paused = true;
            }
        }
    }

    /**
     * Fits the camera to the gathered points with 220 pixels of padding on every side. Building
     * bounds with no points, or animating before the map is laid out, throws; the exception is
     * printed and the camera stays put.
     */
    public final void moveCameraToBounds(LatLngBounds.Builder builder) {
        try {
            LatLngBounds bounds = builder.build();
            int paddingTop = 220;
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, paddingTop));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (googleMap != null) {
            mapViewMode = position;
            switch (position) {
                case 0:
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    break;
                case 1:
                    googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    break;
                case 2:
                    googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    break;
                default:
                    googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                    break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectedPosition = position;
        if (position > 0 && position < pagerAdapter.getCount() - 1) {
            // Even pages here always hold a real report; the page count is odd, so count - 2 is
            // always an odd stop page.
            if (position % 2 == 0 && position < pagerAdapter.getCount() - 2) {
                if (pauseMenuItem != null) {
                    pauseMenuItem.setVisible(true);
                }

                selectedReport = pagerAdapter.reports.get(position);

                if (selectedReport != null) {
                    // The trip's start and end are reformatted to the request format and then
                    // played or drawn according to animate.
                    loadHistory(currentRecord.getVehicleID(),
                            FleetDisplayUtils.formatDateWithPattern(selectedReport.getStartOn(), "MM/dd/yyyy HH:mm:ss"),
                            FleetDisplayUtils.formatDateWithPattern(selectedReport.getEndOn(), "MM/dd/yyyy HH:mm:ss"), animate ? 1 : 2);
                }
            } else {
                if (pauseMenuItem != null) {
                    pauseMenuItem.setVisible(false);
                }

                // The last stop page takes the last trip before it and asks for points at exactly
                // that trip's end time, in mode 4.
                if (position == pagerAdapter.getCount() - 2) {
                    selectedReport = pagerAdapter.reports.get(position - 1);

                    if (selectedReport != null) {
                        loadHistory(currentRecord.getVehicleID(),
                                FleetDisplayUtils.formatDateWithPattern(selectedReport.getEndOn(), "MM/dd/yyyy HH:mm:ss"),
                                FleetDisplayUtils.formatDateWithPattern(selectedReport.getEndOn(), "MM/dd/yyyy HH:mm:ss"), 4);
                    }
                } else {
                    // Other stop pages look at the next trip. The window runs up to the next
                    // trip's start, from the previous trip's end, or on page 1 from the next
                    // trip's own start, in mode 3.
                    selectedReport = pagerAdapter.reports.get(position + 1);

                    if (selectedReport != null) {
                        String startTime = position == 1 ? selectedReport.getStartOn() : pagerAdapter.reports.get(position - 1).getEndOn();
                        loadHistory(currentRecord.getVehicleID(),
                                FleetDisplayUtils.formatDateWithPattern(startTime, "MM/dd/yyyy HH:mm:ss"),
                                FleetDisplayUtils.formatDateWithPattern(selectedReport.getStartOn(), "MM/dd/yyyy HH:mm:ss"), 3);
                    }
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(View v, int position) {
        boolean shouldLoad = true;

        Date date = null;
        if (selectedPosition == 0) {
            date = pagerAdapter.adjustDay(pagerAdapter.reports.get(selectedPosition + 2).getStartOn(), selectedPosition);
        } else if (selectedPosition == pagerAdapter.getCount() - 1) {
            IgnitionStoppageReport lastReport = pagerAdapter.reports.get(selectedPosition - 2);
            shouldLoad = !lastReport.isLastDate();
            date = pagerAdapter.adjustDay(lastReport.getEndOn(), selectedPosition);
        }

        if (date != null) {
            // Both ends of the range become the same day; fromTime and toTime are kept as they
            // were.
            fromDate = dateFormat.format(date);
            toDate = dateFormat.format(date);
        }

        if (shouldLoad) {
            fetchHistory(currentRecord);
        }
    }

    @Override
    public void onViewReady(View view, Bundle bundle) {
        animate = bundle.getBoolean("isAnimate");
        fromDate = bundle.getString("FromDate");
        toDate = bundle.getString("ToDate");
        filterDialog.dismiss();
        fetchHistory((GpsRecord) bundle.getParcelable("GpsRecord"));
    }

    /**
     * Adds a stop marker for status 3 at speed 0, or an idle marker for status 2. A point is
     * skipped when its latitude text contains the last marker's latitude text or its longitude
     * text contains the last longitude text. For example, after a marker at lastLatitude 12.3456,
     * a point at 12.34561 is skipped because 12.34561 contains 12.3456. Any exception is printed
     * and ignored.
     */
    public final void markRecordStatus(GpsRecord gpsRecord) {
        try {
            if (gpsRecord.getTrackingStatus() == 3 &&
                    gpsRecord.getSpeed() == 0) {
                if (!String.valueOf(gpsRecord.getLatitude()).contains(String.valueOf(lastLatitude)) &&
                        !String.valueOf(gpsRecord.getLongitude()).contains(String.valueOf(lastLongitude))) {
                    stopMarker = googleMap.addMarker(new MarkerOptions()
                            .position(new LatLng(gpsRecord.getLatitude(), gpsRecord.getLongitude()))
                            .icon(BitmapDescriptorFactory.fromBitmap(stopIcon)));
                    stopMarker.setTag(gpsRecord);
                    Log.d(TAG, "Stopped");
                    // The stored position is the formatted value parsed back to a double, so later
                    // comparisons use that text form.
                    lastLatitude = Double.parseDouble(AppUtils.formatDecimal(gpsRecord.getLatitude(), "#0000.0000"));
                    lastLongitude = Double.parseDouble(AppUtils.formatDecimal(gpsRecord.getLongitude(), "#0000.0000"));
                    Log.d(TAG, "Stopped = lat/lng: (" + lastLatitude + "," + lastLongitude + ")");
                }
            } else if (gpsRecord.getTrackingStatus() == 2) {
                if (!String.valueOf(gpsRecord.getLatitude()).contains(String.valueOf(lastLatitude)) &&
                        !String.valueOf(gpsRecord.getLongitude()).contains(String.valueOf(lastLongitude))) {
                    stopMarker = googleMap.addMarker(new MarkerOptions()
                            .position(new LatLng(gpsRecord.getLatitude(), gpsRecord.getLongitude()))
                            .icon(BitmapDescriptorFactory.fromBitmap(idleIcon)));
                    stopMarker.setTag(gpsRecord);
                    lastLatitude = Double.parseDouble(AppUtils.formatDecimal(gpsRecord.getLatitude(), "0000.0000"));
                    lastLongitude = Double.parseDouble(AppUtils.formatDecimal(gpsRecord.getLongitude(), "0000.0000"));
                    Log.d(TAG, "Idled = lat/lng: (" + lastLatitude + "," + lastLongitude + ")");
                }
            }

            if (stopMarker != null) {
                // Whichever stop marker was added last, here or earlier, has its info window
                // closed.
                stopMarker.hideInfoWindow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
