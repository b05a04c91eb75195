/*
 * Lets the user pick a place with the Places autocomplete screen, draws a zone around it whose
 * radius comes from a 0–100 km seek bar, and shows which live vehicles lie inside that zone.
 * onCreate wires the views, tabs and bottom sheet and requests the map. onMapReady stores the map
 * and only then hooks up the seek bar. A chosen place becomes a PoiZone, which redraws the map,
 * sets the shared zone marker and calls searchNearbyVehicles. That request fetches live GPS
 * records, and showNearbyRecords filters them by distance from the marker, places vehicle markers
 * and fills the sheet's list.
 */
package com.oblavia.fleetroot.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.helpers.FleetrootAppCompatActivity;
import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.PortalSettings;

import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import app.util.AppUtils;
import app.callbacks.MarkerClickHandler;
import app.callbacks.PoiListCallback;
import app.callbacks.PoiSheetCallback;
import app.callbacks.PoiTabListener;
import app.util.ApiClient;
import app.util.FleetDisplayUtils;
import app.util.PreferenceStore;
import app.util.ResponseCallback;
import app.callbacks2.ItemClickCallback;
import app.callbacks3.GpsRecordListCallback;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class NearPOIZoneActivity extends FleetrootAppCompatActivity implements SeekBar.OnSeekBarChangeListener, OnMapReadyCallback, SearchView.OnQueryTextListener, View.OnClickListener, MenuItem.OnActionExpandListener {

    public TextView radiusValueView;
    public SeekBar radiusSeekBar;
    public TextView locationView, poiZoneButton;
    public LatLng defaultCenter;
    /**
     * Passed to startActivityForResult in onClick and matched in onActivityResult, so both places
     * must keep using this same field.
     */
    public int autocompleteRequestCode = 1001;
    public GoogleMap map;
    /**
     * Last zoom level computed by computeZoomLevel, starting at 0; it is returned unchanged
     * whenever that method receives a null circle.
     */
    public int mapZoom;
    public AlertDialog dialog;
    public app.adapter.PoiZoneNameAdapter poiAdapter;
    public ImageView backButton;
    public List<Place.Field> searchFields;
    public LatLng selectedLatLng;
    public Toolbar toolbar;
    public TabLayout tabLayout;
    /**
     * Zone marker set by the most recent PoiZone constructor; onProgressChanged reads it, and it
     * is non-null whenever pois holds at least one zone.
     */
    public Marker marker;
    /**
     * Vehicle markers from the last showNearbyRecords run; each run removes them from the map and
     * empties this list before adding new ones, so only one result set is drawn.
     */
    public final List<Marker> vehicleMarkers = new ArrayList<>();
    /**
     * Zones in the order places were chosen; every seek bar change walks this whole list.
     */
    public List<PoiZone> pois = new ArrayList<>(1);
    public TextView countView;
    public TextView resultsView;
    public RecyclerView NearVehiclesList;
    public BottomSheetBehavior sheetBehavior;

    /**
     * Returns false for any argument, null included; the marker is never read.
     */
    public static boolean isMarkerVisible(Marker marker) {
        return false;
    }

    /**
     * Redraws the search result for one zone. Old vehicle markers are removed first. Each record's
     * distance in metres from zoneMarker is then tested against radius, also in metres, and a
     * marker is added for every record whether it is inside or not. Records inside keep their
     * input order and feed a new VehicleAdapter. An empty result shows a zero count, a short sheet
     * and a hidden list. It touches views and the map, so it must run on the main thread.
     */
    public static void showNearbyRecords(NearPOIZoneActivity nearPOIZoneActivity, List records, Marker zoneMarker, int radius) {
        List<GpsRecord> inRecords = new ArrayList<>();
        for (Marker oldMarker : nearPOIZoneActivity.vehicleMarkers) {
            oldMarker.remove();
        }
        nearPOIZoneActivity.vehicleMarkers.clear();
        GpsRecord record;
        for (Object obj : records) {
            // The raw list is cast element by element; an element of another type throws
            // ClassCastException here, after the old markers are already gone.
            record = (GpsRecord) obj;
            LatLng latLng = zoneMarker.getPosition();

            double gpsLatitude = record.getLatitude();
            double gpsLongitude = record.getLongitude();
            // wrap the longitude into [-180, 180) and clamp the latitude, as LatLng does
            if (gpsLongitude < -180.0 || gpsLongitude >= 180.0) {
                // Example: a longitude of 190 gives ((10 % 360) + 360) % 360 - 180 = -170. Values
                // already in range skip this step, so normal records are untouched.
                gpsLongitude = ((gpsLongitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
            }
            double latitude = Math.max(-90.0, Math.min(90.0, gpsLatitude));
            float[] result = new float[1];
            Location.distanceBetween(latLng.latitude, latLng.longitude, latitude, gpsLongitude, result);
            // Truncation to whole metres happens before the inclusive test, so 20000.9 m counts as
            // inside a 20000 m radius.
            int distance = (int) result[0];
            if (distance <= radius) {
                // The record's speed is overwritten with this distance in metres, so these objects
                // no longer carry their reported speed afterwards.
                record.setSpeed(distance);
                inRecords.add(record);
                Log.d("Zone", new StringBuilder().append("InRadius").append(record.getVehicleName()).toString());
            } else {
                Log.d("Zone", new StringBuilder().append("OutRadius").append(record.getVehicleName()).toString());
            }
            // Markers go on for every record, inside the radius or not, and only once the map is
            // ready.
            GoogleMap googleMap = nearPOIZoneActivity.map;
            if (googleMap != null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(record.getLatitude(), record.getLongitude()));
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(FleetDisplayUtils.getVehicleTypeBitmap(nearPOIZoneActivity, record.getVehicleType())));
                markerOptions.rotation(record.getAngle());
                markerOptions.snippet(record.getVehicleName());
                nearPOIZoneActivity.vehicleMarkers.add(googleMap.addMarker(markerOptions));
            }

        }
        if (inRecords.size() != 0) {
            // A fresh adapter is built for each result, with the zone marker's position as its
            // origin, so list distances are measured from the same point as the filter above.
            VehicleAdapter listAdapter = nearPOIZoneActivity.new VehicleAdapter(inRecords, zoneMarker.getPosition(), nearPOIZoneActivity.getApplicationContext());
            nearPOIZoneActivity.NearVehiclesList.setAdapter(listAdapter);
            nearPOIZoneActivity.NearVehiclesList.setLayoutManager(new LinearLayoutManager(nearPOIZoneActivity, LinearLayoutManager.VERTICAL, false));
            // Tapping a row opens a directions URI from selectedLatLng, the autocomplete result,
            // to that vehicle's position; selectedLatLng is assigned before any zone, and so any
            // search, is created.
            listAdapter.clickListener = (view, position) -> {
                String uri = DateUtils.newBuilder("http://maps.google.com/maps?saddr=")
                        .append(nearPOIZoneActivity.selectedLatLng.latitude).append(",")
                        .append(nearPOIZoneActivity.selectedLatLng.longitude)
                        .append("&daddr=").append(listAdapter.getRecord(position).getLatitude()).append(",")
                        .append(listAdapter.getRecord(position).getLongitude()).toString();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                nearPOIZoneActivity.startActivity(intent);
            };
            nearPOIZoneActivity.NearVehiclesList.setVisibility(View.VISIBLE);
            // Peek heights are in pixels: 250 here, against the smaller 60 used in the empty case
            // below.
            nearPOIZoneActivity.sheetBehavior.setPeekHeight(250);
            nearPOIZoneActivity.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            nearPOIZoneActivity.countView.setText(String.valueOf(inRecords.size()));
            nearPOIZoneActivity.resultsView.setText(inRecords.size() + " " + nearPOIZoneActivity.getString(R.string.results_found));
        } else {
            nearPOIZoneActivity.countView.setText("0");
            nearPOIZoneActivity.resultsView.setText(DateUtils.newBuilder("0 ").append(nearPOIZoneActivity.getString(R.string.results_found)).toString());
            nearPOIZoneActivity.sheetBehavior.setPeekHeight(60);
            nearPOIZoneActivity.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            nearPOIZoneActivity.NearVehiclesList.setVisibility(View.GONE);
        }
    }

    /**
     * On success the place's name and position are stored and, if the map is ready, a PoiZone is
     * created with radius progress × 1000 metres, so progress 20 gives 20000. Its constructor
     * clears the map, draws the zone and starts the search. An autocomplete error logs its status
     * and shows a message. Any exception is printed and caught, so super.onActivityResult still
     * runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == autocompleteRequestCode) {
                if (resultCode == RESULT_OK) {
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    locationView.setText(place.getName());
                    selectedLatLng = place.getLatLng();
                    locationView.setText(place.getName());
                    // Without a map no zone is created, though locationView and selectedLatLng
                    // already hold the new place.
                    if (map != null) {
                        PoiZone poiZone = new PoiZone(selectedLatLng, radiusSeekBar.getProgress() * 1000, place.getName().toString());
                        radiusValueView.setText(radiusSeekBar.getProgress() + " " + "km");
                        // Kept so that later seek bar changes can resize this zone's circle.
                        pois.add(poiZone);
                    }
                } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                    Log.i("ContentValues", Autocomplete.getStatusFromIntent(data).getStatusMessage());
                    showError(getString(R.string.currently_this_feature_is_unavailable));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View arg0) {
        // Three views share this listener: the location field opens autocomplete, the POI button
        // requests POI zones, and the back icon leaves the screen.
        if (arg0.getId() == R.id.tvLocation) {
            try {
                // searchFields is set in onCreate and lists the place fields the result will
                // carry; getLatLng in onActivityResult depends on LAT_LNG being among them.
                Autocomplete.IntentBuilder builder = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, searchFields);
                startActivityForResult(builder.build(NearPOIZoneActivity.this), autocompleteRequestCode);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (arg0.getId() == R.id.tvPoiZone) {
            try {
                // A non-cancelable progress is shown before the POI zone request, and the activity
                // is handed to PoiListCallback for the response.
                showProgressNotCancelable();
                AppUtils.fetchPoiZones(getApplicationContext(), new PoiListCallback(NearPOIZoneActivity.this));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (arg0.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }

    /**
     * Finds and wires the views, then sets up the seek bar, Places, toolbar, tabs and bottom sheet
     * before asking for the map. The seek bar's listener is not attached here but in onMapReady.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nearpoizone_activtiy);
        resultsView = findViewById(R.id.tvResults);
        resultsView.setText(DateUtils.newBuilder("0 ").append(getString(R.string.results_found)).toString());
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);
        poiZoneButton = findViewById(R.id.tvPoiZone);
        poiZoneButton.setOnClickListener(this);
        NearVehiclesList = findViewById(R.id.list);

        locationView = findViewById(R.id.tvLocation);
        locationView.setText(getString(R.string.enter_location));

        countView = findViewById(R.id.tvCount);

        locationView.setOnClickListener(this);

        radiusValueView = findViewById(R.id.tvRadiusValue);
        radiusSeekBar = findViewById(R.id.strokeWidthSeekBar);
        // Progress runs from 0 to 100 and is read as kilometres; the label below is written by
        // hand to match the starting value of 20.
        radiusSeekBar.setMax(100);
        radiusSeekBar.setProgress(20);
        radiusValueView.setText(DateUtils.newBuilder("20 ").append(getString(R.string.kms)).toString());
        String apiKey = PreferenceStore.getGoogleApiKey(this);
        // Places is initialised once per process with the stored API key and a US locale; later
        // launches reuse that setup.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), apiKey, Locale.US);
        }
        searchFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

        toolbar = (Toolbar) findViewById(R.id.toolbar_trip_details);
        // Assumes the toolbar layout's first child is the title TextView; any other first child
        // makes this cast fail.
        TextView titleTextView = (TextView) toolbar.getChildAt(0);
        titleTextView.setText(getString(R.string.find_near_by));
        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(8);
        }
        toolbar.setBackgroundResource(R.color.colorPrimary);
        // Enable the Up button
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setSelectedTabIndicatorColor(AppUtils.getPrimaryColor(this));
        TabLayout.Tab locationTab = tabLayout.newTab();
        locationTab.setText(getString(R.string.location));
        // The second argument selects a tab only while the layout is still empty, so the location
        // tab starts selected and the POI tab does not.
        tabLayout.addTab(locationTab, tabLayout.getTabCount() == 0);
        TabLayout.Tab poiTab = tabLayout.newTab();
        poiTab.setText(getString(R.string.poi));
        tabLayout.addTab(poiTab, tabLayout.getTabCount() == 0);
        PoiTabListener tabListener = new PoiTabListener(NearPOIZoneActivity.this);
        // Registered after both tabs are added, so the initial selection is never reported to this
        // listener.
        tabLayout.addOnTabSelectedListener(tabListener);
        LinearLayout bottomSheet = findViewById(R.id.bottom_sheet);
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        PoiSheetCallback sheetCallback = new PoiSheetCallback(this);
        sheetBehavior.setBottomSheetCallback(sheetCallback);
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // If the fragment is absent, onMapReady never runs: map stays null and the seek bar never
        // gets its listener.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Called for user drags and programmatic changes alike, since fromUser is not checked. For
     * each zone the circle is recentred on the zone marker and resized, the camera moves and a new
     * search starts, so n zones send n requests per change. Example: progress 35 gives 35000 m;
     * 35000 / 500 = 70, log2 70 is about 6.13, and the zoom becomes 9.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        if (seekBar == radiusSeekBar) {
            Marker gMarker = marker;
            int radius = radiusSeekBar.getProgress() * 1000;
            // The loop body runs only when at least one zone exists, which guarantees marker is
            // set; with no zones, only the label changes.
            for (PoiZone zone : pois) {
                if (gMarker.equals(marker)) {
                    zone.circle.setCenter(gMarker.getPosition());
                }
                zone.circle.setRadius(radius);
                // Unlike the PoiZone constructor, this zoom is not reduced by one, so resizing
                // frames the circle one level closer than the first view did.
                map.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                                marker.getPosition(),
                                computeZoomLevel(zone.circle)));
                searchNearbyVehicles(marker, radius);
            }
            radiusValueView.setText(radiusSeekBar.getProgress() + " " + getString(R.string.kms));

        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Fetches live GPS records for the stored partner and client IDs and leaves the radius
     * filtering to showNearbyRecords on the device. marker and radius are captured by the
     * callback, so results are measured against the values at request time. The progress is
     * dismissed on both success and error.
     */
    public void searchNearbyVehicles(Marker marker, int radius) {
        try {
            showProgressNotCancelable();
            Context context = getApplicationContext();
            ResponseCallback callback = new ResponseCallback() {
                @Override
                public void onResponse(Object data) {
                    // The response must be a list or null; a null or empty list only dismisses the
                    // progress and leaves the previous markers and list on screen.
                    List<Object> records = (ArrayList<Object>) data;
                    postDismissDelayed();
                    if (records != null && records.size() != 0) {
                        showNearbyRecords(NearPOIZoneActivity.this, records, marker, radius);
                    }
                }

                @Override
                public void onError(String message) {
                    postDismissDelayed();
                    showError(message);
                }
            };

            HashMap<String, String> parameters = new HashMap<>();
            parameters.put("partnerID", PreferenceStore.getPartnerId(context));
            parameters.put("clientID", PreferenceStore.getClientId(context));

            ApiClient.createService(context).getAllLiveGpsData(parameters).enqueue(new GpsRecordListCallback(callback, context));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog held in the dialog field, whichever button was pressed.
     */
    public void onDialogButtonClick(DialogInterface dialogInterface, int whichButton) {
        dialog.dismiss();
    }

    /**
     * Stores the map, installs the shared marker click handler, and only now attaches the seek bar
     * listener, so onProgressChanged can rely on map being set. The camera starts on the portal's
     * configured centre, or on the built-in default when settings are missing.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        googleMap.setOnMarkerClickListener(MarkerClickHandler.INSTANCE);
        radiusSeekBar.setOnSeekBarChangeListener(this);
        PortalSettings portalSettings = AppUtils.getPortalSettings(NearPOIZoneActivity.this);
        defaultCenter = new LatLng(25.2048, 55.2708);
        if (portalSettings != null) {
            // Both coordinates must be non-zero; a configured centre with either value exactly 0.0
            // falls back to the default.
            if (portalSettings.getMapCenterLatitude() != 0.0 && portalSettings.getMapCenterLongitude() != 0.0) {
                defaultCenter = new LatLng(portalSettings.getMapCenterLatitude(), portalSettings.getMapCenterLongitude());
            }
        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                defaultCenter, 16));
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setMapToolbarEnabled(false);
    }

    /**
     * Used by the system back key, the toolbar's navigation icon and the back image. Each finishes
     * this screen and starts MainActivity with the given enter and exit animations.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void onDestroy() {
        DateUtils.release();
        super.onDestroy();
    }

    /**
     * Returning false suppresses the collapse of the action view.
     */
    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return false;
    }

    /**
     * Returning false suppresses expansion of the action view.
     */
    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return false;
    }

    /**
     * False leaves the text change to the SearchView's default handling; the text itself is not
     * used.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    /**
     * False lets the SearchView perform its default submit action; the query is not used here.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor below to take
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(AppUtils.getStatusBarColor(this));
        }

        // Runs on every onStart, so the toolbar colour is applied again whenever the activity
        // returns.
        toolbar.setBackgroundColor(AppUtils.getPrimaryColor(this));
    }

    /**
     * A null circle returns the last computed value, which is 0 before any call. The result is 16
     * when circle.getRadius() gives 500 and drops one level each time it doubles. Example: 20000 / 500 =
     * 40, log2 40 is about 5.32, and 16 - 5.32 = 10.68 truncates to 10.
     */
    public int computeZoomLevel(Circle circle) {
        if (circle != null) {
            // getRadius returns a double, so this division keeps fractions, and radii under 500
            // give levels above 16. A radius of 0, from progress 0, makes the logarithm negative
            // infinity, and the cast then yields Integer.MAX_VALUE.
            mapZoom = (int) (16 - Math.log(circle.getRadius() / 500) / Math.log(2));
        }
        return mapZoom;
    }

    /**
     * A zone drawn as a marker plus a filled circle around a place. Creating one replaces
     * everything on the map and starts a vehicle search, so the map must already be ready.
     */
    public class PoiZone {
        public final Circle circle;
        /**
         * Holds the constructor's radius in metres; seek bar changes resize only the circle, not
         * this field.
         */
        public int radius;

        public PoiZone(LatLng center, int radius, String location) {
            // Clears every map overlay first, including earlier zones' circles and vehicle
            // markers, so only this zone shows until the search draws vehicles again.
            map.clear();
            this.radius = radius;
            MarkerOptions options = new MarkerOptions();
            options.position(center);
            options.title(location);
            options.infoWindowAnchor(0.5f, 0.0f);
            options.draggable(false);
            options.snippet(location);
            // Written to the activity's marker field, which onProgressChanged and the search use
            // as the zone's centre.
            marker = map.addMarker(options);
            CircleOptions circleOptions = new CircleOptions();
            circleOptions.center(center);
            circleOptions.radius(radius);
            // A stroke width of 0 draws no outline, so only the fill shows.
            circleOptions.strokeWidth(0.0f);
            circleOptions.strokeColor(Color.parseColor("#FFA3D2E4"));
            circleOptions.fillColor(Color.parseColor("#80FF66FF"));
            this.circle = map.addCircle(circleOptions);
            marker.setTitle(location);
            // Example: radius 20000 gives computeZoomLevel 10, which is stored in mapZoom, and the
            // camera opens one level further out at 9.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), computeZoomLevel(circle) - 1));
            searchNearbyVehicles(marker, radius);
        }
    }

    /**
     * Lists in-radius vehicles with name, location text, distance from origin in kilometres and a
     * status icon. Row taps are forwarded to clickListener, which showNearbyRecords assigns right
     * after creating the adapter.
     */
    public class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.VehicleViewHolder> {

        public final List<GpsRecord> records;
        public Context context;
        public LatLng origin;
        public ItemClickCallback clickListener;

        public VehicleAdapter(List<GpsRecord> records, LatLng origin, Context context) {
            this.records = records;
            this.origin = origin;
            this.context = context;
        }

        /**
         * A null or empty list yields a new empty GpsRecord; any other index goes straight to get,
         * so an out-of-range position still throws.
         */
        public GpsRecord getRecord(int id) {
            return records != null && records.size() != 0 ? records.get(id) : new GpsRecord();
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        @Override
        public VehicleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            VehicleViewHolder holder = new VehicleViewHolder(layoutInflater, parent);
            return holder;
        }

        @Override
        public void onBindViewHolder(VehicleViewHolder holder, int position) {
            // to set data to TextView and ImageView of each card layout
            GpsRecord record = records.get(position);
            holder.vehicleNumberView.setText(String.valueOf(records.get(position).getVehicleName()));
            LatLng latLng = origin;
            double gpsLatitude = record.getLatitude();
            double gpsLongitude = record.getLongitude();
            // wrap the longitude into [-180, 180) and clamp the latitude, as LatLng does
            if (gpsLongitude < -180.0 || gpsLongitude >= 180.0) {
                gpsLongitude = ((gpsLongitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
            }
            double latitude = Math.max(-90.0, Math.min(90.0, gpsLatitude));
            float[] result = new float[1];
            Location.distanceBetween(latLng.latitude, latLng.longitude, latitude, gpsLongitude, result);
            // Truncated to whole metres, then divided as a float: 12345.8 m becomes 12345 and is
            // shown as 12.345 km.
            float distance = (float) ((int) result[0]) / 1000;


            holder.locationView.setText(FleetDisplayUtils.getLocationText(record));
            holder.distanceView.setText(distance + " " + context.getString(R.string.kms));
            // The icon resource is chosen by FleetDisplayUtils from the record's tracking status.
            holder.statusView.setImageDrawable(context.getResources().getDrawable(FleetDisplayUtils.getStatusIcon(record.getTrackingStatus())));
        }

        /**
         * The go icon and its surrounding layout both use this holder as their listener, so a tap
         * on either reports the same adapter position.
         */
        public class VehicleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView vehicleNumberView;
            public TextView distanceView;
            public ImageView goButton;
            public RelativeLayout goLayout;
            public ImageView statusView;
            public TextView locationView;

            public VehicleViewHolder(LayoutInflater inflater, ViewGroup parent) {
                super(inflater.inflate(R.layout.individual_vehicle_details, parent, false));
                vehicleNumberView = itemView.findViewById(R.id.tvVehicleNumber);
                distanceView = itemView.findViewById(R.id.tvDistance);
                goButton = itemView.findViewById(R.id.ivGo);
                goButton.setOnClickListener(this);
                goLayout = itemView.findViewById(R.id.rlGo);
                goLayout.setOnClickListener(this);
                statusView = itemView.findViewById(R.id.ivStatus);
                locationView = itemView.findViewById(R.id.tvLocation);
            }

            @Override
            public void onClick(View v) {
                // Taps are ignored while no clickListener is set.
                if (clickListener != null) {
                    clickListener.onItemClick(v, getAdapterPosition());
                }
            }
        }
    }
}
