/*
 * Binds a two-text row to a CommonValues object, writing its value into valueView and its text
 * into valueText. setCommonValues sets dirty bit 1 and invalidateAll bit 2, and executeBindings
 * applies both texts when either bit is set. A null CommonValues passes null to both texts instead
 * of skipping the update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.CommonValues;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ValueBinding extends CommonValuesBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView valueView;
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        // Only the line view needs an id entry, at slot 3; the two texts in slots 1 and 2 and the
        // root in slot 0 have their tags cleared by the constructor.
        sViewsWithIds.put(R.id.line, 3);
    }

    public ValueBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[3], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.valueView = (TextView) bindings[2];
        this.valueView.setTag((Object) null);
        this.valueText.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 14 routes to setCommonValues; other ids return false.
        if (14 == variableId) {
            this.setCommonValues((CommonValues) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setCommonValues(CommonValues commonValues) {
        // Changes made inside the same object later are only shown on a subsequent rebind, since
        // onFieldChange reports no field changes.
        this.commonValues = commonValues;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CommonValues commonValues = this.commonValues;
        String text = null;
        String value = null;
        // Mask 3 covers bit 1 from the setter and bit 2 from invalidateAll; the getters are
        // skipped for a null object, leaving both strings null.
        long changed = dirtyFlags & 3L;
        if (changed != 0L && commonValues != null) {
            text = commonValues.getText();
            value = commonValues.getValue();
        }

        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.valueView, value);
            TextViewBindingAdapter.setText(this.valueText, text);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field's initial -1 is replaced here by the constructor's call, so the first
            // pending pass carries bit 2 only.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
