/*
 * Binds four variables (an option id list, a task list adapter, a selected id list and a loading
 * flag) onto a task-list screen's chips, container background, list and count text. Each setter
 * stores its value, sets one bit in dirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits and only touches views whose inputs changed. Bit 0x10 stands for
 * a full refresh; invalidateAll sets it, and the constructor calls invalidateAll so the first pass
 * sets every view. Chip text colors follow from whether the lists contain particular integers, and
 * the list and count text swap visibility on the adapter's item count.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.oblavia.fleetroot.R;

import java.util.List;

import app.delivery.adapter.TaskListAdapter;

public class ReassignBinding extends FragmentTaskListBinding {

    /**
     * Maps layout view ids that carry no binding expressions to their slot in the array built by
     * mapBindings; these take slots 10 to 17, and the lower slots are filled from tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivSearchView, 10);
        sViewsWithIds.put(R.id.etSearchView, 11);
        sViewsWithIds.put(R.id.ivCancel, 12);
        sViewsWithIds.put(R.id.llDriver, 13);
        sViewsWithIds.put(R.id.spDriver, 14);
        sViewsWithIds.put(R.id.tvDate, 15);
        sViewsWithIds.put(R.id.chipGroup, 16);
        sViewsWithIds.put(R.id.chReassign, 17);
    }
    public final LinearLayout llContainer;
    public final RelativeLayout rlContainer;
    /**
     * One bit per input: 0x1 option ids, 0x2 adapter, 0x4 selected ids, 0x8 loading, 0x10 full
     * refresh. It starts with every bit set, but the constructor's invalidateAll replaces that
     * with 0x10. Every access synchronizes on this.
     */
    public long dirtyFlags = -1L;

    public ReassignBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the total number of view slots; mapBindings fills the array once by walking the
        // root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    // Views are looked up once and then handed to the base binding.
    private ReassignBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        super(bindingComponent, root, 0, (Chip) mapBindings[2], (Chip) mapBindings[4], (Chip) mapBindings[7],
                (Chip) mapBindings[5], (Chip) mapBindings[6], (Chip) mapBindings[17], (Chip) mapBindings[3],
                (ChipGroup) mapBindings[16], (EditText) mapBindings[11], (ImageView) mapBindings[12],
                (ImageView) mapBindings[10], (LinearLayout) mapBindings[13], (RecyclerView) mapBindings[8],
                (Spinner) mapBindings[14], (TextView) mapBindings[15], (TextView) mapBindings[9]);
        // Resets the tags the layout left on the bound views.
        allChip.setTag((Object)null);
        activeChip.setTag((Object)null);
        inactiveChip.setTag((Object)null);
        pendingChip.setTag((Object)null);
        doneChip.setTag((Object)null);
        cancelledChip.setTag((Object)null);
        this.llContainer = (LinearLayout) mapBindings[0];
        llContainer.setTag((Object)null);
        this.rlContainer = (RelativeLayout) mapBindings[1];
        rlContainer.setTag((Object)null);
        recyclerList.setTag((Object)null);
        countText.setTag((Object)null);
        // Stores this binding on the root view under the library's dataBinding id so it can later
        // be fetched from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty and schedules the first bind, so chips and visibility are set
        // before any setter is called.
        invalidateAll();
    }



    @Override
    public void executeBindings() {
        long previousState;
        // Takes and clears the dirty bits under the lock. A setter that runs during binding
        // re-marks its bit and triggers another pass, so its change isn't lost.
        synchronized (this) {
            previousState = dirtyFlags;
            dirtyFlags = 0L;
        }
        List<Integer> list = optionIds;
        TaskListAdapter vm = viewModel;
        List<Integer> list2 = selectedIds;
        boolean isLoading = loading;
        // The mask 0x11 means option ids changed or a full refresh. The higher bits OR'd into
        // previousState only record which branch was taken; 0x400000 is the only one read again.
        long optionFlags = previousState & 0x11L;
        boolean defaultAll = false;
        int inactiveColor;
        if (optionFlags != 0L) {
            // For example, option ids [4, 7] make hasInactive true and the inactive chip gets
            // gray_50, while null or [7] give gray_400.
            boolean hasInactive = ViewDataBinding.safeUnbox(list != null ? list.contains(Integer.valueOf(4)) : false);
            if (optionFlags != 0L) {
                previousState |= hasInactive ? 16384L : 8192L;
            }
            inactiveColor = hasInactive ? ViewDataBinding.getColorFromResource(inactiveChip, R.color.gray_50)
                    : ViewDataBinding.getColorFromResource(inactiveChip, R.color.gray_400);
        } else {
            inactiveColor = 0;
        }

        long adapterFlags = previousState & 0x12L;
        boolean nothingSelected = true;
        int countVisibility;
        int listVisibility;
        if (adapterFlags != 0L) {
            int itemCount;
            // A null adapter counts as zero items, so the empty-state branch is used.
            if (vm != null) {
                itemCount = vm.getItemCount();
            } else {
                itemCount = 0;
            }
            int isEmpty;
            if (itemCount == 0) {
                isEmpty = 1;
            } else {
                isEmpty = 0;
            }
            int hasItems;
            if (itemCount != 0) {
                hasItems = 1;
            } else {
                hasItems = 0;
            }
            if (adapterFlags != 0L) {
                previousState |= isEmpty != 0 ? 65536L : 32768L;
            }
            if ((previousState & 0x12L) != 0L) {
                previousState |= hasItems != 0 ? 256L : 128L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE. With 3 items the list shows and countText is
            // gone; with 0 items countText shows and the list is hidden.
            countVisibility = hasItems == 0 ? 0 : 8;
            listVisibility = isEmpty != 0 ? 8 : 0;
        } else {
            countVisibility = 0;
            listVisibility = 0;
        }

        int pendingColor;
        int activeColor;
        int cancelledColor;
        int doneColor;
        int selectionEmpty;
        // This block runs for option ids too, because the all-chip check below needs
        // selectionEmpty; the four status colors are recomputed only under 0x14.
        if ((previousState & 0x15L) != 0L) {
            long selectedFlags = previousState & 0x14L;
            if (selectedFlags != 0L) {
                boolean hasPending;
                boolean hasActive;
                boolean hasCancelled;
                boolean hasDone;
                if (list2 != null) {
                    // Values 2, 1, 0 and 5 select the pending, active, cancelled and done chips. A
                    // null list leaves all four unselected.
                    hasPending = list2.contains(2);
                    hasActive = list2.contains(1);
                    hasCancelled = list2.contains(0);
                    hasDone = list2.contains(5);
                } else {
                    hasCancelled = false;
                    hasDone = false;
                    hasPending = false;
                    hasActive = false;
                }
                boolean pendingSelected = ViewDataBinding.safeUnbox(hasPending);
                boolean activeSelected = ViewDataBinding.safeUnbox(hasActive);
                boolean cancelledSelected = ViewDataBinding.safeUnbox(hasCancelled);
                boolean doneSelected = ViewDataBinding.safeUnbox(hasDone);
                if (selectedFlags != 0L) {
                    previousState |= pendingSelected ? 262144L : 131072L;
                }
                if ((previousState & 0x14L) != 0L) {
                    previousState |= activeSelected ? 4096L : 2048L;
                }
                if ((previousState & 0x14L) != 0L) {
                    previousState |= cancelledSelected ? 64L : 32L;
                }
                if ((previousState & 0x14L) != 0L) {
                    previousState |= doneSelected ? 1048576L : 524288L;
                }
                // Selected chips get the light text color, the others the dark one.
                pendingColor = pendingSelected ? ViewDataBinding.getColorFromResource(pendingChip, R.color.gray_50)
                        : ViewDataBinding.getColorFromResource(pendingChip, R.color.gray_400);
                activeColor = activeSelected ? ViewDataBinding.getColorFromResource(activeChip, R.color.gray_50)
                        : ViewDataBinding.getColorFromResource(activeChip, R.color.gray_400);
                cancelledColor = cancelledSelected ? ViewDataBinding.getColorFromResource(cancelledChip, R.color.gray_50)
                        : ViewDataBinding.getColorFromResource(cancelledChip, R.color.gray_400);
                doneColor = doneSelected ? ViewDataBinding.getColorFromResource(doneChip, R.color.gray_50)
                        : ViewDataBinding.getColorFromResource(doneChip, R.color.gray_400);
            } else {
                cancelledColor = 0;
                doneColor = 0;
                pendingColor = 0;
                activeColor = 0;
            }
            // A null selected list counts as empty.
            if ((list2 != null ? list2.size() : 0) == 0) {
                selectionEmpty = 1;
            } else {
                selectionEmpty = 0;
            }
            if ((previousState & 0x15L) != 0L) {
                if (selectionEmpty != 0) {
                    // 0x400000 marks an empty selection and is read again by the all-chip check
                    // below.
                    previousState |= 0x400000L;
                } else {
                    previousState |= 0x200000L;
                }
            }
        } else {
            selectionEmpty = 0;
            cancelledColor = 0;
            doneColor = 0;
            pendingColor = 0;
            activeColor = 0;
        }

        long loadingFlags = previousState & 0x18L;
        Drawable background;
        if (loadingFlags != 0L) {
            boolean loadingValue = ViewDataBinding.safeUnbox(isLoading);
            if (loadingFlags != 0L) {
                previousState |= loadingValue ? 16777216L : 8388608L;
            }
            Context context;
            int drawableId;
            // Loading switches the container background between the stroked and plain rectangle
            // drawables, both resolved through AppCompatResources with the container's context.
            if (loadingValue) {
                context = rlContainer.getContext();
                drawableId = R.drawable.bg_rectangle_stroke_solid;
            } else {
                context = rlContainer.getContext();
                drawableId = R.drawable.bg_rectangle_solid;
            }
            background = AppCompatResources.getDrawable(context, drawableId);
        } else {
            background = null;
        }

        // The "all" chip is highlighted only when neither list has entries.
        if ((previousState & 0x400000L) == 0L || (list != null ? list.size() : 0) != 0) {
            nothingSelected = false;
        }
        long allFlags = previousState & 0x15L;
        int allColor;
        if (allFlags != 0L) {
            // Example: selected ids null and option ids [] give allSelected true and gray_50.
            // Selected ids [] with option ids [4] give false. Any non-empty selection also gives
            // false, because defaultAll stays false.
            boolean allSelected = ViewDataBinding.safeUnbox(selectionEmpty != 0 ? nothingSelected : defaultAll);
            if (allFlags != 0L) {
                previousState |= allSelected ? 1024L : 512L;
            }
            allColor = allSelected ? ViewDataBinding.getColorFromResource(allChip, R.color.gray_50)
                    : ViewDataBinding.getColorFromResource(allChip, R.color.gray_400);
        } else {
            allColor = 0;
        }

        // Each view is written only when its inputs' bits were dirty, so a loading change alone
        // touches just the background.
        if ((previousState & 0x15L) != 0L) {
            allChip.setTextColor(allColor);
        }
        if ((previousState & 0x14L) != 0L) {
            activeChip.setTextColor(activeColor);
            pendingChip.setTextColor(pendingColor);
            doneChip.setTextColor(doneColor);
            cancelledChip.setTextColor(cancelledColor);
        }
        if ((0x11L & previousState) != 0L) {
            inactiveChip.setTextColor(inactiveColor);
        }
        if ((previousState & 0x18L) != 0L) {
            rlContainer.setBackground(background);
        }
        if ((previousState & 0x12L) != 0L) {
            recyclerList.setVisibility(listVisibility);
            countText.setVisibility(countVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x10 full-refresh bit, means a bind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough because every mask in
                // executeBindings includes it.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Matches numeric variable ids to setters, using the same numbers the setters pass to
            // notifyPropertyChanged. Unknown ids return false so the caller knows the variable
            // wasn't taken.
            if (34 == variableId) {
                setOptionIds((List<Integer>) variable);
            }
            else if (1 == variableId) {
                setViewModel((TaskListAdapter) variable);
            }
            else if (5 == variableId) {
                setSelectedIds((List<Integer>) variable);
            }
            else if (28 == variableId) {
                setLoading((Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(TaskListAdapter ViewModel) {

        // Every setter keeps the same order: store the value, mark its dirty bit under the lock,
        // notify listeners, then request a rebind that later runs executeBindings.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Adapter bit 0x2 affects only the list and count text visibility.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSelectedIds(List<Integer> SelectedIds) {

        // Selected ids use bit 0x4, which drives the four status chip colors and the all chip.
        this.selectedIds = SelectedIds;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {

        // Loading uses bit 0x8, read with mask 0x18 for the container background.
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOptionIds(List<Integer> OptionIds) {

        // Option ids use bit 0x1, which feeds both the inactive chip color and the all-chip check.
        this.optionIds = OptionIds;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
}
