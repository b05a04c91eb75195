/*
 * Shows alert totals per category for one vehicle, or for the user's whole client, over a range of
 * whole days, as a list plus a total in the toolbar. onCreateView sets the range to today and puts
 * an "all vehicles" entry in the vehicle spinner, then starts an asynchronous vehicle fetch. A
 * spinner choice, pull-to-refresh and restoreState (this fragment is the date filter dialog's
 * callback) each call loadAlertCounts. That method picks one of two API calls and rebuilds the
 * shared alertCounts list in place. Tapping a row opens AlertDetailsActivity with that row's type,
 * count, vehicle and range.
 */
package com.oblavia.fleetroot.alerts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;
import com.oblavia.fleetroot.model.AlertCounts;
import com.oblavia.fleetroot.model.AllVehicles;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.VehicleAlertCounts;

import app.util.DateUtils;
import app.util.AppUtils;
import app.ui.alerts.AlertsVehiclesCallback;
import app.util.ApiClient;
import app.util.AppConstants;
import app.util.FleetDisplayUtils;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.util.ResponseCallback;
import app.callbacks2.ItemClickCallback;
import app.callbacks2.StateRestoreCallback;
import app.callbacks3.VehicleAlertCountsCallback;
import app.adapter.AlertCountsAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;

/**
 * Acts as the listener for the spinner, pull-to-refresh, the adapter's row taps and the date
 * filter dialog, so all user input reaches the same fields.
 */
public class AlertsFragment extends ProgressFragment implements View.OnClickListener,
        StateRestoreCallback, ItemClickCallback, AdapterView.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Current vehicle filter. The sentinel ID, which the "all vehicles" entry also carries, makes
     * loadAlertCounts query by client instead of by vehicle.
     */
    public String vehicleId = "00000000-0000-0000-0000-000000000000";
    public RecyclerView recyclerView;
    /**
     * Set in onAttach and used throughout onCreateView, so nothing here may run before the
     * fragment is attached.
     */
    public Context context;
    public AlertCountsAdapter alertAdapter;
    /**
     * The adapter holds this same list object, so reloads clear and refill it rather than
     * assigning a new list, which the adapter would never see.
     */
    public List<AlertCounts> alertCounts;
    /**
     * countView exists only when onCreateOptionsMenu inflated the count item, which happens only
     * without a GpsRecord, so loadAlertCounts null-checks it.
     */
    public TextView countView, noAlertsView;
    /**
     * When passed in the arguments, it fixes the starting vehicle and suppresses the toolbar
     * count.
     */
    public GpsRecord gpsRecord;
    public SearchableSpinner vehicleSpinner;
    public List<AllVehicles> vehicles;
    public ArrayAdapter<AllVehicles> vehicleAdapter;
    /**
     * Day strings in "MM/dd/yyyy"; loadAlertCounts adds the start and end times of the day.
     */
    public String fromDate, toDate;
    public AllVehicles selectedVehicle;
    public Date currentDate = null;
    public SimpleDateFormat dateFormat;
    @BindView(R.id.tvFilterDate)
    public ImageView ivFilterDate;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    public Unbinder unbinder;
    public DateFilterBottomDialog filterDialog;
    /**
     * 1 shows "today", -1 "yesterday" and any other value a custom range, as restoreState reads
     * it; it is also passed to the date filter dialog.
     */
    public int dateFilterType = 1;
    /**
     * Backs the spinner adapter; index 0 is always the "all vehicles" entry added in onCreateView.
     */
    public List<AllVehicles> allVehicles = new ArrayList<>();
    public boolean ignoreSelection = true;
    public SwipeRefreshLayout swipeRefresh;

    public AlertsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this onCreateOptionsMenu is never called and the count badge never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_alerts, container, false);
        // A fresh list for each new view, created before the adapter that wraps it.
        alertCounts = new ArrayList<>();
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);
        noAlertsView = view.findViewById(R.id.tvNoAlerts);
        recyclerView = view.findViewById(R.id.rvAlerts);
        vehicleSpinner = view.findViewById(R.id.spVehicle);
        vehicleSpinner.setOnItemSelectedListener(this);
        alertAdapter = new AlertCountsAdapter(context, alertCounts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(alertAdapter);
        // Makes row taps come back to onItemClick.
        alertAdapter.listener = this;
        ignoreSelection = true;

        Bundle arg = getArguments();

        if (arg != null && arg.containsKey("GpsRecord")) {
            gpsRecord = arg.getParcelable("GpsRecord");
        }
        // Reset on each view creation so a fragment without a GpsRecord starts on all vehicles; a
        // stored record then overrides it.
        vehicleId = "00000000-0000-0000-0000-000000000000";

        if (gpsRecord != null) {
            vehicleId = gpsRecord.getVehicleID();
        }

        vehicles = new ArrayList<>();
        allVehicles = new ArrayList<>();
        AllVehicles allVehicle = new AllVehicles();
        allVehicle.setVehicleNo(getString(R.string.allvehicle));
        allVehicle.setVehicleID("00000000-0000-0000-0000-000000000000");
        allVehicle.setLicenseNo("00000000-0000-0000-0000-000000000000");
        allVehicle.setName(getString(R.string.allvehicle));
        allVehicles.add(allVehicle);
        // The vehicle fetch runs asynchronously, and its callback receives this fragment.
        showProgressDialog(context);
        AppUtils.fetchAllVehicles(context, new AlertsVehiclesCallback(this));
        // ArrayAdapter keeps the allVehicles list it is given, so entries added to that list later
        // appear after the adapter is notified.
        vehicleAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1, allVehicles);
        vehicleSpinner.setAdapter(vehicleAdapter);
        dateFormat = new SimpleDateFormat(
                "MM/dd/yyyy", Locale.US);
        currentDate = new Date();
        // Both ends are today, so the first range is a single day, matching dateFilterType 1.
        toDate = fromDate = dateFormat.format(currentDate);
        // ivFilterDate and tvDate stay null until this binding runs.
        unbinder = ButterKnife.bind(this, view);
        vehicleSpinner.setTitle(getString(R.string.select_vehicle));
        return view;
    }

    /**
     * Shows progress, sends the request and, in the callback, turns the response into one row per
     * category whose count is above zero. It then sorts the rows, swaps between the list and the
     * empty message, and writes the total to the toolbar.
     */
    public final void loadAlertCounts(final String vehicleId) {
        showProgressDialog(context);

        Context context = this.context;
        // A null ID or the all-vehicles sentinel means no single vehicle, so the client-wide
        // request is used.
        boolean isVehicleSelected = vehicleId != null && !vehicleId.contains("00000000-0000-0000-0000-000000000000");
        // The range is copied when the request is built, so the request carries the dates current
        // at call time.
        String fromDate = this.fromDate;
        String toDate = this.toDate;

        final ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onError(String error) {
                // On error the progress and the refresh spinner are cleared, and the rows already
                // shown stay.
                dismissProgressDelayed();
                swipeRefresh.setRefreshing(false);
                showToast(error);
            }

            @Override
            public void onResponse(Object data) {
                final VehicleAlertCounts response = (VehicleAlertCounts) data;
                // Stopped first so the pull-to-refresh spinner ends whether or not the response
                // has data.
                swipeRefresh.setRefreshing(false);

                if (response != null) {

                    try {
                        // Clears old rows before adding new ones, so categories now at zero drop
                        // out.
                        alertCounts.clear();
                        // Each block builds a row for one category and keeps it only if its count
                        // is above zero, adding that count to the total. For example, with idling
                        // 3, over speed 2 and every other category 0, two rows remain and the
                        // total is 5.
                        AlertCounts counts = new AlertCounts();
                        counts.setAlertImage(R.drawable.continues_driving);
                        counts.setType(getString(R.string.continuous_driving));
                        counts.setCount(response.getContinuesDriving());
                        int totalCountSum = 0;

                        if (response.getContinuesDriving() > 0) {
                            alertCounts.add(counts);
                            totalCountSum += counts.getCount();
                        }

                        counts = new AlertCounts();
                        counts.setAlertImage(R.drawable.daily_driving_limit);
                        counts.setType(getString(R.string.daily_driving_limit));
                        counts.setCount(response.getDailyDrivingLimit());

                        if (response.getDailyDrivingLimit() > 0) {
                            alertCounts.add(counts);
                            totalCountSum += counts.getCount();
                        }

                        counts = new AlertCounts();
                        counts.setAlertImage(R.drawable.disconnection);
                        counts.setType(getString(R.string.disconnected));
                        counts.setCount(response.getDisconnection());

                        if (response.getDisconnection() > 0) {
                            alertCounts.add(counts);
                            totalCountSum += counts.getCount();
                        }

                        counts = new AlertCounts();
                        counts.setAlertImage(R.drawable.idling);
                        counts.setType(getString(R.string.idling));
                        counts.setCount(response.getIdling());

                        if (response.getIdling() > 0) {
                            alertCounts.add(counts);
                            totalCountSum += counts.getCount();
                        }

                        counts = new AlertCounts();
                        counts.setAlertImage(R.drawable.icon_ignition);
                        counts.setType(getString(R.string.ignition));
                        counts.setCount(response.getIgnition());

                        if (response.getIgnition() > 0) {
                            alertCounts.add(counts);
                            totalCountSum += counts.getCount();
                        }

                        counts = new AlertCounts();
                        counts.setAlertImage(R.drawable.out_of_office_hour);
                        counts.setType(getString(R.string.out_of_office_hr));
                        counts.setCount(response.getOutOfOfficeHour());

                        if (response.getOutOfOfficeHour() > 0) {
                            alertCounts.add(counts);
                            totalCountSum += counts.getCount();
                        }

                        counts = new AlertCounts();
                        counts.setAlertImage(R.drawable.over_speed);
                        counts.setType(getString(R.string.over_speed));
                        counts.setCount(response.getOverSpeed());

                        if (response.getOverSpeed() > 0) {
                            alertCounts.add(counts);
                            totalCountSum += counts.getCount();
                        }

                        counts = new AlertCounts();
                        counts.setAlertImage(R.drawable.overstay);
                        counts.setType(getString(R.string.over_stay));
                        counts.setCount(response.getOverStay());

                        if (response.getOverStay() > 0) {
                            alertCounts.add(counts);
                            totalCountSum += counts.getCount();
                        }

                        counts = new AlertCounts();
                        counts.setAlertImage(R.drawable.temperature_sensor);
                        counts.setType(getString(R.string.temperature_sensor));
                        counts.setCount(response.getTemperatureSensor());

                        if (response.getTemperatureSensor() > 0) {
                            alertCounts.add(counts);
                            totalCountSum += counts.getCount();
                        }

                        counts = new AlertCounts();
                        counts.setAlertImage(R.drawable.fuel);
                        counts.setType(getString(R.string.fuel));
                        counts.setCount(response.getFuel());

                        if (response.getFuel() > 0) {
                            alertCounts.add(counts);
                            totalCountSum += counts.getCount();
                        }

                        counts = new AlertCounts();
                        counts.setAlertImage(R.drawable.spot_fence);
                        counts.setType(getString(R.string.poi_fence));
                        counts.setCount(response.getPoiFence());

                        if (response.getPoiFence() > 0) {
                            alertCounts.add(counts);
                            totalCountSum += counts.getCount();
                        }

                        counts = new AlertCounts();
                        counts.setAlertImage(R.drawable.ic_battery);
                        counts.setType(getString(R.string.battery));
                        counts.setCount(response.getBattery());

                        if (response.getBattery() > 0) {
                            alertCounts.add(counts);
                            totalCountSum += counts.getCount();
                        }

                        counts = new AlertCounts();
                        counts.setAlertImage(R.drawable.ic_battary_voltage);
                        counts.setType(getString(R.string.battery_voltage));
                        counts.setCount(response.getBatteryVoltage());

                        if (response.getBatteryVoltage() > 0) {
                            alertCounts.add(counts);
                            totalCountSum += counts.getCount();
                        }

                        counts = new AlertCounts();
                        counts.setAlertImage(R.drawable.ic_territorial_fence);
                        counts.setType(getString(R.string.territoral_fence));
                        counts.setCount(response.getTerritorialFence());

                        if (response.getTerritorialFence() > 0) {
                            alertCounts.add(counts);
                            totalCountSum += counts.getCount();
                        }

                        counts = new AlertCounts();
                        counts.setAlertImage(R.drawable.ic_unauthorized_rfid);
                        counts.setType(getString(R.string.inactive_rfid_punch));
                        counts.setCount(response.getInactiveRFIDPunch());

                        if (response.getInactiveRFIDPunch() > 0) {
                            alertCounts.add(counts);
                            totalCountSum += counts.getCount();
                        }

                        counts = new AlertCounts();
                        counts.setAlertImage(R.drawable.ic_trip_alert);
                        counts.setType(getString(R.string.tripAlert));
                        counts.setCount(response.getTripAlert());

                        if (response.getTripAlert() > 0) {
                            alertCounts.add(counts);
                            totalCountSum += counts.getCount();
                        }

                        counts = new AlertCounts();
                        counts.setAlertImage(R.drawable.ic_rash_driving);
                        counts.setType(getString(R.string.rash_driving));
                        counts.setCount(response.getRashDriving());

                        if (response.getRashDriving() > 0) {
                            alertCounts.add(counts);
                            totalCountSum += counts.getCount();
                        }

                        counts = new AlertCounts();
                        counts.setAlertImage(R.drawable.ic_car_door);
                        counts.setType(getString(R.string.door));
                        counts.setCount(response.getDoor());

                        if (response.getDoor() > 0) {
                            alertCounts.add(counts);
                            totalCountSum += counts.getCount();
                        }

                        counts = new AlertCounts();
                        counts.setAlertImage(R.drawable.ic_car_engine);
                        counts.setType(getString(R.string.engine_temperature));
                        counts.setCount(response.getEngineTemp());

                        if (response.getEngineTemp() > 0) {
                            alertCounts.add(counts);
                            totalCountSum += counts.getCount();
                        }

                        // Order comes from AlertCounts' own compareTo, not from the order the
                        // blocks add rows.
                        Collections.sort(AlertsFragment.this.alertCounts);

                        // With no rows left the list is hidden and the no-alerts message is shown;
                        // the adapter is notified either way so it drops the old rows.
                        if (AlertsFragment.this.alertCounts.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            noAlertsView.setVisibility(View.GONE);
                            alertAdapter.notifyDataSetChanged();
                        } else {
                            alertAdapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.GONE);
                            noAlertsView.setVisibility(View.VISIBLE);
                        }

                        if (null != countView) {
                            countView.setText(totalCountSum + "");
                        }

                        dismissProgressDelayed();
                    } catch (Exception ignored) {
                    }
                } else {
                    // A null response leaves the previous rows and total on screen.
                    dismissProgressDelayed();
                }
            }
        };

        Call<VehicleAlertCounts> alertCountsCall = null;
        Map<String, String> params = new HashMap<>();
        // The day strings are widened to full days: fromDate at 00:00:00 through toDate at
        // 23:59:59, so a single-day range covers that whole day.
        params.put("fromDate", fromDate + " 00:00:00");
        params.put("toDate", toDate + " 23:59:59");

        if (isVehicleSelected) {
            params.put("vehicleID", vehicleId);
            alertCountsCall = ApiClient.createService(context).getVehicleAlertsByVehicle(params);
        } else {
            // The client-wide request takes the client ID from the stored user info instead of a
            // vehicle ID.
            params.put("clientID", PreferenceStore.getUserInfo(context).getClientID());
            alertCountsCall = ApiClient.createService(context).getVehicleAlertByClient(params);
        }

        if (alertCountsCall != null) {
            alertCountsCall.enqueue(new VehicleAlertCountsCallback(callback));
        }
    }

    @Override
    public void onRefresh() {
        // Reloads with the current vehicle and date range; nothing is reset.
        loadAlertCounts(vehicleId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes items already in the menu so that only this fragment's count item is shown.
        menu.clear();

        // The count badge is added only for the fleet-wide view, not when a GpsRecord was passed.
        if (gpsRecord == null) {
            inflater.inflate(R.menu.menu_count, menu);
            MenuItem menuItem = menu.findItem(R.id.menuCount);
            FrameLayout frameLayout = (FrameLayout) menuItem.getActionView();
            countView = frameLayout.findViewById(R.id.tvCount);
            // Shows 0 until the first load writes the real total.
            countView.setText("0");
        }
    }

    @Override
    public void onDestroy() {
        dismissProgressDelayed();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        DateUtils.release();
        super.onDestroyView();
        // Unbinding clears tvDate and the filter click listener, so neither may be used after this
        // view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (!ignoreSelection) {
            // Position 0 is the "all vehicles" entry, whose sentinel ID switches the load to the
            // client-wide request.
            selectedVehicle = vehicleAdapter.getItem(i);
            vehicleId = selectedVehicle.getVehicleID();
            loadAlertCounts(vehicleId);
        }

        // The spinner's first selection callback comes from setting the adapter and is skipped
        if (ignoreSelection)
            ignoreSelection = false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(View clickedView, final int position) {
        // The tapped row and the range it was counted for are read at click time, so a reload
        // in the 500 ms before the runnable runs cannot change them.
        final AlertCounts row = alertCounts.get(position);
        final String rowVehicleId = vehicleId, rowFromDate = fromDate, rowToDate = toDate;
        // The Handler is created on the calling thread, the UI thread for a click, so the runnable
        // also runs there, 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The user may have left the screen in the meantime.
                if (!isAdded()) return;
                Intent intent = new Intent(context, AlertDetailsActivity.class);
                String alertString = row.getType();
                intent.putExtra("AlertString", alertString);
                // A null vehicle ID is replaced with AppConstants.nullUuid, so the details screen
                // always receives an ID.
                intent.putExtra("VehicleID", rowVehicleId != null ? rowVehicleId
                        : AppConstants.nullUuid);
                // The numeric alert type is derived from the row's localized label, so it depends
                // on the strings used in loadAlertCounts matching what FleetDisplayUtils expects.
                int alertType = FleetDisplayUtils.getAlertTypeId(alertString, context);
                intent.putExtra("AlertType", String.valueOf(alertType));
                intent.putExtra("AlertCount", row.getCount());
                intent.putExtra("FromDate", rowFromDate);
                intent.putExtra("ToDate", rowToDate);
                intent.putExtra("isFromNotification", true);
                startActivity(intent);
                // Run after startActivity so the slide animation applies to this transition.
                getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
            }
        }, 500);
    }

    /**
     * The bundle key "isToday" holds the filter type, and FromDate/ToDate hold the API-format days
     * that loadAlertCounts sends.
     */
    @Override
    public void restoreState(Bundle arg) {
        if (arg != null) {
            dateFilterType = arg.getInt("isToday");
            fromDate = arg.getString("FromDate");
            toDate = arg.getString("ToDate");
        }
        int type = dateFilterType;

        // Today and yesterday show a fixed label; a custom range shows the separate display
        // strings instead of the API-format dates.
        if (type == 1) {
            tvDate.setText(getString(R.string.today));
        } else if (type == -1) {
            tvDate.setText(getString(R.string.yesterday));
        } else {
            String fromDate = arg.getString("DisplayFromDate");
            String toDate = arg.getString("DisplayToDate");
            tvDate.setText(fromDate + " - " + toDate);
        }
        // Reloads for the current vehicle with the new range.
        loadAlertCounts(vehicleId);
    }
}
