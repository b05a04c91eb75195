/*
 * Declares the typed handle for the toolbar layout. It exposes the Toolbar and its title text view
 * and holds an FMSMainActivityViewModel, and AbstractDashboardPagerBinding nests it as a contained
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;

public abstract class AbstractToolbarBinding extends ViewDataBinding {

    /**
     * Starts null, and no setter for it is declared in this class.
     */
    public FMSMainActivityViewModel mViewModel;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvLiveToolbarTitle;

    public AbstractToolbarBinding(Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull Toolbar toolbar, @NonNull TextView tvLiveToolbarTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.tvLiveToolbarTitle = tvLiveToolbarTitle;
    }
}
