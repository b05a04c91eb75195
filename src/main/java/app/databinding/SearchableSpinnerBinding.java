/*
 * Declares the searchable spinner view and the view-model variable for a vehicle selection layout
 * that also has an apply button, a recycler view and three text views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fleet.reminders.VehicleSelectViewModel;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public abstract class SearchableSpinnerBinding extends ViewDataBinding {
    public SearchableSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnApply, RecyclerView recycleView, SearchableSpinner spinner, TextView textView, TextView textView2, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
    }

    /**
     * Subclasses implement this setter for the viewModel field, which takes a
     * VehicleSelectViewModel.
     */
    public abstract void setViewModel(VehicleSelectViewModel vehicleSelectViewModel);

    public final SearchableSpinner spinner;

    public VehicleSelectViewModel viewModel;
}
