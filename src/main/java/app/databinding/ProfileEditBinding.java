package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.vehicle.detail.VehicleEditViewModel;

/**
 * Binding for a profile edit form whose model is a VehicleEditViewModel, set through setProfile.
 */
public abstract class ProfileEditBinding extends ViewDataBinding {

    public final ImageView avatarView;
    public final ImageView editIconView;
    public final TextView nameLabelView;
    public final EditText nameInput;
    public final TextView emailLabelView;
    public final EditText emailInput;
    public final EditText phoneInput;
    public final EditText addressInput;

    public VehicleEditViewModel profile;

    /**
     * Parameter order differs from field order: both labels come before the four inputs, and
     * editTextAddress is stored as addressInput. Arguments must follow this order.
     */
    public ProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView avatarView, ImageView editIconView, TextView nameLabelView,
                                 TextView emailLabelView, EditText nameInput, EditText emailInput, EditText phoneInput, EditText editTextAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.editIconView = editIconView;
        this.nameLabelView = nameLabelView;
        this.emailLabelView = emailLabelView;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
       this.phoneInput = phoneInput;
       this.addressInput = editTextAddress;
    }

    public abstract void setProfile(VehicleEditViewModel profile);

}
