/*
 * Holds the fleet dashboard state. It loads the vehicle list into records and publishes a
 * status-filtered list plus per-status counts through LiveData. The constructor starts the first
 * refresh, and each refresh reply, success or error, schedules the next one 60 seconds later on
 * handler. Pause, resume and onCleared cancel or restart that timer. A refresh can chain
 * loadVehicleSummary, which calls loadDailySummary from both its success and error paths, so the
 * summary and the daily fuel report are requested in sequence. Favourite vehicles are mirrored
 * into dynamic launcher shortcuts.
 */
package com.oblavia.fleetroot.dashboard;

import android.app.Application;
import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.DailyFuelSummary;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.VehicleFavourites;
import com.oblavia.fleetroot.model.VehicleSummary;

import app.callbacks3.DailyFuelSummaryListCallback;
import app.callbacks3.VehicleSummaryCallback;
import app.dashboard.DashboardCallback;
import app.util.AppUtils;
import app.util.ApiClient;
import app.util.DateUtils;
import app.util.FleetDisplayUtils;
import app.util.PreferenceStore;
import app.util.ResponseCallback;
import app.util.ShortcutHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardViewModel extends AndroidViewModel implements LifecycleObserver, BottomNavigationView.OnNavigationItemSelectedListener {

    public MutableLiveData<Boolean> loading;
    public MutableLiveData<String> errorMessage;
    public MutableLiveData<List<GpsRecord>> filteredRecords;
    public MutableLiveData<List<DailyFuelSummary>> fuelSummaries;
    public MutableLiveData<VehicleSummary> vehicleSummary;

    /**
     * Starts at -1, which matches no menu item. In that state updateFilteredRecords adds only
     * records whose tracking status is -1, so the list is normally empty until a tab is chosen.
     */
    public int filterStatus; // 0=All, 1=Run, 2=Idle, 3=Stop, 4=Disc
    /**
     * Key 0 holds the total and keys 1 to 4 hold per-status counts. The same map instance is
     * re-posted on every update.
     */
    public TreeMap<Integer, Integer> statusCounts;
    public MutableLiveData<TreeMap<Integer, Integer>> statusCountsLive;
    public MutableLiveData<Integer> selectedFilter;

    public List<GpsRecord> records;
    public Handler handler;
    public Application application;
    public ShortcutHelper shortcutHelper;

    /**
     * When the vehicle id passed to loadDailySummary is null or contains this value, the
     * client-level report method is used.
     */
    public String selectedVehicleId = "00000000-0000-0000-0000-000000000000";

    /**
     * Field initializers, including refreshRunnable, run before this body, so refresh can already
     * schedule it. shortcutHelper stays null below API level M, and the shortcut code checks for
     * that.
     */
    public DashboardViewModel(Application application) {
        super(application);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            shortcutHelper = new ShortcutHelper(application);
        }
        handler = new Handler();
        this.selectedVehicleId = "00000000-0000-0000-0000-000000000000";
        this.application = application;

        loading = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();
        filteredRecords = new MutableLiveData<>();
        fuelSummaries = new MutableLiveData<>();
        vehicleSummary = new MutableLiveData<>();

        records = new ArrayList<>();
        filteredRecords.setValue(new ArrayList<>());

        statusCounts = new TreeMap<>();
        statusCounts.put(0, 0); statusCounts.put(1, 0); statusCounts.put(2, 0); statusCounts.put(3, 0); statusCounts.put(4, 0);

        statusCountsLive = new MutableLiveData<>();
        selectedFilter = new MutableLiveData<>();
        statusCountsLive.setValue(statusCounts);
        filterStatus = -1; // Initial state

        ApiClient.createService(application);
        PreferenceStore.getUserInfo(application);

        refresh(false);
    }

    // --- Navigation Logic (Bottom Bar) ---
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Switching to a different tab fetches fresh data and publishes the new filter. Tapping
        // the current tab only re-filters the records already held. An unknown item id leaves
        // filterStatus unchanged and sameMenu false, so it triggers a refresh.
        boolean sameMenu = false;
        switch (item.getItemId()) {
            case R.id.menuAll:
                sameMenu = (filterStatus == 0);
                filterStatus = 0;
                break;
            case R.id.menuRunning:
                sameMenu = (filterStatus == 1);
                filterStatus = 1;
                break;
            case R.id.menuIdle:
                sameMenu = (filterStatus == 2);
                filterStatus = 2;
                break;
            case R.id.menuStopped:
                sameMenu = (filterStatus == 3);
                filterStatus = 3;
                break;
            case R.id.menuDisconnected:
                sameMenu = (filterStatus == 4);
                filterStatus = 4;
                break;
        }

        if (!sameMenu) {
            refresh(false);
            selectedFilter.setValue(filterStatus);
        } else {
            updateFilteredRecords(records);
        }
        return true;
    }

    // --- Data Loading ---
    public void refresh(boolean reloadVehicle) {
        // Cancels any pending timed refresh so a manual refresh never leaves two timers running.
        handler.removeCallbacks(refreshRunnable);
        loading.setValue(true);

        AppUtils.fetchVehicles(application, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                ArrayList<GpsRecord> newRecords = (ArrayList<GpsRecord>) response;
                loading.setValue(false);
                if (newRecords != null) {
                    // Collections.sort is stable, so after the second sort by VehicleFavourites,
                    // vehicles that compare equal there keep their natural order from the first
                    // sort.
                    Collections.sort(newRecords);
                    VehicleFavourites comparator = new VehicleFavourites();
                    Collections.sort(newRecords, comparator);
                    FleetDisplayUtils.saveGpsRecords(newRecords, application);

                    // records is refilled in place, so every holder of this list sees the new
                    // contents.
                    records.clear();
                    records.addAll(newRecords);

                    // Shortcuts logic: favourites only, at most 5
                    if (shortcutHelper != null) {
                        clearShortcuts();
                        for (GpsRecord record : records) {
                            if (record.getFav() > 0) {
                                // Adding stops once five dynamic shortcuts exist, so only the
                                // first favourites in sorted order get shortcuts.
                                if (shortcutHelper.getDynamicShortcuts().size() >= 5) {
                                    break;
                                }
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                                    try {
                                        shortcutHelper.addShortcut(record);
                                    } catch (Exception e) {
                                        Log.e(ShortcutHelper.TAG, "Caught Exception", e);
                                    }
                                }
                            }
                        }
                    }

                    // Use updateFilteredRecords for lists
                    updateFilteredRecords(records);
                }
                // The next refresh is scheduled even when the response is null. After onCleared,
                // handler is null and rescheduling is skipped.
                if (handler != null) handler.postDelayed(refreshRunnable, 60000);

                if (reloadVehicle) {
                    loadVehicleSummary(selectedVehicleId);
                }
            }

            @Override
            public void onError(String error) {
                loading.setValue(false);
                errorMessage.setValue(error);
                // On failure the previously loaded records are re-filtered, so the list and counts
                // stay as they were.
                updateFilteredRecords(records);
                if (handler != null) handler.postDelayed(refreshRunnable, 60000);
            }
        });
    }

    /**
     * Both outcomes go on to request the daily report from five days back, so loading goes true,
     * false, then true again for the second request.
     */
    public void loadVehicleSummary(String vehicleId) {
        loading.setValue(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("vehicleID", vehicleId);
        params.put("clientID", PreferenceStore.getClientId(application));
        params.put("partnerID", PreferenceStore.getPartnerId(application));

        ApiClient.createService(application).getTotalVehicle(params).enqueue(new VehicleSummaryCallback(new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                VehicleSummary vehicleSummaryRecord = (VehicleSummary) response;
                vehicleSummary.setValue(vehicleSummaryRecord);
                loading.setValue(false);
                loadDailySummary(DashboardViewModel.this, DateUtils.getDateAfterDays(-5), vehicleId);
            }
            @Override
            public void onError(String message) {
                vehicleSummary.setValue(null);
                loading.setValue(false);
                loadDailySummary(DashboardViewModel.this, DateUtils.getDateAfterDays(-5), vehicleId);
            }
        }));
    }

    /**
     * The request asks for whole days: fromDate at 00:00:00 through today's date at 23:59:59.
     * Today is formatted as MM-dd-yyyy in the US locale, so the output does not depend on the
     * device's locale.
     */
    public static void loadDailySummary(DashboardViewModel model, String fromDate, String vehicleId) {
        model.loading.setValue(true);
        Application application = model.application;
        DashboardCallback callback = new DashboardCallback(model);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
        String toDate = simpleDateFormat.format(new Date());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ClientID", PreferenceStore.getClientId(application));
            jsonObject.put("VehicleID", vehicleId);
            jsonObject.put("FromDate", fromDate + " 00:00:00");
            jsonObject.put("ToDate", toDate + " 23:59:59");
        } catch (JSONException e) { e.printStackTrace(); }
        String method = "GetVehicleDailySummaryReportByClient";
        if(vehicleId != null && !vehicleId.contains("00000000-0000-0000-0000-000000000000")) {
            method = "GetVehicleDailySummaryReportByVehicle";
        }
        ApiClient.createService(application).getVehicleDailyFuelSummary(method, jsonObject.toString()).enqueue(new DailyFuelSummaryListCallback(callback));
    }

    /**
     * The list held by filteredRecords is cleared and refilled in place, then set again, so
     * observers receive the same list object. If records is null, the list is emptied but nothing
     * is published and the counts stay as they were.
     */
    public final void updateFilteredRecords(List<GpsRecord> records) {
        List<GpsRecord> items = filteredRecords.getValue();
        items.clear();

        int running = 0, idle = 0, stopped = 0, disc = 0;

        if (records != null) {
            if (filterStatus == 0) {
                items.addAll(records);
            }

            // Example: statuses [1, 1, 3, 4] with filterStatus 1 give two items and counts {0:4,
            // 1:2, 2:0, 3:1, 4:1}. A status outside 1 to 4 counts only toward the total.
            for (GpsRecord record : records) {
                if (record.getTrackingStatus() == 1) running++;
                else if (record.getTrackingStatus() == 2) idle++;
                else if (record.getTrackingStatus() == 3) stopped++;
                else if (record.getTrackingStatus() == 4) disc++;

                if (filterStatus != 0 && record.getTrackingStatus() == filterStatus) {
                    items.add(record);
                }
            }

            statusCounts.put(0, records.size());
            statusCounts.put(1, running);
            statusCounts.put(2, idle);
            statusCounts.put(3, stopped);
            statusCounts.put(4, disc);
            statusCountsLive.setValue(statusCounts);

            filteredRecords.setValue(items);
        }
    }

    /**
     * Each run calls refresh, whose reply schedules the next run, so the 60-second cycle keeps
     * itself going.
     */
    public Runnable refreshRunnable = () -> {
        Log.d("DashboardViewModel", "TimeInterval = ");
        refresh(false);
    };

    public void clearShortcuts() {
        if (shortcutHelper != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                shortcutHelper.shortcutManager.getDynamicShortcuts().size();
            }
            // Each shortcut is removed by its id, and only on API level N_MR1 and above, where the
            // shortcut manager methods used here exist.
            for (ShortcutInfo shortcut : shortcutHelper.getDynamicShortcuts()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    shortcutHelper.shortcutManager.removeDynamicShortcuts(Arrays.asList(shortcut.getId()));
                }
            }
        }
    }

    @Override
    public void onCleared() {
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
            // Setting handler to null lets replies that arrive after clearing skip rescheduling.
            handler = null;
        }
        super.onCleared();
    }

    /**
     * Only the pending timer is cancelled. A request already in flight still schedules a new
     * refresh when its reply arrives.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        handler.removeCallbacks(refreshRunnable);
        Log.d("DashboardViewModel", "OnPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Removing first keeps a single pending refresh. The next load happens 60 seconds after
        // resuming, not immediately.
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 60000);
        Log.d("DashboardViewModel", "OnResume");
    }
}
