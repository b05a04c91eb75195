/*
 * Binds a toolbar title text view to a LiveData title taken from the activity view model. Three
 * dirty bits drive it: 0x1 when the observed title emits, 0x2 when a new view model is set, 0x4 on
 * full invalidation. executeBindings re-reads the title LiveData, registers it in observer slot 0
 * and writes its current value. Later title changes then reach the view through onFieldChange
 * without another setVariable call.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FmsToolbarBinding extends AbstractToolbarBinding {

    public FmsToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private FmsToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.toolbar.setTag(null);
        this.tvLiveToolbarTitle.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside the 0x7 mask, forcing the title to be re-read and its observer
                // registered again on the next pass.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only observer slot 0, the title LiveData, exists here; a value change from it (fieldId
        // 0) sets bit 0x1 and returns true to report the change, while any other fieldId returns
        // false.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData viewModelTitle = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (100 == variableId) {
            // Bit 0x2 marks the new view model; the title LiveData it supplies is only fetched and
            // observed in the next executeBindings.
            this.mViewModel = (com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(100);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock means a title emission during
            // the pass sets a new bit and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }


                // Registering on every pass moves the observer to whatever LiveData the current
                // view model returns; with a null view model the title stays null and the view
                // text is set to null.
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tvLiveToolbarTitle, viewModelTitleGetValue);
        }
    }
    // bits of the bindings that still have to be re-evaluated
    public long dirtyFlags = 0xffffffffffffffffL;
}
