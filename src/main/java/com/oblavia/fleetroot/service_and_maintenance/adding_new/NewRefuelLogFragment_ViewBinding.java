/*
 * Assigns the fragment's annotated view fields from a view tree and sends clicks on the add button
 * and on the two text-input layouts to target.onViewClicked through debouncing listeners.
 * ButterKnife.bind in the fragment finds this class by its name. The constructor looks up each
 * view by id and fails if one is missing or has another type. The three click views are kept so
 * that unbind can detach their listeners. unbind clears every field and listener it set, and it
 * can run only once per instance.
 */
package com.oblavia.fleetroot.service_and_maintenance.adding_new;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetroot.R;

public class NewRefuelLogFragment_ViewBinding implements Unbinder {

    /**
     * target is set to null by unbind, which is how a second call is detected.
     */
    public NewRefuelLogFragment target;
    public View addButtonView;
    public View enterLocationView;
    public View fuelFillOnView;

    public NewRefuelLogFragment_ViewBinding(final NewRefuelLogFragment target, View source) {
        this.target = target;

        target.etVehicleNumber = Utils.findRequiredViewAsType(source, (R.id.etVehicleNumber), "field 'etVehicleNumber'", AutoCompleteTextView.class);
        target.etDriver = Utils.findRequiredViewAsType(source, (R.id.etDriver), "field 'etDriver'", AutoCompleteTextView.class);
        target.etFuelFilledOn = Utils.findRequiredViewAsType(source, (R.id.etFuelFilledOn), "field 'etFuelFilledOn'", EditText.class);
        target.etLocation = Utils.findRequiredViewAsType(source, (R.id.etLocation), "field 'etLocation'", TextInputEditText.class);
        target.etBeforeFuel = Utils.findRequiredViewAsType(source, (R.id.etBeforeFuel), "field 'etBeforeFuel'", EditText.class);
        target.etFuelFilled = Utils.findRequiredViewAsType(source, (R.id.etFuelFilled), "field 'etFuelFilled'", EditText.class);
        target.etKm = Utils.findRequiredViewAsType(source, (R.id.etKm), "field 'etKm'", EditText.class);
        target.etAmount = Utils.findRequiredViewAsType(source, (R.id.etAmount), "field 'etAmount'", EditText.class);
        target.etNote = Utils.findRequiredViewAsType(source, (R.id.etNote), "field 'etNote'", EditText.class);

        // The description string is used in the error raised when the id is not in source.
        View view2 = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");

        Button button = Utils.castView(view2, R.id.btnAdd, "field 'btnAdd'", Button.class);
        addButtonView = view2;

        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so
        // a fast double tap on add reaches onViewClicked once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.ilEnterLocation, "field 'ilEnterLocation' and method 'onViewClicked'");

        target.ilEnterLocation = Utils.castView(view3, R.id.ilEnterLocation, "field 'ilEnterLocation'", TextInputLayout.class);

        enterLocationView = view3;

        // onViewClicked acts only on btnAdd, so a click here reaches it without effect; the same
        // holds for ilFuelFillOn below.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.ilFuelFillOn, "field 'ilFuelFillOn' and method 'onViewClicked'");

        target.ilFuelFillOn = Utils.castView(view4, R.id.ilFuelFillOn, "field 'ilFuelFillOn'", TextInputLayout.class);

        fuelFillOnView = view4;

        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        
    }

    @Override
    public void unbind() {
        NewRefuelLogFragment target = this.target;
        // A second unbind throws IllegalStateException instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etVehicleNumber = null;
        target.etDriver = null;
        target.etFuelFilledOn = null;
        target.etLocation = null;
        target.etBeforeFuel = null;
        target.etFuelFilled = null;
        target.etKm = null;
        target.etAmount = null;
        target.etNote = null;
        target.ilEnterLocation = null;
        target.ilFuelFillOn = null;

        // Each listener captures target, so removing it stops the view from holding the fragment.
        addButtonView.setOnClickListener(null);
        addButtonView = null;
        enterLocationView.setOnClickListener(null);
        enterLocationView = null;
        fuelFillOnView.setOnClickListener(null);
        fuelFillOnView = null;
    }
}
