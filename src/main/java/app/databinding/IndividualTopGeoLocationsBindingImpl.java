/*
 * Concrete binding for one report row that shows a TaskDistributionReport's name, coordinates and
 * task count. The public constructor maps six view slots from the root, hands a progress bar and
 * four text views to TaskReportBinding, clears their tags and registers itself on the root.
 * setReport, reached directly or through setVariable, stores the report and sets a dirty bit,
 * while invalidateAll sets the full-rebind bit. Both call requestRebind, and executeBindings later
 * takes and clears the bits under the lock and writes the three texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.TaskDistributionReport;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a TaskDistributionReport into the title, value and summary text views.
 */
public class IndividualTopGeoLocationsBindingImpl extends TaskReportBinding {

    /**
     * Only these two views are found by id. Slots 0 to 3 come from the layout, giving six slots in
     * all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvPercent, 4);
        sViewsWithIds.put(R.id.strokeWidthSeekBar, 5);
    }
    // views
    public final LinearLayout rootLayout;
    // variables
    public long mDirtyFlags = -1L;

    /**
     * The slot count 6 has to exceed the highest index cast in the private constructor, which is
     * 5.
     */
    public IndividualTopGeoLocationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private IndividualTopGeoLocationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is registered, which is why onFieldChange always
        // returns false. Slot 4, the tvPercent view, is passed to the base, but executeBindings
        // never writes to it.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        this.rootLayout =  (LinearLayout) bindings[0];
        // Only the root and the three text views that executeBindings writes have their tags
        // cleared.
        this.rootLayout.setTag(null);
        this.tvTotal.setTag(null);
        this.tvValue.setTag(null);
        this.tvTitle.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means invalidate all and 0x1 means report changed. executeBindings tests
            // both together with 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The full-rebind bit left by the constructor keeps this true until the first
        // executeBindings runs.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 32 is the report variable id, and setReport sends the same id to
            // notifyPropertyChanged.
            case 32 :
                setReport((TaskDistributionReport) variable);
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Report property changes therefore never trigger a rebind; only setReport and
        // invalidateAll do.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock lets a setReport that arrives during the bind set
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The report is read once, so all three texts come from the same object even if setReport
        // runs meanwhile.
        TaskDistributionReport reportItem = this.report;

        int countValue = 0;
        String modelValue = null;
        String valueString = null;
        String titleValue = null;

        // When report is null, the texts become "0", "0.0 ,0.0" and null. For example, latitude
        // 12.5 and longitude 77.6 give "12.5 ,77.6".
        if ((dirtyFlags & 0x3L) != 0) {
            double latValue = 0.0;
            double longValue = 0.0;
            if (reportItem != null) {
                // read report.name
                titleValue = reportItem.getName();
                // read report.longitude
                longValue = reportItem.getLongitude();
                // read report.taskCount
                countValue = reportItem.getTaskCount();
                // read report.latitude
                latValue = reportItem.getLatitude();
            }
            // read String.valueOf(report.taskCount)
            modelValue = String.valueOf(countValue);
            // read String.valueOf(report.latitude + " ," + report.longitude)
            valueString = String.valueOf(latValue + " ," + longValue);
        }
        // The second test repeats the first mask, so views are written only on the passes that
        // recomputed their values.
        if ((dirtyFlags & 0x3L) != 0) {
            // tvTotal shows taskCount, tvValue shows the coordinates and tvTitle shows the
            // name.
            TextViewBindingAdapter.setText(this.tvTotal, modelValue);
            TextViewBindingAdapter.setText(this.tvValue, valueString);
            TextViewBindingAdapter.setText(this.tvTitle, titleValue);
        }
    }

    @Override
    public void setReport(TaskDistributionReport report) {
        this.report = report;
        // The flag is set under the lock before requestRebind, so the pass that gets scheduled
        // sees it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }


}
