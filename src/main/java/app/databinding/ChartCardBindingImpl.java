/*
 * Binds a card holding a title, a horizontal bar chart and an arrow icon; only the icon depends on
 * data. Setting the Boolean checked, either directly or through setVariable with id 45, sets bit
 * 0x1 and requests a rebind, and invalidateAll sets 0x4. executeBindings takes and clears the
 * dirty bits under the object lock, and if either bit is present it swaps the icon's drawable.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.R;

public class ChartCardBindingImpl extends ChartCardBindingBase  {

    /**
     * Maps view ids to slots in the bindings array; slots 0 and 1, the card and the icon, have no
     * entry here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.chart, 3);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4; it is
     * read and written only while holding this object's lock.
     */
    public long mDirtyFlags = -1L;

    public ChartCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ChartCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, none here, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.github.mikephil.charting.charts.HorizontalBarChart) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView.setTag(null);
        this.iconView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Queues the first pass so the icon is drawn even if checked is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask in executeBindings, so a full invalidation reloads
                // the icon.
                mDirtyFlags = 0x4L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 90 is cast to Integer and unboxed but not kept, and the call still reports true; any
        // other unknown id returns false.
        if (45 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (90 == variableId) {
            // accepted, but not bound in this layout
            ((java.lang.Integer) variable).intValue();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(java.lang.Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter running during this
            // pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = this.checked;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxCheckedDrawableObjectNullDrawable = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns a null checked into false, so null shows the upward arrow; for
                // example, invalidateAll alone gives 0x4 & 0x5 = 4, which is non-zero, so the icon
                // is set.
                boolean androidxDatabindingViewDataBindingSafeUnboxChecked = ViewDataBinding.safeUnbox(checked);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxChecked) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // checked shows the downward arrow, otherwise the upward one
                Context context;
                int drawableId;
                if (androidxDatabindingViewDataBindingSafeUnboxChecked) {
                    context = this.iconView.getContext();
                    drawableId = R.drawable.ic_arrow_downward_black_24dp;
                }
                else {
                    context = this.iconView.getContext();
                    drawableId = R.drawable.ic_outline_arrow_upward_24;
                }
                // Resolved through the icon's own context, so the drawable follows that view's
                // theme.
                androidxDatabindingViewDataBindingSafeUnboxCheckedDrawableObjectNullDrawable = AppCompatResources.getDrawable(context, drawableId);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.iconView.setImageDrawable(androidxDatabindingViewDataBindingSafeUnboxCheckedDrawableObjectNullDrawable);
        }
    }
    /* flag mapping
        flag 0 (0x1L): checked
        flag 2 (0x4L): null
        flag 3 (0x8L): checked is false
        flag 4 (0x10L): checked is true
    flag mapping end*/
}
