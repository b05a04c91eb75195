/*
 * Binds a filter row to three variables: a selected index, a click callback and a list adapter.
 * The row has three chips, a clickable container, a RecyclerView and an empty-state label. Each
 * setter stores its value, sets its own dirty bit and requests a rebind, and setVariable routes
 * numeric ids to those setters. executeBindings takes and resets the dirty bits under the lock. It
 * then recolours the chips when the index changes, swaps the adapter and toggles list against
 * label when the adapter changes, and attaches the container's click listener only on a full
 * refresh. Clicks reach handleClick, which reads the callback at click time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.R;

import app.callbacks2.ItemClickCallback;
import app.ui.listener.BindingClickListener;
import app.delivery.adapter.DriverListAdapter;

public class FilterChipsBinding extends ChipFilterBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views listed here are placed into the bindings array at the given index, slots 7 to 12,
        // and are handed to the parent constructor without further setup.
        sViewsWithIds.put(R.id.cvfilter, 7);
        sViewsWithIds.put(R.id.llGroup, 8);
        sViewsWithIds.put(R.id.spGroup, 9);
        sViewsWithIds.put(R.id.tvDate, 10);
        sViewsWithIds.put(R.id.tvMonth, 11);
        sViewsWithIds.put(R.id.chipGroup, 12);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;
    private final android.view.View.OnClickListener mCallback35;

    public FilterChipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indexes 0 to 12; slots 0 to 6 are the views that get bound values or a
        // listener and have their tags cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FilterChipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[2]
            , (com.google.android.material.chip.ChipGroup) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        this.chipOne.setTag(null);
        this.chipTwo.setTag(null);
        this.chipThree.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        this.labelThree.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to handleClick, which ignores it, so this one listener serves
        // only the container.
        mCallback35 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone marks a full refresh; both executeBindings masks, 0x9 and 0xc, include
                // it, so it redraws chip colours, adapter and visibilities, and it is the only bit
                // that attaches the container listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its setter; an unknown id leaves state untouched and returns
        // false. The value for id 102 is cast to Integer and unboxed into an int, so a null value
        // throws NullPointerException.
        if (102 == variableId) {
            setSelectedIndex((java.lang.Integer) variable);
        }
        else if (11 == variableId) {
            setSortOrder((ItemClickCallback) variable);
        }
        else if (1 == variableId) {
            setVehicleType((DriverListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVehicleType(@Nullable DriverListAdapter VehicleType) {
        // The field is written outside the lock and only the dirty bit is set under it;
        // notifyPropertyChanged then tells observers and requestRebind schedules executeBindings.
        this.mVehicleType = VehicleType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSortOrder(@Nullable ItemClickCallback SortOrder) {
        this.mSortOrder = SortOrder;
        synchronized(this) {
            // Bit 0x2 is in neither executeBindings mask, so a new callback changes no view; it
            // takes effect because handleClick reads mSortOrder on each click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setSelectedIndex(int SelectedIndex) {
        this.mSelectedIndex = SelectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // copy to a local for thread safety
        ItemClickCallback sortOrder = mSortOrder;
        if (sortOrder != null) {
            // Always reports position 0, whatever view was clicked; with no callback set the click
            // is dropped.
            sortOrder.onItemClick(callbackArg_0, 0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setter that runs during the pass sets
            // its bit again and gets a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectedIndex = mSelectedIndex;
        DriverListAdapter vehicleType = mVehicleType;
        boolean hasItems = true;
        int recyclerVisibility = 0;
        int labelVisibility;
        int chipOneTextColor;
        int chipThreeTextColor;
        int chipTwoTextColor;

        // 0x9 is a selectedIndex change or a full refresh. Index 2 highlights chipOne, 1 chipThree
        // and 3 chipTwo; for example index 1 gives chipThree gray_50 and the other two gray_400,
        // while any other value such as 0 leaves all three gray_400.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean selectedFirst = selectedIndex == 1;
            boolean selectedThird = selectedIndex == 3;
            boolean chipOneSelected = ViewDataBinding.safeUnbox(selectedIndex == 2);
            boolean chipThreeSelected = ViewDataBinding.safeUnbox(selectedFirst);
            boolean chipTwoSelected = ViewDataBinding.safeUnbox(selectedThird);

            if((dirtyFlags & 0x9L) != 0) {
                if(chipOneSelected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(chipThreeSelected) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(chipTwoSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                chipOneTextColor = getColorFromResource(chipOne, chipOneSelected ? R.color.gray_50 : R.color.gray_400);
                chipThreeTextColor = getColorFromResource(chipThree, chipThreeSelected ? R.color.gray_50 : R.color.gray_400);
                chipTwoTextColor = getColorFromResource(chipTwo, chipTwoSelected ? R.color.gray_50 : R.color.gray_400);
        }
        else {
            // These zeros are never applied, because the setTextColor calls below use the same 0x9
            // mask.
            chipTwoTextColor = 0;
            chipOneTextColor = 0;
            chipThreeTextColor = 0;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null adapter counts as zero items. For example, an adapter with 5 items gives list
            // VISIBLE and label GONE, while null or 0 items gives list GONE and label VISIBLE.
            if ((vehicleType != null ? vehicleType.getItemCount() : 0) == 0) {
                hasItems = false;
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(hasItems) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
                // the list shows when there are items, the label when there are none
                recyclerVisibility = hasItems ? View.VISIBLE : View.GONE;
                labelVisibility = hasItems ? View.GONE : View.VISIBLE;
        }
        else {
            // Like the colours, this placeholder is not applied, since the update block uses the
            // same 0xc mask.
            labelVisibility = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.chipOne.setTextColor(chipOneTextColor);
            this.chipTwo.setTextColor(chipTwoTextColor);
            this.chipThree.setTextColor(chipThreeTextColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only under 0x8, which the constructor's invalidateAll sets, so the listener
            // is in place after the first pass and is not reassigned on later variable changes.
            this.container.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null adapter is passed to setAdapter as is, while the visibilities switch over to
            // the empty label.
            this.recyclerView.setAdapter(vehicleType);
            this.recyclerView.setVisibility(recyclerVisibility);
            this.labelThree.setVisibility(labelVisibility);
        }
    }
    // dirty flags: 0x1 selectedIndex, 0x2 sortOrder, 0x4 vehicleType, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
