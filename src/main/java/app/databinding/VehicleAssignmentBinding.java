/*
 * Declares the binding for a vehicle assignment card. It holds the card, an icon and three text
 * views, plus the VehicleAssignment value that a concrete subclass binds through
 * setVehicleAssignment.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.oblavia.fleetroot.model.VehicleAssignment;

public abstract class VehicleAssignmentBinding extends ViewDataBinding {

    public final MaterialCardView cardRoot;

    public final ImageView iconView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView statusText;

    public VehicleAssignment vehicleAssignment;

    public VehicleAssignmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCardView cardRoot, ImageView iconView, RelativeLayout linearLayout,
        TextView titleText, TextView subtitleText, TextView statusText) {
        // _localFieldCount sizes the base class's table of observed fields for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    public abstract void setVehicleAssignment(VehicleAssignment vehicleAssignment);
}
