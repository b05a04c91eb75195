/*
 * Abstract binding for a vehicle summary card that keeps an image and three TextViews, and leaves
 * setVehicle, which receives the bound Vehicle, to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.Vehicle;

public abstract class VehicleSummaryBinding extends ViewDataBinding {

    public final ImageView vehicleImage;
    public final TextView nameText;
    public final TextView plateText;
    public final TextView statusText;

    public Vehicle vehicle;

    /**
     * Views bind by position: the third view argument, vehicleIcon, becomes vehicleImage, and the
     * three TextViews follow it in the same order as their fields.
     */
    public VehicleSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    CardView cardView, ImageView statusIcon, ImageView vehicleIcon, TextView nameText, TextView plateText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vehicleImage = vehicleIcon;
        this.nameText = nameText;
        this.plateText = plateText;
        this.statusText = statusText;
    }

    public abstract void setVehicle(Vehicle vehicle);

}
