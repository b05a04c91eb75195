/*
 * Declares the single recycler view and the view-model variable for an inspection list screen.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.fms.inspection.InspectionListViewModel;

public abstract class InspectionListBinding extends ViewDataBinding {
    /**
     * The recycleView argument is stored as the recyclerView field.
     */
    public InspectionListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recycleView;
    }

    /**
     * Subclasses implement this setter for the viewModel field.
     */
    public abstract void setViewModel(InspectionListViewModel inspectionListViewModel);

    public final RecyclerView recyclerView;

    public InspectionListViewModel viewModel;
}
