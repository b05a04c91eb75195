/*
 * Fills a renewal form in which the user picks a vehicle and a renewal type, and the valid-from
 * and valid-upto dates are filled automatically or through a date picker. onViewCreated sets
 * valid-from to the day after the current date, fills the vehicle dropdown from the shared
 * VehicleSelectViewModel, and requests the client's renewal type catalog. Each dropdown pick
 * requests the chosen type, and a positive frequency sets valid-upto counted from valid-from. The
 * picker reports through onDateSelected into whichever field opened it, which is held in
 * targetEditText.
 */
package com.oblavia.fleetroot.service_and_maintenance.adding_new;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.AllVehicles;
import com.oblavia.fleetroot.model.RenewalType;
import com.oblavia.fleetroot.model.ServiceType;

import app.databinding.FragmentNewRenewalBinding;
import app.delivery.dialog.DatePickerDialogFragment;
import app.fleet.reminders.VehicleSelectViewModel;
import app.fleet.reminders.forms.RenewalTypesCallback;
import app.util.DateUtils;
import app.util.ApiClient;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.util.ResponseCallback;
import app.callbacks3.RenewalTypeCallback;
import app.callbacks3.RenewalTypeListCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class NewRenewalFragment extends ProgressFragment implements DatePickerDialogFragment.OnDateSelectedListener, AdapterView.OnItemClickListener {

    @BindView(R.id.etSelectVehicle)
    public AutoCompleteTextView etSelectVehicle;
    @BindView(R.id.etRenewalType)
    public AutoCompleteTextView etRenewalType;
    @BindView(R.id.etValidFrom)
    public EditText etValidFrom;
    @BindView(R.id.etValidUpto)
    public EditText etValidUpto;
    @BindView(R.id.ilValidFrom)
    public TextInputLayout ilValidFrom;
    @BindView(R.id.ilValidUpto)
    public TextInputLayout ilValidUpto;
    /**
     * day, month and year are captured once in onViewCreated; month is zero-based, as Calendar
     * gives it.
     */
    public int day, month, year;
    public Calendar calendar;
    public String vehicleId, renewalTypeId, vehicleNo, renewalTypeName;
    public ArrayAdapter<RenewalType> renewalTypeAdapter;
    public List<RenewalType> renewalTypes = new ArrayList<>();
    public List<AllVehicles> vehicles = new ArrayList<>();
    public ArrayAdapter<AllVehicles> vehicleAdapter;
    public Context context;
    public FragmentNewRenewalBinding binding;
    /**
     * targetEditText is the field that opened the latest picker, and onDateSelected writes there.
     */
    public EditText targetEditText;
    /**
     * daysOffset is the default gap from today to valid-from.
     */
    public int daysOffset = 1;
    public DatePickerDialogFragment pickerFragment;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_renewal, container, false);

        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        ButterKnife.bind(this, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each end icon opens the shared picker for its own field.
        ilValidFrom.setEndIconOnClickListener(view1 -> openDatePicker(etValidFrom));
        ilValidUpto.setEndIconOnClickListener(view1 -> openDatePicker(etValidUpto));

        VehicleSelectViewModel vehicleSelectViewModel = new ViewModelProvider(getActivity()).get(VehicleSelectViewModel.class);

        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);

        // Today is written first, without zero padding: month index 2 and day 5 give 3/5/<year>.
        // The next call replaces it with the following day.
        etValidFrom.setText(new StringBuilder().append(
                (month + 1)).append("/").append(day)
                .append("/").append(year));

        // With etValidFrom as the target, the count starts from the captured calendar, so an
        // offset of 1 makes valid-from tomorrow.
        setDateAfterDays(daysOffset, etValidFrom);

        // The list is cleared before copying, so a recreated view does not add the entries again.
        vehicles.clear();

        vehicles.addAll(vehicleSelectViewModel.vehicles);

        // The first entry of the shared vehicle list is skipped
        if (vehicles != null && vehicles.size() != 0)
            vehicles.remove(0);

        vehicleAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, vehicles);
        vehicleAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        etSelectVehicle.setAdapter(vehicleAdapter);
        etSelectVehicle.setOnItemClickListener(this);
        // Both dropdowns share this fragment as their listener, and onItemClick tells them apart
        // by adapter.
        etRenewalType.setOnItemClickListener(this);


        showProgressDialog(context);

        // The catalog request sends only the client id, serialized as JSON, and
        // RenewalTypesCallback is given this fragment.
        RenewalTypesCallback callback = new RenewalTypesCallback(this);
        ServiceType serviceType = new ServiceType();
        serviceType.setClientID(PreferenceStore.getClientId(context));
        ApiClient.createService(context).getRenewalTypeCatalog(new Gson().toJson(serviceType))
                .enqueue(new RenewalTypeListCallback(callback));
    }

    /**
     * Counts from the day before the date in etValidFrom when filling another field, as the last
     * valid day is included, otherwise (or if that text cannot be read) from the calendar
     * captured in onViewCreated, so calendar must be set first. Calendar.add rolls over months
     * and years: the last day of a month plus 1 gives day 1 of the next month.
     */
    public final void setDateAfterDays(int daysOffset, TextView etDate) {
        // c starts as a copy of the captured time, so calendar itself is never moved.
        Calendar c = Calendar.getInstance();
        c.setTime(calendar.getTime());
        if (etDate != etValidFrom) {
            try {
                c.setTime(new SimpleDateFormat("M/d/yyyy", Locale.US).parse(etValidFrom.getText().toString()));
                c.add(Calendar.DATE, -1);
            } catch (ParseException ignored) {
            }
        }
        // For valid-upto, a valid-from of day D with an offset of 30 gives D + 29, so a 30-day
        // renewal covers D through D + 29.
        c.add(Calendar.DATE, daysOffset);

        etDate.setText(new StringBuilder().
                append((c.get(Calendar.MONTH) + 1))
                .append("/")
                .append(c.get(Calendar.DAY_OF_MONTH))
                .append("/")
                .append(c.get(Calendar.YEAR)));
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    /**
     * Removes any picker already shown under the same tag within this transaction, so only one
     * picker is open at a time. The transaction is added to the back stack.
     */
    public final void openDatePicker(View view) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = getChildFragmentManager()
                .findFragmentByTag(DatePickerDialogFragment.class.getName());
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        // Create and show the dialog.
        targetEditText = (EditText) view;
        pickerFragment = DatePickerDialogFragment.newInstance(null, null);
        pickerFragment.show(ft, pickerFragment.getClass().getName());


        // onDateSelected reaches this fragment through this listener field.
        pickerFragment.listener = this;
    }

    @Override
    public void onDestroyView() {
        DateUtils.release();
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The adapters are compared with equals to tell the two dropdowns apart; a click from
        // neither returns without a request.
        if (adapterView.getAdapter().equals(renewalTypeAdapter)) {

            renewalTypeId = ((RenewalType) adapterView.getItemAtPosition(i)).getRenewalTypeID();

            renewalTypeName = ((RenewalType) adapterView.getItemAtPosition(i)).getName();
        } else if (adapterView.getAdapter().equals(vehicleAdapter)) {

            vehicleId = ((AllVehicles) adapterView.getItemAtPosition(i)).getVehicleID();

            vehicleNo = ((AllVehicles) adapterView.getItemAtPosition(i)).getVehicleNo();
        } else
            return;

        // Either pick sends the ids and name held at that moment, so picking a vehicle before any
        // type sends a null type id.
        fetchRenewalFrequency();
    }

    /**
     * Asks the service for the selected renewal type and, when its FrequencyDays is positive,
     * fills valid-upto counting from valid-from. A null result or zero days leaves valid-upto
     * unchanged, and an error is shown as a toast.
     */
    public final void fetchRenewalFrequency() {
        showProgressDialog(context);

        ResponseCallback callback = new ResponseCallback() {

            @Override
            public void onResponse(Object result) {
                RenewalType renewalType = (RenewalType) result;

                // The progress dialog opened above is dismissed on both success and error.
                dismissProgressDelayed();

                if (renewalType != null && renewalType.getFrequencyDays() > 0) {
                    setDateAfterDays(renewalType.getFrequencyDays(), etValidUpto);
                }
            }

            @Override
            public void onError(String errMsg) {
                dismissProgressDelayed();
                showToast(errMsg);
            }
        };

        // The request carries the name, the id and the client id as JSON.
        RenewalType requestType = new RenewalType();
        requestType.setName(renewalTypeName);
        requestType.setRenewalTypeID(renewalTypeId);
        requestType.setClientID(PreferenceStore.getClientId(context));
        String json = new Gson().toJson(requestType);
        ApiClient.createService(context).getRenewalTypeById(json).enqueue(new RenewalTypeCallback(callback));
    }

    /**
     * Shows msg with an OK button, using the given fragment's context. OK always closes the
     * dialog. Only when i is 1 does it also clear both dropdowns, both dates and the four
     * selection fields, so a later pick starts from nothing.
     */
    public static void showConfirmDialog(NewRenewalFragment appCompatActivity, String msg, int i) {
        AlertDialog.Builder builder = new AlertDialog.Builder(appCompatActivity.context);
        builder.setMessage(msg);
        builder.setPositiveButton(appCompatActivity.getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();

            if (i == 1) {
                appCompatActivity.etSelectVehicle.setText("");
                appCompatActivity.etRenewalType.setText("");
                appCompatActivity.etValidFrom.setText("");
                appCompatActivity.etValidUpto.setText("");

                appCompatActivity.vehicleNo = null;
                appCompatActivity.vehicleId = null;
                appCompatActivity.renewalTypeName = null;
                appCompatActivity.renewalTypeId = null;
            }
        });
        builder.show();
    }

    @Override
    public void onDateSelected(String dateStr) {
        // dateStr is written as given. setDateAfterDays later reads valid-from as M/d/yyyy and
        // falls back to the captured date when that parse fails.
        targetEditText.setText(dateStr);
    }
}
