/*
 * Binds a StudentLeave to a card that shows the from and to dates, the reason, a status text with
 * its colour, and the student's name. setLeave registers the leave as observed object 0, stores
 * it, sets bit 0x1 and requests a rebind. Later property changes on the same leave arrive through
 * onFieldChange as bit 0x1, 0x2 or 0x4. executeBindings copies and clears the bits and recomputes
 * only the views whose masks match. It records status and reason choices as extra bits on the
 * local copy, and those bits gate the colour and string lookups further down.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Student;
import com.oblavia.fleetroot.model.StudentLeave;

import app.util.DateUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Shows one StudentLeave. The leave is observed, so its property changes schedule a rebind without
 * setting it again.
 */
public class IndividualLeaveRequestsBindingImpl extends StudentLeaveBinding  {

    /**
     * Slots 6 to 8 go to views that the superclass receives but that have no expression, while
     * bound views occupy slots 0 to 5.
     */
    public static final SparseIntArray VIEW_INDEX = new SparseIntArray();
    
    static {
        
        VIEW_INDEX.put(R.id.relative, 6);
        
        VIEW_INDEX.put(R.id.tvLeaveOnL, 7);
        
        VIEW_INDEX.put(R.id.tvLeaveReasonLabel, 8);
    }
    
    public final CardView cardView;
    
    /**
     * Bit 0x1 means the leave was set or changed as a whole, 0x2 means property 55, 0x4 means
     * property 54, and 0x8 means a full invalidate. Bits 0x10 and above are only set on the local
     * copy in executeBindings to record which branch was taken.
     */
    public long dirtyFlags = -1L;
    
    public IndividualLeaveRequestsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is one more than the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_INDEX));
    }
    
    private IndividualLeaveRequestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed leave. The argument order
        // fixes which superclass field each slot becomes, so it must match the superclass
        // constructor.
        super(bindingComponent, root, 1
            ,(RelativeLayout) bindings[6]
            ,(TextView) bindings[4]
            ,(TextView) bindings[7]
            ,(TextView) bindings[5]
            ,(TextView) bindings[8]
            ,(TextView) bindings[2]
            ,(TextView) bindings[3]
            ,(TextView) bindings[1]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.daysText.setTag(null);
        this.fromText.setTag(null);
        this.nameText.setTag(null);
        this.toText.setTag(null);
        this.typeText.setTag(null);
        // Tagging the root with this binding lets the library look the binding up again from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // It assigns instead of ORing, because 0x8 is in every mask (0xb, 0x9, 0xd and
                // 0xf), so the next pass rebuilds every view.
                dirtyFlags = 0x8L;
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
    public void setLeave(StudentLeave Leave) {
        // Registering the new leave at local id 0 moves the listener off the previous one.
        updateRegistration(0, Leave);
        this.mLeave = Leave;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The id 80 is the same one setVariable accepts.
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 80 is handled, and every other id returns false.
        if (80 == variableId) {
            setLeave((StudentLeave) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the leave, is observed. Other ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLeave((StudentLeave) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeave(StudentLeave Leave, int fieldId) {
        // Field id 0 means every property may have changed, so it sets the same bit as replacing
        // the leave.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during binding trigger
        // a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StudentLeave leave = this.mLeave;
        // leaveApproved starts true and is cleared below only when the status is not 1.
        boolean leaveApproved = true;
        String leaveLeaveToFormatted;
        int leaveIsStatus;
        String leaveStudentFullName;
        boolean leavePending;
        String leaveLeaveReason;
        boolean leaveReasonMissing;

        if ((dirtyFlags & 0xfL) != 0) {
                // The masks are 0xb = 0x1|0x2|0x8 for the date, 0x9 = 0x1|0x8 for status and name,
                // and 0xd = 0x1|0x4|0x8 for the reason. Property 55 therefore refreshes only the
                // date texts, and 54 only the reason text.
                if ((dirtyFlags & 0xbL) != 0) {
                        // The date is read with the pattern "yyyy-MM-dd'T'HH:mm:ss" and shown as
                        // "dd MMM yyyy". A null leave passes null to the formatter.
                        leaveLeaveToFormatted = DateUtils.reformatDateLocale(leave != null ? leave.getLeaveTo() : null, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy");
                } else {
                        leaveLeaveToFormatted = null;
                }
                // The status and name are recomputed only when the leave is replaced or everything
                // is invalidated, because neither property 55 nor 54 falls in 0x9.
                if ((dirtyFlags & 0x9L) != 0) {
                        Student leaveStudent;
                        if (leave != null) {
                            leaveStudent = leave.getStudent();
                            leaveIsStatus = leave.isStatus();
                        } else {
                            leaveStudent = null;
                            leaveIsStatus = 0;
                        }
                        leaveStudentFullName = leaveStudent != null ? leaveStudent.getFullName() : null;
                        // a status of 0 means the leave has not been decided yet
                        leavePending = leaveIsStatus == 0;
                    if((dirtyFlags & 0x9L) != 0) {
                        if(leavePending) {
                                // Pending sets 0x200 and 0x2000. Decided sets 0x100 and 0x1000,
                                // which gate the approved/rejected colour and text lookups below.
                                dirtyFlags |= 0x200L|0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x100L|0x1000L;
                        }
                    }
                } else {
                        leaveStudentFullName = null;
                        leaveIsStatus = 0;
                        leavePending = false;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                        if (leave != null) {
                            leaveLeaveReason = leave.getLeaveReason();
                        } else {
                            leaveLeaveReason = null;
                        }
                        // For example, the reason "Fever" sets 0x10 and is shown as is, while a
                        // null reason sets 0x20 and later shows the no_leave_reason string.
                        leaveReasonMissing = leaveLeaveReason == null;
                    if((dirtyFlags & 0xdL) != 0) {
                        dirtyFlags |= leaveReasonMissing ? 0x20L : 0x10L;
                    }
                } else {
                        leaveLeaveReason = null;
                        leaveReasonMissing = false;
                }
        } else {
                leaveLeaveReason = null;
                leaveLeaveToFormatted = null;
                leaveStudentFullName = null;
                leaveIsStatus = 0;
                leavePending = false;
                leaveReasonMissing = false;
        }
        // Outside 0xd the reason is reset to null, but typeText is not written either, because its
        // write uses the same mask.
        if ((dirtyFlags & 0xdL) != 0) {
                if (leaveReasonMissing) {
                        // Only a null reason is replaced by the no_leave_reason string; any other
                        // value is shown as is.
                        leaveLeaveReason = typeText.getResources().getString(R.string.no_leave_reason);
                }
        } else {
                leaveLeaveReason = null;
        }
        int decidedColor;
        String decidedText;
        // 0x1100 is set only when the status is non-zero in a pass that matched 0x9, so a pending
        // leave skips both resource lookups.
        if ((dirtyFlags & 0x1100L) != 0) {
                // Only status 1 counts as approved. Every other non-zero status shows the rejected
                // text in red; for example, status 2 gives rejected and red.
                if (leaveIsStatus != 1) {
                        leaveApproved = false;
                }
                if ((dirtyFlags & 0x100L) != 0) {
                        dirtyFlags |= leaveApproved ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                        dirtyFlags |= leaveApproved ? 0x800L : 0x400L;
                }
                // For example, status 1 gives green and approved, and status 3 gives red and
                // rejected.
                decidedColor = (dirtyFlags & 0x100L) != 0 ? getColorFromResource(toText, leaveApproved ? R.color.green : R.color.red) : 0;
                decidedText = (dirtyFlags & 0x1000L) != 0 ? toText.getResources().getString(leaveApproved ? R.string.approved : R.string.rejected) : null;
        } else {
                decidedText = null;
                decidedColor = 0;
        }
        // The 0x9 part is kept separately because it gates both the status decision and the writes
        // to toText and daysText.
        long dirtyLeaveFlags = dirtyFlags & 0x9L;
        int toTextColor;
        String toTextValue;
        if (dirtyLeaveFlags != 0) {
                // A pending leave, with status 0, always shows the pending text in orange and
                // ignores the decided colour and text.
                toTextColor = leavePending ? getColorFromResource(toText, R.color.toolbar_orange) : decidedColor;
                toTextValue = leavePending ? toText.getResources().getString(R.string.pending) : decidedText;
        } else {
                toTextValue = null;
                toTextColor = 0;
        }

        if ((dirtyFlags & 0xbL) != 0) {

            // fromText is computed inline from getLeaveFrom with the same patterns, and nameText
            // receives the formatted leaveTo date. Property 55 therefore refreshes both views.
            TextViewBindingAdapter.setText(this.fromText, DateUtils.reformatDateLocale(leave != null ? leave.getLeaveFrom() : null, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy"));
            TextViewBindingAdapter.setText(this.nameText, leaveLeaveToFormatted);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.typeText, leaveLeaveReason);
        }
        if (dirtyLeaveFlags != 0) {

            // toText always gets its text and colour together, so a reused card never keeps the
            // colour of an earlier status. daysText receives the student's full name.
            TextViewBindingAdapter.setText(this.toText, toTextValue);
            this.toText.setTextColor(toTextColor);
            TextViewBindingAdapter.setText(this.daysText, leaveStudentFullName);
        }
    }
}
