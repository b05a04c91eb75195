/*
 * Binds a chart screen whose root LinearLayout holds an included toolbar, a card, date and vehicle
 * labels, an event-type spinner and a line chart. The constructor resolves all eight views in one
 * mapBindings pass, hands them to LineChartBinding and registers this object as the root view's
 * binding. Its own dirty bits only track invalidation and changes reported by local field 0. The
 * rest of the work is passed on to the chartHandler binding through invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.github.mikephil.charting.charts.LineChart;
import com.oblavia.fleetroot.R;

public class ChartFilterBinding extends LineChartBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    public static final SparseIntArray viewIndexes;

    static {
        // Slot 0, the root, includes the toolbar layout into slot 1 under the tag "toolbar". The
        // id entries below fill slots 2 to 7, which gives the eight slots that mapBindings is
        // asked for.
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.cardView, 2);
        viewIndexes.put(R.id.tvDate, 3);
        viewIndexes.put(R.id.tvFilterDate, 4);
        viewIndexes.put(R.id.tvVehicles, 5);
        viewIndexes.put(R.id.spEventType, 6);
        viewIndexes.put(R.id.chart, 7);
    }

    public ChartFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, ChartFilterBinding.includes, ChartFilterBinding.viewIndexes));
    }

    private ChartFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[2], (LineChart) bindings[7], (Spinner) bindings[6], (AbstractToolbarBinding) bindings[1], (TextView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    public final LinearLayout rootLayout;

    /**
     * Bit 1 is set when the observed field at local id 0 reports a change, and bit 2 is set by
     * invalidateAll. The value -1 marks everything dirty until the constructor's invalidateAll
     * call.
     */
    public long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // With no local bits pending, the answer comes from the chartHandler binding, so a pending
        // rebind there also counts.
        return this.chartHandler.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.chartHandler.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeChartHandlerTitle((AbstractToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeChartHandlerTitle(AbstractToolbarBinding ChartHandlerTitle, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports success for any id.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        this.chartHandler.executePendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.chartHandler.setLifecycleOwner(lifecycleOwner);
    }
}
