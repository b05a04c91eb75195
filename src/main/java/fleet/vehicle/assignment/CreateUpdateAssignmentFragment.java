/*
 * Runs the form that creates, updates or unassigns a vehicle assignment. onActivityCreated copies
 * the vehicle and driver lists from the activity view model into the form view model's lists,
 * which back the dropdown adapters. It picks the mode from the "AssignedVehicle" and
 * "UnassignVehicle" arguments and binds both adapters to the dropdowns. The view model sends the
 * save request itself and posts the result to responseLiveData, and onAssignResponse reacts to it.
 * The view model holds this fragment as host and uses its fragment manager for the date picker.
 */
package fleet.vehicle.assignment;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.model.VehicleAssignment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FormInputBinding;

import java.util.ArrayList;
import java.util.Objects;

public class CreateUpdateAssignmentFragment extends Fragment {

    public VehicleAssignmentViewModel viewModel;
    public FormInputBinding binding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = new ViewModelProvider(this)
                .get(VehicleAssignmentViewModel.class);

        FMSMainActivityViewModel mainViewModel = new ViewModelProvider(getActivity())
                .get(FMSMainActivityViewModel.class);

        // Both references must be set before the view model is used. Saving needs mainViewModel
        // for the loading flag and messages, and showDatePicker needs host.
        viewModel.mainViewModel = mainViewModel;
        viewModel.host = this;

        // The vehicle list is emptied and refilled in place, so reopening the form never doubles
        // the entries. The adapter keeps pointing at the same list object.
        if (mainViewModel != null) {
            if (mainViewModel.getVehicles().getValue() != null) {
                viewModel.vehicles.clear();
                viewModel.vehicles.addAll(viewModel.mainViewModel.getVehicles().getValue());
            }
        }
        // Index 0 holds the "none" driver that the view model constructor adds. Everything after
        // it is removed and the activity's drivers are appended, so [None, A, B] becomes [None]
        // and then [None, A, B, C] when the activity holds A, B and C. A null activity list
        // appends nothing.
        if (viewModel.drivers.size() > 1) {
            viewModel.drivers.subList(1, viewModel.drivers.size()).clear();
        }
        viewModel.drivers.addAll(viewModel.mainViewModel.getDrivers().getValue() != null ?
                viewModel.mainViewModel.getDrivers().getValue() : new ArrayList<>());

        // The driver list was changed in place, so the adapter must be told to redraw.
        // requireNonNull throws if the LiveData holds no adapter, but the constructor sets one.
        Objects.requireNonNull(viewModel.driverAdapterLiveData.getValue()).notifyDataSetChanged();
        if (viewModel.responseLiveData == null) {
            viewModel.responseLiveData = new MutableLiveData<>();
        }
        viewModel.responseLiveData.observe(getViewLifecycleOwner(),
                response -> onAssignResponse(mainViewModel, response));

        // An "AssignedVehicle" parcel means an existing assignment. The flag then chooses
        // Unassign, where saving starts disabled, or Update. Without the parcel the form runs in
        // Create mode with a new assignment, which setVehicleAssignment stamps with the current
        // start time when its id is null. The action string is later sent with the save request.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getParcelable("AssignedVehicle") != null) {
            boolean isUnassign = bundle.getBoolean("UnassignVehicle", false);
            mainViewModel.getTitle().setValue(getString(isUnassign ? R.string.unAssign_vehicle : R.string.vehicle_assigned));
            binding.saveButton.setText(isUnassign ? "Unassign" : "Update");
            viewModel.action = isUnassign ? "UnassignVehicle" : "Update";
            viewModel.setVehicleAssignment((VehicleAssignment) bundle.getParcelable("AssignedVehicle"));
            viewModel.getSaveEnabled().setValue(!isUnassign);
        } else {
            mainViewModel.getTitle().setValue(getString(R.string.assign_vehicle));
            viewModel.action = "Create";
            binding.saveButton.setText(getString(R.string.create));
            viewModel.setVehicleAssignment(new VehicleAssignment());
        }

        if (viewModel.vehicleAdapterLiveData == null) {
            viewModel.vehicleAdapterLiveData = new MutableLiveData<>();
        }
        // The vehicle adapter drives the second dropdown and the driver adapter drives the first.
        viewModel.vehicleAdapterLiveData.observe(getViewLifecycleOwner(), adapter ->
                binding.secondDropdown.setAdapter(adapter));

        if (viewModel.driverAdapterLiveData == null) {
            viewModel.driverAdapterLiveData = new MutableLiveData<>();
        }
        viewModel.driverAdapterLiveData.observe(getViewLifecycleOwner(), adapter ->
                binding.firstDropdown.setAdapter(adapter));

        binding.setViewModel(viewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.create_update_assignment_vehicle_fragment, container, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    /**
     * The viewModel parameter is the activity view model and hides the field, so the form's action
     * is read through this.viewModel. For example, the success message becomes "Successfully
     * vehicle Create", and popping the back stack returns to the list. A null or invalid response
     * only shows the generic failure text. A request that errors never reaches this method,
     * because the view model handles that itself.
     */
    public void onAssignResponse(FMSMainActivityViewModel viewModel, FleetrootResponse response) {
        if (response != null && response.IsValid) {
            viewModel.getMessage().setValue("Successfully vehicle " + this.viewModel.action);
            getParentFragmentManager().popBackStack();
        } else
            viewModel.getMessage().setValue(getString(R.string.unable_to_process_u_request));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
