/*
 * Lets the user choose a vehicle group and a driver, then asks DeliveryViewModel to assign the
 * task to that driver. onCreateDialog reads the task, takes its current driver as the preselection
 * and builds two spinner adapters over lists that view-model LiveData fills. Drivers go to
 * updateDrivers, vehicle groups are appended, the assignment response goes to
 * AssignResultObserver, the loading value goes to DriverStatusObserver and driver details update
 * the binding. Picking a group refetches drivers; picking a driver records it and requests its
 * details. Note that spTeam shows drivers and spDriver shows vehicle groups.
 */
package app.delivery.dialog;

import androidx.databinding.DataBindingUtil;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.Task;
import com.oblavia.fleetroot.model.VehicleGroup;

import androidx.lifecycle.ViewModelProvider;

import app.callbacks2.ItemClickCallback;
import app.databinding.TaskDriverBinding;
import app.delivery.DeliveryViewModel;
import app.util.ProgressDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class AssignDriverDialog extends ProgressDialogFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * onDestroy clears this only while it still points at the dialog being destroyed.
     */
    public static AssignDriverDialog instance;
    public ArrayAdapter<VehicleGroup> vehicleGroupAdapter;
    public ArrayAdapter<Driver> driverAdapter;
    public List<Driver> filteredDrivers;
    public List<Driver> drivers;
    public List<VehicleGroup> vehicleGroups;
    public ItemClickCallback listener;
    public Bundle arguments;
    public DeliveryViewModel viewModel;
    public TaskDriverBinding binding;
    public Task task;
    /**
     * Both ids start as the all-zero id; submit refuses any selectedDriverId containing it.
     */
    public String selectedVehicleGroupId = "00000000-0000-0000-0000-000000000000";
    public String selectedDriverId = "00000000-0000-0000-0000-000000000000";
    public Driver selectedDriver;
    /**
     * Makes only the first driver list move the spinner to the task's driver; later lists leave
     * the selection alone.
     */
    public boolean driverPreselected = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog alertDialog;
        arguments = getArguments();
        if (arguments != null) {
            task = arguments.getParcelable("Task");
        }
        // Reset on each dialog creation, so a recreated dialog preselects again.
        driverPreselected = false;
        // ViewModelProvider(this) scopes the view model to this dialog.
        viewModel = new ViewModelProvider(this).get(DeliveryViewModel.class);
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
        binding = (TaskDriverBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_assign_driver, null, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        binding.btnCancel.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        binding.setTask(task);
        try {
            // The conditional yields task itself; a null task or driver throws, is caught, and
            // leaves selectedDriverId at the all-zero default and selectedDriver null.
            this.selectedDriverId = (task != null ? task : null).getDriver().getDriverID();
            this.selectedDriver = (task != null ? task : null).getDriver();
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.setDriver(selectedDriver);

        filteredDrivers = new ArrayList<>();
        drivers = new ArrayList<>();
        // The adapter is backed by filteredDrivers, so updateDrivers changing that list and
        // notifying refreshes the spinner.
        driverAdapter = new ArrayAdapter<Driver>(getContext(), android.R.layout.simple_list_item_1, filteredDrivers);
        driverAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        driverAdapter.notifyDataSetChanged();
        binding.spTeam.setAdapter(driverAdapter);
        binding.spTeam.setOnItemSelectedListener(this);
        // Observed with the activity as lifecycle owner, so observer removal follows the
        // activity's lifecycle rather than the dialog's.
        viewModel.drivers.observe(getActivity(), this::updateDrivers);
        viewModel.fetchDrivers();

        vehicleGroups = new ArrayList<>();
        // A synthetic first entry carrying the all-zero id; selecting it calls fetchDriverList
        // with that id.
        VehicleGroup allVehicleGroup = new VehicleGroup();
        allVehicleGroup.setName(getString(R.string.allTeams));
        allVehicleGroup.setVehicleGroupID("00000000-0000-0000-0000-000000000000");
        vehicleGroups.add(allVehicleGroup);

        vehicleGroupAdapter = new ArrayAdapter<VehicleGroup>(getContext(), android.R.layout.simple_list_item_1, vehicleGroups);
        vehicleGroupAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        vehicleGroupAdapter.notifyDataSetChanged();
        binding.spDriver.setAdapter(vehicleGroupAdapter);
        binding.spDriver.setOnItemSelectedListener(this);

        // Fetched groups go after the synthetic entry; a null list leaves only that entry.
        viewModel.vehicleGroups.observe(getActivity(), vehicleGroups -> {
            if (vehicleGroups != null) {
                this.vehicleGroups.addAll(vehicleGroups);
            }
            vehicleGroupAdapter.notifyDataSetChanged();
        });

        viewModel.response.observe(getActivity(), new AssignResultObserver(this));

        viewModel.loading.observe(getActivity(), new DriverStatusObserver(this));

        viewModel.driver.observe(getActivity(), driver -> {
            if (driver != null) {
                selectedDriver = driver;
                binding.setDriver(selectedDriver);
            }
        });

        b.setView(binding.getRoot());
        alertDialog = b.create();
        // A transparent window background lets the inflated layout's own background show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Replaces both driver lists with the new data, or empties them on null. On the first call it
     * picks the first driver whose id contains selectedDriverId; with ids ["x7", "ab12"] and
     * selectedDriverId "ab1", pos becomes 1. With no match, or an empty list, pos stays 0.
     */
    public void updateDrivers(List<Driver> drivers) {
        this.drivers.clear();
        if (drivers != null) {
            this.drivers.addAll(drivers);
        }
        filteredDrivers.clear();
        if (drivers != null) {
            filteredDrivers.addAll(drivers);
        }
        driverAdapter.notifyDataSetChanged();
        if (!driverPreselected) {
            int pos = 0;
            if (selectedDriverId != null && this.drivers != null) {
                for (int a = 0; a < this.drivers.size(); a++) {
                    if (this.drivers.get(a).getDriverID().contains(selectedDriverId)) {
                        pos = a;
                        break;
                    }
                }
            }
            binding.spTeam.setSelection(pos, true);
            driverPreselected = true;
        }
    }

    @Override
    public void onClick(View view) {
        // Only btnSubmit with a listener set is treated as submit; every other click dismisses.
        if (view.getId() == R.id.btnSubmit && listener != null) {
            if (selectedDriver != null && selectedDriverId != null && !selectedDriverId.contains("00000000-0000-0000-0000-000000000000")) {
                // The task takes the vehicle allocated to the chosen driver and that driver's id;
                // the result arrives later through AssignResultObserver.
                task.getVehicle().setVehicleID(selectedDriver.getAllocatedAsset().getVehicleID());
                task.getVehicle().setVehicleNo(selectedDriver.getAllocatedAsset().getVehicleNo());
                task.getDriver().setDriverID(selectedDriverId);
                viewModel.assignTaskToDriver(task);
            } else {
                Toast.makeText(getContext(), R.string.select_driver, Toast.LENGTH_SHORT).show();
            }
        } else {
            dismiss();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Adapter identity tells which spinner fired.
        if (parent.getAdapter().equals(vehicleGroupAdapter)) {
            selectedVehicleGroupId = vehicleGroupAdapter.getItem(position).getVehicleGroupID();
            viewModel.fetchDriverList(selectedVehicleGroupId);
        } else if (parent.getAdapter().equals(driverAdapter)) {
            // The list entry is stored at once; the viewModel.driver observer later replaces it
            // with the fetched details.
            selectedDriverId = driverAdapter.getItem(position).getDriverID();
            selectedDriver = driverAdapter.getItem(position);
            viewModel.getDriverDetails(selectedDriverId);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
