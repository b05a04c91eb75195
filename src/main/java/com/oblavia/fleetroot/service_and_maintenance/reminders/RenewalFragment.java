/*
 * Lists renewal reminders for the vehicle picked in a searchable spinner and lets a popup menu
 * narrow them to due-soon or overdue entries. Tapping a reminder hands the host a
 * RenewalDoneFragment for it. Vehicle picks come from a fragment-scoped VehicleSelectViewModel and
 * trigger loadRenewals, which also runs on each resume; the resumed flag stops a pick delivered
 * before onResume from loading twice. Each load refills the shared reminders list, reapplies the
 * last chosen filter to the adapter, and opens the reminder named by a ServiceId argument once.
 * Navigation goes through the FragmentCallback host after a 200 ms delay.
 */
package com.oblavia.fleetroot.service_and_maintenance.reminders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.AllVehicles;
import com.oblavia.fleetroot.model.RenewalReminder;

import app.util.DateUtils;
import app.adapter.RenewalAdapter;
import app.databinding.SearchableSpinnerBinding;
import app.fleet.reminders.VehicleSelectViewModel;
import app.util.ApiClient;
import app.util.AppConstants;
import app.util.FleetDisplayUtils;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.util.ResponseCallback;
import app.callbacks2.FragmentCallback;
import app.callbacks2.ItemClickCallback;
import app.callbacks3.RenewalReminderListCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class RenewalFragment extends ProgressFragment implements ItemClickCallback, PopupMenu.OnMenuItemClickListener {
    @BindView(R.id.tvCount)
    public TextView tvCount;
    @BindView(R.id.rvRenewal)
    public RecyclerView rvRenewal;
    @BindView(R.id.tvNoRenewalData)
    public TextView tvNoRenewalData;
    @BindView(R.id.btnSelectVehicle)
    public Button btnSelectVehicle;
    /**
     * Sent as vehicleID until the spinner delivers a vehicle.
     */
    public String vehicleId = "00000000-0000-0000-0000-000000000000";
    public Context context;
    public List<RenewalReminder> reminders = new ArrayList<>();
    public RenewalAdapter adapter;
    public FragmentCallback listener;
    public VehicleSelectViewModel viewModel;
    /**
     * Set from the ServiceId argument. While it holds something other than the all-zero string,
     * each load opens the matching reminder, and onItemClick then resets it.
     */
    public String serviceId = "00000000-0000-0000-0000-000000000000";
    public SearchableSpinnerBinding binding;
    /**
     * True only between onResume and onPause.
     */
    public boolean resumed = false;
    /**
     * The last filter item chosen, or null before any choice. It is kept so that each reload
     * reapplies the same filter.
     */
    public MenuItem selectedMenuItem;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_renewal, container, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        ButterKnife.bind(this, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // If the arguments or the key are missing, the initial serviceId is kept.
        if (bundle != null && bundle.getString("ServiceId") != null) {
            serviceId = bundle.getString("ServiceId");
        }
        // The adapter starts on the same list object that reminders holds. Later loads and menu
        // clicks swap adapter.reminders between this list and filtered copies.
        adapter = new RenewalAdapter((List<RenewalReminder>) (reminders = new ArrayList<>()), context, R.layout.individual_renewal);
        rvRenewal.setAdapter(adapter);
        adapter.listener = this;
        binding.spinner.setTitle(getString(R.string.select_vehicle));
        // Scoped to this fragment, so its vehicle choice is separate from the activity-scoped
        // model that RenewalHistoryFragment uses.
        viewModel = new ViewModelProvider(this).get(VehicleSelectViewModel.class);
        viewModel.vehicleNames.observe(getViewLifecycleOwner(), this::showToast);
        viewModel.selectedVehicle.observe(getViewLifecycleOwner(), this::onVehicleSelected);
        binding.setViewModel(viewModel);
    }

    public final void onVehicleSelected(AllVehicles vehicles) {
        // While paused the ID is only stored, and onResume then loads with it.
        vehicleId = vehicles.getVehicleID();
        if (resumed) {
            loadRenewals();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            listener = (FragmentCallback) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btnSelectVehicle})
    void onViewClicked(View view) {
        // The popup is anchored to the vehicle button, and its item clicks go to onMenuItemClick.
        PopupMenu popupMenu = new PopupMenu(getActivity(), btnSelectVehicle);
        popupMenu.getMenuInflater().inflate(R.menu.menu_service, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(RenewalFragment.this);
        popupMenu.show();
    }


    /**
     * Requests reminders for vehicleId with the client ID and the all-zero string as
     * renewalTypeID. The adapter then shows either the full list or the filtered one, depending on
     * selectedMenuItem.
     */
    public final void loadRenewals() {
        showProgressDialog(context);
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponse(Object result) {
                List<RenewalReminder> items = (List<RenewalReminder>) result;
                dismissProgressDelayed();
                // The list is cleared before refilling, so a null or empty reply leaves no
                // reminders.
                reminders.clear();
                if (items != null && items.size() > 0) {
                    reminders.addAll(items);

                }
                // filterByMenu builds a new list, so the adapter holds a copy while reminders
                // keeps every entry.
                if (selectedMenuItem != null) {
                    adapter.reminders = filterByMenu(selectedMenuItem.getItemId());
                } else {
                    adapter.reminders = reminders;
                }
                // Open the reminder that was passed in as ServiceId, if any
                if (serviceId != null && !serviceId.contains("00000000-0000-0000-0000-000000000000")) {
                    int index = -1;
                    String refId = serviceId;
                    List<RenewalReminder> shown = adapter.getReminders();
                    for (int i = 0; i < shown.size(); i++) {
                        if (shown.get(i).getVehicleRenewalID().contains(refId)) {
                            index = i;
                            break;
                        }
                    }
                    onItemClick(null, index);
                }

                refreshList();
                dismissProgressDelayed();
            }

            @Override
            public void onError(String message) {
                showToast(message);
                dismissProgressDelayed();
            }
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("clientID", PreferenceStore.getClientId(context));
        params.put("vehicleID", vehicleId);
        params.put("renewalTypeID", "00000000-0000-0000-0000-000000000000");
        ApiClient.createService(context).getRenewalReminders(params).enqueue(new RenewalReminderListCallback(callback));
    }

    @Override
    public void onDestroyView() {
        DateUtils.release();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        loadRenewals();
    }

    @Override
    public void onItemClick(View v, int position) {
        // Negative positions, such as -1 from an unmatched ServiceId, open nothing.
        if (position > -1) {
            // The body runs 200 ms later and reads the reminder from adapter.getReminders() at
            // that moment, so the position refers to the list shown then.
            new Handler().postDelayed(() -> {
                Bundle bundle = new Bundle();
                bundle.putParcelable("RenewalReminder", adapter.getReminders().get(position));
                // After a ServiceId jump, serviceId is reset and this fragment's arguments are
                // replaced by a bundle with no ServiceId key. That stops both a later reload and a
                // recreated view from opening the same reminder again.
                if (serviceId != null && !serviceId.contains(AppConstants.nullUuid)) {
                    serviceId = AppConstants.nullUuid;
                    setArguments(bundle);
                }
                Fragment fragment = new RenewalDoneFragment();
                fragment.setArguments(bundle);
                // Without a FragmentCallback host the fragment is built but never shown.
                if (listener != null) {
                    listener.onFragmentReady(fragment);
                }
            }, 200);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Every path returns true, so the menu treats each click as handled. menu_history leaves
        // selectedMenuItem and the list unchanged.
        switch (menuItem.getItemId()) {
            case R.id.menu_all:
                selectedMenuItem = menuItem;
                btnSelectVehicle.setText(menuItem.getTitle());
                adapter.reminders = reminders;
                refreshList();
                break;
            case R.id.menu_due_soon:
            case R.id.menu_over_due:
                selectedMenuItem = menuItem;
                btnSelectVehicle.setText(menuItem.getTitle());
                adapter.reminders = filterByMenu(menuItem.getItemId());
                refreshList();
                break;
            case R.id.menu_history:
                new Handler().postDelayed(() -> {
                    if (listener != null) {
                        listener.onFragmentReady(new RenewalHistoryFragment());
                    }
                }, 200);
                break;
        }

        return true;
    }

    /**
     * For id 0 this returns the shared reminders list itself, and for any other id a new list. An
     * id that matches no branch gives an empty list.
     */
    public final List<RenewalReminder> filterByMenu(int itemId) {
        if (itemId == 0)
            return reminders;
        Date nowDate = new Date();
        Calendar nextMonth = Calendar.getInstance();
        nextMonth.setTime(nowDate);
        // The due-soon upper bound is now plus 30 days. For example, a reminder expiring 10 days
        // from now passes, and one expiring 31 days from now does not.
        nextMonth.add(Calendar.DATE, 30);
        List<RenewalReminder> temp = new ArrayList<>();
        for (RenewalReminder rem : reminders) {
            if (itemId == R.id.menu_over_due) {
                // Overdue keeps entries whose compareToNow result is below zero. Due-soon keeps
                // entries at or above zero whose comparison with the bound is at most zero. The
                // two sets therefore never overlap.
                if (FleetDisplayUtils.compareToNow(rem.getExpiryDate()) < 0) {
                    temp.add(rem);
                }
            } else if (itemId == R.id.menu_due_soon) {
                if (FleetDisplayUtils.compareToNow(rem.getExpiryDate()) >= 0 &&
                        FleetDisplayUtils.compareDates(rem.getExpiryDate(), new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(nextMonth.getTime())) <= 0) {
                    temp.add(rem);
                }
            } else if (itemId == R.id.menu_all) {
                // menu_all copies the whole list on the first pass and returns at once. With no
                // reminders the loop never runs, and the result is empty either way.
                temp.addAll(reminders);
                return temp;
            }
        }
        return temp;
    }

    public final void refreshList() {
        adapter.notifyDataSetChanged();
        // The count and the empty-state view follow the full reminders list, not
        // adapter.reminders. For example, 5 loaded reminders with 0 overdue still shows 5 and
        // keeps the RecyclerView visible.
        tvCount.setText(String.valueOf(reminders.size()));
        rvRenewal.setVisibility(reminders.size() == 0 ? View.GONE : View.VISIBLE);
        tvNoRenewalData.setVisibility(reminders.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
