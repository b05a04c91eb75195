/*
 * Abstract base for the inspection detail screen binding. A concrete subclass maps the layout's
 * views and passes them to the constructor, which keeps four text views as final fields.
 * mViewModel and mContext hold the bound variables, and the abstract setters are where a subclass
 * receives them.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.fms.inspection.InspectionDetailViewModel;

/**
 * Base for the inspection detail screen. It keeps four text views and binds a view model and a
 * Context.
 */
public abstract class FragmentInspectionDetailViewBinding extends ViewDataBinding {

    /**
     * Public and not final. Nothing in this class assigns these two fields.
     */
    public InspectionDetailViewModel mViewModel;
    public Context mContext;
    @NonNull
    public final TextView tvInspectionId;
    @NonNull
    public final TextView tvInspectionType;
    @NonNull
    public final TextView tvInspectionStatus;
    @NonNull
    public final TextView tvInspectionDate;

    /**
     * Six parameters are TextView, so arguments in the wrong order compile but store the wrong
     * view. Only four of them are kept as fields.
     */
    public FragmentInspectionDetailViewBinding(Object bindingComponent, View root, int localFieldCount,
                                       RelativeLayout btnAddInspection,
                                       TextView tvInspectionId, TextView tvNoInspections,
                                       TextView tvInspectionType, TextView tvInspectionStatus,
                                       TextView tvRequestedBy, TextView tvInspectionDate) {

        // localFieldCount tells ViewDataBinding how many observer slots to reserve.
        super(bindingComponent, root, localFieldCount);

        this.tvInspectionId = tvInspectionId;
        this.tvInspectionType = tvInspectionType;
        this.tvInspectionStatus = tvInspectionStatus;
        // The other three views passed in are not reachable through this binding afterwards.
        this.tvInspectionDate = tvInspectionDate;
    }

    /**
     * Both setters accept null.
     */
    public abstract void setViewModel(@Nullable InspectionDetailViewModel viewModel);
    public abstract void setContext(@Nullable Context context);
}
