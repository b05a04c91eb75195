/*
 * Abstract binding for a dialog that exposes its SearchableSpinner as vehicleSpinner and declares
 * setSpinnerModel for a VehicleSelectViewModel, which a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import app.fleet.reminders.VehicleSelectViewModel;

public abstract class SpinnerDialogBinding extends ViewDataBinding {

    public final SearchableSpinner vehicleSpinner;

    public VehicleSelectViewModel spinnerModel;

    /**
     * Views are matched by position, so the spinner must be the third view argument.
     */
    public SpinnerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Button button, RecyclerView selectList, SearchableSpinner spinner, TextView titleText, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vehicleSpinner = spinner;

    }

    public abstract void setSpinnerModel(VehicleSelectViewModel spinnerModel);

}
