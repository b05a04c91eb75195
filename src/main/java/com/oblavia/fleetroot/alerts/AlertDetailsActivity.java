/*
 * Shows one type of vehicle alert over a date range, for either a single vehicle or every vehicle
 * of the signed-in client. onCreate builds the views through init, sets both dates to today, and
 * reads the intent extras. It then fetches the vehicle list, or sends the user to login when there
 * is no client ID. Changing the alert-type or vehicle spinner updates alertType or vehicleId and
 * calls loadAlerts. loadAlerts refills the shared alerts list and shows it with unacknowledged
 * alerts first. The seen-status spinner filters copies of that list locally, tapping an alert's
 * check view sends its acknowledge status to the server, and tapping its description opens a map
 * search.
 */
package com.oblavia.fleetroot.alerts;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.helpers.FleetrootAppCompatActivity;
import com.oblavia.fleetroot.login.LoginActivity;
import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.AllVehicles;
import com.oblavia.fleetroot.model.VehicleAlert;

import app.adapter.AlertsAdapter;
import app.adapter.StringSpinnerAdapter;
import app.callbacks2.ItemClickCallback;
import app.callbacks3.FleetrootResponseCallback;
import app.callbacks3.VehicleAlertsCallback;
import app.ui.alerts.AlertResponseCallback;
import app.ui.alerts.AlertVehiclesCallback;
import app.util.AppUtils;
import app.util.ApiClient;
import app.util.FleetDisplayUtils;
import app.util.PreferenceStore;
import app.util.ResponseCallback;
import app.util.DateUtils;
import retrofit2.Call;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the listener for all three spinners and for alert row clicks; onItemSelected tells the
 * spinners apart by view ID.
 */
public class AlertDetailsActivity extends FleetrootAppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, ItemClickCallback {
    public TextView titleView, noAlertsView, typeView, countView;
    public Toolbar toolbar;
    public SearchableSpinner vehicleSpinner;
    public ImageView typeImage;
    public RecyclerView alertsList;
    /**
     * spinnerEventCount only counts seen-status events so that the first one can be skipped.
     * alertType is a spinner position, and it is also used as the alert type sent to the server
     * and the icon index. alertCount comes from the intent.
     */
    public int spinnerEventCount = 0, alertType = 0, alertCount;
    public String alertTypeName;
    public Spinner alertTypeSpinner, seenStatusSpinner;
    /**
     * The order matters: index 0 is all, 1 is seen and 2 is unseen, and onItemSelected switches on
     * these positions.
     */
    public List<String> seenStatusOptions = new ArrayList<>();
    public ArrayAdapter<String> alertTypeAdapter;
    public StringSpinnerAdapter seenStatusAdapter;
    public AlertsAdapter alertAdapter;
    public String vehicleId;
    public String fromDate;
    public String toDate;

    public ArrayAdapter<AllVehicles> vehicleAdapter;
    public List<AllVehicles> vehicles;
    /**
     * AlertsAdapter is built on this same list, and loadAlerts clears and refills it in place. The
     * seen filters read it, so it always holds the last full fetch even while a filtered copy is
     * on screen.
     */
    public List<VehicleAlert> alerts = new ArrayList<>();

    /**
     * Must run after setContentView, because every view lookup here depends on the inflated
     * layout; the title is assumed to be the toolbar's first child.
     */
    public void init() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_alert_details);
        titleView = (TextView) toolbar.getChildAt(0);
        titleView.setText(getString(R.string.alertDetails));
        setSupportActionBar(toolbar);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(8);
        }
        // The spinner lists the values in the map's iteration order, and onItemSelected uses the
        // chosen position directly as alertType, so this order is what maps positions to alert
        // types.
        Collection<String> values = FleetDisplayUtils.getAlertTypeNames(this).values();
        ArrayList<String> alertNames2 = new ArrayList<>(values);
        alertTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, alertNames2);
        alertTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        seenStatusSpinner = findViewById(R.id.spinnerSeenStatus);
        vehicleSpinner = findViewById(R.id.spVehicle);
        vehicleSpinner.setOnItemSelectedListener(this);
        vehicleSpinner.setTitle(getString(R.string.select_vehicle));
        alertTypeSpinner = findViewById(R.id.spAlertType);
        alertsList = findViewById(R.id.rvAlertDetails);
        noAlertsView = findViewById(R.id.tvNoAlerts);
        typeView = findViewById(R.id.tvType);
        typeImage = findViewById(R.id.ivAlertDetailsType);

        alertTypeSpinner.setAdapter(alertTypeAdapter);
        alertTypeSpinner.setOnItemSelectedListener(this);

        alertAdapter = new AlertsAdapter(getApplicationContext(), alerts);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        alertsList.setLayoutManager(layoutManager);
        alertsList.setAdapter(alertAdapter);
        // Routes row clicks from the adapter to onItemClick.
        alertAdapter.listener = this;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Keeps the soft keyboard hidden when the screen opens.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            setContentView(R.layout.activity_alert_details);

            init();
            // Both dates default to today in MM/dd/yyyy, so without FromDate/ToDate extras the
            // request covers only the current day.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            String todayDate = sdf.format(new Date());
            fromDate = todayDate;
            toDate = todayDate;
            seenStatusOptions.add(getString(R.string.all));
            seenStatusOptions.add(getString(R.string.sean));
            seenStatusOptions.add(getString(R.string.unseen));
            seenStatusAdapter = new StringSpinnerAdapter(getApplicationContext(), seenStatusOptions);
            seenStatusSpinner.setOnItemSelectedListener(this);
            seenStatusSpinner.setAdapter(seenStatusAdapter);

            // Only the listed keys are read; any other extra is ignored.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                for (String i :
                        bundle.keySet()) {
                    switch (i) {
                        case "VehicleID":
                            vehicleId = getIntent().getExtras().getString(i);
                            break;
                        case "AlertType":
                            // A missing AlertType becomes type 0. A non-numeric value throws in
                            // parseInt, and the outer catch then skips the rest of the setup.
                            String alertType = bundle.getString(i);
                            if (alertType == null) {
                                alertType = "0";
                            }
                            this.alertType = Integer.parseInt(alertType);
                            alertTypeName = FleetDisplayUtils.getAlertTypeNames(AlertDetailsActivity.this).get(this.alertType);
                            break;
                        case "AlertCount":
                            // Read with getIntExtra, so AlertCount has to be put as an int;
                            // otherwise the value stays 0.
                            alertCount = getIntent().getIntExtra(i, 0);
                            break;
                        case "FromDate":
                            this.fromDate = getIntent().getStringExtra("FromDate");
                            break;
                        case "ToDate":
                            this.toDate = getIntent().getStringExtra("ToDate");
                            break;
                        case "isFromNotification":
                            getIntent().getBooleanExtra("isFromNotification", false);
                            break;
                    }

                }
            }

            // The vehicle list starts empty and is bound to the searchable spinner before the
            // fetch begins.
            vehicles = new ArrayList();
            vehicleAdapter = new ArrayAdapter<AllVehicles>(this, android.R.layout.simple_list_item_1, vehicles);
            vehicleSpinner.setAdapter(vehicleAdapter);
            vehicleSpinner.setOnItemSelectedListener(this);

            // A client ID is required for the fetch and for the client-wide alert query in
            // loadAlerts. Without one, the user is sent to login and this activity closes.
            if (PreferenceStore.getUserInfo(this) != null && PreferenceStore.getUserInfo(this).getClientID() != null) {
                showProgressNotCancelable();
                AppUtils.fetchAllVehicles(getApplicationContext(), new AlertVehiclesCallback(this));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }

            // Preselects the type from the intent only when it is a valid position. The selection
            // is reported through onItemSelected, which sets alertType and reloads.
            if (alertTypeAdapter.getCount() > 0 && alertType < alertTypeAdapter.getCount())
                alertTypeSpinner.setSelection(alertType, true);

            typeImage.setImageResource(FleetDisplayUtils.getAlertTypeIcon(alertType));
            // countView is created in onCreateOptionsMenu, which may not have run yet, so it can
            // still be null here.
            if (countView != null) countView.setText(String.valueOf(alertCount));
            typeView.setText(alertTypeName);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onItemClick(View clickedView, int position) {
        // Only two child views are handled; clicks on any other view ID do nothing.
        switch (clickedView.getId()) {
            case R.id.viewAlertCheck:
                // Reads from the adapter's current list rather than alerts, so the position
                // matches the row on screen even when a filtered copy is shown.
                VehicleAlert alert = alertAdapter.alerts.get(position);
                showProgressNotCancelable();

                Context context = getApplicationContext();
                AlertResponseCallback callback = new AlertResponseCallback(AlertDetailsActivity.this);
                HashMap<String, Object> parameters = new HashMap<>();
                parameters.put("vehicleID", alert.getVehicle().getVehicleID());
                parameters.put("alertType", alert.getVehicleAlertType());
                parameters.put("reportOn", alert.getReportOn());
                // Sends the alert's current acknowledge value together with the keys that identify
                // it; AlertResponseCallback handles the reply.
                parameters.put("acknowledgeStatus", alert.isAcknowledge());

                ApiClient.createService(context).UpdateAcknowledgeStatus(parameters).enqueue(new FleetrootResponseCallback(callback));
                break;

            // Takes the text after the first "location " marker, or else after "POI ", drops the
            // last character and trims the rest. For example, "Stopped at location Depot A." gives
            // "Depot A". If neither marker is present, indexing the split throws, and the catch
            // leaves the click with no effect.
            case R.id.tvDescription:
                try {
                    TextView view = (TextView) clickedView;

                    String location;
                    if (view.getText().toString().contains("location "))
                        location = view.getText().toString().split("location ")[1];
                    else location = view.getText().toString().split("POI ")[1];

                    if (location != null) {
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                Uri.parse("geo:0,0?q=" + location.substring(0, location.length() - 1).trim()));
                        startActivity(intent);
                    } else showError(getString(R.string.location_not_valid));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Shows progress and snapshots the filter fields before building the request; the callback
     * below dismisses the progress in both outcomes.
     */
    public void loadAlerts() {
        showProgressNotCancelable();
        // An all-zero ID means no particular vehicle is selected
        boolean hasVehicleId = vehicleId != null && !vehicleId.contains("00000000-0000-0000-0000-000000000000");
        int _alertType = alertType;
        String _fromDate = fromDate;
        String _toDate = toDate;
        String _vehicleId = vehicleId;
        // A null or empty response clears the list, shows the no-alerts text and sets the count to
        // 0. A non-empty one is sorted, which also hands it to the adapter.
        VehicleAlertsCallback callback = new VehicleAlertsCallback(new ResponseCallback() {
            @Override
            public void onResponse(Object genericResponse) {
                List<VehicleAlert> response = (List<VehicleAlert>) genericResponse;
                postDismissDelayed();
                alerts.clear();
                if (response != null)
                    alerts.addAll(response);

                if (alerts != null && alerts.size() > 0) {
                    noAlertsView.setVisibility(View.GONE);
                    alertsList.setVisibility(View.VISIBLE);
                    sortAlerts(alerts);
                    // The count is capped for display, so 1200 alerts show as "999+" and 999 shows
                    // as "999".
                    if (countView != null)
                        countView.setText(alerts.size() > 999 ? String.valueOf(999).concat("+") : String.valueOf(alerts.size()));
                } else {
                    alertsList.setVisibility(View.GONE);
                    noAlertsView.setText(getString(R.string.NoAlerts));
                    noAlertsView.setVisibility(View.VISIBLE);
                    if (countView != null)
                        countView.setText(String.valueOf(0));
                }
            }

            @Override
            public void onError(String error) {
                postDismissDelayed();
                showError(error);
            }
        });


        Call<List<VehicleAlert>> call;
        HashMap<String, String> parameters = new HashMap<>();

        // The times widen the range to whole days, from the start of fromDate through the last
        // second of toDate.
        String fromDate = DateUtils.concat(_fromDate, " 00:00:00");
        String toDate = DateUtils.concat(_toDate, " 23:59:59");

        parameters.put("alertType", String.valueOf(_alertType));
        parameters.put("fromDate", fromDate);
        parameters.put("toDate", toDate);
        // vehicleID is always sent, even when it is null. The client-wide endpoint is chosen
        // whenever hasVehicleId is false and then also gets clientID.
        parameters.put("vehicleID", _vehicleId);

        if (!hasVehicleId) {
            parameters.put("clientID", PreferenceStore.getUserInfo(this).getClientID());
            call = ApiClient.createService(this).getVehicleAlertsByClientAndTypeAndDate(parameters);
        } else {
            parameters.put("vehicleID", _vehicleId);
            call = ApiClient.createService(this).getVehicleAlertsByVehicleAndTypeAndDate(parameters);
        }

        if (call != null) {
            call.enqueue(callback);
        }

    }

    /**
     * Sorts in place by IsAcknowledge, with false before true, so unacknowledged alerts come
     * first. The sort is stable, so server order is kept within each group. A null IsAcknowledge
     * throws. The adapter then shows the list passed in.
     */
    public void sortAlerts(List<VehicleAlert> alerts) {

        Collections.sort(alerts, (alert1, alert2) -> {
            Boolean acknowledge1 = alert1.IsAcknowledge;
            Boolean acknowledge2 = alert2.IsAcknowledge;
            Log.w("Boolean", new StringBuilder().append(acknowledge1.compareTo(acknowledge2)).toString());

            return acknowledge1.compareTo(acknowledge2);

        });
        // Since the adapter is pointed at whichever list was sorted, a filtered copy replaces what
        // is shown without changing alerts.
        alertAdapter.alerts = alerts;
        alertAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Closes this screen and explicitly opens the main screen with a left-to-right transition,
        // instead of returning to whatever screen came before.
        this.finish();
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Creates countView and starts it at "0"; later loads and filters update it only once this
        // has run.
        getMenuInflater().inflate(R.menu.menu_count, menu);

        FrameLayout actionView = (FrameLayout) menu.findItem(R.id.menuCount).getActionView();
        countView = (TextView) actionView.findViewById(R.id.tvCount);
        countView.setText("0");

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        DateUtils.release();
        super.onDestroy();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            // For the seen-status spinner, position 0 breaks out to the loadAlerts call below and
            // refetches everything. Positions 1 and 2 filter the last full fetch locally and
            // return without a request.
            if (parent.getId() == R.id.spinnerSeenStatus) {
                spinnerEventCount++;
                // Ignore the initial selection event fired when the adapter is set
                if (spinnerEventCount <= 1) return;

                switch (position) {
                    case 0:
                        break;
                    case 1:
                        List<VehicleAlert> seenAlerts = new ArrayList<VehicleAlert>(filterAlerts(alerts, true));
                        sortAlerts(seenAlerts);
                        countView.setText(String.valueOf(seenAlerts.size()));
                        if (countView != null)
                            countView.setText(seenAlerts.size() > 999 ? String.valueOf(999).concat("+") : String.valueOf(seenAlerts.size()));

                        return;
                    case 2:
                        List<VehicleAlert> unseenAlerts = new ArrayList<VehicleAlert>(filterAlerts(alerts, false));
                        sortAlerts(unseenAlerts);
                        if (countView != null)
                            countView.setText(unseenAlerts.size() > 999 ? String.valueOf(999).concat("+") : String.valueOf(unseenAlerts.size()));

                        return;
                    default:
                        return;
                }
            } else if (parent.getId() == R.id.spAlertType) {

                // The position becomes the alert type for the next request and selects the
                // matching icon.
                this.alertType = position;
                typeImage.setImageResource(FleetDisplayUtils.getAlertTypeIcon(position));
            } else if (parent.getId() == R.id.spVehicle) {
                // A vehicle change is the only place vehicleId changes after onCreate; any
                // exception in this method, such as a missing item, is swallowed silently.
                vehicleId = vehicleAdapter.getItem(position).getVehicleID();
            } else return;

            loadAlerts();
        } catch (Exception e) {

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

        // Resets the seen filter to all and reloads with the current type, vehicle and dates.
        seenStatusSpinner.setSelection(0);
        loadAlerts();
    }

    @Override
    public void onStart() {

        super.onStart();
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(AppUtils.getStatusBarColor(this));
        }
        // The toolbar is set in init, so this depends on onCreate having reached init; the colors
        // are applied again on every start.
        toolbar.setBackgroundColor(AppUtils.getPrimaryColor(this));
    }

    /**
     * Returns a new list and leaves the input unchanged. For example, with isSeen true, only
     * alerts whose isAcknowledge() is true are kept; with false, only unacknowledged ones are
     * kept.
     */
    public List<VehicleAlert> filterAlerts(List<VehicleAlert> alerts, boolean isSeen) {
        List<VehicleAlert> filteredAlerts = new ArrayList<>();
        for (VehicleAlert alert :
                alerts) {
            if (Boolean.valueOf(isSeen).compareTo(alert.isAcknowledge()) == 0)
                filteredAlerts.add(alert);
        }

        return filteredAlerts;
    }

    /**
     * Matches the DialogInterface click-listener signature, so a dialog button can trigger the
     * same navigation to the main screen as the back key.
     */
    public void onDialogBackPressed(DialogInterface d, int i) {
        onBackPressed();
    }

}
