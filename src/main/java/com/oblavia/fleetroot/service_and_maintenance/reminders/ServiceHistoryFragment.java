/*
 * Shows a vehicle's service history within a date range that starts at the thirty days before
 * today. onViewCreated sets up both date formats, the default range, an empty adapter and an
 * observer on the activity-scoped VehicleSelectViewModel. Each vehicle change and each
 * restoreState call runs loadHistory, which fills the shared filter, posts it and refills the
 * history list in place. restoreState is how a new range arrives; it updates fromDate and toDate,
 * the label and the list.
 */
package com.oblavia.fleetroot.service_and_maintenance.reminders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;
import com.oblavia.fleetroot.model.AllVehicles;
import com.oblavia.fleetroot.model.ServiceReminder;
import com.oblavia.fleetroot.model.ServiceReminderFilter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import app.fleet.reminders.VehicleSelectViewModel;
import app.adapter.ServiceReminderAdapter;
import app.databinding.AbstractSpinnerListBinding;
import app.util.ApiClient;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.util.ResponseCallback;
import app.callbacks2.StateRestoreCallback;
import app.callbacks2.StringPairCallback;
import app.callbacks3.ServiceReminderListCallbackTwo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ServiceHistoryFragment extends ProgressFragment implements StateRestoreCallback {

    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.rvServiceHistory)
    public RecyclerView rvServiceHistory;
    @BindView(R.id.tvNoServiceData)
    public TextView tvNoServiceData;

    /**
     * Stays null when the context is not a StringPairCallback; onResume then skips the title
     * update.
     */
    public StringPairCallback host;
    public String vehicleId = "00000000-0000-0000-0000-000000000000";
    /**
     * Sent unchanged as the service type on every history request.
     */
    public String serviceTypeId = "00000000-0000-0000-0000-000000000000";

    public List<ServiceReminder> history;
    public ServiceReminderAdapter adapter;

    public ServiceReminderFilter filter;
    /**
     * Both dates are held in MM/dd/yyyy form, without a time; loadHistory appends the times.
     */
    public String fromDate, toDate;

    public DateFilterBottomDialog dateFilterDialog;
    public SimpleDateFormat dateFormat;
    public SimpleDateFormat displayDateFormat;
    public VehicleSelectViewModel viewModel;
    public AbstractSpinnerListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_histroy, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        View view = binding.getRoot();
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            host = (StringPairCallback) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (host != null) {
            // Each resume reports the history title to the host, with null as the second value.
            host.onResult(getString(R.string.service_history), null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // dateFormat makes the strings sent in the request, and displayDateFormat makes the label
        // text.
        dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        displayDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);

        Date date = new Date();
        toDate = dateFormat.format(date);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The range runs from thirty days before today to today, and the label shows the same two
        // dates in display form.
        calendar.add(Calendar.DATE, -30);
        fromDate = dateFormat.format(calendar.getTime());
        tvDate.setText(displayDateFormat.format(calendar.getTime()).concat(" - ").concat(displayDateFormat.format(date)));

        filter = new ServiceReminderFilter();

        rvServiceHistory.setVisibility(View.GONE);
        tvNoServiceData.setVisibility(View.VISIBLE);

        history = new ArrayList<>();
        adapter = new ServiceReminderAdapter(getContext(), history, R.layout.individual_service_history);
        rvServiceHistory.setAdapter(adapter);

        binding.spinner.setTitle(getString(R.string.select_vehicle));
        // The view model is scoped to the activity, so other fragments of that activity that use
        // the same scope share the selected vehicle.
        viewModel = new ViewModelProvider(getActivity()).get(VehicleSelectViewModel.class);
        viewModel.selectedVehicle.observe(getViewLifecycleOwner(), this::onVehicleChanged);
        binding.setFilter(viewModel);
    }

    public final void onVehicleChanged(AllVehicles vehicle) {
        vehicleId = vehicle.getVehicleID();
        // Every vehicle change reloads the history at once, with no resumed check.
        loadHistory();
    }

    public final void loadHistory() {
        filter.setVehicleID(vehicleId);
        // Adding 00:00:00 and 23:59:59 makes the range cover both end days in full.
        filter.setFromDate(fromDate.concat(" 00:00:00"));
        filter.setToDate(toDate.concat(" 23:59:59"));
        filter.setServiceTypeID(serviceTypeId);

        Context context = getContext();
        // The filter field is one object reused and overwritten on every load.
        ServiceReminderFilter filter = this.filter;

        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                List<ServiceReminder> list = (List<ServiceReminder>) response;
                // The adapter was built on this same list, so clearing and refilling it in place
                // is enough for notifyDataSetChanged.
                history.clear();
                if (list != null) {
                    history.addAll(list);
                }
                adapter.notifyDataSetChanged();

                rvServiceHistory.setVisibility(adapter.reminders.size() == 0 ? View.GONE : View.VISIBLE);
                tvNoServiceData.setVisibility(adapter.reminders.size() == 0 ? View.VISIBLE : View.GONE);

                dismissProgressDelayed();
            }

            @Override
            public void onError(String error) {
                dismissProgressDelayed();
                showToast(error);
            }
        };

        // Only the client id is added here; no partner id is set on this request.
        filter.setClientID(PreferenceStore.getClientId(context));
        String serializedFilter = new Gson().toJson(filter);

        ApiClient.createService(context).getServiceHistory(serializedFilter)
                .enqueue(new ServiceReminderListCallbackTwo(callback));
    }

    @Override
    public void restoreState(Bundle savedInstance) {
        if (savedInstance != null) {
            // FromDate and ToDate replace the range in request format, and the display keys below
            // feed only the label.
            fromDate = savedInstance.getString("FromDate");
            toDate = savedInstance.getString("ToDate");
        }
        tvDate.setText(savedInstance.getString("DisplayFromDate") + " - " + savedInstance.getString("DisplayToDate"));
        // Reloads with the new range and the current vehicle.
        loadHistory();
    }
}
