/*
 * Binds a list screen with an included selection header, a RecyclerView and empty-state views.
 * setItem stores a ChangeLocationAdapter and marks it dirty. executeBindings then attaches the
 * adapter, shows either the list or the empty views depending on its item count, and always lets
 * the included header binding run its own pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are all passed on to the header, so both bindings stay in step. Changes
 * reported by the header arrive through onFieldChange as local field 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import f.f.a.d0.adapters.ChangeLocationAdapter;
import app.valdanix.changelocation.ChangeLocationHistoryFragment;
import app.valdanix.changelocation.ChangeLocationViewModel;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Student;

public class SchoolListBinding extends ItemListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six binding slots in all; the view in slot 1 contains the included
        // layout_school_selection layout, whose binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"layout_school_selection"}, new int[]{5},
                new int[]{R.layout.layout_school_selection});
        // With no id map, every slot is filled from tagged views and the include.
        sViewsWithIds = null;
    }

    public final CoordinatorLayout coordinatorRoot;

    public final LinearLayout emptyLayout2;

    public long dirtyFlags = -1L;

    public SchoolListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SchoolListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, used for the header binding.
        super(bindingComponent, root, 1
            , (SpinnerLayoutBinding) bindings[5]
            , (RecyclerView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]);

        this.listView.setTag(null);
        this.emptyLayout.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.emptyLayout2 = (LinearLayout) bindings[3];
        this.emptyLayout2.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemForRecyclerView = false;
        int boolean2VISIBLEGONE0 = 0;
        int booleanViewVISIBLEGONE0 = 0;
        ChangeLocationAdapter item = this.item;
        boolean itemItemListIsEmpty = false;
        boolean booleanViewVISIBLEGONE = false;

        if ((dirtyFlags & 0x14L) != 0) {
            // true when the adapter has at least one item
            if (item != null) {
                // A null adapter leaves this false, so the list is hidden and the empty views are
                // shown.
                itemItemListIsEmpty = item.getItemCount() != 0;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if(itemItemListIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            if(itemItemListIsEmpty) {
                itemForRecyclerView = true;
            } else {
                itemForRecyclerView = false;
            }
            booleanViewVISIBLEGONE = ViewDataBinding.safeUnbox(itemItemListIsEmpty);
            if ((dirtyFlags & 0x14L) != 0) {
                if(booleanViewVISIBLEGONE) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // For example, an adapter with three items makes the list VISIBLE and both empty views
            // GONE; with zero items it is the reverse.
            if(itemForRecyclerView) {
                boolean2VISIBLEGONE0 = View.VISIBLE;
            } else {
                boolean2VISIBLEGONE0 = View.GONE;
            }
            if(booleanViewVISIBLEGONE) {
                booleanViewVISIBLEGONE0 = View.GONE;
            } else {
                booleanViewVISIBLEGONE0 = View.VISIBLE;
            }
        }
        // Runs after setItem (0x4) or invalidateAll (0x10); the adapter is reattached on every
        // such pass, even if it is unchanged.
        if ((dirtyFlags & 0x14L) != 0) {
            this.listView.setAdapter(item);
            this.listView.setVisibility(boolean2VISIBLEGONE0);
            this.emptyLayout2.setVisibility(booleanViewVISIBLEGONE0);
            this.emptyText.setVisibility(booleanViewVISIBLEGONE0);
        }
        // Runs on every pass, whatever the flags, so pending header changes are flushed along with
        // this binding.
        executeBindingsOn(headerBinding);
    }

    @Override
    public void setItem(ChangeLocationAdapter item) {

        this.item = item;
        synchronized(this) {
            // The item count is read only during executeBindings, so adding items to the same
            // adapter later does not change visibility until another pass runs.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setCallback(ChangeLocationHistoryFragment Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        // No view reads the callback.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public  void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x10, which executeBindings tests, and invalidates the
                // header so it rebinds too.
                dirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included header counts as pending even when this binding's own flags are clear.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 79 and 100 are accepted and their values cast, which throws on a wrong type, but
        // nothing is stored; ids 1 and 9 go to their setters.
        if (79 == variableId) {
            Student student = (Student) variable;
        }
        else if (1 == variableId) {
            setItem((ChangeLocationAdapter) variable);
        }
        else if (9 == variableId) {
            setCallback((ChangeLocationHistoryFragment) variable);
        }
        else if (100 == variableId) {
            ChangeLocationViewModel viewModel = (ChangeLocationViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Field id 0 stands for a change to the whole header object. It sets bit 0x1 so
     * hasPendingBindings reports work, and returning true makes the base class request a rebind.
     */
    private boolean onChangeHeaderBinding(SpinnerLayoutBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((SpinnerLayoutBinding) object, fieldId);
        }
        return false;
    }
}
