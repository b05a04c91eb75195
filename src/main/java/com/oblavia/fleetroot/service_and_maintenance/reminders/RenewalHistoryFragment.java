/*
 * Shows past renewals for one vehicle over a date window that starts at the 30 days before today
 * and ends today. Each vehicle picked in the activity-scoped VehicleSelectViewModel triggers
 * loadHistory. loadHistory copies the vehicle, the window, the renewal type and the client ID into
 * a ServiceReminderFilter, sends it as Gson JSON to getRenewalHistory, and refills the adapter's
 * backing list. restoreState takes saved dates and labels from a bundle, replaces the window and
 * the label, and then reloads.
 */
package com.oblavia.fleetroot.service_and_maintenance.reminders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;
import com.oblavia.fleetroot.model.AllVehicles;
import com.oblavia.fleetroot.model.RenewalReminder;
import com.oblavia.fleetroot.model.ServiceReminderFilter;

import app.adapter.RenewalAdapter;
import app.databinding.AbstractSpinnerListBinding;
import app.fleet.reminders.VehicleSelectViewModel;
import app.util.ApiClient;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.util.ResponseCallback;
import app.callbacks2.StateRestoreCallback;
import app.callbacks2.StringPairCallback;
import app.callbacks3.RenewalReminderListCallbackTwo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RenewalHistoryFragment extends ProgressFragment implements StateRestoreCallback {
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.rvServiceHistory)
    public RecyclerView rvServiceHistory;
    @BindView(R.id.tvNoServiceData)
    public TextView tvNoServiceData;
    public AbstractSpinnerListBinding binding;
    /**
     * Sent as the vehicle filter until a vehicle is picked. loadHistory runs only from a pick or
     * from restoreState.
     */
    public String vehicleId = "00000000-0000-0000-0000-000000000000";

    /**
     * Nothing here changes it, so every request sends this renewal type value.
     */
    public String renewalTypeId = "00000000-0000-0000-0000-000000000000";
    public ServiceReminderFilter filter;
    public String fromDate;
    public String toDate;
    public List<RenewalReminder> reminders;
    public RenewalAdapter adapter;
    public VehicleSelectViewModel viewModel;
    /**
     * apiDateFormat gives the MM/dd/yyyy form sent in the filter, and displayDateFormat gives the
     * dd MMM yyyy form shown in the label.
     */
    public SimpleDateFormat apiDateFormat, displayDateFormat;
    public StringPairCallback listener;
    public DateFilterBottomDialog dateFilterDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_histroy, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        ButterKnife.bind(this, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        apiDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        displayDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);

        // Both ends use the device clock at view creation: toDate is today and fromDate is 30 days
        // earlier. For example, a view created on day 40 of the year asks for day 10 through day
        // 40.
        Date today = new Date();
        toDate = apiDateFormat.format(today);
        Calendar weekAgoCalendar = Calendar.getInstance();
        weekAgoCalendar.setTime(today);
        weekAgoCalendar.add(Calendar.DATE, -30);

        fromDate = apiDateFormat.format(weekAgoCalendar.getTime());


        tvDate.setText(displayDateFormat.format(weekAgoCalendar.getTime())
                .concat(" - ")
                .concat(displayDateFormat.format(today)));

        filter = new ServiceReminderFilter();
        // The empty-state view shows until the first reply arrives.
        rvServiceHistory.setVisibility(View.GONE);
        tvNoServiceData.setVisibility(View.VISIBLE);
        adapter = new RenewalAdapter((List<RenewalReminder>) (reminders = new ArrayList<>()), getContext(), R.layout.individual_renewal_history);
        rvServiceHistory.setAdapter(adapter);
        binding.spinner.setTitle(getString(R.string.select_vehicle));
        // Scoped to the activity, so if a vehicle is already chosen in that model it is delivered
        // once this view starts, and history loads without a new pick.
        viewModel = new ViewModelProvider(getActivity()).get(VehicleSelectViewModel.class);
        viewModel.selectedVehicle.observe(getViewLifecycleOwner(), this::onVehicleSelected);
        binding.setFilter(viewModel);
    }

    public final void onVehicleSelected(AllVehicles vehicles) {
        vehicleId = vehicles.getVehicleID();
        loadHistory();
    }

    public final void loadHistory() {
        filter.setVehicleID(vehicleId);
        // Times are added to the day-only dates so the window runs from the first second of the
        // first day to the last second of the last day.
        filter.setFromDate(fromDate.concat(" 00:00:00"));
        filter.setToDate(toDate.concat(" 23:59:59"));
        filter.setRenewalTypeID(renewalTypeId);
        // Taken from getContext(), because onAttach here does not store a context.
        Context context = getContext();
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponse(Object result) {
                List<RenewalReminder> items = (List<RenewalReminder>) result;
                // The list is cleared before refilling, so a null reply shows the empty-state
                // view.
                reminders.clear();
                if (items != null) {
                    reminders.addAll(items);
                }

                adapter.notifyDataSetChanged();
                // Visibility follows the size of adapter.getReminders().
                rvServiceHistory.setVisibility(adapter.getReminders().size() == 0 ? View.GONE : View.VISIBLE);
                tvNoServiceData.setVisibility(adapter.getReminders().size() == 0 ? View.VISIBLE : View.GONE);
                dismissProgressDelayed();
            }

            @Override
            public void onError(String message) {
                dismissProgressDelayed();
                showToast(message);
            }
        };
        filter.setClientID(PreferenceStore.getClientId(context));
        String json = new Gson().toJson(filter);
        ApiClient.createService(context).getRenewalHistory(json).enqueue(new RenewalReminderListCallbackTwo(callback));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host that lacks StringPairCallback leaves listener null, and onResume then sets no
            // title.
            listener = (StringPairCallback) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (listener != null) {
            listener.onResult(getString(R.string.renewal_history), null);
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // The keys FromDate, ToDate, DisplayFromDate and DisplayToDate are read. With a null
        // bundle the current window and label are kept, and only the reload happens.
        if (savedInstanceState != null) {
            fromDate = savedInstanceState.getString("FromDate");
            toDate = savedInstanceState.getString("ToDate");
            tvDate.setText(savedInstanceState.getString("DisplayFromDate") + " - " + savedInstanceState.getString("DisplayToDate"));
        }
        loadHistory();
    }
}
