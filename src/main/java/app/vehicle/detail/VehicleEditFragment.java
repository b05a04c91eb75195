/*
 * Shows the vehicle edit form through data binding and connects it to a VehicleEditViewModel
 * scoped to the activity. onCreateView inflates the binding first, then onActivityCreated wires
 * the view model. It observes the vehicle to rebind the form and fills the dropdowns, some from
 * fixed adapters and some from adapter LiveData that the load observers publish once their lists
 * arrive.
 */
package app.vehicle.detail;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Vehicle;

import app.databinding.VehicleFormBinding;
import app.databinding.VehicleFormBindingBase;
import app.util.AppUtils;

public class VehicleEditFragment extends Fragment {
    private static String TAG = "VehicleDetailFragment";
    public VehicleEditViewModel viewModel;

    public VehicleFormBindingBase binding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to the activity makes every caller in the same activity get the same view model
        // instance.
        viewModel = new ViewModelProvider(getActivity()).get(VehicleEditViewModel.class);
        viewModel.getVehicleLiveData().observe(getViewLifecycleOwner(), this::onVehicleChanged);
        binding.subscriptionInput.setAdapter(viewModel.subscriptionAdapter);
        // The plan name is looked up by the vehicle's subscriptionType. getValue() is non-null at
        // this point because getVehicleLiveData seeds a placeholder Vehicle. Passing false skips
        // autocomplete filtering, so setting the text does not pop up the dropdown.
        binding.subscriptionInput.setText(AppUtils.getLicensePlans().get(viewModel.getVehicleLiveData().getValue().getSubscriptionType()), false);

        binding.setForm(viewModel);

        // The driver and model adapters come through LiveData because the observers publish them
        // only after each list has loaded.
        viewModel.getModelAdapters().observe(getViewLifecycleOwner(), (ArrayAdapter adapter) -> binding.modelInput.setAdapter(adapter));
        viewModel.getDriverAdapters().observe(getViewLifecycleOwner(), (ArrayAdapter adapter) -> binding.driverInput.setAdapter(adapter));

        binding.vehicleTypeInput.setAdapter(viewModel.vehicleTypeAdapter);
        binding.deviceInput.setAdapter(viewModel.deviceAdapter);


    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // binding must exist before onActivityCreated runs, because that method dereferences it
        // without a check.
        binding = DataBindingUtil.inflate(inflater, R.layout.vehicle_edit_fragment, container, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();

        return binding.getRoot();

    }

    /**
     * setVehicle exists on VehicleFormBinding rather than the base type, hence the cast.
     */
    public void onVehicleChanged(Vehicle vehicle) {
        ((VehicleFormBinding)binding).setVehicle(vehicle);
    }

    /**
     * Sets the text of an AutoCompleteTextView with filtering turned off, so no suggestion list
     * opens.
     */
    public static void setTextNoFilter(AutoCompleteTextView tv, String text) {
        tv.setText(text, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        Log.d(TAG, "Edit: OnResume");
        super.onResume();
    }

    @Override
    public void onStart() {
        Log.d(TAG, "Edit: OnStart");
        super.onStart();
    }

}
