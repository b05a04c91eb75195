/*
 * Shows drivers for one date, vehicle group and work-status filter, and opens a task list when a
 * driver row is tapped. Filter values start from defaults set in onCreate and may be overridden by
 * fragment arguments. After that, each change updates selectedDate, groupId or workStatus and asks
 * DeliveryViewModel to refetch with all three; a change is a spinner pick, a chip toggle or a date
 * from the picker. LiveData observers refill the shared groups and drivers lists in place and
 * notify their adapters, so the adapters keep pointing at the same list objects. The view model is
 * obtained in onViewCreated, so every fetch path relies on that having run first.
 */
package app.delivery.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.VehicleGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ChipFilterBinding;
import app.delivery.DeliveryViewModel;
import app.delivery.adapter.DriverListAdapter;
import app.delivery.dialog.DatePickerDialogFragment;
import app.callbacks2.FragmentCallback;
import app.callbacks2.ItemClickCallback;
import app.util.ProgressFragment;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class DriverListFragment extends ProgressFragment
        implements CompoundButton.OnCheckedChangeListener,
        AdapterView.OnItemClickListener,
        ItemClickCallback,
        DatePickerDialogFragment.OnDateSelectedListener,
        AdapterView.OnItemSelectedListener {

    public String selectedDate;
    public DeliveryViewModel viewModel;
    public ArrayAdapter<VehicleGroup> groupAdapter;
    public List<VehicleGroup> groups;

    public List<Driver> drivers;
    public DriverListAdapter driverAdapter;
    public ChipFilterBinding binding;
    public String groupId;
    /**
     * Stays true until the spinner's first onItemSelected call, which is ignored and clears it, so
     * the spinner's automatic initial selection does not trigger a refetch.
     */
    public boolean skipSelection;
    public FragmentCallback navigator;
    public DatePickerDialogFragment datePicker;
    /**
     * ID of the chip last acted on; onCheckedChanged compares against it so a refetch happens only
     * when the checked chip actually changes.
     */
    public int checkedChipId;
    /**
     * Filter code 1, 2 or 3, matching chOnDuty, chOffDuty and chFree; the value 3 also makes the
     * driver observer keep only unassigned drivers.
     */
    public int workStatus;

    public DriverListFragment() {
        skipSelection = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ChipFilterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_driver_list, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are optional. Each recognised key overrides the default from onCreate, and
        // unknown keys are ignored; TaskViewFragment passes FROMDATE, WORKSTATUS and GROUPID here.
        if (getArguments() != null) {
            Set<String> keys = getArguments().keySet();
            for (String key : keys) {
                switch (key) {
                    case "FROMDATE":
                        selectedDate = getArguments().getString(key);
                        break;
                    case "WORKSTATUS":
                        workStatus = getArguments().getInt(key);
                        break;
                    case "GROUPID":
                        groupId = getArguments().getString(key);
                        break;
                    case "CHECKEDID":
                        checkedChipId = getArguments().getInt(key);
                        break;
                }
            }
        }
        viewModel = new ViewModelProvider(this).get(DeliveryViewModel.class);
        // The fetch is requested before the observer below is registered; LiveData still delivers
        // its latest value to a newly added active observer, so this order does not lose the
        // result.
        viewModel.fetchVehicleGroups();

        groups = new ArrayList<>();
        // This entry is put first on every group refresh by the observer below, and it carries the
        // same ID that onCreate uses as the default groupId.
        VehicleGroup g1 = new VehicleGroup();
        g1.setName(getString(R.string.allTeams));
        g1.setVehicleGroupID("00000000-0000-0000-0000-000000000000");

        groupAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, groups);
        groupAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);

        viewModel.vehicleGroups.observe(getViewLifecycleOwner(), list -> {
            // The list is cleared and refilled rather than replaced because groupAdapter holds
            // this exact list instance.
            groups.clear();
            groups.add(g1);
            if (list != null)
                groups.addAll(list);

            groupAdapter.notifyDataSetChanged();
        });
        binding.spinner.setAdapter(groupAdapter);
        groupAdapter.notifyDataSetChanged();

        drivers = new ArrayList<>();
        driverAdapter = new DriverListAdapter(getContext(), drivers);
        driverAdapter.itemListener = this;

        viewModel.drivers.observe(getViewLifecycleOwner(), list -> {
            drivers.clear();
            if (list != null) {
                // For work status 3, only drivers whose assigned value is 0 are kept, and each one
                // is relabelled with work status 3. For example, with three drivers whose assigned
                // values are 0, 2 and 0, the first and third are shown.
                if (workStatus == 3) {
                    for (Driver item : list) {
                        if(item.getAssigned() == 0) {
                            item.setWorkStatus(3);
                            drivers.add(item);
                        }
                    }
                } else {
                    drivers.addAll(list);
                }
            }
            driverAdapter.notifyDataSetChanged();
            binding.setVehicleType(driverAdapter);
        });

        // Loading codes: 1 shows the progress dialog and 0 dismisses it. Any other value is
        // treated as a string resource ID, and its text is shown as a toast.
        viewModel.loading.observe(getViewLifecycleOwner(), res -> {
            if (res == 1) {
                showProgressDialog(getContext());
            } else if (res == 0) {
                dismissProgressDelayed();
            } else {
                showToast(getString(res));
            }
        });

        driverAdapter.notifyDataSetChanged();
        binding.setVehicleType(driverAdapter);

        binding.spinner.setOnItemSelectedListener(this);

        // A workStatus of 1 to 3 decides the chip and overrides any CHECKEDID argument; other
        // values leave checkedChipId as passed, or 0 when it is absent.
        switch (workStatus) {
            case 1:
                checkedChipId = R.id.chOnDuty;
                break;
            case 2:
                checkedChipId = R.id.chOffDuty;
                break;
            case 3:
                checkedChipId = R.id.chFree;
                break;
        }
        //trigger chip ui update manually
        binding.chipGroup.check(checkedChipId);

        // Chip listeners are attached only after chipGroup.check above, so that programmatic check
        // does not run onCheckedChanged.
        binding.chipThree.setOnCheckedChangeListener(this);
        binding.chipOne.setOnCheckedChangeListener(this);
        binding.chipTwo.setOnCheckedChangeListener(this);
        binding.setSortOrder(this);
        // Runs the first driver fetch with the date, status and group gathered above, and fills in
        // the date labels.
        onDateSelected(selectedDate);
    }

    /**
     * llDate opens the date picker. llAssign, llCompleted and cvDriver each open TaskListFragment
     * for the driver at position, limited to selectedDate because FROMDATE and TODATE are equal.
     * Any other view ID does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        if (view.getId() == R.id.llDate) {
            // Any earlier picker is dismissed so only one is showing; the new one reports the
            // chosen date back to onDateSelected here.
            if (datePicker != null)
                datePicker.dismiss();
            datePicker = DatePickerDialogFragment.newInstance(null, null);
            datePicker.show(getChildFragmentManager(), "DatePickerFragment");
            datePicker.listener = this;
        } else if (view.getId() == R.id.llAssign) {
            // TASKSTATUS is -1 for llAssign and cvDriver and 3 for llCompleted; the other keys are
            // identical across the three branches.
            bundle.putInt("TASKSTATUS", -1);
            bundle.putString("FROMDATE", selectedDate);
            bundle.putString("TODATE", selectedDate);
            bundle.putString("GROUPID", groupId);
            bundle.putString("DRIVERID", drivers.get(position).getDriverID());
        } else if (view.getId() == R.id.llCompleted) {
            bundle.putInt("TASKSTATUS", 3);
            bundle.putString("FROMDATE", selectedDate);
            bundle.putString("TODATE", selectedDate);
            bundle.putString("GROUPID", groupId);
            bundle.putString("DRIVERID", drivers.get(position).getDriverID());
        } else if (view.getId() == R.id.cvDriver) {
            bundle.putInt("TASKSTATUS", -1);
            bundle.putString("FROMDATE", selectedDate);
            bundle.putString("TODATE", selectedDate);
            bundle.putString("GROUPID", groupId);
            bundle.putString("DRIVERID", drivers.get(position).getDriverID());
        }
        if (view.getId() == R.id.llAssign || view.getId() == R.id.llCompleted || view.getId() == R.id.cvDriver) {
            Fragment fragment = new TaskListFragment();
            fragment.setArguments(bundle);
            // When the host does not implement FragmentCallback, the target fragment is built but
            // never shown.
            if (navigator == null)
                return;

            navigator.onFragmentReady(fragment);
        }
    }

    /**
     * Handles a click on a group entry the way onItemSelected does, but without the skipSelection
     * guard: it stores the group's ID and refetches.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getAdapter().equals(groupAdapter)) {
            groupId = groupAdapter.getItem(position).getVehicleGroupID();
            viewModel.fetchDriversWithTask(selectedDate, workStatus, groupId);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host context does not implement FragmentCallback, the cast throws, the exception
        // is swallowed and navigator stays null; every navigation path checks for that.
        try {
            navigator = (FragmentCallback) context;
        } catch (Exception e) {
        }
    }

    /**
     * A change on any of the three chips triggers a scan of all checked chips in the group. Each
     * recognised chip sets workStatus to 1, 2 or 3, refetches only if its ID differs from
     * checkedChipId, and then becomes the new checkedChipId. If no recognised chip is checked,
     * workStatus keeps its previous value and is still pushed to the binding.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for (int id : binding.chipGroup.getCheckedChipIds()) {
            if (id == R.id.chOnDuty) {
                workStatus = 1;
                if (checkedChipId != id)
                    viewModel.fetchDriversWithTask(selectedDate, workStatus, groupId);
            } else if (id == R.id.chOffDuty) {
                workStatus = 2;
                if (checkedChipId != id)
                    viewModel.fetchDriversWithTask(selectedDate, workStatus, groupId);
            } else if (id == R.id.chFree) {
                workStatus = 3;
                if (checkedChipId != id)
                    viewModel.fetchDriversWithTask(selectedDate, workStatus, groupId);
            } else {
                continue;
            }

            checkedChipId = id;
        }

        binding.setSelectedIndex(workStatus);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the defaults that arguments may override: the fixed group ID and today's date as
        // MM/dd/yyyy in the US locale, which is the slash-separated form that onDateSelected
        // splits.
        skipSelection = true;
        groupId = "00000000-0000-0000-0000-000000000000";
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        selectedDate = app.util.DateUtils.formatToday(new SimpleDateFormat("MM/dd/yyyy", Locale.US));
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes any items already in the menu before the default handling; this fragment adds
        // none of its own.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Refetches drivers for the picked group on every call except the first, which the spinner
     * makes when it first shows its selection.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (!skipSelection) {
            if (parent.getAdapter().equals(groupAdapter)) {
                groupId = groupAdapter.getItem(position).getVehicleGroupID();
                viewModel.fetchDriversWithTask(selectedDate, workStatus, groupId);
            }
        }
        skipSelection = false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Expects MM/dd/yyyy: part 0 is the month, part 1 the day and part 2 the year. For a month
     * field of 3, the index into the locale's month names is 2; labelOne shows the day, and
     * labelTwo shows up to three letters of that month name plus the year. selectedDate is stored
     * before parsing, so a parse or index failure still keeps the new value but skips the fetch.
     */
    @Override
    public void onDateSelected(String date) {
        selectedDate = date;
        try {
            String[] dateData = date.split("/");
            binding.labelOne.setText(dateData[1]);
            String month = new DateFormatSymbols(Locale.getDefault()).getMonths()[Integer.parseInt(dateData[0]) - 1];
            binding.labelTwo.setText(month.substring(0, Math.min(3, month.length())).concat(" ").concat(dateData[2]));
            viewModel.fetchDriversWithTask(date, workStatus, groupId);
        } catch (Exception e) {
        }
    }
}
