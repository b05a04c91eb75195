/*
 * Abstract binding for a vehicle edit form that holds two attachment image views, two attachment
 * labels and four EditText inputs, plus public VehicleEditViewModel and Vehicle variables whose
 * setters a subclass implements. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding and then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.Vehicle;

import app.vehicle.detail.VehicleEditViewModel;

public abstract class ProfileEditBinding extends ViewDataBinding {

    public final ImageView ivAttachment1;
    public final ImageView ivAttachment2;
    public final TextView tvAttachment1;
    public final EditText insuranceExpiryInput;
    public final TextView tvAttachment2;
    public final EditText insuranceStartInput;
    public final EditText registrationExpiryInput;
    public final EditText registrationStartInput;

    public VehicleEditViewModel mProfile;
    public Vehicle mVehicle;

    /**
     * The EditText arguments come in the order insurance expiry, insurance start, registration
     * expiry, registration start, which is not the field declaration order. Passing them in field
     * order would store each input under the wrong field.
     */
    public ProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView ivAttachment1, ImageView ivAttachment2, TextView tvAttachment1,
                                 TextView tvAttachment2, EditText insuranceExpiryInput, EditText insuranceStartInput, EditText registrationExpiryInput, EditText registrationStartInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAttachment1 = ivAttachment1;
        this.ivAttachment2 = ivAttachment2;
        this.tvAttachment1 = tvAttachment1;
        this.tvAttachment2 = tvAttachment2;
        this.insuranceExpiryInput = insuranceExpiryInput;
        this.insuranceStartInput = insuranceStartInput;
        this.registrationExpiryInput = registrationExpiryInput;
        this.registrationStartInput = registrationStartInput;
    }

    public abstract void setProfile(VehicleEditViewModel profile);

    public abstract void setVehicle(Vehicle vehicle);

}
