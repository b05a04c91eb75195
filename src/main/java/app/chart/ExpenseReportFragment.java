/*
 * Shows one vehicle's expenses for a date range as an expandable list of seven expense groups.
 * Choosing a vehicle in VehicleSelectViewModel calls loadReport, which asks ExpenseReportViewModel
 * for data between fromDate and toDate. Its expenseReports LiveData then feeds showSummary, which
 * builds the groups and a new adapter. Tapping the icon opens DateFilterBottomDialog with this
 * fragment as its callback, and restoreState re-reads the range from a bundle and reloads.
 * onCreate must run before onViewCreated, because it creates the dateFormat used to format today's
 * date.
 */
package app.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;
import com.oblavia.fleetroot.model.AllVehicles;
import com.oblavia.fleetroot.model.CommonValues;
import com.oblavia.fleetroot.model.ExpenseReport;

import app.adapter.ExpenseReportAdapter;
import app.callbacks2.ItemClickCallback;
import app.callbacks2.StateRestoreCallback;
import app.databinding.ExpandableSpinnerBinding;
import app.fleet.reminders.VehicleSelectViewModel;
import app.util.ProgressFragment;

import app.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExpenseReportFragment extends ProgressFragment implements View.OnClickListener, StateRestoreCallback, ItemClickCallback {
    public ExpandableSpinnerBinding binding;
    public VehicleSelectViewModel expenseViewModel;
    public SimpleDateFormat dateFormat;
    /**
     * fromDate and toDate hold day strings in dateFormat's "MM-dd-yyyy" pattern, and the suffixes
     * are appended to them only when a request is made.
     */
    public String fromDate, toDate, startTimeSuffix, endTimeSuffix;
    public AllVehicles selectedVehicle;
    /**
     * A value of 1 shows the today label, -1 shows the yesterday label, and any other value shows
     * the display range read from the bundle.
     */
    public int dateFilter = 0;
    public DateFilterBottomDialog dateFilterDialog;
    public ExpenseReportViewModel reportViewModel;
    public List<CommonValues> summaryItems;
    public ExpenseReportAdapter summaryAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ExpandableSpinnerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_expense_report, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both ends start at today, so the first load covers a single day unless the arguments
        // carry a range.
        toDate = fromDate = DateUtils.formatToday(dateFormat);
        startTimeSuffix = " 00:00:00";
        endTimeSuffix = " 23:59:59";
        // Runs before the view models are assigned, so on a first creation its loadReport call
        // finds selectedVehicle still null and sends no request.
        restoreState(getArguments());
        summaryItems = new ArrayList<>();
        expenseViewModel = new ViewModelProvider(this).get(VehicleSelectViewModel.class);
        reportViewModel = new ViewModelProvider(this).get(ExpenseReportViewModel.class);
        binding.setVehicleModel(expenseViewModel);

        // Each vehicle selection reloads the report with the current date range.
        expenseViewModel.selectedVehicle.observe(getViewLifecycleOwner(), this::loadReport);
        expenseViewModel.selectedIndex.observe(getViewLifecycleOwner(), this::showMessage);

        reportViewModel.messageResId.observe(getViewLifecycleOwner(), this::showMessage);
        // Each new report replaces the groups through showSummary.
        reportViewModel.expenseReports.observe(getViewLifecycleOwner(), this::showSummary);
        binding.icon.setOnClickListener(this);
    }

    @Override
    public void restoreState(Bundle bundle) {

        // The stored filter and dates are taken only when both range keys are present; otherwise
        // the current values are kept.
        if (bundle != null && bundle.containsKey("FromDate") && bundle.containsKey("ToDate")) {
            dateFilter = bundle.getInt("isToday");
            fromDate = bundle.getString("FromDate");
            toDate = bundle.getString("ToDate");

        }
        binding.label.setText(dateFilter == 1 ? getString(R.string.today) : dateFilter == -1 ? getString(R.string.yesterday) :
                bundle.getString("DisplayFromDate") + " - " + bundle.getString("DisplayToDate"));

        // Reloads the last chosen vehicle with the new range, and requests nothing if no vehicle
        // has been chosen yet.
        loadReport(selectedVehicle);
    }

    public final void loadReport(AllVehicles allVehicles) {
        // The vehicle is stored even when it is null, so later restoreState calls reuse the latest
        // choice.
        selectedVehicle = allVehicles;
        if (selectedVehicle != null) {
            // The range sent runs from fromDate at 00:00:00 to toDate at 23:59:59, so a filter
            // whose two ends are the same day still covers that whole day.
            reportViewModel.loadData(selectedVehicle, fromDate + startTimeSuffix, toDate + endTimeSuffix);
        }

    }

    public final void showSummary(ExpenseReport expenseReports) {
        // A null report, or one whose vehicle services are null, leaves the previous groups and
        // adapter on screen.
        if (expenseReports != null && expenseReports.getVehicleServices() != null) {
            // The list is cleared first, so repeated results do not add groups on top of those
            // from earlier loads.
            summaryItems.clear();
            List<CommonValues> vehicleServices = new ArrayList<>();
            // The empty list passed to each total getter becomes that group's children. The order
            // of the adds fixes the group positions used by onItemClick.
            CommonValues vehicleService = new CommonValues(getString(R.string.vehicle_service), expenseReports.getVehicleServiceTotal(vehicleServices));
            vehicleService.setCommonValues(vehicleServices);
            summaryItems.add(vehicleService);
            List<CommonValues> miscExpenseReports = new ArrayList<>();
            CommonValues miscExpensesReport = new CommonValues(getString(R.string.mis_expense), expenseReports.getMiscExpensesTotal(miscExpenseReports));
            miscExpensesReport.setCommonValues(miscExpenseReports);
            summaryItems.add(miscExpensesReport);

            List<CommonValues> renewalReminders = new ArrayList<>();
            CommonValues renewalReminder = new CommonValues(getString(R.string.asset_renewal), expenseReports.getRenewalRemindersTotal(renewalReminders));
            renewalReminder.setCommonValues(renewalReminders);
            summaryItems.add(renewalReminder);

            List<CommonValues> tollBooths = new ArrayList<>();
            CommonValues tollBoothsReport = new CommonValues(getString(R.string.tolls), expenseReports.getTollsTotal(tollBooths));
            tollBoothsReport.setCommonValues(tollBooths);
            summaryItems.add(tollBoothsReport);

            List<CommonValues> trafficFines = new ArrayList<>();
            CommonValues trafficFine = new CommonValues(getString(R.string.traffic_fines), expenseReports.getTrafficFinesTotal(trafficFines));
            trafficFine.setCommonValues(trafficFines);
            summaryItems.add(trafficFine);

                List<CommonValues> refuelReports = new ArrayList<>();
            CommonValues refuelReport = new CommonValues(getString(R.string.refuel), expenseReports.getRefuelReportsTotal(refuelReports));
            refuelReport.setCommonValues(refuelReports);
            summaryItems.add(refuelReport);

            List<CommonValues> workOrders = new ArrayList<>();
            CommonValues workOrder = new CommonValues(getString(R.string.work_order), expenseReports.getWorkOrdersTotal(workOrders));
            workOrder.setCommonValues(workOrders);
            // After the seventh add, group positions run from 0 for vehicle service to 6 for work
            // orders.
            summaryItems.add(workOrder);

            // A new adapter is built on each update, and its click listener routes group taps to
            // onItemClick.
            summaryAdapter = new ExpenseReportAdapter(summaryItems, requireActivity());
            summaryAdapter.clickListener = this;
            binding.expandableList.setAdapter(summaryAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        // The child fragment manager ties the dialog to this fragment rather than to the host
        // activity.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        Fragment prev = getChildFragmentManager().findFragmentByTag("FilterDate");
        // A dialog already shown under the "FilterDate" tag is removed, so a second tap does not
        // stack two copies.
        if (prev != null) {
            transaction.remove(prev);
        }
        transaction.addToBackStack(null);
        // The dialog opens with the current filter value and range.
        dateFilterDialog = DateFilterBottomDialog.newInstance(dateFilter, fromDate, toDate);
        dateFilterDialog.show(transaction, "FilterDate");

        // The callback is assigned to the dialog after show, so the dialog can report back to this
        // fragment.
        dateFilterDialog.callback = this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
        setHasOptionsMenu(true);
        // Created here so that it exists before onViewCreated formats today's date with it.
        dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Removes every item already in the menu, so no options items appear while this fragment's
        // menu is built.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onItemClick(View v, int position) {
        // groups only expand for a single vehicle, not for the all-zero ID
        if (selectedVehicle == null || selectedVehicle.getVehicleID().contains("00000000-0000-0000-0000-000000000000")) return;
        // Toggles the tapped group between expanded and collapsed.
        if (binding.expandableList.isGroupExpanded(position)) {
            binding.expandableList.collapseGroup(position);
        } else {
            binding.expandableList.expandGroup(position);
        }
        // Then collapses every other group, so at most one stays open; for example, tapping group
        // 2 while group 0 is open expands 2 and collapses 0, 1 and 3 to 6.
        for (int i = 0; i < summaryAdapter.getGroupCount(); i++) {
            if (position != i) {
                binding.expandableList.collapseGroup(i);
            }
        }
    }
}
