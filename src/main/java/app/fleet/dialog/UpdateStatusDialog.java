/*
 * Dialog for changing a vehicle's status together with a required note. onCreateDialog fills a
 * spinner from the values of AppUtils.getVehicleStatuses, takes the Vehicle from the "Vehicle"
 * argument, clears its note, presets its status and binds it. onClick reads the bound vehicle
 * back, then dismisses, warns that the note is empty, or calls the listener with position 1. The
 * static instance field is cleared on destroy but not assigned here.
 */
package app.fleet.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Vehicle;

import app.callbacks2.ItemClickCallback;
import app.databinding.VehicleSpinnerBinding;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class UpdateStatusDialog extends DialogFragment implements View.OnClickListener
{
    public VehicleSpinnerBinding binding;
    public static UpdateStatusDialog instance;
    public ArrayAdapter<String> adapter;
    public Vehicle vehicle;
    /**
     * Status labels in the map's value iteration order; the spinner's adapter is built over this
     * list.
     */
    public List<String> statuses;
    public ItemClickCallback listener;
    public Bundle arguments;

    public UpdateStatusDialog()
    {

    }

    @Override
    public void onClick(View v)
    {
        // The note checked below is whatever the binding's vehicle holds at the moment of the
        // click.
        vehicle = binding.getVehicle();
        // Close is checked first, so it works even while the note is empty.
        if (v.getId() == R.id.tvClose)
        {
            dismiss();
        } else if (vehicle.getUpdateStatusNote() == null || TextUtils.isEmpty(vehicle.getUpdateStatusNote()))
        {
            Toast.makeText(getContext(), "Please Enter Valid Note", Toast.LENGTH_SHORT).show();
        } else
        {
            // A non-close click with a note reaches the listener; without a listener it does
            // nothing, and the dialog stays open in both cases.
            if (listener != null)
                listener.onItemClick(v, 1);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        statuses = new ArrayList<>();
        statuses.clear();
        statuses.addAll(AppUtils.getVehicleStatuses().values());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, statuses);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        AlertDialog.Builder builder;
        arguments = getArguments();
        if (arguments != null)
        {
            vehicle = arguments.getParcelable("Vehicle");
            // The note starts empty each time the dialog is built, so a submit passes only after a
            // note is entered.
            vehicle.setUpdateStatusNote("");
        }
        {
            builder = new AlertDialog.Builder(getActivity());
            binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_update_status, null, false);
            binding.setLifecycleOwner(this);
            binding.spinner.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            binding.executePendingBindings();
            // Presets the status to the first entry of the vehicle's own status list; if that list
            // is empty, the current status is kept.
            vehicle.setVehicleStatus(vehicle.getVehicleStatusList().size() != 0 ?
                    vehicle.getVehicleStatusList().get(0).getStatus() : vehicle.getVehicleStatus());
            binding.setVehicle(vehicle);
            binding.setOnClickListener(this);
            builder.setView(binding.getRoot());
        }
        AlertDialog dialog = builder.create();
        // A transparent window background leaves the layout's own background as the visible frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Clears the shared reference only while it still points at this dialog.
        if (instance == this)
            instance = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
