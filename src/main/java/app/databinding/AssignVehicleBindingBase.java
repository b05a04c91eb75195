/*
 * Base for the assigned-vehicle list binding: it keeps the swipe-refresh container given by the
 * subclass, and holds the view model that the subclass's setViewModel stores before requesting a
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblavia.fleetroot.fms.assign_vehicle.AssignedVehicleViewModel;

public abstract class AssignVehicleBindingBase extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public AssignedVehicleViewModel viewModel;

    public abstract void setViewModel(
            AssignedVehicleViewModel viewModel);

    public AssignVehicleBindingBase(Object obj, View view, int i,
                                    SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, i);
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
