/*
 * Shows the refuel events of one vehicle for a chosen date range, with the vehicle's current fuel
 * level, the number of refuels and the total litres filled. The vehicle comes from the "GpsRecord"
 * argument, and the range starts as today. onResume and restoreState both call loadRefuels, which
 * posts the client id, vehicle id and range to the API. The async result goes through showRefuels,
 * which fills the list and totals. restoreState is the callback the date filter dialog reports to,
 * and it carries the new filter type and range.
 */
package com.oblavia.fleetroot.vehicle_details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.RefuelReport;

import app.adapter.RefuelAdapter;
import app.callbacks2.StateRestoreCallback;
import app.callbacks3.RefuelReportsCallback;
import app.util.DateUtils;
import app.util.AppUtils;
import app.util.ApiClient;
import app.util.FleetDisplayUtils;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.util.ResponseCallback;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class RefuelFragment extends ProgressFragment implements StateRestoreCallback {

    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.tvRefuelLiters)
    public TextView tvRefuel;

    @BindView(R.id.tvFuelCount)
    public TextView tvFuelCount;

    @BindView(R.id.tvCurrentFuel)
    public TextView tvCurrentFuel;

    @BindView(R.id.rvRefuel)
    public RecyclerView recyclerView;

    @BindView(R.id.tvNoFuelData)
    public TextView tvNoData;

    /**
     * Saved in onAttach and used for the progress dialog, preferences and the API client.
     */
    public Context context;
    public Unbinder unbinder;

    // 1 = today, -1 = yesterday, anything else = custom range
    public int dateFilterType = 1;
    public String fromDate;
    public DateFilterBottomDialog filterDialog;
    public GpsRecord gpsRecord;
    public SimpleDateFormat dateFormat;

    public String toDate;

    /**
     * A null list leaves the screen unchanged. An empty list hides the RecyclerView and shows the
     * no-data label. Otherwise it sets the count, list, click handling and litre total.
     */
    public static void showRefuels(RefuelFragment refuelFragment, List<RefuelReport> refuelList) {
        if (refuelList != null) {
            if (refuelList.size() > 0) {
                refuelFragment.tvFuelCount.setText(String.valueOf(refuelList.size()));
                refuelFragment.recyclerView.setVisibility(View.VISIBLE);
                refuelFragment.tvNoData.setVisibility(View.GONE);
                FragmentActivity context = refuelFragment.getActivity();
                RefuelAdapter adapter = new RefuelAdapter(context, refuelList);
                refuelFragment.recyclerView.setLayoutManager(new LinearLayoutManager(refuelFragment.getActivity(), RecyclerView.VERTICAL, false));
                refuelFragment.recyclerView.setAdapter(adapter);
                adapter.itemClickListener = (view, position) -> {
                    // Only taps on a row's location view open the map, at that report's latitude
                    // and longitude.
                    if (view.getId() != R.id.tvRefuelLocation) return;
                    double lat = refuelList.get(position).getLatitude();
                    double _long = refuelList.get(position).getLongitude();
                    AppUtils.openMap(refuelFragment.getActivity(), lat, _long);
                };
                int totalFuelFilled = 0;
                for (RefuelReport refuelReport : refuelList) {
                    totalFuelFilled += refuelReport.getFuelFilled();
                }
                // The total is shown as a rounded number followed by the localized litres string.
                String refuelLiters = String.valueOf(FleetDisplayUtils.roundToInt(totalFuelFilled)) + " " + refuelFragment.getString(R.string.liters);
                refuelFragment.tvRefuel.setText(refuelLiters);
            } else {
                refuelFragment.recyclerView.setVisibility(View.GONE);
                refuelFragment.tvNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Must exist before onCreateView, which formats today's date with it.
        dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_refuel, container, false);
        // Both ends start at today, so the first load covers a single day.
        fromDate = toDate = DateUtils.formatToday(dateFormat);
        Bundle arguments = getArguments();
        if (arguments != null) {
            gpsRecord = arguments.getParcelable("GpsRecord");
        }
        // Views are bound before showSummary, which writes to them.
        unbinder = ButterKnife.bind(this, rootView);
        showSummary();
        return rootView;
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
        // Nulls the bound views. A load finishing after this is caught by the getView() check in
        // loadRefuels.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so returning to it refreshes the list.
        if (gpsRecord != null) {
            loadRefuels(gpsRecord);
        }
    }

    @Override
    public void restoreState(Bundle bundle) {
        if (bundle != null) {
            // The filter type is stored under "isToday": 1 means today, -1 means yesterday, and
            // any other value means a custom range.
            dateFilterType = bundle.getInt("isToday");
            fromDate = bundle.getString("FromDate");
            toDate = bundle.getString("ToDate");
        }
        // For a custom range the label is "DisplayFromDate - DisplayToDate" from the same bundle,
        // kept apart from the request dates.
        String dayText = dateFilterType == 1 ? getString(R.string.today) :
                dateFilterType == -1 ? getString(R.string.yesterday) :
                        bundle.getString("DisplayFromDate") + " - " + bundle.getString("DisplayToDate");
        tvDate.setText(dayText);
        loadRefuels(gpsRecord);
    }

    public final void loadRefuels(GpsRecord record) {
        // The progress dialog is dismissed in both callback branches.
        showProgressDialog(context);
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                List<RefuelReport> refuelList = (List<RefuelReport>) response;
                dismissProgressDelayed();
                // The request is async, so the view may be gone by the time it answers. The UI is
                // only touched while it exists.
                if (getView() == null) return;
                showRefuels(RefuelFragment.this, refuelList);
            }

            @Override
            public void onError(String error) {
                dismissProgressDelayed();
                showToast(error);
            }
        };
        Context context = this.context;
        String fromDate = this.fromDate;
        String toDate = this.toDate;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ClientID", PreferenceStore.getClientId(context));
            jsonObject.put("VehicleID", record.getVehicleID());
            // A day range becomes whole days. With fromDate equal to toDate, the request runs from
            // 00:00:00 to 23:59:59 of that one date.
            jsonObject.put("FromDate", fromDate + " 00:00:00");
            jsonObject.put("ToDate", toDate + " 23:59:59");

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // RefuelReportsCallback wraps the callback above and passes it the parsed result or an
        // error message.
        ApiClient.createService(context).getRefuelReportByVehicle(jsonObject.toString()).enqueue(new RefuelReportsCallback(callback));
    }

    /**
     * Placeholder shown before any data arrives. The current fuel is cast to int, so 42.7 shows as
     * "42" plus the litres string, and the refuel total reads 0.
     */
    public final void showSummary() {
        String refuelLiters;
        tvNoData.setVisibility(View.VISIBLE);
        if (gpsRecord != null) {
            String fuel = String.valueOf((int)gpsRecord.getFuelLevel()) + " " + getString(R.string.liters);
            tvCurrentFuel.setText(fuel);
        }
        refuelLiters = String.valueOf(0) + " " + getString(R.string.liters);
        tvRefuel.setText(refuelLiters);
    }
}
