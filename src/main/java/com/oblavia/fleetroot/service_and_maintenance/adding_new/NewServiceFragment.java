/*
 * Fragment holding a form for adding a service reminder for one vehicle. On view creation it fills
 * the vehicle dropdown from the activity's VehicleSelectViewModel and requests the client's
 * service types. When the user picks a vehicle or service type, it asks the server for that pair's
 * frequencies. It then shows or hides the odometer, engine-hours and date rows to match and
 * pre-fills the due values. The selected ids and names live in public fields that the add-button
 * handler in NewServiceFragment_ViewBinding reads to validate and submit. context is set in
 * onAttach and used by every network call.
 */
package com.oblavia.fleetroot.service_and_maintenance.adding_new;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import com.oblavia.fleetroot.model.ServiceReminder;
import com.oblavia.fleetroot.model.ServiceReminderFilter;
import com.oblavia.fleetroot.model.ServiceType;

import app.fleet.reminders.VehicleSelectViewModel;
import app.databinding.FormBaseBinding;
import app.fleet.reminders.forms.ServiceTypesCallback;
import app.util.ApiClient;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.util.ResponseCallback;
import app.callbacks3.ServiceReminderCallback;
import app.delivery.dialog.DatePickerDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewServiceFragment extends ProgressFragment implements AdapterView.OnItemClickListener, DatePickerDialogFragment.OnDateSelectedListener  {
    private static final String TAG = "NewServiceFragment";
    /**
     * Field the date picker writes into through onDateSelected; openDatePicker sets it before
     * showing the picker.
     */
    public EditText activeDateField;
    public DatePickerDialogFragment datePicker;
    /**
     * MM/dd/yyyy in Locale.US, built in onViewCreated and used for the picker's starting date.
     */
    public SimpleDateFormat dateFormat;
    public Context context;
    public FormBaseBinding binding;
    /**
     * This fragment's own copy of the view model's vehicles, minus the first entry; it backs
     * vehicleAdapter.
     */
    public List<AllVehicles> vehicles = new ArrayList<>();
    public List<ServiceType> serviceTypes = new ArrayList<>();
    public ArrayAdapter<AllVehicles> vehicleAdapter;
    /**
     * The selected ids and names start null and are set in onItemClick. The add handler compares
     * the names with the field text to check that the text still matches the pick.
     */
    public String selectedVehicleNo;
    public ArrayAdapter<ServiceType> serviceTypeAdapter;
    public String selectedVehicleId;
    public String selectedServiceName;
    public String selectedServiceTypeId;

    @BindView(R.id.aCServiceType)
    public AutoCompleteTextView aCServiceType;

    @BindView(R.id.etSelectVehicle)
    public AutoCompleteTextView etSelectVehicle;

    @BindView(R.id.etServiceOdometer)
    public EditText etOdometer;

    @BindView(R.id.linearOdometer)
    public LinearLayout linearOdometer;


    @BindView(R.id.etServiceHours)
    public EditText etEngine;

    @BindView(R.id.linearEngineHours)
    public LinearLayout linearEngine;

    @BindView(R.id.etServiceOn)
    public EditText etServiceOn;

    @BindView(R.id.linearDates)
    public LinearLayout linearDates;

    @BindView(R.id.etDueServiceOdometer)
    public EditText etDueOdometer;

    @BindView(R.id.linearDueOdometer)
    public LinearLayout linearDueOdometer;


    @BindView(R.id.etDueServiceHours)
    public EditText etDueEngine;

    @BindView(R.id.linearDueEngineHours)
    public LinearLayout linearDueEngine;

    @BindView(R.id.etDueServiceNextOn)
    public EditText etDueServiceOn;

    @BindView(R.id.linearDueServiceDates)
    public LinearLayout linearDueDates;

    @BindView(R.id.ilServiceType)
    public TextInputLayout ilServiceType;

    @BindView(R.id.ilNextServiceOn)
    public TextInputLayout ilNextServiceOn;

    /**
     * Last frequency answer from the server, replaced on each fetch; null if the response was
     * null.
     */
    public ServiceReminder reminder;


    public NewServiceFragment() {
        // Required empty public constructor
    }

    /**
     * Takes the fragment explicitly because the method is static. OK dismisses the dialog, then
     * runs the action for caseNo. Case 1 empties both dropdown texts, hides all six rows and
     * clears the four selection fields, so the add handler rejects the form until new picks are
     * made. Any other caseNo only closes the dialog.
     */
    public static void showConfirmDialog(NewServiceFragment view,String message, int caseNo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getActivity()
        );
        builder.setMessage(message);
        builder.setPositiveButton(view.getString(R.string.ok),(dialog, which) -> {
            dialog.dismiss();
            switch (caseNo) {
                case 1 : // Clear Fields
                    view.etSelectVehicle.setText("");
                    view.aCServiceType.setText("");
                    view.linearOdometer.setVisibility(View.GONE);
                    view.linearDates.setVisibility(View.GONE);
                    view.linearDueOdometer.setVisibility(View.GONE);
                    view.linearEngine.setVisibility(View.GONE);
                    view.linearDueDates.setVisibility(View.GONE);
                    view.linearDueEngine.setVisibility(View.GONE);
                    view.selectedVehicleNo = null;
                    view.selectedVehicleId = null;
                    view.selectedServiceName = null;
                    view.selectedServiceTypeId = null;
                    break;
                default :
                    break;
            }
        });
        builder.show();
    }

    /**
     * Sends the current vehicle and service type ids, with the client and partner ids, as a JSON
     * filter. On reply it reshapes the form for that service type's frequencies. The progress
     * dialog shown first is dismissed in both onResponse and onError.
     */
    public final void fetchServiceReminder() {
        showProgressDialog(context);
        Context localContext = context;
        // The ids are read when the call starts. An id not yet picked stays null in the filter.
        String oldVehicleId = selectedVehicleId ;
        String oldServiceId = selectedServiceTypeId;
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                dismissProgressDelayed();
                reminder = (ServiceReminder) response;
                if (reminder != null) {
                    // A positive km frequency shows both odometer rows and pre-fills the odometer
                    // field with the current reading plus the frequency. An odometer of 12000 and
                    // a frequency of 5000 give 17000, with helper text ending "5000 Km(s)". Zero
                    // or less hides both rows, which also makes the add handler skip the odometer
                    // check.
                    int frequencyKm = reminder.getServiceType().getFrequencyKm();
                    if (frequencyKm > 0) {
                        linearDueOdometer.setVisibility(View.VISIBLE);
                        linearOdometer.setVisibility(View.VISIBLE);
                        ilServiceType.setHelperText(context.getString(R.string.every)+String.valueOf(frequencyKm)+" Km(s)");
                        ilServiceType.setHelperTextEnabled(true);
                        etOdometer.setText(String.valueOf(reminder.getVehicle().getOdometer()+ frequencyKm));
                    } else {
                        ilServiceType.setHelperTextEnabled(false);
                        linearDueOdometer.setVisibility(View.GONE);
                        linearOdometer.setVisibility(View.GONE);
                    }
                    // Unlike the km and day checks, any non-zero value shows the rows. The field
                    // gets the frequency itself, not a sum with a current reading.
                    int engineHours = reminder.getServiceType().getFrequencyEngineHrs();
                    if (engineHours != 0) {
                        linearDueEngine.setVisibility(View.VISIBLE);
                        linearEngine.setVisibility(View.VISIBLE);
                        etEngine.setText(String.valueOf(engineHours));
                    }
                    else {
                        linearDueEngine.setVisibility(View.GONE);
                        linearEngine.setVisibility(View.GONE);
                    }
                    // A positive day frequency shows both date rows and fills etServiceOn with
                    // today plus that many days.
                    int days = reminder.getServiceType().getFrequencyDays();
                    if (days > 0) {
                        linearDueDates.setVisibility(View.VISIBLE);
                        linearDates.setVisibility(View.VISIBLE);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        calendar.add(Calendar.DAY_OF_YEAR, days);
                        // Calendar.MONTH counts from 0, hence the +1. Month and day are not
                        // zero-padded, so month index 2, day 5 becomes 3/5/ followed by the year,
                        // unlike the picker's MM/dd/yyyy.
                        etServiceOn.setText(
                                String.valueOf(calendar.get(Calendar.MONTH) + 1).concat(new StringBuilder("/").append(calendar.get(Calendar.DATE)).toString())
                                        .concat(new StringBuilder("/").append(calendar.get(Calendar.YEAR)).toString())
                        );
                    } else {
                        linearDueDates.setVisibility(View.GONE);
                        linearDates.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(String error) {
                // On error the dialog closes and the message is shown; the rows keep their
                // previous visibility.
                dismissProgressDelayed();
                showToast(error);
            }
        };
        ServiceReminderFilter filter = new ServiceReminderFilter();
        filter.setVehicleID(oldVehicleId);
        filter.setServiceTypeID(oldServiceId);
        filter.setClientID(PreferenceStore.getClientId(localContext));
        filter.setPartnerID(PreferenceStore.getPartnerId(localContext));

        final String body = new Gson().toJson(filter);

        // The filter goes as a JSON string, and ServiceReminderCallback wraps the ResponseCallback
        // above.
        ApiClient.createService(localContext).GetServiceKmsAndDays(body).enqueue(new ServiceReminderCallback(callback));
    }

    /**
     * Whichever view was clicked, the picker always targets etServiceOn.
     */
    public void openDatePicker(View view) {
        EditText dateField = etServiceOn;
        FragmentManager mgr = getChildFragmentManager();
        FragmentTransaction trans = mgr.beginTransaction();
        // Any earlier picker under the same tag is removed in the same transaction, so only one is
        // on screen. Adding to the back stack lets Back close it.
        Fragment prev = getChildFragmentManager().findFragmentByTag(DatePickerDialogFragment.class.getName());
        if (prev != null) {
            trans.remove(prev);
        }
        trans.addToBackStack(null);

        activeDateField = dateField;
        // The picker starts on today's date. It reports through listener, which is this fragment's
        // onDateSelected.
        datePicker = DatePickerDialogFragment.newInstance(dateFormat.format(new Date()), null);
        datePicker.show(trans, datePicker.getClass().getName());
        datePicker.listener = this;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_service,container,false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        // ButterKnife.bind fills the @BindView fields from this root through
        // NewServiceFragment_ViewBinding, which also wires the add button.
        ButterKnife.bind(this, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here, before the end icon can open the picker that uses it.
        dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        VehicleSelectViewModel viewModel = new ViewModelProvider(getActivity()).get(VehicleSelectViewModel.class);
        ilNextServiceOn.setEndIconOnClickListener(this::openDatePicker);
        vehicles.clear();
        // addAll copies into this fragment's own list, so removing entry 0 below leaves the view
        // model's list unchanged.
        vehicles.addAll(viewModel.vehicles);
        if (vehicles != null && vehicles.size() != 0) {
            vehicles.remove(0);
        }
        // context comes from onAttach, which runs before onViewCreated.
        vehicleAdapter = new ArrayAdapter<AllVehicles>(context, android.R.layout.simple_list_item_1, vehicles);
        vehicleAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        etSelectVehicle.setAdapter(vehicleAdapter);
        etSelectVehicle.setOnItemClickListener(this);

        // Service types are cleared and requested again each time the view is created.
        serviceTypes.clear();
        aCServiceType.setOnItemClickListener(this);
        showProgressDialog(context);

        Context localContext = context;
        ServiceTypesCallback callback = new ServiceTypesCallback(this);
        // The request body is a ServiceType carrying only the client id, serialized by Gson.
        // ServiceTypesCallback is handed this fragment.
        ServiceType param = new ServiceType();
        param.setClientID(PreferenceStore.getClientId(localContext));
        final String body = new Gson().toJson(param);
        ApiClient.createService(localContext).getServiceTypes(body).enqueue(new app.callbacks3.ServiceTypesCallback(callback));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onViewCreated and all the network calls rely on this being set.
        this.context = context;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getAdapter().equals(vehicleAdapter)) {
            Log.d(TAG, "Vehicle Selected = " + position);
            selectedVehicleId = ((AllVehicles) parent.getItemAtPosition(position)).getVehicleID();
            selectedVehicleNo = ((AllVehicles) parent.getItemAtPosition(position)).getVehicleNo();
        } else if (parent.getAdapter().equals(serviceTypeAdapter)) {
            Log.d(TAG, "Service Selected = " + position);
            selectedServiceName = ((ServiceType) parent.getItemAtPosition(position)).getName();
            selectedServiceTypeId = ((ServiceType) parent.getItemAtPosition(position)).getServiceTypeId();
        }
            fetchServiceReminder();
    }

    @Override
    public void onDateSelected(String date) {
        // Writes the picked text into the field chosen by openDatePicker.
        activeDateField.setText(date);
    }
}
