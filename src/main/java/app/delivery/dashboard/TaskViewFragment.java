/*
 * Shows a pie chart of task counts by status for one date and vehicle group, and opens task or
 * driver lists from it. The date starts as today's, set in onCreate, and later comes from the
 * picker; the group comes from the spinner. Each change calls fetchTaskSummaryCount with the same
 * date as both range ends. The taskSummary observer turns the counts into percentage slices and
 * redraws the chart. Taps go through onItemClick to TaskListFragment, DriverListFragment or the
 * date picker via the host's FragmentCallback, and onResume re-runs onDateSelected so the summary
 * reloads whenever the fragment resumes.
 */
package app.delivery.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.TaskSummary;
import com.oblavia.fleetroot.model.VehicleGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.VehicleChartBinding;
import app.delivery.DeliveryViewModel;
import app.delivery.dialog.DatePickerDialogFragment;
import app.callbacks2.FragmentCallback;
import app.callbacks2.ItemClickCallback;
import app.util.PercentValueFormatter;
import app.util.ProgressFragment;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TaskViewFragment extends ProgressFragment
        implements AdapterView.OnItemClickListener,
        ItemClickCallback,
        DatePickerDialogFragment.OnDateSelectedListener,
        AdapterView.OnItemSelectedListener,
        View.OnClickListener {

    public String selectedDate;
    public DeliveryViewModel viewModel;
    public ArrayAdapter<VehicleGroup> groupAdapter;
    public List<VehicleGroup> groups;
    public String groupId;
    /**
     * Stays true until the spinner's first onItemSelected call, which is ignored so the initial
     * selection does not fetch.
     */
    public boolean skipSelection;
    public TaskSummary taskSummary;
    public VehicleChartBinding binding;
    /**
     * Created in onCreate and used once in onViewCreated for today's label; later labels are built
     * by onDateSelected.
     */
    public SimpleDateFormat dateFormat;
    public FragmentCallback navigator;
    public DatePickerDialogFragment datePicker;

    public TaskViewFragment() {
    }

    /**
     * Only the filter-date icon is handled: it replaces any open picker with a new one that
     * reports back to onDateSelected.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivFilterDate) {
            if (datePicker != null)
                datePicker.dismiss();
            datePicker = DatePickerDialogFragment.newInstance(null, null);
            datePicker.show(getChildFragmentManager(), "DatePickerFragment");
            datePicker.listener = this;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (VehicleChartBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_task_view, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    /**
     * Handles a click on a group entry like onItemSelected, but without the skipSelection guard.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getAdapter().equals(groupAdapter)) {
            groupId = groupAdapter.getItem(position).getVehicleGroupID();
            viewModel.fetchTaskSummaryCount(selectedDate, selectedDate, groupId);
        }
    }

    /**
     * Reloads the summary for the picked group on every call except the first, which the spinner
     * makes on its own.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (!skipSelection) {
            if (parent.getAdapter().equals(groupAdapter)) {
                groupId = groupAdapter.getItem(position).getVehicleGroupID();
                viewModel.fetchTaskSummaryCount(selectedDate, selectedDate, groupId);
            }
        }
        skipSelection = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fixed first group is added once here, and the groups observer below only appends
        // fetched groups after it.
        groups = new ArrayList<>();
        VehicleGroup allTeamsGroup = new VehicleGroup();
        allTeamsGroup.setName(getString(R.string.allTeams));
        allTeamsGroup.setVehicleGroupID("00000000-0000-0000-0000-000000000000");
        groups.add(allTeamsGroup);

        groupAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, groups);
        groupAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        groupAdapter.notifyDataSetChanged();
        binding.periodSpinner.setAdapter(groupAdapter);

        // The view model must exist before onResume, which calls onDateSelected to start the first
        // fetch.
        viewModel = new ViewModelProvider(this).get(DeliveryViewModel.class);

        viewModel.fetchVehicleGroups();
        viewModel.loading.observe(getViewLifecycleOwner(), res -> {
            if (res == 1) {
                showProgressDialog(getContext());
            } else if (res == 0) {
                dismissProgressDelayed();
            } else {
                showToast(getString(res));
            }
        });

        viewModel.taskSummary.observe(getViewLifecycleOwner(), summary -> {
            taskSummary = summary;
            if (taskSummary != null) {
                ArrayList<PieEntry> values = new ArrayList<>();
                // Five shares are built from the task counts: unassigned, assigned, running,
                // on-hold plus reassigned, and completed plus cancelled plus deleted.
                float total = taskSummary.getTaskCount().getAll();
                float x = taskSummary.getTaskCount().getUnAssigned();
                float y = taskSummary.getTaskCount().getAssigned();
                float w = taskSummary.getTaskCount().getRunning();
                float z = taskSummary.getTaskCount().getOnHold() + taskSummary.getTaskCount().getReAssign();
                float u = taskSummary.getTaskCount().getCompleted() + taskSummary.getTaskCount().getCancelled() + taskSummary.getTaskCount().getDeleted();
                // Each share becomes a percentage of the all-status total; for example, a total of
                // 20 with 5 unassigned gives 25. The zero checks keep an empty share at 0 even
                // when the total is 0, where 0/0 would give NaN.
                x = (x == 0) ? 0 : ((x / total) * 100);
                y = (y == 0) ? 0 : ((y / total) * 100);
                w = (w == 0) ? 0 : ((w / total) * 100);
                z = (z == 0) ? 0 : ((z / total) * 100);
                u = (u == 0) ? 0 : ((u / total) * 100);

                // Slices are added in the order x, y, w, u, z, so the completed group comes fourth
                // and the held group fifth; setColors assigns its colors to slices by the same
                // position.
                values.add(new PieEntry(x, 1));
                values.add(new PieEntry(y, 2));
                values.add(new PieEntry(w, 3));
                values.add(new PieEntry(u, 4));
                values.add(new PieEntry(z, 5));
                PieDataSet dataSet = new PieDataSet(values, "");
                dataSet.setColors(Color.rgb(153, 169, 165), Color.rgb(65, 95, 165), Color.rgb(255, 143, 43), Color.rgb(49, 199, 135), Color.rgb(245, 93, 93));
                PercentValueFormatter formatter =  new PercentValueFormatter(true);
                PieData data = new PieData(dataSet);
                data.setValueFormatter(formatter);
                binding.chartView.setData(data);
                // The values are already percentages, so the chart's own percent mode stays off
                // and the attached formatter labels them.
                binding.chartView.setUsePercentValues(false);
                binding.chartView.setDescription(null);
                binding.chartView.getLegend().setEnabled(false);
                binding.chartView.setDrawHoleEnabled(false);
                // The chart animates on every summary update, and invalidate at the end redraws it
                // with the new data and text settings.
                binding.chartView.animateY(1000);

                binding.chartView.setTouchEnabled(true);
                data.setValueTextSize(15f);
                data.setValueTextColor(Color.WHITE);
                binding.chartView.invalidate();
            }
        });

        // Fetched groups are appended after the fixed first entry without clearing the list.
        viewModel.vehicleGroups.observe(getViewLifecycleOwner(), list -> {
            if (list != null)
                groups.addAll(list);

            groupAdapter.notifyDataSetChanged();
        });
        // Its first selection callback is swallowed by skipSelection.
        binding.periodSpinner.setFocusable(false);
        binding.periodSpinner.setOnItemSelectedListener(this);
        // Shows today's date until onDateSelected, called from onResume or the picker, replaces
        // it.
        binding.percentView.setText(dateFormat.format(new Date()));
        binding.iconView.setOnClickListener(this);
        binding.setFilterModel(viewModel);
        binding.setViewModel(this);
    }

    /**
     * llDate opens the date picker. Otherwise the clicked view's type decides the target: a
     * RelativeLayout opens TaskListFragment with TASKSTATUS set to position. A CardView opens
     * DriverListFragment with WORKSTATUS set to position, which that fragment maps to its status
     * chips. Both carry selectedDate as FROMDATE and TODATE plus groupId, and any other view type
     * does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (view.getId() == R.id.llDate) {
            if (datePicker != null)
                datePicker.dismiss();
            datePicker = DatePickerDialogFragment.newInstance(null, null);
            datePicker.show(getChildFragmentManager(), "DatePickerFragment");
            datePicker.listener = this;
            return;
        }

        Fragment fragment = null;

        if (view instanceof RelativeLayout) {
            Bundle bundle = new Bundle();
            bundle.putInt("TASKSTATUS", position);
            bundle.putString("FROMDATE", selectedDate);
            bundle.putString("TODATE", selectedDate);
            bundle.putString("GROUPID", groupId);
            fragment = new TaskListFragment();
            fragment.setArguments(bundle);

            if (navigator == null)
                return;

            navigator.onFragmentReady(fragment);
        } else if (view instanceof CardView) {
            Bundle bundle = new Bundle();
            bundle.putInt("WORKSTATUS", position);
            bundle.putString("FROMDATE", selectedDate);
            bundle.putString("TODATE", selectedDate);
            bundle.putString("GROUPID", groupId);
            fragment = new DriverListFragment();
            fragment.setArguments(bundle);

            if (navigator == null)
                return;

            navigator.onFragmentReady(fragment);
        }
    }

    /**
     * Parses MM/dd/yyyy as month, day and year, and shows the day, a month abbreviation of up to
     * three letters and the year; a month field of 12 gives index 11. selectedDate is updated
     * first, so a parse or index failure keeps the new value but skips the fetch.
     */
    @Override
    public void onDateSelected(String date) {
        selectedDate = date;
        try {
            String[] dateData = date.split("/");
            String month = new DateFormatSymbols(Locale.getDefault()).getMonths()[Integer.parseInt(dateData[0]) - 1];
            binding.percentView.setText(dateData[1].concat(" ").concat(month.substring(0, Math.min(3, month.length())).concat(" ").concat(dateData[2])));
            viewModel.fetchTaskSummaryCount(date, date, groupId);
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host context does not implement FragmentCallback, the cast exception is swallowed
        // and navigator stays null; every navigation path checks for that.
        try {
            navigator = (FragmentCallback) context;
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the defaults: the fixed group ID, a label format for today and today's date as
        // MM/dd/yyyy in the US locale, the form onDateSelected splits on slashes.
        skipSelection = true;
        groupId = "00000000-0000-0000-0000-000000000000";
        dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        selectedDate = app.util.DateUtils.formatToday(new SimpleDateFormat("MM/dd/yyyy", Locale.US));
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates menu_date with item_date hidden and item_dashboard shown, so the dashboard
        // action is the only item this menu shows.
        menu.clear();
        inflater.inflate(R.menu.menu_date, menu);
        MenuItem item = menu.findItem(R.id.item_date);
        item.setVisible(false);
        item = menu.findItem(R.id.item_dashboard);
        item.setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // item_date has no action here; item_dashboard opens DeliveryDashboardFragment when a
        // navigator exists, and both return the default handling's result.
        if (id == R.id.item_date) {

        } else if (id == R.id.item_dashboard) {
            if (navigator == null)
                return super.onOptionsItemSelected(item);
            navigator.onFragmentReady(new DeliveryDashboardFragment());
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Reloads the summary for the current date and group each time the fragment resumes, which
     * also provides the first load after onViewCreated.
     */
    @Override
    public void onResume() {
        super.onResume();
        onDateSelected(selectedDate);
    }
}
