/*
 * Declares the typed handle for a pager screen that embeds a toolbar layout. It exposes the nested
 * toolbar binding, two text views and a CustomViewPager, and it takes a VehicleEditViewModel
 * through the abstract setPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.fms.dashboard.CustomViewPager;

import app.vehicle.detail.VehicleEditViewModel;

public abstract class AbstractDashboardPagerBinding extends ViewDataBinding {

    public VehicleEditViewModel mPresenter;
    @NonNull
    public final AbstractToolbarBinding toolbarBinding;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final CustomViewPager pager;

    public AbstractDashboardPagerBinding(Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull CardView cardDashboard, @NonNull CardView cardOne, @NonNull AbstractToolbarBinding toolbarBinding, @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull CustomViewPager pager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        // Marks this binding as the container of the toolbar binding, so a rebind that the toolbar
        // requests is routed through this binding instead of being scheduled on its own.
        setContainedBinding(this.toolbarBinding);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.pager = pager;
    }

    public abstract void setPresenter(@Nullable VehicleEditViewModel Presenter);
}
