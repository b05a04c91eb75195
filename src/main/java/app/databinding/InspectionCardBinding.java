/*
 * Binds one inspection card. A Context and an Inspection arrive through the setters, and each
 * setter marks bits in mDirtyFlags and requests a rebind. executeBindings later reads those bits
 * to decide which views to refresh. The inspection's Vehicle is registered as the one observed
 * local field, so changes on it come back through onFieldChange and mark their own bits. Dates are
 * formatted, and the safety label and status color are chosen, through FleetDisplayUtils and color
 * resources. Reads and writes of mDirtyFlags happen under the binding's own lock, while the views
 * are written outside it.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Inspection;
import com.oblavia.fleetroot.model.InspectionForm;
import com.oblavia.fleetroot.model.Vehicle;

import app.util.FleetDisplayUtils;

public class InspectionCardBinding extends IndividualInspectionListBinding {

    @NonNull
    public final TextView statusView;
    /**
     * Maps the rlInspection id to slot 6 of the array built by mapBindings; the other slots read
     * by the constructor are filled from views carrying binding tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bit set of pending changes, where the start value of -1 marks every bit. The bits are: 0x1
     * for a vehicle notice on field 0, 0x4 for context, 0x8 for inspection, 0x10 for vehicle
     * property 98 and 0x20 for full invalidation. Bits 0x100 and 0x200 are added inside
     * executeBindings to pick the status color.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.rlInspection, 6);
    }

    public InspectionCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 7 view slots, matching the highest index (6) read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    // Receives the views collected by mapBindings
    private InspectionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the vehicle, the only observed object. Slot 6 is the
        // rlInspection layout found through VIEW_IDS, and slots 0 to 4 are the card and four text
        // views.
        super(bindingComponent, root, 1, (MaterialCardView) bindings[0], (RelativeLayout) bindings[6],
                (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.statusView = (TextView) bindings[5];
        // The binding tags are cleared once mapBindings has used them. The root then carries this
        // binding under the dataBinding id so the binding can be found from the view.
        statusView.setTag(null);
        cardView.setTag(null);
        detailText.setTag(null);
        statusText.setTag(null);
        titleText.setTag(null);
        dateText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-invalidation bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step, so a setter called while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Context context = mContext;
        Inspection inspection = mInspection;
        // 0x2c means context, inspection or full invalidation, which are the inputs of the two
        // dates and the safety label.
        long dateFlags = dirtyFlags & 0x2cL;
        String formattingPattern = dateFlags != 0L ? "dd MMM yy HH:mm" : null;
        int useRed = 1;
        int finalColor = 0;
        String vehicleNoText;
        int inspectionFinalStatus;
        String formattedInspectionOn;
        String formattedCreatedOn;
        String safetyLabel;
        int useDarkRed;
        String inspectionFormText;

        // 0x3d is the union of every input bit; when none is set, every derived value is left null
        // or 0.
        if ((dirtyFlags & 0x3dL) != 0L) {
            // 0x39 (inspection, either vehicle bit or full invalidation) decides whether the
            // vehicle number is re-read; a context change alone skips it.
            if ((dirtyFlags & 0x39L) != 0L) {
                Vehicle vehicle;
                if (inspection != null) {
                    // read inspection.vehicle
                    vehicle = inspection.getVehicle();
                } else {
                    vehicle = null;
                }
                // Registers the current vehicle, or null, as observed field 0, so a later change
                // on it reaches onFieldChange; setting a new inspection moves the observation to
                // that inspection's vehicle.
                updateRegistration(0, vehicle);
                if (vehicle != null) {
                    // read inspection.vehicle.vehicleNo
                    vehicleNoText = vehicle.getVehicleNo();
                } else {
                    vehicleNoText = null;
                }
            } else {
                vehicleNoText = null;
            }
            if (dateFlags != 0L) {
                String inspectionOn;
                String createdOn;
                if (inspection != null) {
                    // read inspection.inspectionOn
                    inspectionOn = inspection.getInspectionOn();
                    // read inspection.createdOn
                    createdOn = inspection.getCreatedOn();
                    // read inspection.inspectionFinalStatus
                    inspectionFinalStatus = inspection.getInspectionFinalStatus();
                } else {
                    inspectionOn = null;
                    createdOn = null;
                    // A null inspection counts as status 0, which leads to green text below.
                    inspectionFinalStatus = 0;
                }
                formattedInspectionOn = FleetDisplayUtils.formatDateWithPattern(inspectionOn, "EEEE, dd MMM yyyy");
                // Created-on uses a short pattern with a two-digit year and the time;
                // inspection-on uses the weekday and the full date.
                formattedCreatedOn = FleetDisplayUtils.formatDateWithPattern(createdOn, formattingPattern);
                // The label reads the context, which is why a context change alone also refreshes
                // this text.
                safetyLabel = FleetDisplayUtils.getSafetyLabel(inspectionFinalStatus, context);
                // 0x28 (inspection or full invalidation) controls the color, so a context change
                // alone keeps the current text color.
                long formFlags = dirtyFlags & 0x28L;
                if (formFlags != 0L) {
                    // Status 2 sets 0x200 and takes the dark red color; any other status sets
                    // 0x100, which passes the choice to the red/green step below.
                    if (inspectionFinalStatus == 2) {
                        useDarkRed = 1;
                    } else {
                        useDarkRed = 0;
                    }
                    if (formFlags != 0L) {
                        if (useDarkRed != 0) {
                            dirtyFlags |= 0x200L;
                        } else {
                            dirtyFlags |= 0x100L;
                        }
                    }
                } else {
                    useDarkRed = 0;
                }
            } else {
                safetyLabel = null;
                formattedInspectionOn = null;
                formattedCreatedOn = null;
                useDarkRed = 0;
                inspectionFinalStatus = 0;
            }
            // The form name is re-read only on 0x28; a null inspection or a null form gives null
            // text.
            if ((dirtyFlags & 0x28L) != 0L) {
                InspectionForm inspectionForm;
                if (inspection != null) {
                    // read inspection.inspectionForm
                    inspectionForm = inspection.getInspectionForm();
                } else {
                    inspectionForm = null;
                }
                if (inspectionForm != null) {
                    // read inspection.inspectionForm.name
                    inspectionFormText = inspectionForm.getName();
                } else {
                    inspectionFormText = null;
                }
            } else {
                inspectionFormText = null;
            }
        } else {
            safetyLabel = null;
            inspectionFormText = null;
            vehicleNoText = null;
            formattedInspectionOn = null;
            formattedCreatedOn = null;
            useDarkRed = 0;
            inspectionFinalStatus = 0;
        }
        // status 1 is shown in red, any other status in green
        long statusColorFlags = dirtyFlags & 0x100L;
        int statusColor;
        if (statusColorFlags != 0L) {
            if (inspectionFinalStatus != 1) {
                useRed = 0;
            }
            if (statusColorFlags != 0L) {
                dirtyFlags |= useRed != 0 ? 128L : 64L;
            }
            TextView view;
            int colorRes;
            if (useRed != 0) {
                view = statusView;
                colorRes = R.color.red;
            } else {
                view = statusView;
                colorRes = R.color.green;
            }
            // Resolves the color resource through the status view's context.
            statusColor = ViewDataBinding.getColorFromResource(view, colorRes);
        } else {
            statusColor = 0;
        }
        long colorFlags = dirtyFlags & 0x28L;
        if (colorFlags != 0L) {
            // Example: status 2 gives toolbar_dark_red, and status 1 gives the red resolved above,
            // because 0x100 was set earlier in the same pass.
            finalColor = useDarkRed != 0
                    ? ViewDataBinding.getColorFromResource(statusView, R.color.toolbar_dark_red)
                    : statusColor;
        }
        // The safety label and both dates are written together whenever any of their inputs
        // changed.
        if ((0x2cL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.statusView, safetyLabel);
            TextViewBindingAdapter.setText(this.detailText, formattedCreatedOn);
            TextViewBindingAdapter.setText(this.statusText, formattedInspectionOn);
        }
        // The text color and the form title share bit group 0x28, so they change only with a new
        // inspection or a full invalidation.
        if (colorFlags != 0L) {
            this.statusView.setTextColor(finalColor);
            TextViewBindingAdapter.setText(this.titleText, inspectionFormText);
        }
        // The vehicle number goes into dateText and is also refreshed on vehicle notices (0x1,
        // 0x10).
        if ((dirtyFlags & 0x39L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, vehicleNoText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the -1 start value, means the views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6 and 39 go to the typed setters; an id not listed here returns false, telling the
        // caller that this binding has no such variable.
        if (65 == variableId) {
            ((Integer) variable).intValue();
        }
        else if (6 == variableId) {
            setContext((android.content.Context) variable);
        }
        else if (39 == variableId) {
            setInspection((com.oblavia.fleetroot.model.Inspection) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // Bit 0x4 refreshes only the safety label and both dates, the values that read the
            // context.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setInspection(@Nullable com.oblavia.fleetroot.model.Inspection Inspection) {
        this.mInspection = Inspection;
        synchronized(this) {
            // Bit 0x8 reaches every value group, since all of them come from the inspection.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them: 0x20 alone is enough, because
                // every input check in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    private boolean onChangeInspectionVehicle(com.oblavia.fleetroot.model.Vehicle InspectionVehicle, int fieldId) {
        switch (fieldId) {
            // Field 0 is a notice about the whole vehicle; it sets 0x1, which refreshes only the
            // vehicle number.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Property 98 sets 0x10. Returning true makes the framework schedule a rebind, while
            // other property ids are ignored.
            case 98: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the vehicle registered in executeBindings, the only observed
            // object.
            case 0 :
                return onChangeInspectionVehicle((com.oblavia.fleetroot.model.Vehicle) object, fieldId);
        }
        return false;
    }
}
