/*
 * Lists fuel refill records for a client and vehicle within a date range that defaults to the last
 * month, reusing the miscellaneous expense layout with the type row hidden. The vehicle comes from
 * a VehicleSelectViewModel scoped to the activity, so the selection is shared with any fragment of
 * that activity that asks for the same view model. Loads run through loadRefuelLogs, which reads
 * the shared vehicleId and range fields. They happen on each onResume, on vehicle changes once the
 * fragment has resumed, and when restoreState receives a new range.
 */
package com.oblavia.fleetroot.service_and_maintenance.reminders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;
import com.oblavia.fleetroot.model.AllVehicles;
import com.oblavia.fleetroot.model.RefuelLog;

import app.adapter.RefuelLogAdapter;
import app.callbacks2.StateRestoreCallback;
import app.callbacks3.RefuelLogsCallback;
import app.databinding.AbstractSpinnerFilterBinding;
import app.fleet.reminders.VehicleSelectViewModel;
import app.util.ApiClient;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.util.ResponseCallback;
import app.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class RefuelLogFragment extends ProgressFragment implements StateRestoreCallback {

    public String fromDateTime, toDateTime;
    public String fromDate, toDate, fromTimeSuffix, toTimeSuffix;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.rvExpense)
    public RecyclerView rvExpense;
    @BindView(R.id.tvNoServiceData)
    public TextView tvNoServiceData;
    /**
     * Bound only so it can be hidden, because this screen has no type filter.
     */
    @BindView(R.id.llExpenseType)
    public LinearLayout llExpenseType;
    public RefuelLogAdapter refuelAdapter;
    public List<RefuelLog> refuelLogs;
    public String vehicleId = "00000000-0000-0000-0000-000000000000";
    /**
     * Set on the first onResume and never cleared, so after that every vehicle change fetches at
     * once.
     */
    public boolean resumed = false;
    public DateFilterBottomDialog dateFilterDialog;
    /**
     * In restoreState, 1 and -1 pick the today and yesterday labels; any other value shows the
     * display range from the bundle.
     */
    public int dateFilterType = 0;
    public VehicleSelectViewModel viewModel;
    public AbstractSpinnerFilterBinding binding;
    public Context context;
    public SimpleDateFormat apiDateFormat, displayDateFormat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_miscellaneous_expense_framgment,
                container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        ButterKnife.bind(this, binding.getRoot());
        // The shared layout's type row is hidden right after binding, before the view is returned.
        llExpenseType.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        apiDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        displayDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);

        // Same default as the expense screen: today back one calendar month, with Calendar
        // clamping the day. The full-day suffixes make the range run from midnight to the last
        // second of the last day.
        toDate = DateUtils.formatToday(apiDateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -1);
        fromDate = apiDateFormat.format(calendar.getTime());

        fromTimeSuffix = "00:00:00";
        toTimeSuffix = "23:59:59";

        fromDateTime = fromDate + " " + fromTimeSuffix;
        toDateTime = toDate + " " + toTimeSuffix;

        tvDate.setText(displayDateFormat.format(calendar.getTime()) + " - " + displayDateFormat.format(new Date()));

        refuelLogs = new ArrayList<>();
        // The adapter shares refuelLogs, which each load changes in place and never replaces.
        refuelAdapter = new RefuelLogAdapter(refuelLogs);
        rvExpense.setVisibility(View.GONE);
        tvNoServiceData.setVisibility(View.VISIBLE);
        rvExpense.setAdapter(refuelAdapter);

        binding.spinner.setTitle(getString(R.string.select_vehicle));
        // Activity scope means a vehicle chosen on another fragment using this model is already
        // set here. LiveData hands its current value to the new observer once the view lifecycle
        // starts.
        viewModel = new ViewModelProvider(this.getActivity()).get(VehicleSelectViewModel.class);
        viewModel.selectedVehicle.observe(
                getViewLifecycleOwner(), this::onVehicleSelected);

        binding.setFilter(viewModel);
    }


    public final void onVehicleSelected(AllVehicles allVehicles) {
        vehicleId = allVehicles.getVehicleID();
        // When the value arrives before the first onResume, only the ID is stored, and onResume's
        // own fetch then uses it.
        if (resumed) {
            loadRefuelLogs();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Reloads on every resume, using whichever vehicle and range the fields hold.
        loadRefuelLogs();
    }

    public final void loadRefuelLogs() {
        showProgressDialog(context);
        HashMap<String, String> map = new HashMap<>();
        // Only four filter keys are sent here, with no GroupID or type ID.
        map.put("ClientID", PreferenceStore.getUserInfo(context).getClientID());
        map.put("VehicleID", vehicleId);
        map.put("FromDate", fromDateTime);
        map.put("ToDate", toDateTime);
        ApiClient.createService(context).getFuelLog(map).enqueue(new RefuelLogsCallback(new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // The local list shadows the field, so the field is reached through
                // RefuelLogFragment.this. Progress is dismissed before the list is updated, and a
                // null result leaves the list empty.
                List<RefuelLog> refuelLogs = (List<RefuelLog>) response;
                dismissProgressDelayed();
                RefuelLogFragment.this.refuelLogs.clear();
                if (refuelLogs != null) {
                    RefuelLogFragment.this.refuelLogs.addAll(refuelLogs);
                }
                refuelAdapter.notifyDataSetChanged();

                // Zero rows hides the list and shows the empty-state text; one or more does the
                // reverse.
                rvExpense.setVisibility(refuelAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                tvNoServiceData.setVisibility(refuelAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String msg) {
                dismissProgressDelayed();
                showToast(msg);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        DateUtils.release();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            dateFilterType = savedInstanceState.getInt("isToday");
            fromDate = savedInstanceState.getString("FromDate");
            toDate = savedInstanceState.getString("ToDate");
        }
        // The stored suffixes are reused, so a restored range still spans whole days.
        fromDateTime = fromDate + " " + fromTimeSuffix;
        toDateTime = toDate + " " + toTimeSuffix;


        tvDate.setText(dateFilterType == 1 ? getString(R.string.today)
                : dateFilterType == -1 ? getString(R.string.yesterday)
                : savedInstanceState.getString("DisplayFromDate") + " - " + savedInstanceState.getString("DisplayToDate"));

        // Fetches at once, whether or not the fragment has resumed yet.
        loadRefuelLogs();
    }
}
