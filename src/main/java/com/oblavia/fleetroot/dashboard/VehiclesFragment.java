/*
 * Shows the dashboard's vehicle list and turns taps on it into navigation. onAttach stores the
 * context and host navigator, onCreateView inflates the data-binding layout and binds the views,
 * and onViewCreated builds the adapter and icon tints and subscribes to the activity-scoped
 * DashboardViewModel. Each emission of filteredRecords is copied into `vehicles`, re-filtered by
 * the search text while resumed, and reflected in the count label. Row taps open details, maps or
 * favourites, or a menu sheet that pauses the view model until `cancel`/`dismiss` resume it. The
 * sheet's chosen action comes back through restoreState, and the history picker's result comes
 * back through onViewReady.
 */
package com.oblavia.fleetroot.dashboard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.activities.DirectionActivity;
import com.oblavia.fleetroot.activities.HistoryTrackingActivity;
import com.oblavia.fleetroot.activities.NearPOIZoneActivity;
import com.oblavia.fleetroot.activities.VehicleEditActivity;
import com.oblavia.fleetroot.adapters.VehiclesAdapter;
import com.oblavia.fleetroot.dialogs.VehicleMenuBottomDialog;
import com.oblavia.fleetroot.fragments.ShareLocationFragment;
import com.oblavia.fleetroot.geofence.GeoFenceActivity;
import com.oblavia.fleetroot.model.GpsRecord;

import app.util.AppUtils;
import app.callbacks2.FragmentCallback;
import app.callbacks2.ItemClickCallback;
import app.callbacks2.StateRestoreCallback;
import app.callbacks2.ViewCallback;
import app.dashboard.VehicleResponseCallback;
import app.databinding.AbstractDashboardBinding;
import app.fleet.ui.HistoryDatePickerSheet;
import app.callbacks.LiveTrackingFragment;
import app.util.FleetDisplayUtils;
import app.util.ProgressFragment;
import app.vehicle.ui.VehicleViewFragment;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DialogInterface so the menu sheet can call cancel/dismiss here to resume the view
 * model. StateRestoreCallback receives the sheet's chosen action, and ViewCallback receives the
 * history picker's result.
 */
public class VehiclesFragment extends ProgressFragment implements
        ItemClickCallback,
        ViewCallback,
        StateRestoreCallback,
        DialogInterface,
        SearchView.OnQueryTextListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Full list from the view model, refilled in place with clear/addAll so the list object handed
     * to the adapter at construction stays the same.
     */
    public List<GpsRecord> vehicles = new ArrayList<>();
    /**
     * Result of the last non-empty search, rebuilt on every query change.
     */
    public List<GpsRecord> filteredList = new ArrayList<>();
    public AbstractDashboardBinding binding;
    @BindView(R.id.svRunning)
    public SearchView svRunning;
    @BindView(R.id.tvRunningFleets)
    public TextView tvFleetsCount;
    @BindView(R.id.tvNoVehicles)
    public TextView tvNoVehicles;
    @BindView(R.id.rvVehicles)
    public RecyclerView rvVehicles;
    @BindView(R.id.bnvMap)
    public BottomNavigationView bnv;
    public VehicleMenuBottomDialog menuDialog;
    public FragmentCallback navigator;
    public VehiclesAdapter vehicleAdapter;
    public DashboardViewModel viewModel;
    public LinearLayoutManager layoutManager;
    /**
     * Parallel to stateColors, where entry i colours row i: three selected-style entries and a
     * gray unchecked entry. applyIconTint overwrites it in place.
     */
    public int[] tintColors;
    public int[][] stateColors;
    public ColorStateList iconTint;
    public Context context;
    public HistoryDatePickerSheet historyDialog;
    public Unbinder unbinder;
    /**
     * True between onResume and onPause, and gates re-applying the search text when new data
     * arrives.
     */
    public boolean isResumed;
    public boolean isFirstLoad;


    @Override
    public void onRefresh() {
        if (viewModel != null) {
            // Triggered by the swipe gesture; the spinner is stopped when filteredRecords next
            // emits.
            viewModel.refresh(false);
        }
    }

    /**
     * Called by the history date sheet (listener set in restoreState) and copies each picked value
     * into a HistoryTrackingActivity intent, so the bundle keys must match those the sheet writes.
     * The sheet is dismissed only after the launch.
     */
    @Override
    public void onViewReady(View view, Bundle bundle) {
        Intent intent = new Intent(context, HistoryTrackingActivity.class);
        intent.putExtra("GpsRecord", (GpsRecord) bundle.getParcelable("GpsRecord"));
        intent.putExtra("FromDate", bundle.getString("FromDate"));
        intent.putExtra("ToDate", bundle.getString("ToDate"));
        intent.putExtra("FromTime", bundle.getString("FromTime"));
        intent.putExtra("ToTime", bundle.getString("ToTime"));
        intent.putExtra("isAnimate", bundle.getBoolean("isAnimate"));
        intent.putExtra("Speed", bundle.getInt("Speed"));
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        historyDialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Obtain the binding object
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vehicles, container, false);
        // Specify this fragment as the lifecycle owner.
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        binding.refreshLayout.setOnRefreshListener(this);
        View view = binding.getRoot();
        // Fills the @BindView fields through VehiclesFragment_ViewBinding; the returned unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filtering already happens on every text change, so submit only consumes the event.
        return true;
    }

    /**
     * A non-empty query filters `vehicles` by name, shows the match count and hands the adapter a
     * fresh copy of the matches; empty text restores the full list. For example, names "Truck A"
     * and "Van B" with query "tru" leave one row and the label reads "1".
     */
    @Override
    public boolean onQueryTextChange(String newText) {

        if (vehicleAdapter != null) {
            if (!TextUtils.isEmpty(newText)) {
                filteredList = filter(vehicles, newText);
                tvFleetsCount.setText(String.valueOf(filteredList.size()));
                vehicleAdapter.filterText = newText;
                // A new list, so the adapter's rows are a copy of the matches rather than
                // filteredList itself.
                vehicleAdapter.records = new ArrayList<>();
                vehicleAdapter.records.addAll(filteredList);
                vehicleAdapter.notifyDataSetChanged();
            } else {
                vehicleAdapter.updateRecords(vehicles, "");
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        Log.d("Fragment", "VehicleFragment Resume");
        Menu bottomMenu = bnv.getMenu();
        // A filterStatus of -1 falls back to the first tab; any other value is used as the menu
        // position, so 2 selects the third item.
        int bottomMenuItemPosition = viewModel.filterStatus != -1 ? viewModel.filterStatus : 0;
        bnv.setSelectedItemId(bottomMenu.getItem(bottomMenuItemPosition).getItemId());
        // Recolours the tab icons with the colour of the selected status. applyIconTint only edits
        // the array, so a new ColorStateList must be built and set.
        viewModel.selectedFilter.observe(getViewLifecycleOwner(), status -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                applyIconTint(FleetDisplayUtils.getStatusColor(status));
                iconTint = new ColorStateList(stateColors, tintColors);
                bnv.setItemIconTintList(iconTint);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvFleetsCount = view.findViewById(R.id.tvRunningFleets);
        tvNoVehicles = view.findViewById(R.id.tvNoVehicles);
        rvVehicles = view.findViewById(R.id.rvVehicles);

        svRunning.setIconifiedByDefault(false);
        svRunning.setQueryHint(getString(R.string.search));
        // Keeps the search field from taking focus by itself in touch mode while it stays
        // focusable.
        svRunning.setFocusableInTouchMode(false);
        svRunning.setFocusable(true);
        svRunning.setOnQueryTextListener(this);

        bnv = view.findViewById(R.id.bnvMap);
        // ColorStateList uses the first row that matches, so the order decides priority; the last
        // row (negated state_checked) applies to unchecked items.
        stateColors = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_checked},
                new int[]{-android.R.attr.state_checked}
        };
        tintColors = new int[]{
                AppUtils.getPrimaryColor(context),
                AppUtils.getPrimaryColor(context),
                AppUtils.getPrimaryColor(context),
                context.getResources().getColor(R.color.gray_500)
        };
        iconTint = new ColorStateList(stateColors, tintColors);
        bnv.setItemIconTintList(iconTint);
        AppUtils.styleBottomNavigation(bnv);

        vehicleAdapter = new VehiclesAdapter(context, vehicles);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvVehicles.setLayoutManager(layoutManager);
        rvVehicles.setAdapter(vehicleAdapter);
        vehicleAdapter.listener = this;
        // Scoped to the activity, so the same view model instance is shared with the activity's
        // other fragments and survives recreation of this view.
        viewModel = new ViewModelProvider(getActivity()).get(DashboardViewModel.class);

        binding.setViewModel(viewModel);
        Log.d("Fragment", "VehicleFragment Start");
        // Stops the refresh spinner, then replaces the list contents and re-applies the current
        // query only while resumed, before updating the count.
        viewModel.filteredRecords.observe(getViewLifecycleOwner(), newData -> {
            binding.refreshLayout.setRefreshing(false);
            if (newData != null) {
                vehicles.clear();
                vehicles.addAll(newData);
                if (isResumed) {
                    onQueryTextChange(svRunning.getQuery().toString());
                }
                updateVehicleCount(vehicleAdapter);
            }
        });
        // Each key is a bottom-menu position and its value becomes that tab's title; for example
        // {0: 12, 1: 5} titles the first two tabs "12" and "5".
        viewModel.statusCountsLive.observe(getViewLifecycleOwner(), statusCounts -> {
            for (Integer key : statusCounts.keySet()) {
                binding.bottomNavigation.getMenu().getItem(key).setTitle(String.valueOf(statusCounts.get(key)));
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position indexes the adapter's current, possibly filtered, rows rather than `vehicles`.
        GpsRecord gpsRecord = vehicleAdapter.records.get(position);
        // One listener serves several child views of a row, and the clicked view's id picks the
        // action.
        switch (view.getId()) {
            case R.id.cardView:
            case R.id.ivVehicleType:
            case R.id.rlLayout:
                Fragment vehicleViewFragment = new VehicleViewFragment();
                Bundle detailsBundle = new Bundle();
                detailsBundle.putParcelable("GpsRecord", vehicleAdapter.records.get(position));
                vehicleViewFragment.setArguments(detailsBundle);
                if (navigator != null)
                    navigator.onFragmentReady(vehicleViewFragment);
                break;
            case R.id.tvVehicleLocation:
            case R.id.llLocation:
                if (getActivity() != null) {
                    AppUtils.openMap(getActivity(),
                            gpsRecord.getLatitude(),
                            gpsRecord.getLongitude());
                    getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
                }
                break;
            case R.id.ivFav:
                toggleFavorite(gpsRecord.getFav(), gpsRecord.getVehicleID());
                break;
            case R.id.ivMenu:
                if (viewModel!=null) {
                    // Pauses the view model while the menu sheet is open; cancel/dismiss resume
                    // it.
                    viewModel.onPause();
                }
                // Bring the selected row into view before opening its menu
                layoutManager.scrollToPositionWithOffset(position, 20);
                // Dismisses any earlier sheet so only one menu is shown at a time.
                if (menuDialog != null && menuDialog.isAdded()) {
                    menuDialog.dismiss();
                }
                menuDialog = VehicleMenuBottomDialog.newInstance(vehicleAdapter.records.get(position));
                menuDialog.show(getParentFragmentManager(), "FilterDate");
                // The back references are set after show, so the sheet calls back into this
                // fragment for dismissal and for the chosen action.
                menuDialog.dialog = this;
                menuDialog.callback = this;
                break;
        }
    }

    /**
     * The sheet passes the chosen row's id as "SelectedTab" with the vehicle. Cases that start an
     * activity break to the shared slide transition at the end, while fragment and sheet cases
     * return without it.
     */
    @Override
    public void restoreState(Bundle bundle) {
        int selectedTab = bundle.getInt("SelectedTab");
        GpsRecord gpsRecord = bundle.getParcelable("GpsRecord");
        switch (selectedTab) {
            case R.id.llDirection:
                Intent intent = new Intent(context, DirectionActivity.class);
                intent.putExtra("GpsRecord", gpsRecord);
                context.startActivity(intent);
                break;
            case R.id.llLive:
                Bundle liveBundle = new Bundle();
                liveBundle.putString("VehicleId", gpsRecord.getVehicleID());
                liveBundle.putParcelable("GpsRecord", gpsRecord);
                Fragment liveFragment = new LiveTrackingFragment();
                liveFragment.setArguments(liveBundle);
                if (navigator != null) {
                    navigator.onFragmentReady(liveFragment);
                }
                return;
            case R.id.llGeoFence:
                Bundle geoFenceBundle = new Bundle();
                geoFenceBundle.putParcelable("Vehicle", gpsRecord);
                intent = new Intent(context, GeoFenceActivity.class).putExtra("Bundle", geoFenceBundle);
                startActivity(intent);
                break;
            case R.id.llHistory:
                if (historyDialog != null && historyDialog.isAdded()) {
                    historyDialog.dismiss();
                }
                // The date picker sheet is shared as a single instance
                if (HistoryDatePickerSheet.instance == null) {
                    HistoryDatePickerSheet.instance = new HistoryDatePickerSheet();
                }
                // Every caller reuses the static instance, so the listener and record are
                // overwritten and the last caller receives the result.
                historyDialog = HistoryDatePickerSheet.instance;
                historyDialog.listener = this;
                historyDialog.gpsRecord = gpsRecord;
                historyDialog.show(getChildFragmentManager(), historyDialog.getTag());
                return;
            case R.id.llNearBy:
                intent = new Intent(context, NearPOIZoneActivity.class);
                startActivity(intent);
                break;
            case R.id.llShare:
                Bundle shareBundle = new Bundle();
                Fragment shareFragment = new ShareLocationFragment();
                shareBundle.putParcelable("GpsRecord", gpsRecord);
                shareFragment.setArguments(shareBundle);
                if (navigator != null)
                    navigator.onFragmentReady(shareFragment);
                return;
            case R.id.tvVehicleNumber:
                intent = new Intent(context, VehicleEditActivity.class).putExtra("Vehicle", gpsRecord);
                startActivity(intent);
                break;
            default:
                return;
        }
        // Reached only by the cases that launch an activity.
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    /**
     * Takes a colour resource id and rewrites the first three entries with it while resetting the
     * last to gray. The caller must rebuild the ColorStateList for the change to show.
     */
    public final void applyIconTint(int color) {
        tintColors[0] = context.getResources().getColor(color);
        tintColors[1] = context.getResources().getColor(color);
        tintColors[2] = context.getResources().getColor(color);
        tintColors[3] = context.getResources().getColor(R.color.gray_500);
    }

    /**
     * Shows a progress dialog and sends the current favourite value and vehicle id to the update
     * call. The response callback receives this fragment together with the same values.
     */
    public final void toggleFavorite(int currentFav, String vehicleID) {
        showProgressDialog(context);
        AppUtils.updateVehicleFav(context, vehicleID, currentFav,
                new VehicleResponseCallback(this, currentFav, vehicleID));
    }

    /**
     * Closes any open menu sheet so it does not stay over the refreshed list. A null adapter or
     * zero rows shows a count of 0 and the empty-state text instead of the list.
     */
    public final void updateVehicleCount(VehiclesAdapter vehiclesAdapter) {
        if (menuDialog != null && menuDialog.isAdded()) {
            menuDialog.dismiss();
        }
        if (vehiclesAdapter == null || vehiclesAdapter.records.size() == 0) {
            tvFleetsCount.setText(String.valueOf(0));
            rvVehicles.setVisibility(View.GONE);
            tvNoVehicles.setVisibility(View.VISIBLE);
        } else {
            tvFleetsCount.setText(String.valueOf(vehiclesAdapter.records.size()));
            rvVehicles.setVisibility(View.VISIBLE);
            tvNoVehicles.setVisibility(View.GONE);
        }
    }

    /**
     * Case-insensitive substring match on vehicle name, and records with a null or empty name
     * never match. For example, query "VAN" keeps "Van B" and "caravan".
     */
    private List<GpsRecord> filter(List<GpsRecord> vehicles, String query) {
        ArrayList<GpsRecord> tempList = new ArrayList<>();
        // Lower-cased with the default locale, the same as the names at the comparison.
        query = query.toLowerCase();
        for (GpsRecord item : vehicles) {
            String vehicleName = item.getVehicleName();
            if (vehicleName != null && !TextUtils.isEmpty(vehicleName)) {
                if (vehicleName.toLowerCase().contains(query)) {
                    tempList.add(item);
                }
            }
        }
        return tempList;
    }

    /**
     * Resumes the view model that was paused when the menu sheet opened.
     */
    @Override
    public void cancel() {
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    /**
     * Same as cancel: the sheet closing by either path resumes the view model.
     */
    @Override
    public void dismiss() {
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            // If the host does not implement FragmentCallback the cast failure is swallowed and
            // navigator stays null, which is why every use checks it.
            navigator = ((FragmentCallback) context);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("Fragment", "VehicleFragment Start");

    }

    @Override
    public void onDestroyView() {
        DateUtils.release();
        super.onDestroyView();
        // Nulls the bound view fields; a second unbind throws.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops incoming data from re-applying the search text while paused.
        isResumed = false;
    }
}
