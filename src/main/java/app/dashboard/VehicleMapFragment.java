/*
 * Shows fleet vehicles as clustered custom markers on a map, with a swipeable pager of vehicle
 * cards and a bottom navigation bar whose tabs show per-status counts. Records arrive through the
 * shared DashboardViewModel's LiveData and are copied into allRecords. Once the map is ready and
 * the fragment is resumed, refreshMarkers rebuilds the cluster items from them and fits the camera
 * to their bounds. Tapping a vehicle marker opens the pager at the matching record, and paging
 * moves the camera and opens that marker's info window, which swaps the navigation bar for the
 * card strip. Tapping a card or the info window hands a VehicleViewFragment to the host through
 * FragmentCallback.
 */
package app.dashboard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.Algorithm;
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dashboard.DashboardViewModel;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.PortalSettings;
import com.oblavia.fleetroot.model.UserInfo;

import app.databinding.FragmentMapViewBinding;
import app.callbacks2.FragmentCallback;
import app.adapter.VehiclePagerAdapter;
import app.fleet.ui.MapTypeSheet;
import app.util.AppUtils;
import app.util.FleetDisplayUtils;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.vehicle.ui.VehicleViewFragment;

import app.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

public class VehicleMapFragment extends ProgressFragment implements OnMapReadyCallback,
        ViewPager.OnPageChangeListener, GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener,
        AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Set in onAttach, so it is already available when onCreateView and onMapReady use it.
     */
    public Context context;
    public GoogleMap googleMap;
    public ViewPager viewPager;
    public UserInfo userInfo;
    public FloatingActionButton mapTypeFab, trafficFab;
    /**
     * The list the pager pages through. refreshMarkers makes it point at allRecords, so both names
     * share one list object and its contents change whenever the observer refills allRecords.
     */
    public ArrayList<GpsRecord> recordList;
    /**
     * Filled only by the filteredRecords observer. It includes records with zero coordinates,
     * which get a pager page but no marker.
     */
    public ArrayList<GpsRecord> allRecords;
    public VehiclePagerAdapter pagerAdapter;
    public ClusterManager<GpsRecord> clusterManager;
    /**
     * The algorithm refreshMarkers installs on the cluster manager. Its items are the positions
     * the camera bounds are fitted to.
     */
    public Algorithm<GpsRecord> clusterItems;
    public VehicleRenderer renderer;
    public LatLngBounds.Builder boundsBuilder;
    /**
     * vehicleIcon, vehicleIconNav and the text and status views below are children of the
     * renderer's single marker layout. They are assigned in the VehicleRenderer constructor and
     * stay null until onMapReady builds the renderer.
     */
    public ImageView clusterIcon, vehicleIcon, vehicleIconNav;
    public TextView vehicleName, speedText, timeText;
    public ImageView statusIcon, mapTypeIcon;
    /**
     * The last position applied by onItemSelected. It is passed to MapTypeSheet as its starting
     * choice.
     */
    public int mapType;
    public FragmentCallback navigator;
    public DashboardViewModel dashboardViewModel;
    public FragmentMapViewBinding binding;
    public RelativeLayout bottomLayout;
    public BottomNavigationView bottomNavigation;
    /**
     * True between onResume and onPause. It tracks whether the fragment is resumed, not whether
     * the map is ready, and gates refreshMarkers in the observer, onResume and onMapReady.
     */
    public boolean mapReady = false;
    public MapTypeSheet mapTypeDialog;
    /**
     * Tracks the satellite toggle only. Toggling does not update mapType, so the sheet can show a
     * different type from the one on screen.
     */
    public boolean layersToggled = false;
    public PortalSettings portalSettings;
    /**
     * A single Canvas reused by the renderer. It is pointed at each new marker bitmap before the
     * marker layout is drawn into it.
     */
    public Canvas canvas;
    /**
     * Order matters: ColorStateList returns the color of the first state set that matches, so
     * pressed, selected and checked are tested before the unchecked fallback. tintColors must stay
     * index-aligned with these rows.
     */
    public int[][] tintStates;
    public int[] tintColors;
    public ColorStateList iconTints;
    public SupportMapFragment mapFragment;
    public String timeFormat;
    /**
     * selectedRecord and selectedMarker are set when a marker is tapped or a page settles.
     * selectedMarker is what a user camera gesture hides the info window of.
     */
    public GpsRecord selectedRecord;
    public Marker selectedMarker;
    /**
     * Index into recordList of the page last shown or selected. Both card-tap paths open the
     * detail screen for this index.
     */
    public int currentPage = 0;
    public Bitmap markerBitmap = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is bound to the activity-scoped DashboardViewModel, so this fragment shares
        // status counts, filters and records with other fragments of the same activity.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map_view, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        dashboardViewModel = new ViewModelProvider(getActivity()).get(DashboardViewModel.class);
        binding.setViewModel(dashboardViewModel);
        View view = binding.getRoot();
        userInfo = PreferenceStore.getUserInfo(context);
        PreferenceStore.getUserRole(context);

        canvas = new Canvas();
        portalSettings = AppUtils.getPortalSettings(getContext());

        viewPager = view.findViewById(R.id.viewPager);
        mapTypeFab = view.findViewById(R.id.fabMapType);
        mapTypeFab.setOnClickListener(this);
        trafficFab = view.findViewById(R.id.fabTraffic);
        trafficFab.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
        bottomLayout = view.findViewById(R.id.rlbottom);

        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_all_vehicles);
        // The map loads asynchronously. Everything that needs googleMap, including the cluster
        // manager, the renderer and the pager adapter, is created later in onMapReady.
        if (mapFragment != null) mapFragment.getMapAsync(this);
        LinearLayout lineartMap = view.findViewById(R.id.lineartMapType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            lineartMap.setElevation(8.0f);
        }
        bottomNavigation = view.findViewById(R.id.bnvMap);

        mapTypeIcon = view.findViewById(R.id.ivMapType);
        // The layers button switches only between satellite and normal and does nothing before the
        // map is ready. Its icon flips to show which way the next tap goes.
        lineartMap.setOnClickListener(v -> {
            if (googleMap != null) {
                if (!layersToggled) {
                    layersToggled = true;
                    mapTypeIcon.setImageResource(R.drawable.ic_layers_clear);
                    googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                } else {
                    layersToggled = false;
                    mapTypeIcon.setImageResource(R.drawable.ic_layers);
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                }
            }
        });

        tintStates = new int[][]{
                new int[]{android.R.attr.state_pressed},                // Pressed
                new int[]{android.R.attr.state_selected},               // Selected
                new int[]{android.R.attr.state_checked},                // Checked
                new int[]{-android.R.attr.state_checked}                    // Unchecked
        };

        tintColors = new int[]{
                AppUtils.getPrimaryColor(context),              // Color when pressed
                AppUtils.getPrimaryColor(context),             // Color when selected
                AppUtils.getPrimaryColor(context),             // Color when checked
                context.getResources().getColor(R.color.gray_500)              // Color when unchecked
        };

        iconTints = new ColorStateList(tintStates, tintColors);
        // Initial tint: the primary color for active states and gray when unchecked. onResume
        // replaces it with the selected filter's status color.
        bottomNavigation.setItemIconTintList(iconTints);
        AppUtils.styleBottomNavigation(bottomNavigation);

        // The pattern is a date-time with a numeric zone offset. The returned string is stored and
        // later handed to the time-ago helpers as their format argument.
        timeFormat = DateUtils.formatToday(new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()));

        // Created here and not at declaration because clearMap nulls it when the view is
        // destroyed, so a recreated view needs a new list.
        allRecords = new ArrayList<>();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each key of the counts map is used directly as a menu item index, so every key must be a
        // valid position in the bottom navigation menu. For example, key 2 with value 5 sets the
        // third tab's title to "5".
        dashboardViewModel.statusCountsLive.observe(getViewLifecycleOwner(), counts -> {
            for (Integer status : counts.keySet()) {
                binding.bottomNavigation.getMenu().getItem(status).setTitle(String.valueOf(counts.get(status)));
            }
        });
        // Both observers are tied to the view lifecycle, so they are removed before clearMap nulls
        // allRecords in onDestroyView.
        dashboardViewModel.filteredRecords.observe(getViewLifecycleOwner(), records -> {
            if (records != null) {
                allRecords.clear();
                allRecords.addAll(records);
                FleetDisplayUtils.saveGpsRecords(allRecords, context);
                // While paused, records are still stored and saved, but markers are left alone
                // until the next refresh.
                if (mapReady) {
                    refreshMarkers();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This branch runs only if the flag is still true from an earlier resume. It is set after
        // the check, so the first resume leaves the initial refresh to onMapReady.
        if (mapReady) {
            refreshMarkers();
        }
        mapReady = true;

        // Empties the card strip and puts the navigation bar back, so a resumed screen starts with
        // no vehicle selected.
        if (pagerAdapter != null) {
            pagerAdapter.records = new ArrayList<>();
            pagerAdapter.notifyDataSetChanged();

            // Set visibility for both views correctly
            bottomLayout.setVisibility(View.GONE);
            if (userInfo.getSubscriptionType() == 13) {
                bottomNavigation.setVisibility(View.GONE);
            } else {
                bottomNavigation.setVisibility(View.VISIBLE);
            }
        }
        // A filterStatus of -1 selects the first tab. Any other value is used as the menu index,
        // so it must be below the menu's item count.
        bottomNavigation.setSelectedItemId(bottomNavigation.getMenu()
                .getItem(dashboardViewModel.filterStatus != -1 ? dashboardViewModel.filterStatus : 0).getItemId());
        dashboardViewModel.selectedFilter.observe(getViewLifecycleOwner(),
                integer -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // updateTintColors changes tintColors in place, so a new ColorStateList is
                        // built from it afterwards and set on the bar.
                        updateTintColors(FleetDisplayUtils.getStatusColor(integer));
                        iconTints = new ColorStateList(tintStates, tintColors);
                        bottomNavigation.setItemIconTintList(iconTints);
                    }
                });
    }

    /**
     * Takes a color resource id, not a color value: each slot is resolved through the resources.
     * The unchecked slot is always reset to gray.
     */
    public final void updateTintColors(int activeColor) {
        tintColors[0] = context.getResources().getColor(activeColor);             // Pressed color
        tintColors[1] = context.getResources().getColor(activeColor);             // Selected color
        tintColors[2] = context.getResources().getColor(activeColor);             // Checked color
        tintColors[3] = context.getResources().getColor(R.color.gray_500);         // Unchecked color
    }


    public void onMapEvent(int reason) {
        // Only user gestures hide the open info window. Camera moves started by the app, such as
        // the page-change animation, leave it open.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            if (selectedMarker != null) {
                selectedMarker.hideInfoWindow();
            }
        }
    }

    /**
     * Draws each vehicle by reusing one inflated marker layout, and each multi-item cluster as a
     * count on a size-dependent background.
     */
    public class VehicleRenderer extends DefaultClusterRenderer<GpsRecord> {

        public final IconGenerator clusterIconGen = new IconGenerator(context);
        public final IconGenerator markerIconGen = new IconGenerator(context);
        /**
         * Read again from preferences on every refreshMarkers. When false, no cluster is ever
         * drawn as a group, so every vehicle gets its own marker.
         */
        public boolean clusterEnabled = true;
        public View markerView;
        public View statusView;
        public View clusterView;

        public VehicleRenderer(Context context, GoogleMap map, ClusterManager<GpsRecord> clusterManager) {
            super(context, map, clusterManager);
            if (map != null) {
                // The views are inflated without a parent and never attached to a window. They are
                // sized by hand in onBeforeClusterItemRendered before drawing.
                markerView = LayoutInflater.from(context).inflate(R.layout.custom_marker, null);
                vehicleIcon = markerView.findViewById(R.id.ivVehicleType);
                vehicleIconNav = markerView.findViewById(R.id.ivVehicleType1);
                vehicleName = markerView.findViewById(R.id.tvVehicleName);
                statusIcon = markerView.findViewById(R.id.ivStatus);
                speedText = markerView.findViewById(R.id.tvSpeed);
                timeText = markerView.findViewById(R.id.tvTimeStamp);
                statusView = markerView.findViewById(R.id.viewStatus);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    vehicleName.setElevation(8.0f);
                }
                clusterView = LayoutInflater.from(context).inflate(R.layout.layout_custom_cluster, null);
                // markerIconGen renders clusters with the layout_custom_cluster view. The 32 by 74
                // layout params on clusterIcon are in pixels.
                markerIconGen.setContentView(clusterView);
                clusterIcon = new ImageView(context.getApplicationContext());
                clusterIcon.setLayoutParams(new ViewGroup.LayoutParams(32, 74));
                clusterIconGen.setContentView(clusterIcon);
            }
        }

        @Override
        public void onBeforeClusterItemRendered(GpsRecord item,
                                                MarkerOptions markerOptions) {
            // Invisible options are skipped. The shared marker views are rewritten for each item,
            // so every field drawn below must be set on every call or it would show the previous
            // vehicle's value.
            if (googleMap != null && markerOptions.isVisible()) {
                clusterIcon.setImageResource(FleetDisplayUtils.getVehicleTypeIcon(item.getVehicleType()));
                // Icon type 1 shows the navigation arrow, tinted from tracking status and icon
                // detail. Other types show the vehicle-type image. Both are rotated by the
                // record's angle.
                if (item.getIconType() == 1) {
                    vehicleIcon.setVisibility(View.GONE);
                    vehicleIconNav.setVisibility(View.VISIBLE);
                    vehicleIconNav.setImageResource(R.drawable.ic_round_navigation_24);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        vehicleIconNav.setImageTintList(ColorStateList.valueOf(getResources()
                                .getColor(FleetDisplayUtils.getIconColor(item.getTrackingStatus(), item.getIconTypeDetail()))));
                    }
                    vehicleIconNav.setRotation(item.getAngle());
                } else {
                    vehicleIcon.setVisibility(View.VISIBLE);
                    vehicleIconNav.setVisibility(View.GONE);
                    vehicleIcon.setImageResource(FleetDisplayUtils.getVehicleTypeIcon(item.getVehicleType()));
                    vehicleIcon.setRotation(item.getAngle());
                }
                vehicleName.setText(item.getVehicleName());
                statusIcon.setImageResource(FleetDisplayUtils.getStatusIcon(item.getTrackingStatus()));
                // Tracking status 1 shows the speed. Any other status shows how long the vehicle
                // has been in that status.
                if (item.getTrackingStatus() == 1) {
                    speedText.setVisibility(View.VISIBLE);
                    timeText.setVisibility(View.GONE);
                    speedText.setText(String.valueOf(item.getSpeed()));
                } else {
                    String timeAgo = FleetDisplayUtils.getTimeAgoForView(
                            item.getInStatusFrom(), timeFormat, timeText);
                    timeText.setText(timeAgo);
                    speedText.setVisibility(View.GONE);
                    timeText.setVisibility(View.VISIBLE);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    statusView.setBackgroundTintList(ColorStateList.valueOf(context.getResources()
                            .getColor(FleetDisplayUtils.getStatusColor(item.getTrackingStatus()))));
                }
                // With UNSPECIFIED specs the layout takes its natural size. That size sets the
                // bitmap's dimensions, and layout() must follow measure() so the children have
                // positions before draw.
                markerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // A new bitmap is made for each marker, since the previous one is already handed
                // to that marker's icon.
                markerBitmap = Bitmap.createBitmap(markerView.getMeasuredWidth(),
                        markerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(markerBitmap);
                markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
                markerView.draw(canvas);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
                markerOptions.anchor(0.50f, 0.50f);                      //  Anchor point for making Custom-Marker fully interactable
                markerOptions.infoWindowAnchor(0.50f, 0.89f);           //  Anchor point for making Info-Window fully interactable
            }
        }

        /**
         * Customize the styling of the actual marker that is rendered for the cluster.
         *
         * @param cluster       cluster to be rendered
         * @param markerOptions markers options object to update
         */
        @Override
        public void onBeforeClusterRendered(Cluster<GpsRecord> cluster, MarkerOptions markerOptions) {
            try {
                // The background is chosen by cluster size and the text is the size itself. For
                // example, a cluster of 12 draws "12" on the size-12 background. Any failure is
                // printed and the cluster keeps its default icon.
                markerIconGen.setBackground(context.getResources().getDrawable(FleetDisplayUtils.getClusterIcon(cluster.getSize())));
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerIconGen.makeIcon(String.valueOf(cluster.getSize()))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldRenderAsCluster(Cluster cluster) {
            // Render as a cluster only when clustering is enabled and there is more than one item.
            return clusterEnabled && cluster.getSize() > 1;
        }
    }

    /**
     * Computes the smallest bounding box around the cluster's items and animates to it with 100
     * pixels of padding. Latitude starts at plus and minus infinity so the first point sets both
     * ends. Longitude uses NaN to mean no point seen yet.
     */
    public boolean onClusterClick(Cluster<GpsRecord> cluster) {
        double minLat = Double.POSITIVE_INFINITY, maxLat = Double.NEGATIVE_INFINITY,
                minLng = Double.NaN, maxLng = Double.NaN;

// Iterate through all points in the cluster
        for (ClusterItem point : cluster.getItems()) {
            LatLng location = point.getPosition();
            Preconditions.checkNotNull(location, "point must not be null");

            // Update latitude bounds
            minLat = Math.min(minLat, location.latitude);
            maxLat = Math.max(maxLat, location.latitude);

            double lng = location.longitude;

            // Adjust the longitude range if required
            if (Double.isNaN(minLng)) {
                minLng = maxLng = lng;
            } else if (minLng <= maxLng ? (minLng <= lng && lng <= maxLng) : (minLng <= lng || lng <= maxLng)) {
                // Already inside the range, which may cross the antimeridian
                continue;
            } else {
                // d1 is how far east the range's west edge must reach to include lng, and d2 is
                // how far the east edge must reach. The smaller one is extended. For example,
                // points at 170 and -170: d1 = (170 + 170 + 360) % 360 = 340 and d2 = (-170 - 170
                // + 360) % 360 = 20, so maxLng becomes -170 and the box crosses the antimeridian.
                double d1 = (minLng - lng + 360) % 360;
                double d2 = (lng - maxLng + 360) % 360;
                if (d1 < d2) {
                    minLng = lng;
                } else {
                    maxLng = lng;
                }
            }
        }

// Validate the bounding box and construct LatLngBounds
        Preconditions.checkArgument(!Double.isNaN(minLng), "no included points");
        // When minLng is greater than maxLng, LatLngBounds treats the box as wrapping across the
        // antimeridian, which matches the range built above.
        LatLngBounds bounds = new LatLngBounds(new LatLng(minLat, minLng),
                new LatLng(maxLat, maxLng));
        try {
            // Animate the camera to the calculated bounds
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Return true to indicate the event was handled
        return true;
    }

    /**
     * Cluster items are copies made in refreshMarkers, not the objects in recordList, so the
     * position is found by vehicle name rather than by identity.
     */
    public final int indexOfRecord(GpsRecord record) {
        int index = 0;
        if (record != null) {
            for (int i = 0; i < recordList.size(); i++) {
                // Matching is by exact name. The first listed record whose name equals the given
                // name wins, and the result is 0 for null or for no match. recordList
                // must be set when record is non-null.
                if (record.getVehicleName().equals(recordList.get(i).getVehicleName())) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // Center and zoom come from the portal settings only when both center coordinates are
        // non-zero. Otherwise a fixed point at zoom 16 is used.
        PortalSettings portalSettings = AppUtils.getPortalSettings(context);
        if (googleMap != null) {
            if (portalSettings != null && portalSettings.getMapCenterLatitude() != 0.0
                    && portalSettings.getMapCenterLongitude() != 0.0) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(portalSettings.getMapCenterLatitude(),
                        portalSettings.getMapCenterLongitude()), this.portalSettings.getMapZoomLevel()));
            } else {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(25.2047922, 55.270244), 16));
            }
            UiSettings uiSettings = googleMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(true);
            uiSettings.setMapToolbarEnabled(false);
            if (this.portalSettings != null) {
                // Applies the portal's default map type through the same position switch the
                // map-type sheet uses.
                onItemSelected(null, null, this.portalSettings.getMapViewMode(), 0);
            }

            clusterManager = new ClusterManager<>(context, googleMap);
            renderer = new VehicleRenderer(context, googleMap, clusterManager);
            clusterItems = new NonHierarchicalDistanceBasedAlgorithm<>();
            boundsBuilder = new LatLngBounds.Builder();
            clusterManager.clearItems();
            // Marker taps and camera-idle events go to the cluster manager so it can re-cluster on
            // zoom and dispatch item and cluster clicks. Info-window clicks start out with its
            // marker manager until bindInfoWindow replaces them.
            googleMap.setOnMarkerClickListener(clusterManager);
            googleMap.setOnCameraIdleListener(clusterManager);
            googleMap.setInfoWindowAdapter(this);
            googleMap.setOnInfoWindowClickListener(clusterManager.getMarkerManager());
            googleMap.setOnCameraMoveStartedListener(this::onMapEvent);
            // The navigation bar is GONE only while an info window's card strip is showing, so a
            // map tap then asks the view model to refresh.
            googleMap.setOnMapClickListener(latLng -> {
                if (bottomNavigation.getVisibility() == View.GONE) {
                    if (dashboardViewModel != null) {
                        dashboardViewModel.refresh(false);
                    }
                }
            });

            clusterManager.setOnClusterClickListener(this::onClusterClick);
            // Returning false keeps the map's default marker-click handling, which centers on the
            // marker and opens its info window.
            clusterManager.setOnClusterItemClickListener(cluster -> {
                if (dashboardViewModel != null) {
                    dashboardViewModel.onPause();
                }
                selectedRecord = cluster;
                showPage(indexOfRecord(selectedRecord));
                bindInfoWindow();
                return false;
            });
            pagerAdapter = new VehiclePagerAdapter(context, new ArrayList<>());
            // Opens the record at currentPage, not at the clicked position. Any exception, such as
            // an index past the end of recordList, is logged instead of thrown.
            pagerAdapter.clickListener = (_view, position) -> {
                try {
                    Bundle extras = new Bundle();
                    extras.putParcelable("GpsRecord", recordList.get(currentPage));
                    VehicleViewFragment vehicleFragment = new VehicleViewFragment();
                    vehicleFragment.setArguments(extras);
                    if (navigator != null) {
                        navigator.onFragmentReady(vehicleFragment);
                    }
                } catch (Exception e) {
                    Log.e("Record", e.getMessage());
                }
            };
            viewPager.setAdapter(pagerAdapter);
            // Keeps up to three pages on each side of the current one alive.
            viewPager.setOffscreenPageLimit(3);
        }
        if (mapReady) {
            refreshMarkers();
        }
    }

    public final void bindInfoWindow() {
        if (googleMap != null) {
            // After the first item tap, info-window clicks come to this fragment's
            // onInfoWindowClick instead of the cluster manager's marker manager.
            googleMap.setOnInfoWindowClickListener(this);
        }
    }


    public final void refreshMarkers() {
        if (googleMap != null) {
            // googleMap.clear() removes every marker, including those the cluster manager drew.
            // The manager's own items are then cleared so both sides start empty.
            googleMap.clear();
            clusterManager.clearItems();
            renderer.clusterEnabled = PreferenceStore.isClusterEnabled(context);
            // Reattach the renderer to the cluster manager
            clusterManager.setRenderer(renderer);

            recordList = allRecords;
            for (GpsRecord gpsRecord : recordList) {
                // A record is skipped when either its latitude or its longitude is exactly 0. It
                // stays in recordList, so pager indices still line up with allRecords.
                if (gpsRecord.getLatitude() != 0 && gpsRecord.getLongitude() != 0) {
                    clusterManager.addItem(new GpsRecord(gpsRecord.isEngineOn(),
                            gpsRecord.getInStatusFrom(), gpsRecord.getTrackingStatus(),
                            gpsRecord.getCurrentLocation(), new LatLng(gpsRecord.getLatitude(),
                            gpsRecord.getLongitude()), gpsRecord.getAngle(),
                            gpsRecord.getSpeed(), gpsRecord.getVehicleName(),
                            gpsRecord.getVehicleType(), gpsRecord.getVehicleID(),
                            gpsRecord.getIconType(), gpsRecord.getIconTypeDetail()));
                }
            }
            clusterManager.cluster();

            // Move the current items into the stored algorithm and re-cluster
            clusterManager.setAlgorithm(clusterItems);
            bottomLayout.setVisibility(View.GONE);
            bottomNavigation.setVisibility(userInfo.getSubscriptionType() == 13 ? View.GONE : View.VISIBLE);
            // Bounds are fitted only when there is at least one item, since
            // LatLngBounds.Builder.build() throws when nothing was included. The try block also
            // catches a newLatLngBounds call made before the map has been laid out.
            if (clusterItems.getItems() != null && clusterItems.getItems().size() > 0) {
                boundsBuilder = new LatLngBounds.Builder();
                for (ClusterItem clusterItem : clusterItems.getItems()) {
                    // boundsBuilder is created again on each refresh, so the fitted bounds cover
                    // only the current items.
                    boundsBuilder.include(clusterItem.getPosition());
                }
                try {
                    LatLngBounds bounds = boundsBuilder.build();
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150)); // Includes padding
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs from both onDestroyView and onDetach, so it must tolerate being called twice. With
     * googleMap null, refreshMarkers, the click handlers and onItemSelected all do nothing.
     */
    public final void clearMap() {
        if (googleMap != null) {
            googleMap.clear();
        }
        googleMap = null;
        recordList = null;
        allRecords = null;
        renderer = null;
        clusterManager = null;
        clusterItems = null;
        DateUtils.release();
    }

    /**
     * The adapter is set again after notifyDataSetChanged so the ViewPager rebuilds its pages from
     * the new list. An index at or past the end only updates currentPage.
     */
    public final void showPage(int index) {
        currentPage = index;
        if (recordList != null && index < recordList.size()) {
            pagerAdapter.records = recordList;
            pagerAdapter.notifyDataSetChanged();
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The map-type FAB opens the sheet. Any other click, which in this layout is the traffic
        // FAB, toggles the traffic layer and tints the button blue when traffic is on and gray
        // when it is off.
        if (id == R.id.fabMapType) {
            mapTypeDialog = new MapTypeSheet(mapType);
            mapTypeDialog.show(getParentFragmentManager(), "MapViewTypeFragment");
            mapTypeDialog.listener = (view, position) -> onItemSelected(null, null, position, 0);
        } else if (googleMap != null) {
            googleMap.setTrafficEnabled(!googleMap.isTrafficEnabled());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                trafficFab.setImageTintList(ColorStateList.valueOf(getResources()
                        .getColor(googleMap.isTrafficEnabled() ? R.color.toolbar_blue : R.color.gray_400)));
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.d("OnPageScrolled", position + "");
        // This callback fires many times during a drag. Only calls for the current page search the
        // item markers, matching latitude and longitude exactly, so a vehicle still inside a
        // cluster has no marker and gets no info window.
        if (currentPage == position) {
            Collection<Marker> markers = clusterManager.getMarkerCollection().getMarkers();
            for (Marker marker : markers) {
                if (marker.getPosition().latitude == recordList.get(currentPage).getLatitude()) {
                    if (recordList.get(currentPage).getLongitude() == marker.getPosition().longitude) {
                        selectedRecord = recordList.get(currentPage);
                        selectedMarker = marker;
                        selectedMarker.setTag(selectedRecord);
                        // Called here for its layout switch: it shows the card strip and hides the
                        // navigation bar before the info window opens.
                        getInfoWindow(selectedMarker);
                        selectedMarker.showInfoWindow();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        if (recordList != null && recordList.size() != 0 && googleMap != null) {
            // Zoom 22 takes the camera close in on the selected vehicle.
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(
                    recordList.get(position).getLatitude(), recordList.get(position).getLongitude()), 22);
            googleMap.animateCamera(update);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Log.d("OnPageScrolled", state + "");
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated on each call. Because this method never returns null, the map
        // uses it as the whole info window and getInfoContents is never consulted.
        View markerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_new_info_window, null);
        try {
            // Retrieve the tag
            GpsRecord gpsRecord = (GpsRecord) marker.getTag();

            // Apply layout adjustments
            bottomLayout.setVisibility(View.VISIBLE);
            bottomNavigation.setVisibility(View.GONE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                markerView.setElevation(8.0f);
            }

            TextView tvSpeedAndTime = markerView.findViewById(R.id.ivVehicleStatus);
            TextView tvVehicleName = markerView.findViewById(R.id.tvCarName);

            // Update views with gpsRecord data if not null
            if (gpsRecord != null) {
                tvSpeedAndTime.setBackgroundColor(context.getResources().getColor(
                        FleetDisplayUtils.getStatusColor(gpsRecord.getTrackingStatus())));
                tvVehicleName.setText(gpsRecord.getVehicleName());

                String timeAgo = FleetDisplayUtils.getTimeAgo(gpsRecord.getInStatusFrom(), timeFormat, tvSpeedAndTime.getContext());
                // The time-ago text is split at the first space into two lines, so "5 min" becomes
                // "5" over "min". Any exception, such as text with no space, is swallowed and
                // leaves the view partly filled.
                if (timeAgo.contains("NA")) {
                    timeAgo = "NA\n-";
                } else {
                    String[] timeParts = timeAgo.split(" ");
                    timeAgo = timeParts[0] + "\n" + timeParts[1];
                }
                tvSpeedAndTime.setText(timeAgo);
            }
        } catch (Exception ignored) {
        }

        return markerView;
    }


    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (googleMap != null) {
            // Stored only when the map exists. Positions 1 to 3 pick satellite, hybrid and
            // terrain, and any other value, including 0, gives the normal map.
            mapType = position;
            switch (position) {
                case 1:
                    googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    break;
                case 2:
                    googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    break;
                case 3:
                    googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                    break;
                default:
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onInfoWindowClick(@NonNull Marker marker) {
        Bundle extras = new Bundle();
        // Opens the record at currentPage regardless of which marker's window was tapped, so it
        // relies on paging having kept currentPage in step with the selected marker.
        extras.putParcelable("GpsRecord", recordList.get(currentPage));
        VehicleViewFragment vehicleFragment = new VehicleViewFragment();
        vehicleFragment.setArguments(extras);
        FragmentCallback navigator = this.navigator;
        if (navigator != null) {
            navigator.onFragmentReady(vehicleFragment);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            // If the host does not implement FragmentCallback, the cast exception is swallowed and
            // navigator keeps its earlier value, so the open-detail paths skip navigation through
            // their null checks.
            navigator = (FragmentCallback) context;
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag stops the records observer from redrawing markers while the fragment
        // is not resumed.
        mapReady = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDelayed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the map, the lists and the cluster objects with the view. onCreateView and
        // onMapReady create them again if the view comes back.
        clearMap();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Repeats the view teardown in case the fragment is detached without onDestroyView having
        // cleared it.
        clearMap();
    }
}
