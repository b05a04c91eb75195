/*
 * A bottom sheet listing vehicles with a check state, built from the AllVehicles parcelable list
 * in its arguments. onCreateView copies that list, shows its size and creates the adapter, which
 * onViewCreated attaches to the RecyclerView. When the sheet is dismissed, onDismiss gathers the
 * checked vehicles and passes them under AllVehicles to callback.restoreState. newInstance reuses
 * one static instance, which onDestroy clears.
 */
package com.oblavia.fleetroot.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.adapters.SelectVehicleListAdapter;
import com.oblavia.fleetroot.model.AllVehicles;

import app.callbacks2.StateRestoreCallback;

import java.util.ArrayList;
import java.util.List;

public class SelectVehicleDialog extends BottomSheetDialogFragment {

    public static SelectVehicleDialog instance;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, and used for the
     * adapter and the layout manager.
     */
    public Context context;
    public View rootView;
    public Unbinder unbinder;
    @BindView(R.id.tvResults)
    public TextView tvResults;
    @BindView(R.id.rvVehicles)
    public RecyclerView rvVehicles;
    public StateRestoreCallback callback;
    public List<AllVehicles> vehicles;
    public List<AllVehicles> selectedVehicles;
    public SelectVehicleListAdapter adapter;
    /**
     * Starts as the arguments bundle; onViewClicked swaps in a new one, and onDismiss writes the
     * selection into whichever bundle is current.
     */
    public Bundle args;

    /**
     * Runs however the sheet closes, and reports a selection only when the list is non-empty.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

        if (adapter.getItemCount() != 0) {
            selectedVehicles.clear();
            // A checked first entry wins: it is sent alone, whatever else is checked.
            if (adapter.vehicles.get(0).isChecked()) {
                // Items are appended to the list emptied above.
                selectedVehicles.add(adapter.vehicles.get(0));
            } else {
                for (AllVehicles vehicle : adapter.vehicles) {
                    if (vehicle.isChecked()) {
                        selectedVehicles.add(vehicle);
                    }
                }
            }

            if (this.callback != null) {
                // The cast holds because selectedVehicles is an ArrayList; while args is still the
                // arguments bundle, this also overwrites the full list stored under the same key.
                this.args.putParcelableArrayList("AllVehicles", (ArrayList) selectedVehicles);
                this.callback.restoreState(this.args);
            }
        }
        super.onDismiss(dialog);
    }

    @OnClick({R.id.ivClose})
    public void onViewClicked(View view) {
        // With a fresh bundle, onDismiss, which follows dismiss(), sends the selection without
        // altering the fragment's arguments.
        this.args = new Bundle();
        selectedVehicles.clear();

        // ivClose or an empty list just dismisses; any other id gathers the checked vehicles the
        // same way onDismiss does.
        if (view.getId() == R.id.ivClose || adapter.getItemCount() == 0) {
            dismiss();
        } else {
            if (adapter.vehicles.get(0).isChecked()) {
                selectedVehicles.add(adapter.vehicles.get(0));
            } else {
                for (AllVehicles vehicle : adapter.vehicles) {
                    if (vehicle.isChecked()) {
                        selectedVehicles.add(vehicle);
                    }
                }
            }
            dismiss();

            if (this.callback != null) {
                this.args.putParcelableArrayList("AllVehicles", (ArrayList) selectedVehicles);
            }
        }
    }

    /**
     * The list must be an ArrayList for the cast to succeed; an existing instance is reused and
     * its arguments replaced.
     */
    public static SelectVehicleDialog newInstance(List<AllVehicles> vehiclesList) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("AllVehicles", (ArrayList) vehiclesList);
        if (instance == null)
            instance = new SelectVehicleDialog();

        instance.setArguments(args);

        return instance;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        rootView = inflater.inflate(R.layout.layout_select_vehicle_dialog, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        vehicles = new ArrayList<AllVehicles>();
        selectedVehicles = new ArrayList<AllVehicles>();

        Bundle bundle = getArguments();
        this.args = bundle;
        if (bundle != null) {
            List<AllVehicles> allVehicles = bundle.getParcelableArrayList("AllVehicles");
            // Without arguments or without the key, the list stays empty and the count shown is 0.
            if (allVehicles != null) {
                this.vehicles.clear();
                this.vehicles.addAll(args.getParcelableArrayList("AllVehicles"));
            }
        }

        // This is the number of vehicles passed in, not the number checked.
        tvResults.setText(vehicles.size() + " " + getString(R.string.vehicles_found));
        adapter = new SelectVehicleListAdapter(vehicles, context);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attached once the view exists; context comes from onAttach.
        rvVehicles.setAdapter(adapter);
        rvVehicles.setLayoutManager(new LinearLayoutManager(context));


    }
}
