/*
 * Declares the binding for a vehicle-count card: it holds the card and count text views and the
 * AllVehicles value, and leaves the setter that binds that value to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.AllVehicles;

public abstract class AllVehiclesBinding extends ViewDataBinding {

    public final CardView cardRoot;

    public final TextView countText;

    public AllVehicles allVehicles;

    public AllVehiclesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardRoot, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.countText = countText;
    }

    public abstract void setAllVehicles(AllVehicles allVehicles);
}
