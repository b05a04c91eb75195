/*
 * Lists service reminders for the vehicle chosen in a spinner view model, with a popup that
 * filters them to overdue or due-soon entries, opens service history, or shows all. onAttach keeps
 * the context and navigation host, and onViewCreated builds an empty list and adapter and starts
 * observing the view model. onResume and vehicle changes call loadReminders, which posts a filter
 * to the API, refills the shared reminders list, reapplies the chosen filter and calls
 * refreshList. A ServiceId argument makes the loaded list open that reminder once through
 * onItemClick.
 */
package com.oblavia.fleetroot.service_and_maintenance.reminders;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.AllVehicles;
import com.oblavia.fleetroot.model.ServiceReminder;
import com.oblavia.fleetroot.model.ServiceReminderFilter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.util.DateUtils;
import com.google.gson.Gson;
import app.reminders.ui.ServiceDoneFragment;
import app.fleet.reminders.VehicleSelectViewModel;
import app.adapter.ServiceReminderAdapter;
import app.databinding.SpinnerDialogBinding;
import app.util.AppConstants;
import app.util.ApiClient;
import app.util.FleetDisplayUtils;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.util.ResponseCallback;
import app.callbacks2.FragmentCallback;
import app.callbacks2.ItemClickCallback;
import app.callbacks3.ServiceReminderListCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ServiceFragment extends ProgressFragment implements
        ItemClickCallback, View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    @BindView(R.id.tvServiceCount)
    public TextView tvServiceCount;
    @BindView(R.id.btnSelectVehicle)
    public Button btnSelectVehicle;
    @BindView(R.id.rvService)
    public RecyclerView rvService;
    @BindView(R.id.tvNoServiceData)
    public TextView tvNoServiceData;


    public Context context;
    public List<ServiceReminder> reminders;
    /**
     * Both ids start as the all-zero id. loadReminders opens a reminder only when serviceId
     * differs from it, and onItemClick resets serviceId back to it.
     */
    public String vehicleId = "00000000-0000-0000-0000-000000000000";
    public String serviceId = "00000000-0000-0000-0000-000000000000";

    public FragmentCallback navigationHost;
    public ServiceReminderAdapter adapter;

    /**
     * isResumed is true only between onResume and onPause, so a vehicle change reloads only while
     * the screen is active; onResume loads anyway.
     */
    public boolean isResumed = false;
    /**
     * Stays null until the user picks a filter; every later response is filtered again by this
     * item's id.
     */
    public MenuItem selectedMenuItem;
    public VehicleSelectViewModel viewModel;
    public SpinnerDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service, container, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        View view = binding.getRoot();
        // Binding here fills the @BindView fields before onViewCreated and onClick use them.
        ButterKnife.bind(this, view);

        btnSelectVehicle.setOnClickListener(this);
        registerForContextMenu(btnSelectVehicle);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // Only a non-null ServiceId argument replaces the default id; otherwise no reminder is
        // opened after loading.
        if (bundle != null && bundle.getString("ServiceId") != null) {
            serviceId = bundle.getString("ServiceId");
        }

        // The list starts in its empty state until the first response arrives.
        rvService.setVisibility(View.GONE);
        tvNoServiceData.setVisibility(View.VISIBLE);

        // This one list instance is shared with the adapter; loadReminders clears and refills it
        // in place, so the All filter can hand it to the adapter without copying.
        reminders = new ArrayList<>();
        adapter = new ServiceReminderAdapter(context, reminders, R.layout.individual_reminder);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        rvService.setLayoutManager(mLayoutManager);
        rvService.setAdapter(adapter);

        adapter.clickListener = this;

        viewModel = new ViewModelProvider(this).get(VehicleSelectViewModel.class);
        // A value of 1 shows the progress dialog; any other value dismisses it.
        viewModel.selectedIndex.observe(getViewLifecycleOwner(), (Integer integer) -> {
            if (integer == 1) {
                showProgressDialog(getActivity());
            } else {
                dismissProgressDelayed();
            }
        });
        binding.vehicleSpinner.setTitle(getString(R.string.select_vehicle));
        viewModel.vehicleNames.observe(getViewLifecycleOwner(), this::showToast);
        viewModel.selectedVehicle.observe(getViewLifecycleOwner(), this::onVehicleChanged);
        binding.setSpinnerModel(viewModel);
    }

    public final void onVehicleChanged(AllVehicles vehicle) {
        // The id is stored even while paused, so the next onResume loads the right vehicle.
        vehicleId = vehicle.getVehicleID();
        if (isResumed) {
            loadReminders();
        }
    }

    @Override
    public void onClick(View v) {

        PopupMenu popup = new PopupMenu(getActivity(), v);
        popup.getMenuInflater().inflate(R.menu.menu_service, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position -1 means loadReminders found no visible match, and nothing opens; the work then
        // runs 200 ms later on the current thread's looper.
        if (position > -1) {
            new Handler().postDelayed(() -> {
                Bundle bundle = new Bundle();
                Parcelable reminder = adapter.getReminders().get(position);
                bundle.putParcelable("ServiceReminder", reminder);

                Fragment fragment = new ServiceDoneFragment();
                fragment.setArguments(bundle);
                // After opening, serviceId is reset and this fragment's own arguments are replaced
                // by the reminder bundle, which has no ServiceId key, so neither a later load nor
                // a recreated view reopens the reminder.
                if (serviceId != null && !serviceId.contains(AppConstants.nullUuid)) {
                    serviceId = AppConstants.nullUuid;
                    setArguments(bundle);
                }
                // navigationHost is null when the context was not a FragmentCallback, and the tap
                // then does nothing.
                if (navigationHost != null) {
                    navigationHost.onFragmentReady(fragment);
                }
            }, 200L);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_all: {
                selectedMenuItem = item;
                btnSelectVehicle.setText(item.getTitle());
                // All gives the adapter the full list itself, not a copy.
                adapter.reminders = reminders;
                refreshList();
                return true;
            }
            case R.id.menu_over_due:
            case R.id.menu_due_soon: {
                selectedMenuItem = item;
                btnSelectVehicle.setText(item.getTitle());
                // Overdue and due soon give the adapter a new filtered list, so the full list
                // stays intact for switching back.
                adapter.reminders = filterReminders(item.getItemId());
                refreshList();
                return true;
            }
            case R.id.menu_history: {
                // History leaves selectedMenuItem and the button text as they are; it only asks
                // the host to show ServiceHistoryFragment after 200 ms.
                new Handler().postDelayed(() -> {
                    if (navigationHost != null) {
                        navigationHost.onFragmentReady(new ServiceHistoryFragment());
                    }
                }, 200);
                return true;
            }
            default:
                // Unknown items are still reported as handled.
                return true;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;

        try {
            // A context that is not a FragmentCallback makes the cast throw; the exception is
            // logged and navigationHost stays null.
            navigationHost = (FragmentCallback) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        DateUtils.release();
        super.onDestroyView();
    }


    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Every resume reloads, so returning from a reminder or history screen refreshes the list.
        loadReminders();
    }

    public final void loadReminders() {
        // Progress is shown before the request, and both onResponse and onError dismiss it.
        showProgressDialog(getActivity());
        Context context = this.context;

        // The vehicle id is copied at call time, so the request uses the vehicle selected when the
        // load began.
        String vehicleId = this.vehicleId;

        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                List<ServiceReminder> list = (List<ServiceReminder>) response;
                reminders.clear();
                // A null response is treated as an empty list, leaving the screen in its empty
                // state.
                if (list != null) {
                    reminders.addAll(list);
                }

                if (selectedMenuItem != null) {
                    adapter.reminders = filterReminders(selectedMenuItem.getItemId());
                } else {
                    adapter.reminders = reminders;
                }
                refreshList();

                // A service id passed in the arguments opens that reminder once the list is loaded.
                if (serviceId != null && !serviceId.contains("00000000-0000-0000-0000-000000000000")) {
                    String tempServiceId = serviceId;
                    int position = -1;
                    // The first reminder whose VehicleServiceID contains serviceId is opened by its
                    // index in the adapter's visible list; position stays -1 when none match or
                    // when the match is hidden by the filter.
                    for (int i = 0; i < reminders.size(); i++) {
                        if (reminders.get(i).getVehicleServiceID().contains(tempServiceId)) {
                            position = adapter.reminders.indexOf(reminders.get(i));
                            break;
                        }
                    }
                    // With position -1 onItemClick does nothing and serviceId keeps its value, so
                    // the next load tries to match it again.
                    onItemClick(null, position);
                }

                dismissProgressDelayed();
            }

            @Override
            public void onError(String error) {
                dismissProgressDelayed();
                showToast(error);
            }
        };

        ServiceReminderFilter filter = new ServiceReminderFilter();
        // The request carries the stored client and partner ids plus the vehicle, sent as one JSON
        // string.
        filter.setClientID(PreferenceStore.getClientId(context));
        filter.setPartnerID(PreferenceStore.getPartnerId(context));
        filter.setVehicleID(vehicleId);
        String serializedFilter = new Gson().toJson(filter);

        ApiClient.createService(context).getServices(serializedFilter)
                .enqueue(new ServiceReminderListCallback(callback));
    }

    public final void refreshList() {
        adapter.notifyDataSetChanged();
        // The count shows the size of the list on screen, which is the filtered one when a filter
        // is active.
        tvServiceCount.setText(String.valueOf(adapter.reminders.size()));

        rvService.setVisibility(adapter.reminders.size() == 0 ? View.GONE : View.VISIBLE);
        tvNoServiceData.setVisibility(adapter.reminders.size() == 0 ? View.VISIBLE : View.GONE);
    }

    public final List<ServiceReminder> filterReminders(int menuItemId) {
        // An id of 0 returns the full list itself rather than a copy.
        if (menuItemId != 0) {
            List<ServiceReminder> temp = new ArrayList<>();
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // The calendar is moved 30 days past now; that date is the due-soon limit.
            calendar.add(Calendar.DATE, 30);

            for (ServiceReminder sr : reminders) {
                if (menuItemId == R.id.menu_over_due) {
                    // Overdue keeps only the entries for which compareToNow returns a negative
                    // value.
                    if (FleetDisplayUtils.compareToNow(sr.DueDate) < 0) {
                        temp.add(sr);
                    }
                } else if (menuItemId == R.id.menu_due_soon) {
                    if (FleetDisplayUtils.compareToNow(sr.DueDate) >= 0) {
                        // Due soon keeps entries with a non-negative compareToNow whose due date
                        // compares at or before the 30-day limit, formatted in the same pattern as
                        // the value handed to compareDates.
                        String s = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(calendar.getTime());
                        if (FleetDisplayUtils.compareDates(sr.DueDate, s) <= 0) {
                            temp.add(sr);
                        }
                    }
                } else if (menuItemId == R.id.menu_all) {
                    // For All the first pass copies the whole list and returns at once; an empty
                    // list never enters the loop and still returns an empty copy.
                    temp.addAll(reminders);
                    return temp;
                }
            }

            return temp;
        }

        return reminders;
    }
}
