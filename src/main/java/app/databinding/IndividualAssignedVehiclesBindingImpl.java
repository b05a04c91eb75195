/*
 * Fills a vehicle-assignment card. Dates, duration, odometers and the note come from the
 * VehicleAssignment, while the driver name and vehicle number come from its Vehicle, which is
 * observed through slot 0. setVehicleAssignment and onFieldChange only set bits in dirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of the bits and rewrites only the views
 * those bits cover. invalidateAll, run from the constructor, forces every view to be written on
 * the first pass, and every later change to dirtyFlags is made under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Vehicle;
import com.oblavia.fleetroot.model.VehicleAssignment;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 0x1 whole vehicle, 0x2 vehicleAssignment, 0x4 vehicle field 98, 0x8 vehicle field
 * 25, 0x10 full rebind.
 */
public class IndividualAssignedVehiclesBindingImpl extends VehicleAssignmentBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llVehicle, 9);
        sViewsWithIds.put(R.id.ivMenu, 10);
    }
    /**
     * Views held only by this subclass. cardRoot, titleText, subtitleText and statusText are
     * fields of the base binding and are reached through it.
     */
    public final TextView tvDuration;
    public final TextView tvStartDate;
    public final TextView tvEndDate;
    public final TextView tvStartOdometer;
    public final TextView tvEndOdometer;
    /**
     * The -1 start sets every bit, but the constructor's invalidateAll replaces it with 0x10
     * before any pass runs.
     */
    public long dirtyFlags = -1L;

    public IndividualAssignedVehiclesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots cover indices 0 to 10. llVehicle and ivMenu come from sViewsWithIds at 9 and
        // 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // Views are looked up once and then handed to the base binding.
    private IndividualAssignedVehiclesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        // The 1 is the number of observable slots, matching the single registration at slot 0 in
        // executeBindings.
        super(bindingComponent, root, 1, (MaterialCardView) mapBindings[0], (ImageView) mapBindings[10],
                (RelativeLayout) mapBindings[9], (TextView) mapBindings[3], (TextView) mapBindings[8],
                (TextView) mapBindings[1]);
        // Each bound view's tag is cleared once the view is stored, since the tag was only needed
        // by mapBindings to find it.
        cardRoot.setTag((Object)null);
        this.tvDuration = (TextView) mapBindings[2];
        tvDuration.setTag((Object)null);
        this.tvStartDate = (TextView) mapBindings[4];
        tvStartDate.setTag((Object)null);
        this.tvEndDate = (TextView) mapBindings[5];
        tvEndDate.setTag((Object)null);
        this.tvStartOdometer = (TextView) mapBindings[6];
        tvStartOdometer.setTag((Object)null);
        this.tvEndOdometer = (TextView) mapBindings[7];
        tvEndOdometer.setTag((Object)null);
        titleText.setTag((Object)null);
        subtitleText.setTag((Object)null);
        statusText.setTag((Object)null);
        // Stores this binding on the root view under the dataBinding id, so code holding only the
        // root can get back to it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets dirtyFlags to exactly 0x10 and schedules the first executeBindings, which writes
        // every text and registers the vehicle.
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot 0 is the vehicle. Field 0 marks it wholly changed, 98 refreshes only statusText and
        // 25 only titleText; any other field returns false.
        switch (localFieldId) {
            case 0 :
                Vehicle observableInt = (Vehicle) observable;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                if (fieldId == 98) {
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                if (fieldId == 25) {
                    synchronized(this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;

    }


    @Override
    public void setVehicleAssignment(VehicleAssignment vehicleAssignment) {

        // Bit 0x2 makes the next pass rebuild every assignment text and re-register the vehicle. 7
        // is the same id setVariable routes here.
        this.vehicleAssignment = vehicleAssignment;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long previousState;
        synchronized (this) {
            // Flags are read and cleared under the lock, so changes made during a pass set bits
            // for the next one.
            previousState = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The field is read into a local once, so every step of this pass works on the same
        // assignment even if the setter runs again.
        VehicleAssignment assignment = vehicleAssignment;
        String endDate;
        String noteText;
        String endOdometerText;
        String startOdometerText;
        String vehicleNo;
        String driverName;
        String startDate;
        // 0x1f covers all five bits, so this branch runs on any pending change. With no bit set,
        // every value stays null and none of the writes at the end fire.
        if ((0x1fL & previousState) != 0L) {
            // Assignment texts update only on 0x12, a new assignment or a full rebind. Changes to
            // the vehicle alone skip them.
            if ((previousState & 0x12L) != 0L) {
                double endingOdometer = 0.0;
                double startingOdometer;
                String note;
                if (assignment != null) {
                    endDate = assignment.getEndDate();
                    note = assignment.getNote();
                    endingOdometer = assignment.getEndingOdometer();
                    startDate = assignment.getStartDate();
                    startingOdometer = assignment.getStartingOdometer();
                } else {
                    // A null assignment shows 0.0 kms on both odometers and null dates.
                    startingOdometer = 0.0;
                    note = null;
                    endDate = null;
                    startDate = null;
                }
                // A null note is concatenated as the text null after the label.
                noteText = subtitleText.getResources().getString(R.string.note_) + " " + note;
                // String.valueOf on a double keeps the decimal part, so 1234.5 gives "1234.5 kms"
                // and 1200 gives "1200.0 kms".
                String endingValue = String.valueOf(endingOdometer);
                String startingValue = String.valueOf(startingOdometer);
                // String.valueOf on a double never returns null, so both odometer texts always end
                // in " kms" here.
                endOdometerText = endingValue != null ? endingValue.concat(" kms") : null;
                startOdometerText = startingValue != null ? startingValue.concat(" kms") : null;
            } else {
                // Reached when only vehicle bits are set. These nulls are never written, because
                // the date and text writes below test the same 0x12 mask.
                endOdometerText = null;
                startOdometerText = null;
                noteText = null;
                endDate = null;
                startDate = null;
            }
            // Registration runs on every pass with a dirty bit, so the listener follows the
            // assignment's current vehicle. A null vehicle removes it.
            Vehicle vehicle;
            if (assignment != null) {
                vehicle = assignment.getVehicle();
            } else {
                vehicle = null;
            }
            // Observe the vehicle so its own changes refresh the texts.
            updateRegistration(0, vehicle);
            // 0x17 adds field 98 and 0x1b adds field 25 to the shared bits, so each vehicle field
            // rewrites only its own text. A null vehicle yields null for both.
            vehicleNo = (previousState & 0x17L) != 0L && vehicle != null ? vehicle.getVehicleNo() : null;
            // Example: field 25 alone sets 0x8, which is inside 0x1b but outside 0x17, so only
            // driverName is read and only titleText is rewritten.
            if ((previousState & 0x1bL) != 0L && vehicle != null) {
                driverName = vehicle.getDriverName();
            } else {
                driverName = null;
            }
        } else {
            driverName = null;
            endOdometerText = null;
            startOdometerText = null;
            noteText = null;
            vehicleNo = null;
            startDate = null;
            endDate = null;
        }
        // Bits 0x2 and 0x10 together control both the date formatting and every assignment-text
        // write below.
        long dirtyFields = 0x12L & previousState;
        String startDateText;
        String endDateText;
        if (dirtyFields != 0L) {
            // Both dates use the same display pattern. A date that is null here is passed to
            // formatDateWithPattern as null.
            startDateText = app.util.FleetDisplayUtils.formatDateWithPattern(startDate, "dd MMM yy hh:mm a");
            endDateText = app.util.FleetDisplayUtils.formatDateWithPattern(endDate, "dd MMM yy hh:mm a");
        } else {
            endDateText = null;
            startDateText = null;
        }
        if (dirtyFields != 0L) {
            // Whole days from the start to the end, or to today while the assignment runs.
            String until = endDate != null ? endDate : app.util.AppUtils.formatCurrentDate("yyyy-MM-dd'T'HH:mm:ss");
            // 1440 is the number of minutes in a day, so 4320 minutes between start and end prints
            // "3 days".
            TextViewBindingAdapter.setText(tvDuration, app.util.AppUtils.minutesBetween(startDate, until) / 1440 + " days");
            TextViewBindingAdapter.setText(tvStartDate, startDateText);
            TextViewBindingAdapter.setText(tvEndDate, endDateText);
            TextViewBindingAdapter.setText(tvStartOdometer, startOdometerText);
            TextViewBindingAdapter.setText(tvEndOdometer, endOdometerText);
            TextViewBindingAdapter.setText(subtitleText, noteText);
        }
        // Field 98 alone sets 0x4, which is outside 0x1b, so titleText keeps its current driver
        // name.
        if ((0x1bL & previousState) != 0L) {
            TextViewBindingAdapter.setText(titleText, driverName);
        }
        if ((previousState & 0x17L) != 0L) {
            TextViewBindingAdapter.setText(statusText, vehicleNo);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit means executeBindings still has work to apply.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 is part of every mask used in
                // executeBindings.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 7 is accepted; any other id returns false.
            if (7 == variableId) {
                setVehicleAssignment((VehicleAssignment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }
}
