/*
 * Lets the user draw a circular geofence on a Google map and post it to the server as a POIZone.
 * onViewCreated wires the views and listeners, starts the vehicle fetch answered in
 * VehicleSelectCallback, loads portal settings and requests the map. onMapReady then places a
 * draggable marker and draws the FenceCircle around it. The map, marker, circle and fenceCircle
 * fields stay null until onMapReady runs. Dragging the marker or picking a Places result both end
 * in onLocationPicked, which moves the camera and circle and reverse-geocodes the address; submit
 * posts the marker position, seek bar radius, name and type index.
 */
package app.geofence;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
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
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.adapters.SelectedVehicleListAdapter;
import com.oblavia.fleetroot.dialogs.SelectVehicleDialog;
import com.oblavia.fleetroot.model.AllVehicles;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.POIZone;
import com.oblavia.fleetroot.model.PortalSettings;

import app.util.AppUtils;
import app.util.ApiClient;
import app.util.FleetDisplayUtils;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.util.ResponseCallback;
import app.callbacks2.ItemClickCallback;
import app.callbacks2.StateRestoreCallback;
import app.callbacks3.FleetrootAckCallback;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * One instance is the listener for every input on the screen: view clicks, seek bar changes,
 * marker drags, clicks in the POI type drop-down, chip removals from SelectedVehicleListAdapter
 * and callbacks from SelectVehicleDialog, so all of them share the fields below on the main
 * thread.
 */
public class GeoFenceFragment extends ProgressFragment implements OnMapReadyCallback, GoogleMap.OnMarkerDragListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, AdapterView.OnItemSelectedListener, StateRestoreCallback, ItemClickCallback, AdapterView.OnItemClickListener {
    public Bundle arguments;
    public Context context;
    public Circle circle;
    public AllVehicles allVehiclesItem;
    public Geocoder geocoder;
    public Button submitButton;
    public TextView submitView;
    public List<String> poiTypes;
    /**
     * Position in poiTypes that submit sends as the POI type; it stays 0 until a type is picked.
     */
    public int poiTypeIndex;
    public GoogleMap map;
    public SupportMapFragment mapFragment;
    /**
     * Draggable fence marker, null until onMapReady.
     */
    public Marker marker;
    public EditText nameInput;
    public AutoCompleteTextView poiTypeInput;
    public ArrayAdapter<String> poiTypeAdapter;
    public PortalSettings portalSettings;
    public List<Place.Field> placeFields;
    public SeekBar radiusSeekBar;
    /**
     * Vehicles offered in SelectVehicleDialog, with their checked flags; empty until
     * VehicleSelectCallback replaces it, and tvAddVehicle does nothing while it is empty.
     */
    public List<AllVehicles> selectedVehicles;
    public TextView addVehicleView;
    public SelectVehicleDialog vehicleDialog;
    public RecyclerView vehicleList;
    public SelectedVehicleListAdapter vehicleAdapter;
    /**
     * Chips in the horizontal list; this list is handed to the adapter, and every edit here is
     * followed by notifyDataSetChanged.
     */
    public List<AllVehicles> vehicles;
    public GpsRecord vehicleRecord;
    public TextView locationView;
    /**
     * Last zoom computed by zoomForCircle, returned again when the circle is null.
     */
    public int zoom;
    public ImageView backView;
    public FenceCircle fenceCircle;

    public GeoFenceFragment() {
        new Canvas();
    }

    /**
     * Turns the circle's radius into an integer zoom that drops one level each time the value
     * doubles. For example, 500 gives 16, 1000 gives 15, and 200 gives 17.32, truncated to 17. A
     * null circle returns the previous zoom, which starts at 0.
     */
    public int zoomForCircle(Circle circle) {
        if (circle != null) {
            // A radius of 0, reachable with the minus button, gives log(0) = -Infinity, so the
            // expression is +Infinity and the cast yields Integer.MAX_VALUE; callers subtract 1,
            // which stays in range.
            this.zoom = (int) (16.0d - (Math.log(circle.getRadius() / 500.0d) / Math.log(2.0d)));
        }
        return this.zoom;
    }

    /**
     * Draws the fence circle and keeps it on the fence marker; it writes the outer circle field
     * and reads the outer map and marker, so it must be created after both are set.
     */
    public class FenceCircle {

        /**
         * Moves the circle only for the fence marker; any other marker, such as the vehicle marker
         * from onMapReady, returns false and changes nothing.
         */
        public boolean syncCenter(Marker marker) {
            if (!marker.equals(GeoFenceFragment.this.marker)) {
                return false;
            }
            GeoFenceFragment.this.circle.setCenter(marker.getPosition());
            return true;
        }

        public FenceCircle(LatLng latLng, double radius) {
            GoogleMap map = GeoFenceFragment.this.map;
            CircleOptions circleOptions = new CircleOptions();
            circleOptions.center(latLng);
            circleOptions.radius(radius);
            circleOptions.strokeColor(Color.parseColor("#FFA3D2E4"));
            circleOptions.strokeWidth(4.0f);
            circleOptions.fillColor(Color.parseColor("#80FF66FF"));
            GeoFenceFragment.this.circle = map.addCircle(circleOptions);
            // The camera sits one zoom level further out than zoomForCircle gives; for the default
            // 200, 17 becomes 16.
            GeoFenceFragment.this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(GeoFenceFragment.this.marker.getPosition(), GeoFenceFragment.this.zoomForCircle(GeoFenceFragment.this.circle) - 1));
        }
    }

    /**
     * Applies progress to the circle and recenters the camera. The plus and minus buttons call
     * this with fromUser false, so the bar is also moved to progress. The bar itself keeps its value
     * within 0 to 5000.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Circle currentCircle = this.circle;
        // circle is null until onMapReady, and then only the bar moves; once it is set, marker is
        // set too, because onMapReady assigns marker before constructing FenceCircle.
        if (currentCircle != null) {
            currentCircle.setRadius(progress);
            this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(this.marker.getPosition(), zoomForCircle(this.circle) - 1));
        }
        if (!fromUser) {
            // setProgress fires this listener again with fromUser false but the same value, which
            // ProgressBar ignores without a callback, so the recursion stops after one extra pass.
            seekBar.setProgress(progress);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Dismissed by VehicleSelectCallback on either outcome.
        showProgressDialog(this.context);
        // The callback reads allVehiclesItem and overwrites selectedVehicles, both set below, so
        // it relies on the answer arriving after this method returns.
        AppUtils.fetchAllVehicles(this.context, new VehicleSelectCallback(this));
        String googleApiKey = PreferenceStore.getGoogleApiKey(requireActivity());
        // Initializes the Places SDK only on first use, with the stored key and US locale, before
        // tvLocation can open autocomplete.
        if (!Places.isInitialized()) {
            Places.initialize(requireActivity(), googleApiKey, Locale.US);
        }
        // Fields the autocomplete result must carry; onActivityResult reads the address and
        // LatLng.
        this.placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
        this.vehicles = new ArrayList();
        this.selectedVehicles = new ArrayList();
        // The same object goes into vehicles here and to the head of selectedVehicles in
        // VehicleSelectCallback, so its checked flag is shared by both lists.
        AllVehicles allVehiclesItem = new AllVehicles(getString(R.string.allvehicle), "00000000-0000-0000-0000-000000000000");
        this.allVehiclesItem = allVehiclesItem;
        // The chip list starts with the all-vehicles entry. onMapReady() replaces it when a Vehicle
        // argument is given.
        this.vehicles.add(allVehiclesItem);
        this.nameInput = (EditText) view.findViewById(R.id.etGeoFence);
        this.submitView = (TextView) view.findViewById(R.id.tvSubmit);
        TextView textView = (TextView) view.findViewById(R.id.tvLocation);
        this.locationView = textView;
        textView.setOnClickListener(this);
        this.submitView.setOnClickListener(this);
        TextView textView2 = (TextView) view.findViewById(R.id.tvAddVehicle);
        this.addVehicleView = textView2;
        textView2.setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvVehicles);
        this.vehicleList = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        SelectedVehicleListAdapter selectedVehicleListAdapter = new SelectedVehicleListAdapter(this.vehicles, this.context);
        this.vehicleAdapter = selectedVehicleListAdapter;
        // Chip taps come back to onItemClick(View, int), which removes the chip.
        selectedVehicleListAdapter.listener = this;
        this.vehicleList.setAdapter(selectedVehicleListAdapter);
        this.vehicleAdapter.notifyDataSetChanged();
        this.poiTypeInput = (AutoCompleteTextView) view.findViewById(R.id.etPoiType);
        this.radiusSeekBar = (SeekBar) view.findViewById(R.id.strokeWidthSeekBar);
        ((ImageView) view.findViewById(R.id.ivMinus)).setOnClickListener(this);
        ((ImageView) view.findViewById(R.id.ivPlus)).setOnClickListener(this);
        Button button = (Button) view.findViewById(R.id.btnSubmit);
        this.submitButton = button;
        button.setOnClickListener(this);
        ImageView imageView = (ImageView) view.findViewById(R.id.ivBack);
        this.backView = imageView;
        imageView.setOnClickListener(this);
        // onMapReady() draws the first FenceCircle with this bar's value, 200 unless already moved.
        this.radiusSeekBar.setMax(5000);
        this.radiusSeekBar.setProgress(200);
        this.radiusSeekBar.setOnSeekBarChangeListener(this);
        this.arguments = getArguments();
        // getMapAsync calls onMapReady later; without the child map fragment it never runs and the
        // marker stays null.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_all_vehicles);
        this.mapFragment = supportMapFragment;
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(this);
        }
        this.poiTypes = new ArrayList();
        this.poiTypes.clear();
        // The position of each name in this list is what submit sends as the POI type.
        this.poiTypes.addAll(FleetDisplayUtils.getLocationTypeNames(getContext()).values());
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, this.poiTypes);
        this.poiTypeAdapter = arrayAdapter;
        arrayAdapter.setDropDownViewResource(com.karumi.dexter.R.layout.support_simple_spinner_dropdown_item);
        this.poiTypeInput.setAdapter(this.poiTypeAdapter);
        // The drop-down reports choices through onItemClick(AdapterView, View, int, long) below.
        this.poiTypeInput.setOnItemClickListener(this);
        // onMapReady() reads portalSettings. If it runs before this line, it falls back to the default
        // center and zoom 16.
        this.portalSettings = AppUtils.getPortalSettings(this.context);
    }

    /**
     * Called with the marker's point from onMarkerDragEnd() and with a place chosen in the Places screen. It
     * ends by refreshing the address text from the marker's position, using a new Geocoder each
     * time.
     */
    public final void onLocationPicked(LatLng latLng) {
        this.marker.setPosition(latLng);
        // Zooms from the current circle radius, one level out, as FenceCircle does.
        this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(this.marker.getPosition(), zoomForCircle(this.circle) - 1));
        Log.d("GeoFenceFragment", "markerDragEnd = " + latLng);
        this.circle.setCenter(latLng);
        this.fenceCircle.syncCenter(this.marker);
        this.geocoder = new Geocoder(this.context, Locale.US);
        reverseGeocode(this.marker.getPosition());
    }

    /**
     * The Geocoder lookup goes over the network, so it runs on the io scheduler and its answer is
     * shown on the main thread, unless the marker has moved on since. An empty result keeps the
     * previous text, and any exception shows the raw LatLng text instead of an address.
     */
    public final void reverseGeocode(LatLng latLng) {
        if (this.geocoder == null) {
            this.geocoder = new Geocoder(this.context, Locale.US);
        }
        // If getFromLocation returns null, Maybe.fromCallable completes without a value, so
        // neither lambda runs and the text stays.
        Maybe.fromCallable(() -> this.geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(fromLocation -> {
                    if (fromLocation.size() == 0 || !latLng.equals(this.marker.getPosition())) {
                        return;
                    }
                    this.locationView.setText(fromLocation.get(0).getAddressLine(0));
                }, e -> {
                    e.printStackTrace();
                    if (latLng.equals(this.marker.getPosition())) {
                        this.locationView.setText(String.valueOf(latLng));
                    }
                });
    }

    /**
     * Request code 1 is the Places autocomplete started from tvLocation.
     * AutocompleteActivity.RESULT_ERROR only shows a toast. Any exception is swallowed and
     * leaves the map as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    Place placeFromIntent = Autocomplete.getPlaceFromIntent(intent);
                    // The place's address shows at once, but onLocationPicked then
                    // reverse-geocodes the point and may replace it with the geocoder's first
                    // address line.
                    this.locationView.setText(placeFromIntent.getAddress());
                    this.marker.setPosition(placeFromIntent.getLatLng());
                    onLocationPicked(placeFromIntent.getLatLng());
                } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                    Status statusFromIntent = Autocomplete.getStatusFromIntent(intent);
                    Log.i("Volley", statusFromIntent.getStatusMessage());
                    showToast(getString(R.string.currently_this_feature_is_unavailable));
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here because onViewCreated, which runs later, builds adapters, preferences reads
        // and API clients from it.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_geo_fence, viewGroup, false);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        // Fallback centre when portal settings give none.
        LatLng latLng = new LatLng(25.2047922d, 55.270244d);
        PortalSettings portalSettings = this.portalSettings;
        // The settings centre is used only when both coordinates are non-zero; the settings zoom
        // is used whenever settings exist, even with the fallback centre.
        if (portalSettings != null && portalSettings.getMapCenterLatitude() != 0.0d && this.portalSettings.getMapCenterLongitude() != 0.0d) {
            latLng = new LatLng(this.portalSettings.getMapCenterLatitude(), this.portalSettings.getMapCenterLongitude());
        }
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, this.portalSettings != null ? this.portalSettings.getMapZoomLevel() : 16));
        if (this.arguments != null) {
            // With a Vehicle record, latLng becomes its position, so the fence marker below starts
            // on top of the vehicle marker.
            GpsRecord gpsRecord = (GpsRecord) this.arguments.getParcelable("Vehicle");
            this.vehicleRecord = gpsRecord;
            if (gpsRecord != null) {
                latLng = new LatLng(gpsRecord.getLatitude(), this.vehicleRecord.getLongitude());
                MarkerOptions vehicleMarkerOptions = new MarkerOptions();
                vehicleMarkerOptions.position(this.vehicleRecord.getLatitude() != 0.0d && this.vehicleRecord.getLatitude() != 0.0d ? new LatLng(this.vehicleRecord.getLatitude(), this.vehicleRecord.getLongitude()) : new LatLng(this.vehicleRecord.getLatitude(), this.vehicleRecord.getLongitude()));
                vehicleMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(FleetDisplayUtils.getVehicleTypeBitmap(this.context, this.vehicleRecord.getVehicleType())));
                vehicleMarkerOptions.rotation(this.vehicleRecord.getAngle());
                // This vehicle marker is not draggable and is not kept in a field.
                googleMap.addMarker(vehicleMarkerOptions);
                // The single chip now names this vehicle instead of the all-vehicles entry.
                this.vehicles.clear();
                this.vehicles.add(new AllVehicles(this.vehicleRecord.getVehicleName(), this.vehicleRecord.getVehicleID()));
                this.vehicleAdapter.notifyDataSetChanged();
            }
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // Without draggable, the drag listener set at the end would never fire.
        markerOptions.draggable(true);
        markerOptions.visible(true);
        this.marker = googleMap.addMarker(markerOptions);
        // Fills tvLocation for the starting point.
        reverseGeocode(latLng);
        // Must follow the marker assignment, since FenceCircle recenters on the marker. The radius
        // is the seek bar's, which the user may have moved before the map loaded.
        this.fenceCircle = new FenceCircle(latLng, this.radiusSeekBar.getProgress());
        // Registered last: onMarkerDrag uses fenceCircle, which is only set on the line above.
        googleMap.setOnMarkerDragListener(this);
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // Only the drop triggers the camera move and address lookup; onMarkerDrag just moves the
        // circle.
        onLocationPicked(marker.getPosition());
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        Log.d("GeoFenceFragment", app.util.DateUtils.newBuilder("markerDragStart = ").append(marker.getPosition()).toString());
    }

    @Override
    public void restoreState(Bundle bundle) {
        ArrayList parcelableArrayList;
        // A null bundle or a missing AllVehicles list leaves the chips as they are.
        if (bundle == null || (parcelableArrayList = bundle.getParcelableArrayList("AllVehicles")) == null) {
            return;
        }
        this.vehicles.clear();
        // Otherwise the chips are replaced by the bundle's list, in its order.
        this.vehicles.addAll(bundle.getParcelableArrayList("AllVehicles"));
        this.vehicleAdapter.notifyDataSetChanged();
    }

    /**
     * Selection stores the row as poiTypeIndex; a click stores the clicked type's place in the
     * full poiTypes list, as the typed text may have filtered the rows.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.poiTypeIndex = i;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // getItemAtPosition gives the filtered row's text; if typing leaves poiTypes[3] as the
        // only row, i is 0 and 3 is stored.
        this.poiTypeIndex = this.poiTypes.indexOf((String) adapterView.getItemAtPosition(i));
    }

    @Override
    public void onItemClick(View view, int i) {
        // The toast and the unchecking loop read the chip at i, so both must run before remove(i)
        // shifts the list.
        showToast(this.vehicles.get(i).getVehicleNo() + " " + getString(R.string.vehicle_removed));
        for (AllVehicles allVehicles : this.selectedVehicles) {
            // An entry matches when its ID string contains the chip's ID, which includes equal
            // IDs; every match is unchecked.
            if (allVehicles.getVehicleID().contains(this.vehicleAdapter.vehicles.get(i).getVehicleID())) {
                allVehicles.setChecked(false);
            }
        }
        this.vehicles.remove(i);
        this.vehicleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            // A missing or empty name stops here with an error on the field, and nothing is sent.
            if (this.nameInput.getText() == null || TextUtils.isEmpty(this.nameInput.getText())) {
                this.nameInput.setError(getString(R.string.enter_geo_fence_name));
                return;
            }
            // Before the map has loaded there is no marker, so no centre to send yet.
            if (this.marker == null) {
                return;
            }
            // Dismissed in both onResponse and onError below.
            showProgressDialog(this.context);
            POIZone poiZone = new POIZone();
            poiZone.setPOICategoryType(1);
            poiZone.setPOIType(this.poiTypeIndex);
            // The radius is the seek bar value, 0 to 5000, kept in step with the circle by
            // onProgressChanged.
            poiZone.setRadius(this.radiusSeekBar.getProgress());
            poiZone.setClientID(UUID.fromString(PreferenceStore.getUserInfo(this.context).getClientID()));
            // Up to six decimals with US symbols, so the dot separator parses with
            // Double.parseDouble whatever the default locale; CEILING rounds toward positive
            // infinity, so 25.20479221 becomes 25.204793 and -12.3456781 becomes -12.345678.
            DecimalFormat decimalFormat = new DecimalFormat("##.######", DecimalFormatSymbols.getInstance(Locale.US));
            decimalFormat.setRoundingMode(RoundingMode.CEILING);
            double latitude = Double.parseDouble(decimalFormat.format(this.marker.getPosition().latitude));
            double longitude = Double.parseDouble(decimalFormat.format(this.marker.getPosition().longitude));
            // Wrap the longitude into [-180, 180)
            if (longitude < -180.0d || !(longitude < 180.0d)) {
                // For example 190 gives ((10 % 360) + 360) % 360 - 180 = -170, and exactly 180
                // gives -180.
                longitude = ((((longitude - 180.0d) % 360.0d) + 360.0d) % 360.0d) - 180.0d;
            }
            // Latitude is clamped to [-90, 90]; 91.2 becomes 90.
            double max = Math.max(-90.0d, Math.min(90.0d, latitude));
            // The zone has one point, latitude first, with the same values as the current
            // position.
            poiZone.setPoints(Collections.singletonList(new Pair(Double.valueOf(max), Double.valueOf(longitude))));
            poiZone.setCurrentLat(max);
            poiZone.setCurrentLon(longitude);
            poiZone.setName(this.nameInput.getText().toString());
            // The name doubles as the description.
            poiZone.setDescription(this.nameInput.getText().toString());
            ApiClient.createService(this.context).createPOIZone(poiZone).enqueue(new FleetrootAckCallback(new ResponseCallback() {
                @Override
                public void onResponse(Object response) {
                    // A null or invalid response counts as failure.
                    FleetrootResponse fleetrootResponse = (FleetrootResponse) response;
                    if (fleetrootResponse == null || !fleetrootResponse.isValid()) {
                        GeoFenceFragment.this.showToast(GeoFenceFragment.this.getString(R.string.unable_to_create_geo_fence));
                    } else {
                        GeoFenceFragment.this.showToast(GeoFenceFragment.this.getString(R.string.geo_fence_created));
                        // On success only the name is cleared; marker, radius and type keep their
                        // values.
                        GeoFenceFragment.this.nameInput.setText("");
                    }
                    GeoFenceFragment.this.dismissProgressDelayed();
                }

                @Override
                public void onError(String errorMessage) {
                    GeoFenceFragment.this.showToast(errorMessage);
                    GeoFenceFragment.this.dismissProgressDelayed();
                }
            }));
            return;
        } else if (view.getId() == R.id.ivPlus) {
            // Steps by 10 from the seek bar's radius, which holds even before the map has loaded,
            // and reuses the seek bar path, so the circle, camera and bar move together.
            onProgressChanged(this.radiusSeekBar, Math.min(this.radiusSeekBar.getProgress() + 10, this.radiusSeekBar.getMax()), false);
            return;
        } else if (view.getId() == R.id.ivMinus) {
            onProgressChanged(this.radiusSeekBar, Math.max(this.radiusSeekBar.getProgress() - 10, 0), false);
            return;
        } else if (view.getId() == R.id.tvAddVehicle && this.selectedVehicles.size() != 0) {
            // The dialog gets the selectedVehicles list with its checked flags and reports back to
            // this fragment through callback.
            SelectVehicleDialog dialog = SelectVehicleDialog.newInstance(this.selectedVehicles);
            this.vehicleDialog = dialog;
            dialog.callback = this;
            if (dialog.isAdded()) {
                this.vehicleDialog.dismiss();
            }
            this.vehicleDialog.show(getParentFragmentManager(), "SelectVehicleDialog");
            return;
        } else if (view.getId() == R.id.tvLocation) {
            try {
                // Opens the full-screen Places search asking for placeFields; the result comes
                // back to onActivityResult with request code 1.
                startActivityForResult(new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, this.placeFields).build(this.context), 1);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onMarkerDrag(Marker multiStateMarker) {
        // The circle follows the marker during the drag; the camera and address wait for
        // onMarkerDragEnd.
        this.fenceCircle.syncCenter(multiStateMarker);
        Log.d("GeoFenceFragment", "markerDrag = " + multiStateMarker.getPosition());
    }
}
