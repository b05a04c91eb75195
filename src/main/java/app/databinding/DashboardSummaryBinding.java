/*
 * Binds a dashboard summary layout to an AttentionViewModel and writes the four counts of its
 * needAttention LiveData value into text views. A view model arrives through setVariable or
 * setReport, which set a dirty bit and request a rebind. executeBindings later takes and clears
 * the dirty bits under the object's lock, observes the current LiveData and copies its counts into
 * the views. Changes to that LiveData come back through onFieldChange as bit 0x1, so the texts
 * follow the data without another setReport call.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.NeedAttention;

import app.valdanix.AttentionViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DashboardSummaryBinding extends ReportBinding  {

    /**
     * Maps layout view ids to their slot in the array that mapBindings fills; slots 5 to 27 come
     * from this table, while slots 0 to 4 hold the root and the four text views the constructor
     * reads directly.
     */
    public static final SparseIntArray VIEW_INDEX = new SparseIntArray();
    
    static {
        
        VIEW_INDEX.put(R.id.tvDate, 5);
        
        VIEW_INDEX.put(R.id.tvFilterDate, 6);
        
        VIEW_INDEX.put(R.id.llTop, 7);
        
        VIEW_INDEX.put(R.id.spTripType, 8);
        
        VIEW_INDEX.put(R.id.spSchool, 9);
        
        VIEW_INDEX.put(R.id.rlAll, 10);
        
        VIEW_INDEX.put(R.id.llAll, 11);
        
        VIEW_INDEX.put(R.id.tvAllCount, 12);
        
        VIEW_INDEX.put(R.id.rlRunning, 13);
        
        VIEW_INDEX.put(R.id.llRunning, 14);
        
        VIEW_INDEX.put(R.id.tvRunningCount, 15);
        
        VIEW_INDEX.put(R.id.rlScheduled, 16);
        
        VIEW_INDEX.put(R.id.llScheduled, 17);
        
        VIEW_INDEX.put(R.id.tvScheduledCount, 18);
        
        VIEW_INDEX.put(R.id.rlCompleted, 19);
        
        VIEW_INDEX.put(R.id.llCompleted, 20);
        
        VIEW_INDEX.put(R.id.tvCompletedCount, 21);
        
        VIEW_INDEX.put(R.id.rlCancelled, 22);
        
        VIEW_INDEX.put(R.id.llCancelled, 23);
        
        VIEW_INDEX.put(R.id.tvCancelledCount, 24);
        
        VIEW_INDEX.put(R.id.llIncidents, 25);
        
        VIEW_INDEX.put(R.id.llIdCard, 26);
        
        VIEW_INDEX.put(R.id.llChangeLocation, 27);
    }
    
    public final LinearLayout rootLayout;
    
    public final TextView changeLocationCountText;
    
    public final TextView incidentCountText;
    
    public final TextView newIdCardCountText;
    
    /**
     * Starts with every bit set so a binding pass is pending from the start; the constructor then
     * replaces the value through invalidateAll.
     */
    public long dirtyFlags = -1L;
    
    public DashboardSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 28 must exceed the highest slot used, 27 in VIEW_INDEX, or the casts below
        // would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, VIEW_INDEX));
    }
    
    private DashboardSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so each slot index here must match the parameter order of the
        // superclass constructor.
        super(bindingComponent, root, 1
            ,(LinearLayout) bindings[11]
            ,(LinearLayout) bindings[23]
            ,(LinearLayout) bindings[27]
            ,(LinearLayout) bindings[20]
            ,(LinearLayout) bindings[26]
            ,(LinearLayout) bindings[25]
            ,(LinearLayout) bindings[14]
            ,(LinearLayout) bindings[17]
            ,(LinearLayout) bindings[7]
            ,(RelativeLayout) bindings[10]
            ,(RelativeLayout) bindings[22]
            ,(RelativeLayout) bindings[19]
            ,(RelativeLayout) bindings[13]
            ,(RelativeLayout) bindings[16]
            ,(Spinner) bindings[9]
            ,(Spinner) bindings[8]
            ,(TextView) bindings[12]
            ,(TextView) bindings[24]
            ,(TextView) bindings[21]
            ,(TextView) bindings[5]
            ,(ImageView) bindings[6]
            ,(TextView) bindings[1]
            ,(TextView) bindings[15]
            ,(TextView) bindings[18]
            );
        this.changeLocationCountText = (TextView) bindings[4];
        this.changeLocationCountText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.incidentCountText = (TextView) bindings[2];
        this.incidentCountText.setTag(null);
        this.newIdCardCountText = (TextView) bindings[3];
        this.newIdCardCountText.setTag(null);
        this.totalText.setTag(null);
        // Storing the binding on the root under the data-binding tag lets library code find this
        // object from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Makes the first rebind fill the count texts even before a view model is set; with no
        // view model they show "0".
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because every bound view is gated by
                // the same 0x7 mask and bit 0x4 alone rewrites them all.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 78 is handled; any other id changes nothing and returns false.
        if (78 == variableId) {
            setReport((AttentionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReport(AttentionViewModel Report) {
        this.mReport = Report;
        // The bit is set under the same lock that executeBindings takes, so a view model supplied
        // during a pass is not lost when that pass clears the flags.
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed object, the needAttention LiveData registered in
            // executeBindings.
            case 0 :
                return onChangeReport((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReport(MutableLiveData Report, int fieldId) {
        // Field id 0 means the LiveData value changed; returning true reports that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means bits set after this point wait
        // for the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String reportIncidentReportedJavaLangString = null;
        AttentionViewModel report = this.mReport;
        String reportChangeLocationJavaLangString = null;
        int reportChangeLocation = 0;
        String reportNewIDCardRequestJavaLangString = null;
        LiveData<NeedAttention> reportNeedAttention = null;
        int reportNewIDCardRequest = 0;
        String reportTotalJavaLangString = null;
        NeedAttention reportNeedAttentionGetValue = null;
        int reportTotal = 0;
        int reportIncidentReported = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (report != null) {
                    // read report.needAttention
                    reportNeedAttention = report.needAttention;
                }
                // Re-registering slot 0 on each pass moves observation to the LiveData of the
                // current view model, so a replaced view model no longer drives updates.
                updateLiveDataRegistration(0, reportNeedAttention);


                if (reportNeedAttention != null) {
                    // read report.needAttention.getValue()
                    reportNeedAttentionGetValue = reportNeedAttention.getValue();
                }


                // With no view model, no LiveData or no value yet, all four counts stay 0; a value
                // whose total is 12 puts "12" in totalText.
                if (reportNeedAttentionGetValue != null) {
                    // read report.needAttention.getValue().incidentReported
                    reportIncidentReported = reportNeedAttentionGetValue.getIncidentReported();
                    // read report.needAttention.getValue().changeLocation
                    reportChangeLocation = reportNeedAttentionGetValue.getChangeLocation();
                    // read report.needAttention.getValue().total
                    reportTotal = reportNeedAttentionGetValue.getTotal();
                    // read report.needAttention.getValue().newIDCardRequest
                    reportNewIDCardRequest = reportNeedAttentionGetValue.getNewIDCardRequest();
                }


                // read String.valueOf(report.needAttention.getValue().incidentReported)
                reportIncidentReportedJavaLangString = String.valueOf(reportIncidentReported);
                // read String.valueOf(report.needAttention.getValue().changeLocation)
                reportChangeLocationJavaLangString = String.valueOf(reportChangeLocation);
                // read String.valueOf(report.needAttention.getValue().total)
                reportTotalJavaLangString = String.valueOf(reportTotal);
                // read String.valueOf(report.needAttention.getValue().newIDCardRequest)
                reportNewIDCardRequestJavaLangString = String.valueOf(reportNewIDCardRequest);
        }
        // The same 0x7 mask gates the writes, so any of the three bits refreshes all four texts
        // together.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.changeLocationCountText, reportChangeLocationJavaLangString);
            TextViewBindingAdapter.setText(this.incidentCountText, reportIncidentReportedJavaLangString);
            TextViewBindingAdapter.setText(this.newIdCardCountText, reportNewIDCardRequestJavaLangString);
            TextViewBindingAdapter.setText(this.totalText, reportTotalJavaLangString);
        }
    }
}
