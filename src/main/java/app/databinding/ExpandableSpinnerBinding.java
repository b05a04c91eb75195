/*
 * Abstract data-binding base for a vehicle picker made of an expandable list, a searchable
 * spinner, a label and an icon. The constructor passes the root to ViewDataBinding and keeps those
 * four views in public final fields. Attaching the VehicleSelectViewModel is left to a concrete
 * subclass through setVehicleModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import app.fleet.reminders.VehicleSelectViewModel;

public abstract class ExpandableSpinnerBinding extends ViewDataBinding {

    public VehicleSelectViewModel mViewModel;
    public final ExpandableListView expandableList;
    public final SearchableSpinner spinner;
    public final TextView label;
    public final ImageView icon;

    public ExpandableSpinnerBinding(Object bindingComponent, View root, int localFieldCount, CardView main, ExpandableListView expandableList, SearchableSpinner spinner, TextView label, ImageView icon) {
        super(bindingComponent, root, localFieldCount);

        this.expandableList = expandableList;
        this.spinner = spinner;
        this.label = label;
        this.icon = icon;
    }

    /**
     * Abstract, and mViewModel is not assigned anywhere in this class.
     */
    public abstract void setVehicleModel(VehicleSelectViewModel viewModel);


}
