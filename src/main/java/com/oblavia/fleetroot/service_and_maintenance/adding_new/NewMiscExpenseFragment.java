/*
 * Form for recording a miscellaneous expense against a vehicle. onViewCreated fills the vehicle
 * dropdown from the activity's shared VehicleSelectViewModel list, sets today's date and starts
 * loading expense types. Helper callbacks such as ExpenseTypesCallback, OdometerCallback and
 * NewExpenseSaveCallback are handed this fragment and work with its public fields. onItemClick
 * records the picked vehicle or expense type, and the Add button checks those picks, builds a
 * MiscExpense from the fields plus the stored user, client and partner ids, and posts it through
 * ApiClient.
 */
package com.oblavia.fleetroot.service_and_maintenance.adding_new;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.AllVehicles;
import com.oblavia.fleetroot.model.MiscExpense;
import com.oblavia.fleetroot.model.MiscExpenseType;
import com.oblavia.fleetroot.model.MiscExpenseTypeJson;

import app.callbacks3.FleetrootReplyCallback;
import app.databinding.FragmentNewMiscExpenseBinding;
import app.fleet.reminders.VehicleSelectViewModel;
import app.fleet.reminders.forms.AddExpenseTypeClickListener;
import app.fleet.reminders.forms.DismissDialogListener;
import app.fleet.reminders.forms.ExpenseTypesCallback;
import app.fleet.reminders.forms.NewExpenseSaveCallback;
import app.fleet.reminders.forms.OdometerCallback;
import app.util.AppUtils;
import app.util.ApiClient;
import app.util.AppConstants;
import app.util.PreferenceStore;
import app.util.ProgressFragment;

import app.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewMiscExpenseFragment extends ProgressFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.etVehicleNumber)
    public AutoCompleteTextView etVehicleNumber;
    @BindView(R.id.etDate)
    public EditText etDate;
    @BindView(R.id.etKm)
    public EditText etKm;
    @BindView(R.id.etAmount)
    public EditText etAmount;
    @BindView(R.id.etNote)
    public EditText etNote;
    @BindView(R.id.etExpenseType)
    public AutoCompleteTextView etExpenseType;
    @BindView(R.id.ilDate)
    public TextInputLayout ilDate;

    public FragmentNewMiscExpenseBinding binding;
    /**
     * Set in onAttach; used for adapters, dialogs, preferences and network calls.
     */
    public Context context;
    public ArrayAdapter<AllVehicles> vehicleAdapter;
    public List<MiscExpenseType> expenseTypes;
    public ArrayAdapter<MiscExpenseType> expenseTypeAdapter;
    public AlertDialog dialog;
    public List<AllVehicles> vehicles = new ArrayList<>();
    /**
     * Set only by onItemClick when a vehicle is picked from the dropdown.
     */
    public String vehicleId;
    /**
     * Holds whichever form was written last: the yyyy-MM-dd'T'HH:mm:ss form from setCurrentDate,
     * or the MM/dd/yyyy date plus time from the date picker.
     */
    public String selectedDate;
    public String vehicleNo, expenseTypeId, expenseTypeName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_misc_expense,
                container, false);
        binding.executePendingBindings();
        binding.setHandler(this);

        ButterKnife.bind(this, binding.getRoot());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        VehicleSelectViewModel viewModel = new ViewModelProvider(getActivity())
                .get(VehicleSelectViewModel.class);
        // Cleared first because the fragment, and this list, outlive its view, so a re-created
        // view would otherwise repeat every vehicle.
        vehicles.clear();
        vehicles.addAll(viewModel.vehicles);

        // Drops the shared list's first entry; an empty list is left as is.
        if (vehicles != null && vehicles.size() != 0) {
            vehicles.remove(0);
        }

        // ArrayAdapter shows each AllVehicles by its toString text.
        vehicleAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, vehicles);
        vehicleAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        etVehicleNumber.setAdapter(vehicleAdapter);
        etVehicleNumber.setOnItemClickListener(this);

        // The date picker opens from the layout's end icon; no other shown code calls
        // showDatePicker.
        ilDate.setEndIconOnClickListener(this::showDatePicker);

        new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        setCurrentDate();

        showProgressDialog(context);
        // The progress dialog is shown before the asynchronous fetch; ExpenseTypesCallback
        // receives the result.
        AppUtils.fetchExpenseTypes(context, new ExpenseTypesCallback(this));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The listener may serve more than one dropdown, so the source is told apart by comparing
        // its adapter with the stored ones.
        if (adapterView.getAdapter().equals(vehicleAdapter)) {

            vehicleId = ((AllVehicles) adapterView.getItemAtPosition(position)).getVehicleID();
            vehicleNo = ((AllVehicles) adapterView.getItemAtPosition(position)).getVehicleNo();

            showProgressDialog(context);

            OdometerCallback callback = new OdometerCallback(this);
            // After a vehicle is picked, its odometer is fetched and delivered to
            // OdometerCallback.
            AppUtils.fetchVehicleOdometer(context, vehicleId, callback);

        } else if (adapterView.getAdapter().equals(expenseTypeAdapter)) {
            // On an empty type list the previous expenseTypeId and name are kept.
            if (expenseTypes.size() != 0) {
                expenseTypeId = ((MiscExpenseType) adapterView.getItemAtPosition(position)).getMiscExpenseTypeID();
                expenseTypeName = ((MiscExpenseType) adapterView.getItemAtPosition(position)).getName();
            }
        }
    }

    @OnClick({R.id.ivAddExpenseType, R.id.etDate, R.id.btnAdd})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.ivAddExpenseType:

                // The dialog cannot be dismissed by tapping outside; its buttons hand this
                // fragment and the entered text to the listener classes.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View dialogView = LayoutInflater.from(context)
                        .inflate(R.layout.dialog_add_expense_type, null);

                EditText etExpenseType = dialogView.findViewById(R.id.etExpenseType);
                builder.setView(dialogView)
                        .setCancelable(false)
                        .setNegativeButton(getString(R.string.cancel), new DismissDialogListener(this))
                        .setPositiveButton(
                                getString(R.string.add),
                                new AddExpenseTypeClickListener(this, etExpenseType))
                        .setTitle(R.string.add_misc_expense_type);
                dialog = builder.create();
                dialog.show();

                break;

            case R.id.btnAdd:

                // The typed text must still equal, ignoring case, the number of the last picked
                // vehicle; picking "AB12" and then editing the field to "AB1" shows the
                // select-vehicle message instead of saving.
                if (!TextUtils.isEmpty(etVehicleNumber.getText())
                        && vehicleNo != null && vehicleNo.toLowerCase()
                        .equalsIgnoreCase(etVehicleNumber.getText().toString().toLowerCase())) {
                    if (!TextUtils.isEmpty(expenseTypeId)) {
                        showProgressDialog(context);

                        // The single selected type goes into the request twice: as a one-element
                        // object list and as a one-element id list.
                        MiscExpenseType miscExpenseType = new MiscExpenseType();
                        miscExpenseType.setMiscExpenseTypeID(expenseTypeId);
                        miscExpenseType.setName(expenseTypeName);
                        List<MiscExpenseType> miscExpenseTypes = new ArrayList<>();
                        miscExpenseTypes.add(miscExpenseType);

                        List<String> miscExpenseTypeIds = new ArrayList<>();
                        for (MiscExpenseType expenseType : miscExpenseTypes) {
                            miscExpenseTypeIds.add(expenseType.getMiscExpenseTypeID());
                        }
                        MiscExpenseTypeJson miscExpenseTypeJson = new MiscExpenseTypeJson();
                        miscExpenseTypeJson.setMiscExpenseTypeIds(miscExpenseTypeIds);

                        MiscExpense miscExpense = new MiscExpense();
                        miscExpense.setDate(selectedDate);
                        miscExpense.setVehicleID(vehicleId);
                        miscExpense.setVehicleName(vehicleNo);
                        miscExpense.setMiscExpenseTypes(miscExpenseTypes);
                        miscExpense.setMiscExpenseTypeJsons(miscExpenseTypeJson);
                        miscExpense.setNote(AppUtils.textOf(etNote.getText()));
                        miscExpense.setPrice(AppUtils.parseAmount(etAmount.getText()));
                        miscExpense.setOdometer(AppUtils.parseNumber(etKm.getText()));
                        NewExpenseSaveCallback saveCallback = new NewExpenseSaveCallback(this);
                        // Client, user id and user name come from the stored user info, the
                        // partner id from preferences.
                        miscExpense.setClientID(PreferenceStore.getUserInfo(context).getClientID());
                        miscExpense.setPartnerID(PreferenceStore.getPartnerId(context));
                        miscExpense.setUserID(PreferenceStore.getUserInfo(context).getUserId());
                        miscExpense.setUserName(PreferenceStore.getUserInfo(context).getUsername());
                        // Sent asynchronously; the response reaches NewExpenseSaveCallback through
                        // FleetrootReplyCallback.
                        ApiClient.createService(context).addMiscExpense(miscExpense).enqueue(new FleetrootReplyCallback(saveCallback));

                    } else {
                        showToast(getString(R.string.please_select_expense_type));
                    }
                } else {
                    showToast(getString(R.string.please_select_vehicle));
                }

                break;
        }
    }

    /**
     * Opens on today's date, and setMaxDate keeps any later day from being picked.
     */
    public void showDatePicker(View view) {

        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                context,
                (datePicker, selectedYear, selectedMonth, selectedDay) -> {
                    // Month from the picker is zero-based, so it is incremented and zero-padded
                    // with the day; selectedMonth 2, selectedDay 5 and year Y give "03/05/Y".
                    selectedDate = (selectedMonth + 1 < 10 ? DateUtils.concat("0", (selectedMonth + 1)) : (selectedMonth + 1)) + "/"
                            + (selectedDay < 10 ? DateUtils.concat("0", selectedDay) : selectedDay) + "/" + selectedYear;
                    etDate.setText(selectedDate);

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(AppConstants.timeFormatPattern, Locale.US);
                    // The field shows only the date, but the stored value gets the current time
                    // appended in AppConstants.timeFormatPattern.
                    selectedDate = selectedDate.concat(" ").concat(simpleDateFormat.format(new Date()));
                },
                year,
                month,
                day);
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * Gives the form a date when the user never opens the picker: today shown as MM/dd/yyyy,
     * stored in the ISO-style pattern.
     */
    public final void setCurrentDate() {
        etDate.setText(new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()));
        selectedDate = DateUtils.formatToday(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        DateUtils.release();
        super.onDestroyView();
    }
}
