/*
 * Holds the views of a chip filter layout (three chips in a group, a spinner, a container and
 * three labels) and declares the variables a concrete binding subclass fills in. The constructor
 * passes the binding component, the root and the observed-field count to ViewDataBinding. It keeps
 * only the views it exposes; the card and item row it also receives are not stored. Each abstract
 * setter is implemented by the subclass, which supplies the value for the matching m-prefixed
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.callbacks2.ItemClickCallback;
import app.delivery.adapter.DriverListAdapter;

public abstract class ChipFilterBinding extends ViewDataBinding {

    public final Chip chipOne;
    public final Chip chipTwo;
    public final Chip chipThree;
    public final ChipGroup chipGroup;
    public final android.widget.LinearLayout container;
    public final Spinner spinner;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    // variables
    public DriverListAdapter mVehicleType;
    public ItemClickCallback mSortOrder;
    /**
     * mSelectedIndex is a primitive int, so until setSelectedIndex is called it reads 0, not null.
     */
    public int mSelectedIndex;

    public ChipFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Chip chipOne, Chip chipTwo, Chip chipThree
        , ChipGroup chipGroup, androidx.cardview.widget.CardView cardeItem, android.widget.LinearLayout container
        , android.widget.LinearLayout llItem, Spinner spinner, TextView labelOne
        , TextView labelTwo, TextView labelThree
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipOne = chipOne;
        this.chipTwo = chipTwo;
        this.chipThree = chipThree;
        this.chipGroup = chipGroup;
        this.container = container;
        this.spinner = spinner;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }
    public abstract void setVehicleType(DriverListAdapter VehicleType);
    public abstract void setSortOrder(ItemClickCallback SortOrder);
    public abstract void setSelectedIndex(int SelectedIndex);
}
