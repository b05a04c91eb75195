/*
 * Binds the main activity layout, whose root is a DrawerLayout, to an FMSMainActivityViewModel by
 * showing the model's title LiveData in one text view. Either setViewModel or a change in the
 * title sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the object lock, re-reads the title and writes it. The constructor ends with
 * invalidateAll, so a first full pass is requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.navigation.NavigationView;
import com.oblavia.fleetroot.BR;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;

public class ActivityFmsMainBinding extends FMSMainActivityBinding {

    /**
     * Maps layout ids to indexes in the array that mapBindings returns. Indexes 0 and 1 are not
     * listed; the constructor reads them as the DrawerLayout root and the bound title view.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvLiveToolbarTitle, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.navVehicle, 5);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView1;

    public ActivityFmsMainBinding(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // 6 is the number of slots in the array, covering indexes 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                null, sViewsWithIds));
    }

    private ActivityFmsMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observer slot, which the title LiveData uses at index 0.
        super(bindingComponent, root, 1, (FrameLayout) bindings[4], (DrawerLayout) bindings[0],
                (NavigationView) bindings[5], (Toolbar) bindings[2], (TextView) bindings[3]);
        this.drawerLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any earlier bits collapse into 0x4, and every mask
            // in executeBindings includes that bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (100 == variableId) {
            setViewModel((FMSMainActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FMSMainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The OR keeps bits already pending from a title change, so no pending cause is lost
            // when the model is replaced.
            mDirtyFlags |= 0x2L;
        }
        // Id 100 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a BR._all notification marks the title dirty; any other fieldId returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a change that arrives while
            // the views are being written sets fresh bits and leads to another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelTitle = null;
        String viewModelTitleGetValue = null;
        FMSMainActivityViewModel viewModel = mViewModel;

        // 0x7 covers every bit, so any dirty cause re-reads the title; for example, 0x1 alone from
        // a title change still gives 0x7 & 0x1 = 1 and enters this branch.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            // This is called even with null, which moves slot 0 to the current model's LiveData or
            // drops the old observation when the model is null.
            updateLiveDataRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
                viewModelTitleGetValue = viewModelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model, or a LiveData that has no value yet, passes null text to the view.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGetValue);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    */
}
