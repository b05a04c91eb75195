/*
 * Base binding for a vehicle card with an image, a detail layout, text views for name,
 * registration number, make, model, year, status and date, and a divider. The constructor keeps
 * these ten views in final fields and drops the card, live indicator and vehicle layout it also
 * receives. The vehicle and clickListener fields have no setters here and start null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.Vehicle;

public abstract class VehicleCardBindingBase extends ViewDataBinding {
    public final ImageView vehicleImage;
    public final LinearLayout detailLayout;
    public final TextView nameText;
    public final TextView regNoText;
    public final TextView makeText;
    public final TextView modelText;
    public final TextView yearText;
    public final TextView statusText;
    public final TextView dateText;
    public final View divider;

    public VehicleCardBindingBase(Object obj, View view, int i, CardView cardView, ImageView vehicleImage2, ImageView liveIndicator,
                                  RelativeLayout vehicleLayout, LinearLayout detailLayout2, TextView nameText2, TextView regNoText2,
                                  TextView makeText2, TextView modelText2, TextView yearText2, TextView statusText2, TextView dateText2, View divider2) {
        super(obj, view, i);
        this.vehicleImage = vehicleImage2;
        this.detailLayout = detailLayout2;
        this.nameText = nameText2;
        this.regNoText = regNoText2;
        this.makeText = makeText2;
        this.modelText = modelText2;
        this.yearText = yearText2;
        this.statusText = statusText2;
        this.dateText = dateText2;
        this.divider = divider2;
    }

    /**
     * Both variables are plain public fields, so assigning them neither marks the binding dirty
     * nor requests a rebind.
     */
    public View.OnClickListener clickListener;

    public Vehicle vehicle;

}
