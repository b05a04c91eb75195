/*
 * Plans a driving route between a chosen start and end point, draws it on a map and hands it off
 * to an external maps app. Each end can come from a Places autocomplete search, a POI zone list or
 * a vehicle list fetched from the server. The start can also be the vehicle passed in the
 * launching intent, or the device's own position through reverseGeocode. The chosen kind for each
 * end is kept in PreferenceStore as a type code: 0 current location, 1 place search, 2 POI, 3
 * vehicle. Picked coordinates land in originLatLng and destinationLatLng, and fetchRoute sends
 * both to the Directions web service through RouteFetchTask. RouteParseTask then turns the JSON
 * into distance and time labels, markers and a polyline; these steps and fetchRoute's failure path
 * use googleMap directly, so they need onMapReady to have run.
 */
package com.oblavia.fleetroot.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.helpers.FleetrootAppCompatActivity;
import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.AllVehicles;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.POIZone;
import com.oblavia.fleetroot.model.PortalSettings;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import app.util.AppUtils;
import app.util.DateUtils;
import app.callbacks.DirectionBackClickListener;
import app.callbacks.LocationSettingsFailureListener;
import app.callbacks.LocationSettingsSuccessListener;
import app.callbacks.PoiZoneCallback;
import app.callbacks.VehicleLocationCallback;
import app.callbacks.UpdateLabelsRunnable;
import app.adapter.VehicleDropdownAdapter;
import app.adapter.PoiZoneNameAdapter;
import app.adapter.LineDividerDecoration;
import app.util.FleetDisplayUtils;
import app.util.DirectionsParser;
import app.util.ApiClient;
import com.fleet.core.util.PermissionRationaleDialog;
import app.util.PreferenceStore;
import app.util.ResponseCallback;
import app.callbacks2.ItemClickCallback;
import app.callbacks3.VehicleByIdCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own map-ready callback, as the click listener for every tappable view and as the
 * query listener for the picker dialog's search box. onClick therefore switches on view ids, and
 * onQueryTextChange switches on pickerType to choose which list it filters.
 */
public class DirectionActivity extends FleetrootAppCompatActivity implements OnMapReadyCallback, View.OnClickListener, SearchView.OnQueryTextListener {
    public static final String TAG = DirectionActivity.class.getName();
    /**
     * Vehicle fix passed in the launching intent. When present it names the toolbar and, in
     * showCurrentVehicle, becomes the route's origin and startId.
     */
    public GpsRecord gpsRecord;
    /**
     * Null until onMapReady stores it; the drawing code either checks it for null or assumes it
     * has been set.
     */
    public GoogleMap googleMap;
    public Geocoder geocoder;
    /**
     * Result of the last reverse geocode; it holds at most one entry, because getFromLocation is
     * asked for a single result.
     */
    public List<Address> addresses;
    public TextView startLocationView, endLocationView, timeView, distanceView, toolbarTitle;
    public CardView startNavigationCard;
    public LinearLayout startLayout, stopLayout;
    public Toolbar toolbar;
    public Window window;
    /**
     * Fields requested from Places autocomplete; onActivityResult reads ADDRESS and LAT_LNG from
     * the returned Place.
     */
    public List<Place.Field> placeFields;
    public ImageView endTypeIcon, startTypeIcon;
    /**
     * Route endpoints. fetchRoute runs only when both are non-null, and restoreLocationTypes and
     * the picker's cancel button reset them to null.
     */
    public LatLng destinationLatLng, originLatLng;
    /**
     * The settings client and the two requests below are used by requestCurrentLocation to check
     * whether device location settings meet a high-accuracy request.
     */
    public SettingsClient settingsClient;
    public LocationRequest locationRequest;
    public LocationSettingsRequest locationSettingsRequest;
    public PortalSettings portalSettings;
    /**
     * Marker icons rendered from vector drawables in RouteParseTask.onPostExecute and reused for
     * the start and end markers.
     */
    public Bitmap startMarkerBitmap, endMarkerBitmap;
    /**
     * The picker dialog currently open. Each showPickerDialog call replaces it, and item clicks
     * and the cancel button dismiss it.
     */
    public AlertDialog dialog;
    /**
     * 2 while the POI list is shown and 3 while the vehicle list is shown; onQueryTextChange
     * filters only the list that matches this value.
     */
    public int pickerType;
    /**
     * Both adapters outlive their dialog, and showPickerDialog attaches a click listener to each
     * one that is non-null at that moment.
     */
    public VehicleDropdownAdapter vehicleAdapter;
    public PoiZoneNameAdapter poiAdapter;


    /**
     * Full access-filtered vehicle list. Search filtering always starts from this list, so
     * clearing the query brings back every vehicle.
     */
    public List<AllVehicles> vehicleList;
    public List<POIZone> poiList;

    /**
     * Ids of the item chosen for each end, compared in the picker to refuse the same item for both
     * ends. POI ids are stored in string form so that vehicle and POI ids compare as strings.
     */
    public String startId = "00000000-0000-0000-0000-000000000000";
    public String endId = "00000000-0000-0000-0000-000000000000";

    /**
     * Sets up Places, the views, the location request and the intent's vehicle, then asks for the
     * map asynchronously. All map-dependent work waits for onMapReady.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direction);

        // The Places key comes from preferences. Initialization happens once per process, because
        // isInitialized stays true afterwards.
        String appKey = PreferenceStore.getGoogleApiKey(DirectionActivity.this);
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), appKey, Locale.US);
        }
        placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

        // Toolbar settings
        toolbar = (Toolbar) findViewById(R.id.toolbar_trip_details);
        // The title TextView is taken as the toolbar's first child, so this relies on the layout
        // placing it there.
        toolbarTitle = (TextView) toolbar.getChildAt(0);
        toolbarTitle.setText(getString(R.string.direction));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(8);
        }
        toolbar.setBackgroundResource(R.color.colorPrimary);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        toolbar.setNavigationOnClickListener(new DirectionBackClickListener(this));
        setSupportActionBar(toolbar);


        // Every location field and type icon gets this activity as its listener, and onClick tells
        // them apart by view id.
        endLocationView = findViewById(R.id.tvEndLocation);
        endLocationView.setOnClickListener(this);
        startLocationView = findViewById(R.id.tvYourLocation);
        startLocationView.setOnClickListener(this);
        endTypeIcon = findViewById(R.id.ivEndLocationType);
        endTypeIcon.setOnClickListener(this);
        startTypeIcon = findViewById(R.id.ivStartLocationtype);
        startTypeIcon.setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);
        timeView = findViewById(R.id.tvTime);
        distanceView = findViewById(R.id.tvKM);

        findViewById(R.id.tvStartNavigation).setOnClickListener(this);
        startNavigationCard = findViewById(R.id.cvStartNavigation);
        startLayout = findViewById(R.id.llStart);
        startLayout.setOnClickListener(this);
        stopLayout = findViewById(R.id.llStop);

        startNavigationCard.setOnClickListener(this);
        // The navigation card stays hidden until RouteParseTask finishes, and that task shows it
        // whether the route succeeds or fails.
        startNavigationCard.setVisibility(View.GONE);

        // Must run after the views above are found, because it sets their icons and hints.
        restoreLocationTypes();

        settingsClient = LocationServices.getSettingsClient(this);

        locationRequest = new LocationRequest();
        // Both intervals are 45,000 ms, so updates come at most every 45 seconds, with high
        // accuracy requested.
        locationRequest.setInterval(45000L);
        // fastest update interval
        locationRequest.setFastestInterval(45000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        List<LocationRequest> requests = new ArrayList<LocationRequest>();
        if (locationRequest != null) {
            requests.add(locationRequest);
        }
        // The wrapped settings request is what settingsClient.checkLocationSettings checks in
        // requestCurrentLocation; startLocationUpdates uses locationRequest directly.
        locationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();

        Intent intent = getIntent();
        if (intent != null) {
            // Null when the activity is started without this extra. In that case no vehicle is
            // shown and the toolbar keeps the generic title.
            gpsRecord = intent.getParcelableExtra("GpsRecord");
            if (gpsRecord != null) {
                toolbarTitle.setText(String.valueOf(gpsRecord.getVehicleName()));
            }
        }
        // Supplies the zoom level in showCurrentVehicle, which falls back to 16 when this is null.
        portalSettings = AppUtils.getPortalSettings(DirectionActivity.this);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment map = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_all_vehicles);
        // If the fragment is absent, onMapReady never runs and googleMap stays null.
        if (map != null) {
            map.getMapAsync(this);
        }
    }

    /**
     * This callback is triggered when the map is ready to be used.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored first, because showCurrentVehicle and the listener below read the field rather
        // than the parameter.
        this.googleMap = googleMap;
        // Request location permission, so that we can get the location of the
        // device. The result of the permission request is handled by a callback,
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(DirectionActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without permission, either a rationale dialog or a direct request is shown, both
            // under request code 101. The user's answer reaches onRequestPermissionsResult, which
            // then shows the vehicle.
            if (ActivityCompat.shouldShowRequestPermissionRationale(DirectionActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                PermissionRationaleDialog.newInstance(101, true).show(getSupportFragmentManager(), "dialog");
            } else {
                ActivityCompat.requestPermissions(DirectionActivity.this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        101);
            }
        } else {
            // With permission already granted, the intent's vehicle is shown and becomes the
            // origin immediately.
            if (this.googleMap != null && gpsRecord != null) {
                showCurrentVehicle();
            }
        }

        // Installed whatever the stored start type is. On each device location change,
        // reverseGeocode replaces the start field and originLatLng. Choosing another kind of start
        // later removes the listener by setting it to null.
        this.googleMap.setOnMyLocationChangeListener(location -> reverseGeocode(new LatLng(location.getLatitude(), location.getLongitude())));
    }

    /**
     * Fetches POI zones and keeps them in poiList for search filtering. A dialog of type 2 opens
     * only for a non-empty list; an empty or null list just dismisses the progress. target is
     * forwarded as 1 for the start or 2 for the end.
     */
    public void showPoiPicker(final int target) {
        showProgress(true);
        AppUtils.fetchPoiZones(getApplicationContext(), new ResponseCallback<List<POIZone>>() {
            @Override
            public void onResponse(List<POIZone> pois) {
                // Progress is dismissed first on both paths, so a failed fetch never leaves the
                // spinner showing.
                postDismissDelayed();
                poiList = pois;
                if (pois != null && pois.size() != 0) {
                    // For type 2 only the POI list goes into an adapter; vehicleList is passed
                    // along as it stands.
                    showPickerDialog(2, vehicleList, poiList, target);
                }
            }

            @Override
            public void onError(String errorMessage) {
                postDismissDelayed();
                showError(errorMessage);
            }
        });
    }

    /**
     * Same flow as showPoiPicker, but with a non-cancelable progress. The server list is first
     * narrowed by FleetDisplayUtils.filterVehiclesByAccess, and the dialog opens only when at
     * least one vehicle remains.
     */
    public void showVehiclePicker(final int target) {
        showProgressNotCancelable();
        AppUtils.fetchAllVehicles(getApplicationContext(), new ResponseCallback<List<AllVehicles>>() {
            @Override
            public void onResponse(List<AllVehicles> vehicles) {
                postDismissDelayed();
                // A null or empty response leaves vehicleList as it was and opens no dialog.
                if (vehicles != null && vehicles.size() > 0) {
                    vehicleList = FleetDisplayUtils.filterVehiclesByAccess(DirectionActivity.this, vehicles);
                    if (vehicleList != null && vehicleList.size() != 0) {
                        showPickerDialog(3, vehicleList, poiList, target);
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                postDismissDelayed();
                showError(errorMessage);
            }
        });
    }

    /**
     * Builds a list dialog with a search box. what selects the list (2 POI, 3 vehicle), and target
     * selects the end being set (1 start, 2 end). The click listeners write the pick into startId
     * or endId and the matching text view, then fetch that item's coordinates.
     */
    public void showPickerDialog(int what, List<AllVehicles> vehicles, List<POIZone> pois, final int target) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View alertView = LayoutInflater.from(this).inflate(R.layout.dialog_alert, null);
        // use the inflated layout as the dialog content
        builder.setView(alertView);
        // Not cancelable, so only the cancel button or an item click closes the dialog.
        builder.setCancelable(false);
        SearchView searchView = (SearchView) alertView.findViewById(R.id.searchView);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getString(R.string.search_vehicle_here));
        searchView.setFocusableInTouchMode(false);
        searchView.setFocusable(true);
        // Typed text goes to this activity's onQueryTextChange, which uses pickerType to decide
        // which adapter to filter.
        searchView.setOnQueryTextListener(DirectionActivity.this);
        RecyclerView alertDialogRecyclerView = (RecyclerView) alertView.findViewById(R.id.rvVehicleNames);
        builder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancelling clears the coordinate of the end being picked. A later
                        // navigation tap or route fetch then reports a missing location until that
                        // end is picked again.
                        if (target == 2) {
                            destinationLatLng = null;
                        } else {
                            originLatLng = null;
                        }
                        dialog.dismiss();
                    }
                });
        // Set before the dialog shows, so any typed query filters this dialog's list.
        pickerType = what;
        if (what == 3) {
            builder.setTitle(getString(R.string.select_vehicle));
            searchView.setQueryHint(getString(R.string.search_vehicle_here));
        } else if (what == 2) {
            builder.setTitle(getString(R.string.select_poi_zone));
            searchView.setQueryHint(getString(R.string.search_poi_zone));
        }
        // The dialog is created and shown before the adapter is attached; the RecyclerView fills
        // in once its adapter and layout manager are set below.
        dialog = builder.create();
        dialog.show();
        if (what == 2) {
            poiAdapter = new PoiZoneNameAdapter(pois);
            alertDialogRecyclerView.setAdapter(poiAdapter);
        } else if (what == 3) {
            vehicleAdapter = new VehicleDropdownAdapter(vehicles);
            alertDialogRecyclerView.setAdapter(vehicleAdapter);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        alertDialogRecyclerView.addItemDecoration(new LineDividerDecoration(getApplicationContext()));
        alertDialogRecyclerView.setLayoutManager(linearLayoutManager);
        // Attached whenever a vehicle adapter exists, including one left over from an earlier
        // dialog.
        if (vehicleAdapter != null) {
            vehicleAdapter.listener = new ItemClickCallback() {
                @Override
                public void onItemClick(View view, int position) {
                    // With target 2 the pick becomes the end, otherwise the start. A vehicle whose
                    // id equals the other end's id is refused with an error. For example, if the
                    // start is vehicle "A", choosing "A" as the end shows the error and leaves
                    // endId and the end field unchanged.
                    if (target == 2) {
                        if (!startId.equals(vehicleAdapter.vehicles.get(position).getVehicleID())) {
                            endId = vehicleAdapter.vehicles.get(position).getVehicleID();
                            endLocationView.setText(vehicleAdapter.vehicles.get(position).getVehicleNo());
                            // The coordinate arrives asynchronously through fetchVehicleLocation,
                            // which passes target on to its callback.
                            fetchVehicleLocation(DirectionActivity.this, vehicleAdapter.vehicles.get(position).getVehicleID(), target);
                        } else {
                            showError(getString(R.string.source_and_destination_cannot_be_same));
                        }
                    } else {
                        if (!endId.equals(vehicleAdapter.vehicles.get(position).getVehicleID())) {
                            startId = String.valueOf(vehicleAdapter.vehicles.get(position).getVehicleID());
                            startLocationView.setText(vehicleAdapter.vehicles.get(position).getVehicleNo());
                            fetchVehicleLocation(DirectionActivity.this, vehicleAdapter.vehicles.get(position).getVehicleID(), target);
                        } else {
                            showError(getString(R.string.source_and_destination_cannot_be_same));
                        }
                    }
                    // The dialog closes after every click, whether the pick was accepted or
                    // refused.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            };
        }

        if (poiAdapter != null) {
            poiAdapter.itemClickListener = new ItemClickCallback() {
                @Override
                public void onItemClick(View view, int position) {
                    if (target == 2) {
                        // POI ids are UUIDs, so they are compared with the other end's id through
                        // their string form.
                        if (!startId.equals(poiAdapter.pois.get(position).getPOIZoneID().toString())) {
                            endId = String.valueOf(poiAdapter.pois.get(position).getPOIZoneID());
                            endLocationView.setText(poiAdapter.pois.get(position).getName());
                            fetchPoiLocation(DirectionActivity.this, poiAdapter.pois.get(position).getPOIZoneID(), target);
                        } else {
                            showError(getString(R.string.source_and_destination_cannot_be_same));
                        }
                    } else {
                        if (!endId.equals(poiAdapter.pois.get(position).getPOIZoneID().toString())) {
                            startId = String.valueOf(poiAdapter.pois.get(position).getPOIZoneID());
                            startLocationView.setText(poiAdapter.pois.get(position).getName());
                            fetchPoiLocation(DirectionActivity.this, poiAdapter.pois.get(position).getPOIZoneID(), target);
                        } else {
                            showError(getString(R.string.source_and_destination_cannot_be_same));
                        }
                    }
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                }
            };

        }
        // Dismisses the progress left over from the fetch that led to this dialog.
        postDismissDelayed();
    }


    /**
     * Reads the stored type for each end, sets the icon and hint to match, and writes the type
     * back, so an unknown end type becomes 1 and an unknown start type becomes 3. Both coordinates
     * are cleared, which means a route needs fresh picks after each call. Called from onCreate
     * before the map exists, so the listener removals here take effect only on later calls.
     */
    public final void restoreLocationTypes() {
        int endType = PreferenceStore.getEndLocationType(DirectionActivity.this);
        destinationLatLng = null;
        switch (endType) {
            case 1:
                // places search
                PreferenceStore.setEndLocationType(1, DirectionActivity.this);
                endTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_outline_place_24));
                endLocationView.setHint(getString(R.string.search_location));
                break;
            case 3:// vehicle dropdown
                PreferenceStore.setEndLocationType(3, DirectionActivity.this);
                endTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_outline_directions_bus_24px));
                endLocationView.setHint(getString(R.string.select_vehicle));
                break;
            case 2:// poi dropdown
                PreferenceStore.setEndLocationType(2, DirectionActivity.this);
                endTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_outline_pin_drop_24));
                endLocationView.setHint(getString(R.string.select_poi_zone));
                break;
            default:
                PreferenceStore.setEndLocationType(1, DirectionActivity.this);
                endTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_outline_place_24));
                endLocationView.setHint(getString(R.string.search_location));
                break;
        }

        int startType = PreferenceStore.getStartLocationType(DirectionActivity.this);
        originLatLng = null;
        switch (startType) {
            // Type 0 keeps the my-location listener. Every other start type removes it, so device
            // fixes no longer overwrite a start the user chose.
            case 0: // current location

                PreferenceStore.setStartLocationType(0, DirectionActivity.this);
                startTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_outline_my_location_24));
                startLocationView.setHint(getString(R.string.current_location));
                break;
            case 1:
                // places search
                PreferenceStore.setStartLocationType(1, DirectionActivity.this);
                startTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_outline_place_24));
                startLocationView.setHint(getString(R.string.search_location));
                if (googleMap != null) {
                    googleMap.setOnMyLocationChangeListener(null);
                }
                break;
            case 3:// vehicle dropdown
                PreferenceStore.setStartLocationType(3, DirectionActivity.this);
                startTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_outline_directions_bus_24px));
                startLocationView.setHint(getString(R.string.select_vehicle));
                if (googleMap != null) {
                    googleMap.setOnMyLocationChangeListener(null);
                }
                break;
            case 2:// poi dropdown
                PreferenceStore.setStartLocationType(2, DirectionActivity.this);
                startTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_outline_pin_drop_24));
                startLocationView.setHint(getString(R.string.select_poi_zone));
                if (googleMap != null) {
                    googleMap.setOnMyLocationChangeListener(null);
                }
                break;
            default:
                PreferenceStore.setStartLocationType(3, DirectionActivity.this);
                startTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_outline_directions_bus_24px));
                startLocationView.setHint(getString(R.string.select_vehicle));
                if (googleMap != null) {
                    googleMap.setOnMyLocationChangeListener(null);
                }
                break;
        }
        // The start-navigation button stays hidden until RouteParseTask shows it after drawing a
        // route.
        startLayout.setVisibility(View.GONE);
    }

    /**
     * Opens full-screen autocomplete for placeFields. requestCode is 1 for the start or 2 for the
     * end, matched in onActivityResult. Any exception while building or starting the intent is
     * printed and nothing opens.
     */
    public final void openPlaceAutocomplete(int requestCode) {
        try {
            Intent intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN, placeFields)
                    .build(this);
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // Finishes and starts MainActivity, so back always leads to the main screen rather than to
        // the previous entry on the stack. The slide animation plays on the way.
        finish();
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item, not just home, is handled as back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any answer to request 101 shows the vehicle; it needs no permission.
        if (requestCode == 101 && grantResults.length != 0 && gpsRecord != null) {
            showCurrentVehicle();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // A non-empty query keeps entries whose vehicle number or POI name contains it, ignoring
        // case, and rebuilds from the full list on each change. For example, "ab" matches "KAB-12"
        // because "kab-12" contains "ab".
        if (s != null && s.length() > 0) {

            if (pickerType == 3) {
                if (vehicleAdapter == null || vehicleAdapter.getItemCount() == 0) {
                    return false;
                }
                if (vehicleList == null || vehicleList.size() == 0) {
                    return false;
                }

                List<AllVehicles> filteredVehicles = new ArrayList<AllVehicles>();
                for (AllVehicles vehicle : vehicleList) {
                    String vehicleNo = vehicle.getVehicleNo().toLowerCase();
                    if (vehicleNo.contains(s.toLowerCase())) {
                        filteredVehicles.add(vehicle);
                    }
                }
                // Vehicles are pushed through setVehicles, while POIs below replace the adapter's
                // list and notify directly.
                vehicleAdapter.setVehicles(filteredVehicles);
            }

            // For pois
            if (pickerType == 2) {
                if (poiAdapter == null || poiAdapter.getItemCount() == 0) {
                    return false;
                }
                if (poiList == null || poiList.size() == 0) {
                    return false;
                }

                List<POIZone> filteredPois = new ArrayList<POIZone>();
                for (POIZone poi : poiList) {
                    String poiName = poi.getName().toLowerCase();
                    if (poiName.contains(s.toLowerCase())) {
                        filteredPois.add(poi);
                    }
                }
                poiAdapter.pois = new ArrayList<>();
                poiAdapter.pois.addAll(filteredPois);
                poiAdapter.notifyDataSetChanged();
            }

        } else {
            // An empty or null query restores the full list of the current picker type.
            if (pickerType == 3) {
                if (vehicleAdapter == null) {
                    return false;
                }
                vehicleAdapter.setVehicles(vehicleList);
            }
            if (pickerType == 2) {
                if (poiAdapter == null) {
                    return false;
                }
                // A fresh list is used so that later filtering of poiAdapter.pois never changes
                // poiList itself.
                poiAdapter.pois = new ArrayList<>();
                poiAdapter.pois.addAll(poiList);
                poiAdapter.notifyDataSetChanged();
            }
        }
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
        } else if (view.getId() == R.id.ivEndLocationType) {
            showLocationTypeMenu(view, 2);
        } else if (view.getId() == R.id.tvEndLocation) {
            // The stored end type picks the source: 1 opens autocomplete with request code 2, 3
            // opens the vehicle picker and 2 the POI picker. Any other value does nothing.
            if (PreferenceStore.getEndLocationType(DirectionActivity.this) == 1) {
                openPlaceAutocomplete(2);
            } else if (PreferenceStore.getEndLocationType(DirectionActivity.this) == 3) {
                showVehiclePicker(2);
            } else if (PreferenceStore.getEndLocationType(DirectionActivity.this) == 2) {
                showPoiPicker(2);
            }
        } else if (view.getId() == R.id.tvStartNavigation || view.getId() == R.id.cvStartNavigation) {
            // Both coordinates are needed. With start type 0, a navigation URI carrying only the
            // destination goes to the Maps app, which routes from the device itself. Other start
            // types open a web maps URL with both ends, for example
            // saddr=12.5,77.25&daddr=13.0,77.5, which any matching handler can open.
            if (originLatLng != null && destinationLatLng != null) {
                if (PreferenceStore.getStartLocationType(getApplicationContext()) == 0) {
                    Uri uri = Uri.parse("google.navigation:q=" + destinationLatLng.latitude + "," + destinationLatLng.longitude);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage("com.google.android.apps.maps");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?saddr="
                                    + originLatLng.latitude + "," + originLatLng.longitude
                                    + "&daddr=" + destinationLatLng.latitude + "," + destinationLatLng.longitude)));
                }
            } else {
                showError("location missing");
            }

        } else if (view.getId() == R.id.ivStartLocationtype) {
            showLocationTypeMenu(view, 1);
        } else if (view.getId() == R.id.tvYourLocation) {
            // Same dispatch for the start field, using request code 1 for autocomplete and target
            // 1 for the pickers.
            if (PreferenceStore.getStartLocationType(DirectionActivity.this) == 1) {
                openPlaceAutocomplete(1);
            } else if (PreferenceStore.getStartLocationType(DirectionActivity.this) == 3) {
                showVehiclePicker(1);
            } else if (PreferenceStore.getStartLocationType(DirectionActivity.this) == 2) {
                showPoiPicker(1);
            }
        }
    }

    @SuppressLint("RestrictedApi")
    public void showLocationTypeMenu(View view, int whatMenu) {
        // The menu is anchored to the tapped type icon; whatMenu is 2 for the end and 1 for the
        // start, the same codes used as target.
        PopupMenu popup = new PopupMenu(this, view.findViewById(whatMenu == 2 ? R.id.ivEndLocationType : R.id.ivStartLocationtype));
        popup.getMenuInflater().inflate(R.menu.menu_directions, popup.getMenu());

        Menu menuHelper = popup.getMenu();
        if (menuHelper instanceof MenuBuilder) {
            MenuBuilder menuHelper2 = (MenuBuilder) menuHelper;
            // Showing optional icons uses a restricted MenuBuilder API, which is why RestrictedApi
            // is suppressed on this method.
            menuHelper2.setOptionalIconsVisible(true);
            if (whatMenu == 1) {
                // The current-location item is made visible only for the start menu.
                menuHelper2.findItem(R.id.menuCurrentLocation).setVisible(true);
            }
            if (Build.VERSION.SDK_INT >= 21) {
                try {
                    // Tints the first four item icons and the header icon red. Any exception from
                    // these lookups is caught and printed, and the menu is still shown.
                    popup.getMenu().getItem(0).getIcon().setTintList(ColorStateList.valueOf(getResources().getColor(R.color.red)));
                    popup.getMenu().getItem(1).getIcon().setTintList(ColorStateList.valueOf(getResources().getColor(R.color.red)));
                    popup.getMenu().getItem(2).getIcon().setTintList(ColorStateList.valueOf(getResources().getColor(R.color.red)));
                    popup.getMenu().getItem(3).getIcon().setTintList(ColorStateList.valueOf(getResources().getColor(R.color.red)));
                    ((MenuBuilder) popup.getMenu()).getHeaderIcon().setTintList(ColorStateList.valueOf(getResources().getColor(R.color.red)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        popup.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();
            switch (itemId) {
                // Only asks for permission and checks location settings; the stored start type is
                // not changed here.
                case R.id.menuCurrentLocation:
                    requestCurrentLocation();
                    break;
                // Switches this end to place search (type 1), puts the placeholder into the field
                // as text rather than as a hint, and opens autocomplete with the matching request
                // code.
                case R.id.menuLiveTracking:
                    if (whatMenu == 1) {
                        PreferenceStore.setStartLocationType(1, getApplicationContext());
                        startTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_outline_place_24));
                        startLocationView.setText(getString(R.string.search_location));
                        openPlaceAutocomplete(1);
                    } else {
                        PreferenceStore.setEndLocationType(1, getApplicationContext());
                        endTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_outline_place_24));
                        endLocationView.setText(getString(R.string.search_location));
                        openPlaceAutocomplete(2);
                    }
                    // After any of the place, vehicle or POI choices, for either menu, the
                    // my-location listener is removed so device fixes stop overwriting the start.
                    if (googleMap != null) {
                        googleMap.setOnMyLocationChangeListener(null);
                    }
                    break;
                case R.id.menuVehicle:
                    if (whatMenu == 1) {
                        PreferenceStore.setStartLocationType(3, getApplicationContext());
                        startTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_outline_directions_bus_24px));
                        startLocationView.setText(getString(R.string.select_vehicle));
                    } else {
                        endTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_outline_directions_bus_24px));
                        PreferenceStore.setEndLocationType(3, getApplicationContext());
                        endLocationView.setText(getString(R.string.select_vehicle));
                    }
                    // whatMenu doubles as target, so the picker writes into the same end whose
                    // type was just changed.
                    showVehiclePicker(whatMenu);
                    if (googleMap != null) {
                        googleMap.setOnMyLocationChangeListener(null);
                    }
                    break;
                case R.id.menuPOI:
                    if (whatMenu == 1) {
                        PreferenceStore.setStartLocationType(2, getApplicationContext());
                        startTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_outline_pin_drop_24));
                        startLocationView.setText(getString(R.string.select_poi_zone));
                    } else {
                        PreferenceStore.setEndLocationType(2, getApplicationContext());
                        endTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_outline_pin_drop_24));
                        endLocationView.setText(getString(R.string.select_poi_zone));
                    }
                    showPoiPicker(whatMenu);
                    if (googleMap != null) {
                        googleMap.setOnMyLocationChangeListener(null);
                    }
                    break;
                default:
                    break;
            }
            // The start-navigation button is hidden after every menu choice until a new route is
            // drawn.
            startLayout.setVisibility(View.GONE);
            return false;
        });
        Menu mHelper = popup.getMenu();
        if (mHelper instanceof MenuBuilder) {
            MenuBuilder mHelper2 = (MenuBuilder) mHelper;
            mHelper2.setOptionalIconsVisible(true);
        }
        // show the popup anchored to the view
        popup.show();
    }

    /**
     * Puts a car marker at the intent's vehicle, moves the camera there and makes that vehicle the
     * start: originLatLng, startId and the start field. The stored start type is left unchanged.
     * It assumes googleMap and gpsRecord are set; both callers check gpsRecord, and onMapReady
     * assigns the map first.
     */
    public final void showCurrentVehicle() {
        GoogleMap googleMap = this.googleMap;
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(gpsRecord.getLatitude(), gpsRecord.getLongitude()));
        markerOptions.rotation(gpsRecord.getAngle());
        // Centering the icon on the point makes the rotation by the record's angle pivot around
        // the vehicle's position.
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.car_arrow));
        googleMap.addMarker(markerOptions);

        // Zoom comes from portal settings when they are loaded, otherwise 16.
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(gpsRecord.getLatitude(), gpsRecord.getLongitude()), portalSettings != null ? portalSettings.getMapZoomLevel() : 16));
        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
        originLatLng = new LatLng(gpsRecord.getLatitude(), gpsRecord.getLongitude());
        startId = gpsRecord.getVehicleID();
        startTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_outline_directions_bus_24px));
        startLocationView.setText(gpsRecord.getVehicleName());

    }

    /**
     * Requests fine location through Dexter. When granted, the device location settings are
     * checked against locationSettingsRequest, with the outcome handled by the two listener
     * classes. A permanent denial opens the app's settings screen, and any other denial does
     * nothing.
     */
    public void requestCurrentLocation() {
        Dexter.withActivity(DirectionActivity.this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        settingsClient.checkLocationSettings(locationSettingsRequest)
                                .addOnSuccessListener(DirectionActivity.this, new LocationSettingsSuccessListener(DirectionActivity.this))
                                .addOnFailureListener(DirectionActivity.this, new LocationSettingsFailureListener(DirectionActivity.this));
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            // navigate user to app settings
                            openAppSettings(DirectionActivity.this);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues the request straight away, without first explaining why the
                        // permission is needed.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Opens the system application-details settings screen for the package named in the URI.
     * NEW_TASK is set on the intent.
     */
    public static void openAppSettings(DirectionActivity activity) {
        Intent intent = new Intent();
        intent.setAction(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package",
                "com.example.tracker", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }


    /**
     * Request code 2 fills the end and 1 the start. RESULT_OK copies the place's address and
     * coordinates and then tries a route, RESULT_ERROR logs the status and shows a message, and a
     * cancel does nothing. Any exception thrown inside is swallowed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (requestCode == 2) {
                if (resultCode == RESULT_OK) {
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    endLocationView.setText(place.getAddress());
                    destinationLatLng = place.getLatLng();
                    // fetchRoute draws only when both ends are set; otherwise it clears the map
                    // and asks for another location.
                    fetchRoute();

                } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                    Status status = Autocomplete.getStatusFromIntent(data);
                    Log.i(TAG, status.getStatusMessage());
                    showError(getString(R.string.currently_this_feature_is_unavailable));
                }
            } else if (requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    startLocationView.setText(place.getAddress());
                    originLatLng = place.getLatLng();
                    fetchRoute();
                } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                    Status status = Autocomplete.getStatusFromIntent(data);
                    Log.i(TAG, status.getStatusMessage());
                    showError(getString(R.string.currently_this_feature_is_unavailable));
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Downloads the Directions JSON off the UI thread and then starts a RouteParseTask with it. A
     * failed download yields an empty string, which fails to parse and leads to the failure branch
     * that shows the stop layout.
     */
    @SuppressLint("StaticFieldLeak")
    private class RouteFetchTask extends AsyncTask {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object... strings) {
            String resp = "";
            try {
                resp = downloadUrl(strings[0].toString());
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return resp;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            RouteParseTask parseTask = new RouteParseTask();
            // o is never null, because doInBackground always returns a String.
            parseTask.execute(o.toString());
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class RouteParseTask extends AsyncTask {
        public final DirectionActivity outer = DirectionActivity.this;
        @Override
        protected Object doInBackground(Object[] params) {
            JSONObject jsonObject = null;
            List<List<HashMap<String, String>>> routes = null;
            try {
                jsonObject = new JSONObject(params[0].toString());
                DirectionsParser parser = new DirectionsParser();
                // DirectionsParser returns a list of paths, each a list of point maps whose "lat"
                // and "lng" strings onPostExecute reads.
                routes = parser.parseRoutes(jsonObject);

                // The JSON is parsed a second time to read the first route's first leg. Its
                // distance and duration "text" fields are display strings already formatted by the
                // service.
                JSONObject arrayJson = new JSONObject(params[0].toString());
                JSONArray routesArray = arrayJson.getJSONArray("routes");
                JSONObject routesObject = routesArray.getJSONObject(0);
                JSONArray legsArray = routesObject.getJSONArray("legs");
                JSONObject legsObject = legsArray.getJSONObject(0);
                JSONObject distance = legsObject.getJSONObject("distance");
                JSONObject durationJson = legsObject.getJSONObject("duration");
                Log.d("Distance :", distance.getString("text"));
                Log.d("Time :", durationJson.getString("text"));
                String distanceText = distance.getString("text");
                String timeText = durationJson.getString("text");
                // doInBackground runs on a worker thread, so the labels are updated through
                // runOnUiThread.
                runOnUiThread(new UpdateLabelsRunnable(this, distanceText, timeText));

            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        protected void onPostExecute(Object o) {
            // The cast is unchecked because the task uses the raw AsyncTask type.
            List<List<HashMap<String, String>>> result = (List<List<HashMap<String, String>>>) o;
            PolylineOptions lineOptions = null;
            if (result != null) {
                // Each path's points are parsed from strings into LatLngs. lineOptions is
                // reassigned for every path, so after the loop it holds the last path, and that is
                // the one drawn.
                for (int i = 0; i < result.size(); i++) {
                    ArrayList<LatLng> points = new ArrayList<LatLng>();
                    lineOptions = new PolylineOptions();
                    List<HashMap<String, String>> path = result.get(i);
                    for (int j = 0; j < path.size(); j++) {
                        HashMap<String, String> point = path.get(j);
                        double lat = Double.parseDouble(point.get("lat"));
                        double lng = Double.parseDouble(point.get("lng"));
                        LatLng position = new LatLng(lat, lng);
                        points.add(position);
                    }
                    lineOptions.addAll(points);
                    // Drawn 6 px wide in a fixed RGB color, with geodesic segments between points.
                    lineOptions.width(6);
                    lineOptions.color(Color.rgb(0, 178, 252));
                    lineOptions.geodesic(true);
                }
            }

            // Success needs at least one parsed path and a ready map.
            if (lineOptions != null && googleMap != null) {

                // Clearing first removes the vehicle marker and any earlier route and markers
                // before the new ones are added.
                googleMap.clear();
                Drawable sourceDrawable;
                Drawable destinationDrawable;
                // Marker icons are built with fromBitmap, so each vector drawable is drawn onto an
                // ARGB_8888 bitmap of its intrinsic size.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    sourceDrawable = getResources().getDrawable(R.drawable.ic_location_1, null);
                    destinationDrawable = getResources().getDrawable(R.drawable.ic_location_2, null);
                    startMarkerBitmap = Bitmap.createBitmap(sourceDrawable.getIntrinsicWidth(), sourceDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    endMarkerBitmap = Bitmap.createBitmap(destinationDrawable.getIntrinsicWidth(), destinationDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas sourceCanvas = new Canvas(startMarkerBitmap);
                    Canvas destinationCanvas = new Canvas(endMarkerBitmap);
                    sourceCanvas.setBitmap(startMarkerBitmap);
                    destinationCanvas.setBitmap(endMarkerBitmap);

                    // Bounds must be set before draw; a drawable with empty bounds would leave the
                    // bitmap blank.
                    sourceDrawable.setBounds(0, 0, sourceDrawable.getIntrinsicWidth(), sourceDrawable.getIntrinsicHeight());
                    destinationDrawable.setBounds(0, 0, destinationDrawable.getIntrinsicWidth(), destinationDrawable.getIntrinsicHeight());


                    sourceDrawable.draw(sourceCanvas);
                    destinationDrawable.draw(destinationCanvas);

                }
                MarkerOptions startMarker = new MarkerOptions();
                startMarker.position(originLatLng);
                // Title and snippet both show the field text, so tapping a marker shows the place
                // or vehicle name.
                startMarker.title(startLocationView.getText().toString());
                startMarker.snippet(startLocationView.getText().toString());
                startMarker.icon(BitmapDescriptorFactory.fromBitmap(startMarkerBitmap));
                googleMap.addMarker(startMarker);

                MarkerOptions endMarker = new MarkerOptions();
                endMarker.position(destinationLatLng);
                endMarker.title(endLocationView.getText().toString());
                endMarker.snippet(endLocationView.getText().toString());
                endMarker.icon(BitmapDescriptorFactory.fromBitmap(endMarkerBitmap));
                googleMap.addMarker(endMarker);

                googleMap.addPolyline(lineOptions);


                // The camera fits both endpoints with 150 px of padding on each side.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(originLatLng);
                builder.include(destinationLatLng);
                LatLngBounds bounds = builder.build();
                if (googleMap != null) {
                  googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
                }

                // Dismisses the progress started in fetchRoute, then shows the navigation card
                // with the start layout in place of the stop layout.
                postDismissDelayed();
                startNavigationCard.setVisibility(View.VISIBLE);
                stopLayout.setVisibility(View.GONE);
                startLayout.setVisibility(View.VISIBLE);

            } else {
                // On failure the card shows the stop layout instead, and the map is cleared so no
                // earlier route remains.
                if (googleMap != null) {
                    startNavigationCard.setVisibility(View.VISIBLE);
                    startLayout.setVisibility(View.GONE);
                    stopLayout.setVisibility(View.VISIBLE);
                    postDismissDelayed();
                    googleMap.clear();

                }
            }
        }
    }


    /**
     * When the position is outside the visible region, the camera animates to it at zoom 18 with
     * 40 px of padding. It then geocodes one address. With either location permission, it enables
     * the my-location layer, shows the first address line or "-", and sets originLatLng. Without
     * permission, the lookup result is left unused. A Geocoder exception is printed and the start
     * field keeps its old text. No route fetch is started here.
     */
    public void reverseGeocode(final LatLng position) {

        if (!googleMap.getProjection().getVisibleRegion().latLngBounds.contains(position)) {
                googleMap.setPadding(40, 40, 40, 40);
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 18));
        }
        try {
            geocoder = new Geocoder(this, Locale.getDefault());
            addresses = geocoder.getFromLocation(
                    position.latitude, // latitude
                    position.longitude, // longitude
                    1);
            // only when location permission is granted
            if (!lacksLocationPermission()) {
                googleMap.setMyLocationEnabled(true);

                if (addresses != null && addresses.size() > 0) {
                    startLocationView.setText(addresses.get(0).getAddressLine(0));
                } else {
                    // when address is not available, show a dash
                    startLocationView.setText("-");
                }
                originLatLng = position;
            }
        } catch (Exception e) {
            e.printStackTrace(); // getFromLocation() may sometimes fail
        }
    }

    /**
     * @return true if the app lacks permission to access location
     */
    public final boolean lacksLocationPermission() {
        // Returns true only when neither fine nor coarse location is granted, so either permission
        // is enough for the rest of the code.
        return ContextCompat.checkSelfPermission(DirectionActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(DirectionActivity.this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    // Keeps fixes coming while the route screen shows the user's own position.
    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        // Uses the same 45-second high-accuracy request, delivered on the main looper.
        // MissingPermission is suppressed, so the caller must already hold a location permission
        // or the call throws SecurityException.
        LocationServices.getFusedLocationProviderClient(this).requestLocationUpdates(locationRequest, new com.google.android.gms.location.LocationCallback() {
        }, android.os.Looper.getMainLooper());
    }


    @Override
    public void onStart() {
        super.onStart();

        // Runs each time the screen becomes visible, so the status bar and toolbar colors from
        // AppUtils are reapplied on every return. setStatusBarColor needs API 21, which is why it
        // is guarded.
        window = DirectionActivity.this.getWindow();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(AppUtils.getStatusBarColor(DirectionActivity.this));
        }
        toolbar.setBackgroundColor(AppUtils.getPrimaryColor(DirectionActivity.this));

    }

    @Override
    public void onDestroy() {
        DateUtils.release();
        super.onDestroy();
    }

    /**
     * Builds a Directions request for a driving route departing now, and starts RouteFetchTask
     * with a non-cancelable progress that RouteParseTask dismisses. Coordinates are joined as
     * lat,lng through Java's double-to-string conversion, which always uses a dot as the decimal
     * separator.
     */
    public final void fetchRoute() {
        if (originLatLng != null && destinationLatLng != null) {
            showProgressNotCancelable();
            LatLng origin = originLatLng;
            LatLng dest = destinationLatLng;
            String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
            String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
            // Date.getTime returns milliseconds since the epoch; the API takes seconds.
            String departure_time = "departure_time=" + (new Date().getTime() / 1000);
            // The query parts are joined without URL encoding; the numeric coordinate and time
            // values contain only digits, signs and dots.
            String parameters = str_origin + "&" + str_dest + "&" + departure_time + "&" + "mode=driving" + "&key=" + "YOUR_DIRECTIONS_API_KEY";
            String output = "json";
            // The base URL can be overridden through the fleetroot.directionsUrl system property.
            // The format appends "json?" and the parameters, for example
            // .../directions/json?origin=12.5,77.25&destination=13.0,77.5&departure_time=...&mode=driving&key=...
            String url = String.format(System.getProperty("fleetroot.directionsUrl", "https://maps.googleapis.com/maps/api/directions/") + "%s?%s", output, parameters);
            RouteFetchTask fetchTask = new RouteFetchTask();
            fetchTask.execute(url);
        } else {
            // With a missing end, any drawn route and markers are cleared and the user is asked
            // for another location. This path calls googleMap directly, so it needs the map to be
            // ready.
            googleMap.clear();
            showError(getString(R.string.select_another_location));
            postDismissDelayed();
        }
    }

    /**
     * Performs a plain GET and returns the body as one string. Any exception while connecting or
     * reading is logged and an empty string is returned. The stream is closed and the connection
     * disconnected in finally, so only close() can throw the declared IOException.
     */
    public String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            iStream = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
            StringBuilder sb = new StringBuilder();
            String line = "";
            // readLine strips line terminators, so the lines are joined with no breaks, which
            // leaves the JSON unchanged.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
            br.close();
        } catch (Exception e) {
            Log.d("Exception", e.toString());
        } finally {
            if (iStream != null) {
                iStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return data;
    }

    /**
     * Shows progress and requests a single POI zone by the string form of its id. The reply goes
     * to a PoiZoneCallback built with this activity and target.
     */
    public void fetchPoiLocation(final DirectionActivity context, UUID poiZoneID, final int target) {
        showProgress(true);
        AppUtils.fetchPoiZone(context.getApplicationContext(), String.valueOf(poiZoneID), new PoiZoneCallback(context, target));
    }

    /**
     * Static, so the activity is passed in explicitly. The request carries the vehicle id together
     * with the client and partner ids from preferences, read through the application context. The
     * call is enqueued with a VehicleByIdCallback that wraps a VehicleLocationCallback built from
     * the activity and target.
     */
    public static void fetchVehicleLocation(final DirectionActivity context, String vehicleID, final int target) {
        context.showProgress(true);
        final Context ctx = context.getApplicationContext();
        VehicleLocationCallback callback = new VehicleLocationCallback(context, target);
        HashMap<String, String> params = new HashMap<>();
        params.put("vehicleID", vehicleID);
        params.put("clientID", PreferenceStore.getClientId(ctx));
        params.put("partnerID", PreferenceStore.getPartnerId(ctx));
        ApiClient.createService(ctx).getVehicleByID(params).enqueue(new VehicleByIdCallback(callback));
    }
}
