/*
 * Concrete binding for an incident-report card. The constructor finds the layout's views in a
 * 20-slot array, hands them to the superclass, clears their tags and marks everything dirty. Each
 * setter stores its value, ORs in a dirty bit, notifies listeners and requests a rebind.
 * executeBindings later snapshots and clears the bits under the lock. It then derives texts,
 * colours and visibilities from description, showDetails and the report, and writes only the views
 * whose inputs changed. Higher bits set inside executeBindings record which branch a condition
 * took, so later steps can test them.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.ParentIncidentReport;

public class IncidentReportItemBinding extends IncidentReportBinding  {

    /**
     * Maps five view ids to slots 15 to 19 of the 20-slot array that mapBindings fills. The
     * constructor reads those slots back by the same numbers, so changing a number here changes
     * which view reaches the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvIncidentOnL, 15);
        sViewsWithIds.put(R.id.llDates, 16);
        sViewsWithIds.put(R.id.tvRespondBy, 17);
        sViewsWithIds.put(R.id.tvSubjectL, 18);
        sViewsWithIds.put(R.id.tvDescriptionL, 19);
    }
    // 0x1, 0x2 and 0x4 mark description, showDetails and incidentReport as changed; 0x8 rebinds everything
    public long mDirtyFlags = -1L;
    /**
     * These views are bound here but not exposed by the superclass: mboundView1 takes the
     * indicator visibility, mboundView12 the details visibility, and mboundView13 and mboundView14
     * the school remarks for parent and driver.
     */
    public final View mboundView1;
    public final LinearLayout mboundView12;
    public final TextView mboundView13;
    public final TextView mboundView14;

    public IncidentReportItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps up to 20 views under root into an array before delegating, because the private
        // constructor needs every slot ready to pass to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private IncidentReportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Each bindings index
        // must line up with the superclass parameter at the same position, or a view lands in the
        // wrong field or fails the cast.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[19]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[18]
            , (TextView) bindings[9]
            );
        this.cardRoot.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.descriptionView.setTag(null);
        this.codeView.setTag(null);
        this.incidentDateView.setTag(null);
        this.reportDateView.setTag(null);
        this.respondedOnView.setTag(null);
        this.respondedOnLabel.setTag(null);
        this.vehicleText.setTag(null);
        this.studentView.setTag(null);
        this.subjectView.setTag(null);
        this.detailsText.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding on the root return
        // it, and invalidateAll then schedules the first full bind.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x8 rather than ORing it in. 0x8 lies in every mask executeBindings tests (0xd,
        // 0xa and 0xc), so the next pass recomputes and writes all views.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from construction until the next
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 73, 42 and 37 select description, showDetails and the report, and any other id
        // returns false so the caller knows the value was not taken. A value of the wrong type
        // throws ClassCastException, and a null for id 42 throws NullPointerException when the
        // Boolean is unboxed.
        if (73 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (42 == variableId) {
            setShowDetails((java.lang.Boolean) variable);
        }
        else if (37 == variableId) {
            setIncidentReport((com.oblavia.fleetroot.model.ParentIncidentReport) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescription(java.lang.String Description) {
        // The bit is ORed in, so several setters called before the next pass all take effect in
        // one executeBindings; requestRebind defers the work rather than binding now.
        this.description = Description;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setShowDetails(boolean ShowDetails) {
        // Sets 0x2, which falls only in mask 0xa, so changing this alone re-runs just the
        // details-visibility step.
        this.showDetails = ShowDetails;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setIncidentReport(com.oblavia.fleetroot.model.ParentIncidentReport IncidentReport) {
        // Sets 0x4, which is part of masks 0xd and 0xc, so a new report refreshes the indicator
        // and every report-driven text, colour and visibility.
        this.incidentReport = IncidentReport;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * The constructor registers no observable fields, so no field change ever asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String description = this.description;
        boolean showDetails = this.showDetails;
        com.oblavia.fleetroot.model.ParentIncidentReport incidentReport = this.incidentReport;

        boolean descriptionIsNull;
        // Mask 0xd means description, report or full rebind. Bit 0x100000 marks a non-null
        // description and later gates the id lookup, and bit 0x200000 marks a null one.
        if ((dirtyFlags & 0xdL) != 0) {
                // read description == null
                descriptionIsNull = ViewDataBinding.safeUnbox(description == null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(descriptionIsNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
        } else {
                descriptionIsNull = false;
        }
        int detailsVisibility;
        // Mask 0xa means showDetails or full rebind; true gives VISIBLE and false gives GONE. The
        // 0 in the else branch is never applied, because the visibility write uses the same mask.
        if ((dirtyFlags & 0xaL) != 0) {
                boolean showDetailsValue = ViewDataBinding.safeUnbox(showDetails);
                if((dirtyFlags & 0xaL) != 0) {
                    if(showDetailsValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                detailsVisibility = ((showDetailsValue) ? (View.VISIBLE) : (View.GONE));
        } else {
                detailsVisibility = 0;
        }
        CharSequence respondedOnValue = null;
        java.lang.String incidentReportSubject;
        java.lang.String incidentReportDescription;
        boolean isPending;
        boolean descriptionMissing;
        boolean hasRespondedOn;
        java.lang.String incidentDateText;
        boolean hasCode;
        int respondedOnVisibility;
        java.lang.String statusText;
        java.lang.String code;
        java.lang.String schoolRemarkForDriver;
        java.lang.String schoolRemarkForParent;
        java.lang.String student;
        java.lang.String tripTypeText;
        java.lang.String respondedOn;
        int statusColor;
        // Mask 0xc means report or full rebind. With a null report every text is null and both
        // status and trip type are 0. The card then reads as pending, with an orange status, a
        // hidden responded-on row and drop-off as its trip type.
        if ((dirtyFlags & 0xcL) != 0) {
                int incidentReportStatus;
                java.lang.String incidentDate;
                int tripType;
                if (incidentReport != null) {
                    schoolRemarkForDriver = incidentReport.getSchoolRemarkForDriver();
                    incidentReportStatus = incidentReport.getIncidentReportStatus();
                    incidentReportSubject = incidentReport.getSubject();
                    incidentReportDescription = incidentReport.getDescription();
                    respondedOn = incidentReport.getRespondedOn();
                    schoolRemarkForParent = incidentReport.getSchoolRemarkForParent();
                    student = incidentReport.getStudent();
                    incidentDate = incidentReport.getIncidentDate();
                    tripType = incidentReport.getTripType();
                    code = incidentReport.getCode();
                } else {
                    code = null;
                    incidentDate = null;
                    schoolRemarkForDriver = null;
                    incidentReportSubject = null;
                    incidentReportDescription = null;
                    respondedOn = null;
                    schoolRemarkForParent = null;
                    student = null;
                    tripType = 0;
                    incidentReportStatus = 0;
                }
                // a status of 0 means the report is still pending
                isPending = incidentReportStatus == 0;
                descriptionMissing = incidentReportDescription == null;
                hasRespondedOn = respondedOn != null;
                incidentDateText = app.util.FleetDisplayUtils.formatDateWithPattern(incidentDate, "dd MMM yyyy");
                // Only trip type 1 counts as a pick-up. Every other value, including the 0 from a
                // null report, shows the drop-off string.
                boolean isPickUp = tripType == 1;
                hasCode = code != null;
                if((dirtyFlags & 0xcL) != 0) {
                    // Bit 0x800000 is set only for a pending report, and it later decides whether
                    // getReportOn is read.
                    if(isPending) {
                            dirtyFlags = dirtyFlags | 0x80L | 0x2000L | 0x8000L | 0x800000L;
                    }
                    else {
                            dirtyFlags = dirtyFlags | 0x40L | 0x1000L | 0x4000L | 0x400000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(descriptionMissing) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    // Bit 0x200 marks a non-null respondedOn and later gates formatting it; bit
                    // 0x100 marks a null one.
                    if(hasRespondedOn) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(isPickUp) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    // Bit 0x1000000 marks a missing code and later gates reading getIncidentNo,
                    // which then fills the code text.
                    if(hasCode) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // Colours are resolved through vehicleText's resources: orange while pending,
                // green once resolved. The status string follows the same split.
                if (isPending) {
                    statusColor = ViewDataBinding.getColorFromResource(vehicleText, R.color.toolbar_orange);
                } else {
                    statusColor = ViewDataBinding.getColorFromResource(vehicleText, R.color.green);
                }
                respondedOnVisibility = ((isPending) ? (View.GONE) : (View.VISIBLE));
                statusText = vehicleText.getResources().getString(isPending ? R.string.pending : R.string.resolved);
                Resources resources;
                int tripTypeRes;
                if (isPickUp) {
                    resources = detailsText.getResources();
                    tripTypeRes = R.string.pick_up;
                } else {
                    resources = detailsText.getResources();
                    tripTypeRes = R.string.drop_off;
                }
                tripTypeText = resources.getString(tripTypeRes);
        } else {
                // These are the defaults for a pass in which the report did not change. The
                // report-driven writes use the same 0xc mask, so these values are never shown.
                incidentDateText = null;
                respondedOn = null;
                schoolRemarkForParent = null;
                statusText = null;
                schoolRemarkForDriver = null;
                code = null;
                tripTypeText = null;
                incidentReportSubject = null;
                incidentReportDescription = null;
                student = null;
                hasCode = false;
                statusColor = 0;
                respondedOnVisibility = 0;
                isPending = false;
                descriptionMissing = false;
                hasRespondedOn = false;
        }
        java.lang.String descriptionText;
        if ((dirtyFlags & 0xcL) != 0) {
            // This tests the report's own description, not the description variable, and a null
            // one shows a single dash.
            descriptionText = ((descriptionMissing) ? ("-") : (incidentReportDescription));
        } else {
            descriptionText = null;
        }
        java.lang.String respondedOnTime;
        if ((dirtyFlags & 0x200L) != 0) {
            // Runs only when respondedOn is non-null (bit 0x200) and formats it with a two-digit
            // year and a 12-hour time with an AM/PM marker.
            respondedOnTime = app.util.FleetDisplayUtils.formatDateWithPattern(respondedOn, "dd MMM yy hh:mm a");
        } else {
            respondedOnTime = null;
        }
        java.lang.String reportOn;
        int indicatorVisibility;
        int incidentNo;
        // 0x1900000 combines 0x1000000 (no code), 0x800000 (pending) and 0x100000 (description
        // non-null), so this block runs if any of the three lookups below is needed.
        if ((dirtyFlags & 0x1900000L) != 0) {
            if ((dirtyFlags & 0x800000L) != 0 && incidentReport != null) {
                // read incidentReport.getReportOn()
                reportOn = incidentReport.getReportOn();
            } else {
                reportOn = null;
            }
            // The indicator shows only when the description variable contains the report id as a
            // substring, and a null id counts as not contained. For example, description "A12;B34"
            // with id "B34" gives VISIBLE, and with id "C56" gives GONE.
            if ((dirtyFlags & 0x100000L) != 0) {
                    java.lang.String id;
                    if (incidentReport != null) {
                        // read incidentReport.getId()
                        id = incidentReport.getId();
                    } else {
                        id = null;
                    }
                    // read !description.contains(incidentReport.getId())
                    boolean notContained = ViewDataBinding.safeUnbox(!(description != null && id != null ? description.contains(id) : false));
                if((dirtyFlags & 0x100000L) != 0) {
                    if(notContained) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                indicatorVisibility = ((notContained) ? (View.GONE) : (View.VISIBLE));
            } else {
                indicatorVisibility = 0;
            }
            if ((dirtyFlags & 0x1000000L) != 0 && incidentReport != null) {
                // read incidentReport.getIncidentNo()
                incidentNo = incidentReport.getIncidentNo();
            } else {
                incidentNo = 0;
            }
        } else {
            reportOn = null;
            indicatorVisibility = 0;
            incidentNo = 0;
        }
        java.lang.String reportDateText;
        java.lang.String codeText;
        if ((dirtyFlags & 0xcL) != 0) {
            // A pending report shows reportOn as its report date and a resolved one shows
            // respondedOn, both as dd MMM yyyy. The code text is the code when present and the
            // incident number otherwise, so a null code with incidentNo 42 shows "42".
            respondedOnValue = ((hasRespondedOn) ? (respondedOnTime) : ("-"));
            java.lang.String reportDate = ((isPending) ? (reportOn) : (respondedOn));
            Object codeValue = ((hasCode) ? (code) : (Integer.valueOf(incidentNo)));
            reportDateText = app.util.FleetDisplayUtils.formatDateWithPattern(reportDate, "dd MMM yyyy");
            codeText = String.valueOf(codeValue);
        } else {
            codeText = null;
            reportDateText = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null description forces GONE, which replaces the 0 left from the skipped id check.
            // Outside mask 0xd the value is reset but never written.
            if(descriptionIsNull) {
                    indicatorVisibility = View.GONE;
            }
        } else {
            indicatorVisibility = 0;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setVisibility(indicatorVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView12.setVisibility(detailsVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // All report-driven views are written together under mask 0xc, so a pass triggered
            // only by description or showDetails leaves them untouched.
            TextViewBindingAdapter.setText(this.mboundView13, schoolRemarkForParent);
            TextViewBindingAdapter.setText(this.mboundView14, schoolRemarkForDriver);
            TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
            TextViewBindingAdapter.setText(this.codeView, codeText);
            TextViewBindingAdapter.setText(this.incidentDateView, incidentDateText);
            TextViewBindingAdapter.setText(this.reportDateView, reportDateText);
            TextViewBindingAdapter.setText(this.respondedOnView, respondedOnValue);
            // The responded-on value and its label share one visibility, so both disappear while
            // the report is pending.
            this.respondedOnView.setVisibility(respondedOnVisibility);
            this.respondedOnLabel.setVisibility(respondedOnVisibility);
            TextViewBindingAdapter.setText(this.vehicleText, statusText);
            this.vehicleText.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.studentView, student);
            TextViewBindingAdapter.setText(this.subjectView, incidentReportSubject);
            TextViewBindingAdapter.setText(this.detailsText, tripTypeText);
        }
    }
}
