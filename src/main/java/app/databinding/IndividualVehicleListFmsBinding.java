/*
 * Abstract binding base for one vehicle list row. The constructor hands the binding component,
 * root and local field count to ViewDataBinding and keeps two image views, the details layout,
 * seven text views and a divider. mVehicle and mOnClickListener are plain public fields. The
 * abstract setVehicle and setOnClickListener are where a subclass stores them and schedules a
 * rebind.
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

/**
 * Base for a vehicle list row. It exposes the detail text views and holds the vehicle and click
 * listener for subclasses to bind.
 */
public abstract class IndividualVehicleListFmsBinding extends ViewDataBinding {

    /**
     * Null until setVehicle runs. The subclass reads it once per bind pass and treats null as a
     * vehicle with no values.
     */
    public Vehicle mVehicle;
    public View.OnClickListener mOnClickListener;
    public final ImageView icon;
    public final ImageView editIcon;
    public final LinearLayout detailsLayout;
    public final TextView nameText;
    public final TextView regNoText;
    public final TextView makeText;
    public final TextView modelText;
    public final TextView yearText;
    public final TextView statusText;
    public final TextView dateText;
    public final View divider;

    /**
     * card and constraint are not stored. The divider field takes the divider2 parameter.
     */
    public IndividualVehicleListFmsBinding(Object bindingComponent, View root, int localFieldCount, CardView card, ImageView icon, ImageView editIcon, RelativeLayout constraint, LinearLayout detailsLayout, TextView nameText, TextView regNoText, TextView makeText, TextView modelText, TextView yearText, TextView statusText, TextView dateText, View divider2) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.editIcon = editIcon;
        this.detailsLayout = detailsLayout;
        this.nameText = nameText;
        this.regNoText = regNoText;
        this.makeText = makeText;
        this.modelText = modelText;
        this.yearText = yearText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.divider = divider2;
    }

    public abstract void setVehicle(Vehicle vehicle);

    public abstract void setOnClickListener(View.OnClickListener onClickListener);

}
