/*
 * Fills a change-location request card: student name and number, request number, trip type, old
 * and new address, status text and colour, a date, a remark label and text, and the visibility of
 * a divider view. Two variables feed it, a ChangeLocation (bit 0x1) and a location name string
 * (bit 0x2), while invalidateAll sets bit 0x4, which every mask in executeBindings includes.
 * executeBindings takes and clears the dirty bits, derives pending, responded and pick-up states
 * from the request, and ORs extra bits into its local copy to record which branch each choice
 * took. Later steps test those bits to decide which getters to read and which views to write.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.FleetDisplayUtils;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.ChangeLocation;
import com.oblavia.fleetroot.model.Student;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChangeLocationItemBinding extends ChangeLocationBinding {
    
    /**
     * Views reached only by id get binding indexes 13 to 15; mapBindings places them at those
     * slots of the array the private constructor receives.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.tvEffectivelyFromL, 13);
        sViewsWithIds.put(R.id.tvEffectivelyFrom, 14);
        sViewsWithIds.put(R.id.llLocation, 15);
    }
    
    public final androidx.cardview.widget.CardView mboundView0;
    public final android.view.View mboundView1;
    
    public long mDirtyFlags = -1L;
    
    public ChangeLocationItemBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 16, 
                null, sViewsWithIds));
    }
    
    private ChangeLocationItemBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[15], (TextView) bindings[14],
            (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[11],
            (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[6],
            (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[7]);
        mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        mboundView0.setTag(null);
        
        mboundView1 = (android.view.View) bindings[1];
        mboundView1.setTag(null);
        
        tvUpdatedAddress.setTag(null);
        tvRemark.setTag(null);
        tvRemarkLabel.setTag(null);
        tvAddress.setTag(null);
        tvChangeLocationNo.setTag(null);
        tvDate.setTag(null);
        tvStatus.setTag(null);
        tvName.setTag(null);
        tvStudentName.setTag(null);
        tvStudentNo.setTag(null);
        tvTripType.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        
        invalidateAll();
    }
    
    @Override
    public void setChangeLocation(ChangeLocation changeLocation) {
        this.mChangeLocation = changeLocation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Override
    public void setLocationName(java.lang.String locationName) {
        this.mLocationName = locationName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied to locals once, so the whole pass works on one snapshot even
        // if a setter replaces them meanwhile.
        ChangeLocation changeLocation = mChangeLocation;
        java.lang.String locationName = mLocationName;
        // 0x5 is the request bit or the full-rebind bit; the request-derived values are recomputed
        // only when one of them is set.
        long changeLocationFlags = dirtyFlags & 0x5L;
        int tripType;
        int isPickUp;
        int isResponded;
        int isPending;
        String studentNoText;
        String remarkLabel;
        String firstName;
        String changeLocationNoText;
        String updatedAddress;
        String address;
        int changeLocationStatus;
        if (changeLocationFlags != 0L) {
            Student student;
            String changeLocationNo;
            // With a null request every field is null and tripType and status are 0, so the card
            // is treated as pending and as a drop-off.
            if (changeLocation != null) {
                student = changeLocation.getStudent();
                changeLocationNo = changeLocation.getChangeLocationNo();
                updatedAddress = changeLocation.getUpdatedAddress();
                tripType = changeLocation.getTripType();
                address = changeLocation.getAddress();
                changeLocationStatus = changeLocation.getChangeLocationStatus();
            } else {
                student = null;
                changeLocationNo = null;
                updatedAddress = null;
                address = null;
                tripType = 0;
                changeLocationStatus = 0;
            }
            String studentNo;
            if (student != null) {
                studentNo = student.getStudentNo();
                firstName = student.getFirstName();
            } else {
                firstName = null;
                studentNo = null;
            }
            // String.valueOf on a null number gives the text "null", not an empty string.
            changeLocationNoText = String.valueOf(changeLocationNo);
            // Trip type 1 means pick-up; later, among the rest, 3 shows "both" and any other value
            // shows drop-off, e.g. 2 leads to bit 0x200, isBoth 0, and the drop_off text.
            if (tripType == 1) {
                isPickUp = 1;
            } else {
                isPickUp = 0;
            }
            // Status 0 is pending and any other value is responded; for example, status 2 gives
            // isResponded 1, isPending 0, and later the rejected text in red, since only status 1
            // counts as approved.
            if (changeLocationStatus != 0) {
                isResponded = 1;
            } else {
                isResponded = 0;
            }
            if (changeLocationStatus == 0) {
                isPending = 1;
            } else {
                isPending = 0;
            }
            // Branch bits: 0x400 or 0x200 for pick-up or not, 0x1000000 or 0x800000 for responded
            // or not, and the pending group (0x10 etc.) or non-pending group (0x8, 0x20, 0x80,
            // 0x8000); the steps below test 0x200, 0x800000, 0x1000000, 0x10, 0x8, 0x20 and
            // 0x8000.
            if (changeLocationFlags != 0L) {
                if (isPickUp != 0) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (isResponded != 0) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (isPending != 0) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L | 0x10000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L | 0x80L | 0x8000L;
                }
            }
            // String concatenation turns a null student number into "null", so the text still has
            // the label and dash.
            studentNoText = tvStudentNo.getResources().getString(R.string.student_no_0) + " - " + studentNo;
            remarkLabel = tvRemarkLabel.getResources()
                    .getString(isPending != 0 ? R.string.note_new : R.string.remark);
        } else {
            studentNoText = null;
            remarkLabel = null;
            firstName = null;
            changeLocationNoText = null;
            updatedAddress = null;
            address = null;
            tripType = 0;
            isPickUp = 0;
            isResponded = 0;
            isPending = 0;
            changeLocationStatus = 0;
        }
        // 0x7 means any of the three bits, so a new request also re-evaluates the divider, not
        // only a new location name; a null name sets 0x1000, otherwise 0x800.
        long locationNameFlags = dirtyFlags & 0x7L;
        boolean locationNameNull;
        if (locationNameFlags != 0L) {
            locationNameNull = ViewDataBinding.safeUnbox(locationName == null);
            if (locationNameFlags != 0L) {
                if (locationNameNull) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            locationNameNull = false;
        }
        int hiddenVisibility = 8;
        String reason;
        int dividerVisibility;
        String schoolRemark;
        String requestOn;
        String respondedOn;
        // The mask 0x1800818 covers exactly the bits that gate reason, school remark, divider
        // check, request date and response date.
        if ((dirtyFlags & 0x1800818L) != 0L) {
            reason = (dirtyFlags & 0x800000L) != 0L && changeLocation != null ? changeLocation.getReason() : null;
            long locationNameSetFlags = dirtyFlags & 0x800L;
            if (locationNameSetFlags != 0L) {
                // The divider is hidden unless the location name contains this request's id.
                String id = changeLocation != null ? changeLocation.getId() : null;
                // A null name or null id counts as not contained; e.g. name "x-42" with id "42" is
                // contained, so dividerVisibility is 0 (View.VISIBLE).
                boolean notContained = ViewDataBinding.safeUnbox(!(locationName != null && id != null ? locationName.contains(id) : false));
                if (locationNameSetFlags != 0L) {
                    dirtyFlags |= notContained ? 16384L : 8192L;
                }
                if (notContained) {
                    dividerVisibility = 8;
                } else {
                    dividerVisibility = 0;
                }
            } else {
                // With a null location name this 0 is never used, because the visibility step
                // below hides the divider for a null name.
                dividerVisibility = 0;
            }
            schoolRemark = (dirtyFlags & 0x1000000L) != 0L && changeLocation != null ? changeLocation.getSchoolRemarkForParent() : null;
            requestOn = (0x10L & dirtyFlags) != 0L && changeLocation != null ? changeLocation.getRequestOn() : null;
            respondedOn = (0x8L & dirtyFlags) != 0L && changeLocation != null ? changeLocation.getRespondedOn() : null;
        } else {
            respondedOn = null;
            schoolRemark = null;
            requestOn = null;
            reason = null;
            dividerVisibility = 0;
        }
        // Bit 0x200 is set only for non-pick-up trips, so the both/drop_off choice is made only
        // then.
        long notPickUpFlags = dirtyFlags & 0x200L;
        String dropOffText;
        if (notPickUpFlags != 0L) {
            int isBoth;
            if (tripType == 3) {
                isBoth = 1;
            } else {
                isBoth = 0;
            }
            if (notPickUpFlags != 0L) {
                dirtyFlags |= isBoth != 0 ? 4194304L : 2097152L;
            }
            Resources resources;
            int textId;
            if (isBoth != 0) {
                resources = tvTripType.getResources();
                textId = R.string.both;
            } else {
                resources = tvTripType.getResources();
                textId = R.string.drop_off;
            }
            dropOffText = resources.getString(textId);
        } else {
            dropOffText = null;
        }
        String respondedStatusText;
        int statusColor;
        // 0x20 and 0x8000 come only from the non-pending branch; status 1 gives the approved text
        // in green, any other responded status gives rejected in red.
        if ((0x8020L & dirtyFlags) != 0L) {
            int isApproved = 1;
            if (changeLocationStatus != 1) {
                isApproved = 0;
            }
            if ((dirtyFlags & 0x20L) != 0L) {
                dirtyFlags |= isApproved != 0 ? 262144L : 131072L;
            }
            if ((dirtyFlags & 0x8000L) != 0L) {
                dirtyFlags |= isApproved != 0 ? 1048576L : 524288L;
            }
            respondedStatusText = (dirtyFlags & 0x20L) != 0L
                    ? isApproved != 0 ? tvStatus.getResources().getString(R.string.approved)
                    : tvStatus.getResources().getString(R.string.rejected) : null;
            if ((dirtyFlags & 0x8000L) != 0L) {
                statusColor = ViewDataBinding.getColorFromResource(tvStatus, isApproved != 0 ? R.color.green : R.color.red);
            } else {
                statusColor = 0;
            }
        } else {
            respondedStatusText = null;
            statusColor = 0;
        }
        long bindFlags = 0x5L & dirtyFlags;
        String dateText;
        String tripTypeText;
        String remark;
        String statusText;
        // Pending overrides the responded values: the date shows requestOn, the status reads
        // pending in toolbar_orange, and since pending is never responded the remark shows the
        // reason.
        if (bindFlags != 0L) {
            if (isPending != 0) {
                respondedOn = requestOn;
            }
            statusText = isPending != 0 ? tvStatus.getResources().getString(R.string.pending) : respondedStatusText;
            tripTypeText = isPickUp != 0 ? tvTripType.getResources().getString(R.string.pick_up) : dropOffText;
            if (isPending != 0) {
                statusColor = ViewDataBinding.getColorFromResource(tvStatus, R.color.toolbar_orange);
            }
            remark = isResponded != 0 ? schoolRemark : reason;
            // The pattern "dd MMM yyyy" renders, for example, the fifth of a month as "05"
            // followed by the short month name and the four-digit year.
            dateText = FleetDisplayUtils.formatDateWithPattern(respondedOn, "dd MMM yyyy");
        } else {
            statusText = null;
            remark = null;
            dateText = null;
            tripTypeText = null;
            statusColor = 0;
        }
        long visibilityFlags = dirtyFlags & 0x7L;
        // A null name gives 8 (View.GONE); a set name uses the containment result; the value is
        // written only when one of the three bits is set.
        int mboundView1Visibility = visibilityFlags != 0L ? !locationNameNull ? dividerVisibility : hiddenVisibility : 0;
        if (visibilityFlags != 0L) {
            mboundView1.setVisibility(mboundView1Visibility);
        }
        // The text views are written only for a request change or a full rebind, so a
        // location-name change alone updates just the divider; tvName and tvStudentName both
        // receive the first name.
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(tvUpdatedAddress, updatedAddress);
            TextViewBindingAdapter.setText(tvRemark, remark);
            TextViewBindingAdapter.setText(tvRemarkLabel, remarkLabel);
            TextViewBindingAdapter.setText(tvAddress, address);
            TextViewBindingAdapter.setText(tvChangeLocationNo, changeLocationNoText);
            TextViewBindingAdapter.setText(tvDate, dateText);
            TextViewBindingAdapter.setText(tvStatus, statusText);
            tvStatus.setTextColor(statusColor);
            TextViewBindingAdapter.setText(tvName, firstName);
            TextViewBindingAdapter.setText(tvStudentName, firstName);
            TextViewBindingAdapter.setText(tvStudentNo, studentNoText);
            TextViewBindingAdapter.setText(tvTripType, tripTypeText);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both the 0x5 and 0x7 masks, so a full rebind refreshes every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean viewModelVariableSet = true;
        // Only ids 10 and 73 are accepted; any other id returns false without a rebind.
        if (10 == variableId) {
            setChangeLocation((ChangeLocation) variable);
        }
        else if (73 == variableId) {
            setLocationName((java.lang.String) variable);
        }
        else {
            viewModelVariableSet = false;
        }
        return viewModelVariableSet;
    }
}
