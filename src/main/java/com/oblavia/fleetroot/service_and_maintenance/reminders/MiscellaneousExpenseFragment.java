/*
 * Shows a list of miscellaneous expenses for a client, filtered by vehicle, expense type and a
 * date range that defaults to the last month. onViewCreated sets up the default range, the type
 * spinner and the list. After that, three triggers lead to loadExpenses: a vehicle arriving from
 * the fragment-scoped VehicleSelectViewModel, a type picked in the spinner, and a new range handed
 * to restoreState. Each load reads the shared fields vehicleId, expenseTypeId, fromDateTime and
 * toDateTime, so they must be set before the call. Results replace the contents of the one
 * expenses list the adapter holds, and either the list or the empty-state text is shown, depending
 * on the count.
 */
package com.oblavia.fleetroot.service_and_maintenance.reminders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;
import com.oblavia.fleetroot.model.AllVehicles;
import com.oblavia.fleetroot.model.MiscExpense;
import com.oblavia.fleetroot.model.MiscExpenseType;

import app.adapter.MiscExpenseAdapter;
import app.callbacks2.StateRestoreCallback;
import app.callbacks3.MiscExpensesCallback;
import app.databinding.AbstractSpinnerFilterBinding;
import app.fleet.reminders.VehicleSelectViewModel;
import app.reminders.ui.ExpenseListCallback;
import app.util.AppUtils;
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

/**
 * Acts as the spinner's selection listener, and as a StateRestoreCallback through which a date
 * filter can push a new range back in.
 */
public class MiscellaneousExpenseFragment extends ProgressFragment implements StateRestoreCallback, AdapterView.OnItemSelectedListener {

    /**
     * These are the full request bounds: a date from apiDateFormat, a space, then a time suffix,
     * shaped like "MM/dd/yyyy 00:00:00". They are rebuilt whenever fromDate or toDate change.
     */
    public String fromDateTime, toDateTime;
    public String fromDate, toDate, fromTimeSuffix, toTimeSuffix;
    public DateFilterBottomDialog dateFilterDialog;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.spExpenseType)
    public Spinner spExpenseType;

    @BindView(R.id.rvExpense)
    public RecyclerView rvExpense;
    @BindView(R.id.tvNoServiceData)
    public TextView tvNoServiceData;
    /**
     * In restoreState, 1 and -1 select the today and yesterday labels; any other value shows the
     * display range from the bundle.
     */
    public int dateFilterType = 0;
    public SimpleDateFormat apiDateFormat, displayDateFormat;
    public List<MiscExpense> expenses;
    public MiscExpenseAdapter expenseAdapter;
    public ArrayAdapter<MiscExpenseType> typeAdapter;
    public List<MiscExpenseType> expenseTypes = new ArrayList<>();
    /**
     * These IDs are sent in the request until a vehicle or a type is chosen.
     */
    public String vehicleId = "00000000-0000-0000-0000-000000000000";
    public String expenseTypeId = "00000000-0000-0000-0000-000000000000";

    public AbstractSpinnerFilterBinding binding;
    public VehicleSelectViewModel viewModel;
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates through data binding and then binds the annotated views to the same root, so
        // the view fields are set by the time onViewCreated runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_miscellaneous_expense_framgment,
                container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        ButterKnife.bind(this, binding.getRoot());
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        apiDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        displayDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);

        // The default range ends today and starts one calendar month back. Calendar clamps the
        // day, so on the 31st of a month that follows a 30-day month the range starts on the 30th.
        toDate = DateUtils.formatToday(apiDateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -1);
        fromDate = apiDateFormat.format(calendar.getTime());

        // The suffixes make the range cover whole days, from midnight on the first day to the last
        // second of the last day.
        fromTimeSuffix = "00:00:00";
        toTimeSuffix = "23:59:59";

        fromDateTime = fromDate + " " + fromTimeSuffix;
        toDateTime = toDate + " " + toTimeSuffix;


        // The label uses the same two instants as the request range, but in the readable dd MMM
        // yyyy form.
        tvDate.setText(displayDateFormat.format(calendar.getTime()) + " - " + displayDateFormat.format(new Date()));
        MiscExpenseType allType = new MiscExpenseType();
        // context is set in onAttach, which runs before the view is created, so it is available
        // here.
        allType.setClientID(PreferenceStore.getUserInfo(context).getClientID());
        allType.setName(context.getString(R.string.all_misc_type));
        allType.setMiscExpenseTypeID("00000000-0000-0000-0000-000000000000");
        if (expenseTypes != null) {
            // The list starts empty on each view, so the locally built entry is at position 0
            // and the spinner's first selection uses its ID.
            expenseTypes.clear();
            expenseTypes.add(allType);
        }
        // ArrayAdapter keeps this same list object, so spinner positions are indexes into
        // expenseTypes, and later changes to the list show once the adapter is notified.
        typeAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_item, expenseTypes);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spExpenseType.setAdapter(typeAdapter);
        spExpenseType.setOnItemSelectedListener(this);

        // Progress stays up while the expense types are fetched; the callback is given this
        // fragment.
        showProgressDialog(context);
        AppUtils.fetchExpenseTypes(context, new ExpenseListCallback(this));
        // Until the first response arrives, the empty-state text is shown instead of the list.
        rvExpense.setVisibility(View.GONE);
        tvNoServiceData.setVisibility(View.VISIBLE);
        expenses = new ArrayList<>();
        // The adapter shares the expenses list. loadExpenses changes it in place and never swaps
        // it, so the adapter always sees the current rows.
        expenseAdapter = new MiscExpenseAdapter(context, expenses);
        rvExpense.setAdapter(expenseAdapter);

        binding.spinner.setTitle(getString(R.string.select_vehicle));
        // Scoped to this fragment, so its selected vehicle is not shared with other fragments.
        // LiveData delivers the current value, if any, once the view lifecycle has started, and
        // that calls onVehicleSelected.
        viewModel = new ViewModelProvider(this).get(VehicleSelectViewModel.class);
        viewModel.selectedVehicle.observe(
                getViewLifecycleOwner(), this::onVehicleSelected);

        binding.setFilter(viewModel);

    }

    /**
     * Every vehicle delivered triggers a fetch right away, using the type and range already held
     * in the fields.
     */
    public final void onVehicleSelected(AllVehicles allVehicles) {
        vehicleId = allVehicles.getVehicleID();
        loadExpenses();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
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

    public final void loadExpenses() {
        // Each call shows progress and sends a new asynchronous request; both response paths
        // dismiss the progress.
        showProgressDialog(context);
        HashMap<String, String> map = new HashMap<>();
        map.put("ClientID", PreferenceStore.getUserInfo(context).getClientID());
        map.put("VehicleID", vehicleId);
        map.put("FromDate", fromDateTime);
        map.put("ToDate", toDateTime);
        // GroupID is always sent empty from here.
        map.put("GroupID", "");
        map.put("MiscExpenseTypeID", expenseTypeId);
        ApiClient.createService(context).getMiscExpenseReport(map).enqueue(new MiscExpensesCallback(new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // The result is cast to the expense list. A null result leaves the list empty,
                // which leads to the empty-state text.
                List<MiscExpense> expenseList = (List<MiscExpense>) response;
                expenses.clear();
                if (expenseList != null) {
                    expenses.addAll(expenseList);
                }
                expenseAdapter.notifyDataSetChanged();

                // Visibility is chosen from the adapter count after the update: zero rows hides
                // the list and shows the text, one or more does the reverse.
                rvExpense.setVisibility(expenseAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                tvNoServiceData.setVisibility(expenseAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                dismissProgressDelayed();
            }

            @Override
            public void onError(String msg) {
                dismissProgressDelayed();
                showToast(msg);
            }
        }));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions index expenseTypes because the adapter is backed by it; position 0 gives the
        // locally built entry's ID. With an empty list the old ID is kept, but a fetch still runs.
        if (expenseTypes.size() != 0) {
            expenseTypeId = expenseTypes.get(position).getMiscExpenseTypeID();
        }
        loadExpenses();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    @Override
    public void restoreState(Bundle savedInstanceState) {
        try {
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
        } catch (Exception e) {
            // a missing or incomplete filter bundle is ignored
        }


        // Runs even when reading the bundle failed, using whatever fields were assigned before the
        // failure.
        loadExpenses();

    }

}
