/*
 * Keeps the issue form and formModel.issue in step in both directions, using mDirtyFlags as shared
 * state. The two setters, onChangeVehicle() and invalidateAll() set bits under the object lock.
 * executeBindings() takes and clears them, then rewrites only the view groups whose mask matches.
 * Bits 1, 64 and 128 come from the observed vehicle, 2 from the adapter, 32 from the view model
 * and 256 from a full invalidation. The rebind pass is not read-only: matching driver and vehicle
 * ids against the view model's lists writes the chosen entries back into the issue.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.delivery.dialog.NoteDialog;
import app.ui.listener.BindingClickListener;
import app.issue.IssueVehicleViewModel;
import app.util.AppUtils;

import com.oblavia.fleetroot.model.AlertDialogModel;
import com.oblavia.fleetroot.model.Issue;
import com.oblavia.fleetroot.model.Vehicle;

/**
 * Binds the issue form. It fills inputs from formModel.issue, writes edits back through the
 * listeners below, and routes three click ids to handleClick().
 */
@SuppressWarnings("unchecked")
public class IssueFormBinding extends IssueVehicleEditFragmentBinding implements BindingClickListener.ClickHandler {
    /**
     * Maps the two views found by id rather than by binding tag to their slots in the 22-entry
     * bindings array: the critical level spinner goes to 20 and the attachment image to 21.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.oblavia.fleetroot.R.id.spCriticalLevel, 20);
        sViewsWithIds.put(com.oblavia.fleetroot.R.id.ivAttachment, 21);
    }

    // Views
    public final RelativeLayout rootLayout;
    public final EditText closeNoteInput;
    public final EditText assignedToInput;
    public final EditText reportedByInput;
    public final EditText summaryInput;
    public final EditText reportedDateInput;
    public final LinearLayout dueLayout;
    public final EditText dueOdometerInput;
    public final LinearLayout closeLayout;
    public final EditText descriptionInput;
    public final EditText odometerInput;
    public final EditText summaryAltInput;
    // Click Action
    public final View.OnClickListener onSubmitClickListener;
    public final View.OnClickListener onDueDateClickListener;
    public final View.OnClickListener onReportedDateClickListener;
    // Dirty flags
    public long mDirtyFlags = -1L;

    public IssueFormBinding(DataBindingComponent component, View root) {
        // mapBindings collects 22 views, placing tagged views at their binding index and the two
        // id-mapped views at 20 and 21. The private constructor then casts each slot to its view
        // type.
        this(component, root, ViewDataBinding.mapBindings(component, root, 22, null, sViewsWithIds));
    }

    /**
     * The InverseBindingListener fields declared below are initialized as soon as super() returns,
     * before this body runs, so they already exist when the first pass attaches them.
     */
    private IssueFormBinding(DataBindingComponent component, View view, Object[] bindings) {
        // There is one local field slot. Slot 0 is the vehicle passed to updateRegistration(0, ...)
        // in executeBindings(), and onFieldChange() routes it to onChangeVehicle.
        super(component, view, 1, (Button) bindings[19], (EditText) bindings[10],
                (EditText) bindings[3], (ImageView) bindings[21],(AutoCompleteTextView)bindings[7], (Spinner)bindings[8],
                (AutoCompleteTextView)bindings[20], (AutoCompleteTextView) bindings[6], (AutoCompleteTextView)bindings[2],
                (EditText)bindings[13]);
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.submitButton.setTag(null);
        this.descriptionField.setTag(null);
        this.amountField.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dueLayout = (LinearLayout) bindings[1];
        this.dueLayout.setTag(null);
        this.dueOdometerInput = (EditText) bindings[11];
        this.dueOdometerInput.setTag(null);
        this.closeLayout = (LinearLayout) bindings[12];
        this.closeLayout.setTag(null);
        this.reportedDateInput = (EditText) bindings[14];
        this.reportedDateInput.setTag(null);
        this.summaryInput = (EditText) bindings[15];
        this.summaryInput.setTag(null);
        this.reportedByInput = (EditText) bindings[16];
        this.reportedByInput.setTag(null);
        this.assignedToInput = (EditText) bindings[17];
        this.assignedToInput.setTag(null);
        this.closeNoteInput = (EditText) bindings[18];
        this.closeNoteInput.setTag(null);
        this.summaryAltInput = (EditText) bindings[4];
        this.summaryAltInput.setTag(null);
        this.descriptionInput = (EditText) bindings[5];
        this.descriptionInput.setTag(null);
        this.odometerInput = (EditText) bindings[9];
        this.odometerInput.setTag(null);
        this.typeDropdown.setTag(null);
        this.vehicleSpinner.setTag(null);
        this.driverDropdown.setTag(null);
        this.statusDropdown.setTag(null);
        this.notesField.setTag(null);
        // Registering under the dataBinding id lets DataBindingUtil.getBinding(root) return this
        // instance.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // These ids are the sourceId cases in handleClick(): 1 is the reported date, 2 the due date and 3
        // submit.
        onSubmitClickListener = new BindingClickListener(this, 3);
        onReportedDateClickListener = new BindingClickListener(this, 1);
        onDueDateClickListener = new BindingClickListener(this, 2);

        // This leaves only bit 256 set, so the first executeBindings() pass takes every branch and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void setAdapter(ArrayAdapter adapter) {
        // The adapter is stored before the bit is set under the lock, so a pass that sees bit 2
        // also reads the new adapter.
        this.adapter = adapter;
        synchronized (this) {
            // Bit 2 means the adapter changed. executeBindings() reads it only through the critical level mask
            // 0b100100010.
            mDirtyFlags |= 2L;
        }
        // 18 is the same variable id that setVariable() routes to this setter; requestRebind()
        // then schedules executeBindings().
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setFormModel(IssueVehicleViewModel viewModel) {
        formModel = viewModel;
        synchronized (this) {
            // Bit 32 means the form model changed. Every model-driven mask in executeBindings() includes it
            // alongside 256.
            mDirtyFlags |= 32L;
        }
        // 100 matches the form model case in setVariable().
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Bits are copied and zeroed in one locked step, so a bit set while this pass runs
        // survives for the next pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The adapter and model are read once into locals, so a setter running mid-pass cannot mix
        // old and new values within this pass.
        ArrayAdapter criticalLevelAdapter = this.adapter;

        boolean closing = false;
        String vehicleNo = null;
        IssueVehicleViewModel viewModel = this.formModel;

        String dueDate = null;
        String reportedDate = null;
        String reportedDateDisplay = null;
        String odometer = null;
        String dueOdometer = null;
        String summary = null;
        String closeNote = null;
        String description = null;
        String reportedBy = null;
        String reportedByName = null;
        String reportedByDisplay = null;
        String assignName = null;
        String assignNameDisplay = null;
        String assignID = null;

        // The display pattern exists only when bit 32 or 256 is set, which is also the only case
        // in which the date block below runs, so it is never null where it is used.
        String dateFormat = ((dirtyFlags & 0b100100000) != 0) ? "MM/dd/yyyy" : null;

        int criticalLevel = 0;
        String vehicleStr = null;
        Vehicle vehicle = null;
        Issue issue = null;
        // The outer gate passes on any of bits 1, 2, 32, 64, 128 or 256, and the inner blocks
        // narrow it. For example, a lone adapter change (bit 2) reaches only the critical level
        // read, because 2 is absent from every other inner mask.
        if ((dirtyFlags & 0b111100011) != 0) {
            if (viewModel != null) {
                issue = viewModel.issue;
            }
            // Binding model
            if ((dirtyFlags & 0b100100000) != 0) {
                // Runs only for a model change or a full rebind, so a vehicle property change
                // alone leaves all text inputs untouched.
                int odometerValue = 0;
                int dueOdometerValue = 0;
                // With a null issue every string stays null and both odometer values stay 0.
                if (issue != null) {
                    description = issue.getDescription();
                    assignID = issue.getAssignedToID();
                    reportedDate = issue.getReportedDate();
                    dueDate = issue.getDueDate();
                    odometerValue = issue.getOdometer();
                    dueOdometerValue = issue.getDueOdometer();
                    summary = issue.getSummary();
                    closeNote = issue.getCloseNote();
                    assignName = issue.getAssignedToName();
                    reportedBy = issue.getReportedByID();
                    reportedByName = issue.getReportedByName();
                }
                // reportedDateDisplay is formatted from the raw value before reportedDate is
                // overwritten with its yyyy-MM-dd form. Swapping these two lines would format an
                // already formatted string.
                reportedDateDisplay = app.util.FleetDisplayUtils.formatDateWithPattern(reportedDate, dateFormat);
                reportedDate = app.util.FleetDisplayUtils.formatDateWithPattern(reportedDate, "yyyy-MM-dd");
                dueDate = app.util.FleetDisplayUtils.formatDateWithPattern(dueDate, "yyyy-MM-dd");
                // Binding for autocompletetext driver id and name
                if (viewModel != null) {
                    // The match is by substring with no break, so the last driver whose ID
                    // contains assignID wins. It is written into viewModel.issue, not only the
                    // view. assignName was read before this, so assignedToInput shows the earlier
                    // name while typeDropdown shows the matched one.
                    if (assignID != null) {
                        if (viewModel.drivers != null && viewModel.drivers.size() != 0) {
                            for (int i = 0; i < viewModel.drivers.size(); i++) {
                                if (viewModel.drivers.get(i).getDriverID().contains(assignID)) {
                                    viewModel.issue.setAssignedToID(viewModel.drivers.get(i).getDriverID());
                                    viewModel.issue.setAssignedToName(viewModel.drivers.get(i).getName());
                                }
                            }
                        }
                    }
                    // Blank when the issue has no assignee id or the id contains the fixed
                    // constant. Otherwise it is the stored name, which the loop above may have
                    // just replaced.
                    assignNameDisplay = viewModel.issue != null && viewModel.issue.getAssignedToID() != null
                            && !viewModel.issue.getAssignedToID().contains("00000000-0000-0000-0000-000000000000") ?
                            viewModel.issue.getAssignedToName() : "";

                    // Uses the same substring search as the assignee: the last matching driver
                    // wins and is written into viewModel.issue. reportedByName was read earlier
                    // and still feeds reportedByInput.
                    if (reportedBy != null) {
                        if (viewModel.drivers != null && viewModel.drivers.size() != 0) {
                            for (int i = 0; i < viewModel.drivers.size(); i++) {
                                if (viewModel.drivers.get(i).getDriverID().contains(reportedBy)) {
                                    viewModel.issue.setReportedByID(viewModel.drivers.get(i).getDriverID());
                                    viewModel.issue.setReportedByName(viewModel.drivers.get(i).getName());
                                }
                            }
                        }
                    }
                    reportedByDisplay = viewModel.issue != null && viewModel.issue.getReportedByID() != null
                            && !viewModel.issue.getReportedByID().contains("00000000-0000-0000-0000-000000000000") ?
                            viewModel.issue.getReportedByName() : "";
                }
                // dueOdometer uses String.valueOf, so a missing issue shows "0"; odometer goes
                // through AppUtils.intToString instead.
                odometer = AppUtils.intToString(odometerValue);
                dueOdometer = String.valueOf(dueOdometerValue);
            }
            // Binding model
            if ((dirtyFlags & 0b111100001) != 0) {
                // Bits 64 and 128 mean a property of the observed vehicle changed, so the vehicle
                // is read again even when the model itself is unchanged.
                if (issue != null) {
                    vehicle = issue.getVehicle();
                }
                // Re-registers slot 0 on the vehicle read here, so its later property changes
                // arrive through onFieldChange(). This is the vehicle as it was before the
                // matching below replaces it in the issue.
                updateRegistration(0, vehicle);
                // Bit 128 (property id 98) refreshes vehicleNo but not vehicleStr, and bit 64
                // (property id 96) does the reverse. Example: a change to id 96 sets 64, which
                // matches 0b101100001 but not 0b110100001, so only statusDropdown is rewritten.
                if ((dirtyFlags & 0b110100001) != 0) {
                    if (vehicle != null) {
                        vehicleNo = vehicle.getVehicleNo();
                    }
                }
                // Binding for autocompletetext vehicle id and number
                if ((dirtyFlags & 0b101100001) != 0) {
                    String vehicleID = vehicle != null ? vehicle.getVehicleID() : null;
                    if (viewModel != null) {
                        if (vehicleID != null) {
                            // Unlike the driver loops, this stops at the first vehicle whose id
                            // contains vehicleID and stores that list entry itself in the issue.
                            if (viewModel.vehicles != null && viewModel.vehicles.size() != 0) {
                                for (int i = 0; i < viewModel.vehicles.size(); i++) {
                                    if (viewModel.vehicles.get(i).getVehicleID().contains(vehicleID)) {
                                        viewModel.issue.setVehicle(viewModel.vehicles.get(i));
                                        break;
                                    }
                                }
                            }
                        }
                        // vehicleStr is read after the replacement, while vehicleNo above came
                        // from the vehicle before it, so statusDropdown and notesField can show
                        // numbers taken from different objects.
                        vehicleStr = viewModel.issue != null && viewModel.issue.getVehicle() != null
                                && viewModel.issue.getVehicle().getVehicleNo() != null ?
                                viewModel.issue.getVehicle().getVehicleNo() : "";
                    }
                }
            }
            // Binding model
            if ((dirtyFlags & 0b100100010) != 0) {
                // Reached on an adapter change as well as a model change, because
                // setSelectedItemPosition below takes both the level and the adapter.
                if (issue != null) {
                    criticalLevel = issue.getCriticalLevel();
                }
            }
        }
        // Binding model
        int closeLayoutVisible = 0;
        int dueLayoutVisible = 0;
        // Outside this mask both visibility values stay 0, but they are also not applied, since
        // the setVisibility calls use the same mask.
        if ((dirtyFlags & 0b100100000) != 0) {
            if (viewModel != null) {
                closing = viewModel.closing;
            }
            if ((dirtyFlags & 0b100100000) != 0) {
                if (closing) {
                    dirtyFlags |= 0b10000000000L;
                    dirtyFlags |= 0b1000000000000L;
                } else {
                    dirtyFlags |= 0b1000000000L;
                    dirtyFlags |= 0b100000000000L;
                }
            }
            // Exactly one of the two layouts shows: closing true gives dueLayout GONE and
            // closeLayout VISIBLE, and false gives the opposite.
            dueLayoutVisible = closing ? View.GONE : View.VISIBLE;
            closeLayoutVisible = closing ? View.VISIBLE : View.GONE;
        }

        // Click and change listeners are attached only on a full rebind (bit 256), so once per invalidateAll()
        // rather than on every model change.
        if ((dirtyFlags & 0b100000000) != 0) {
            // The due date listener goes on descriptionField and the reported date listener on
            // amountField, which are the same fields that receive dueDate and reportedDateDisplay
            // below.
            this.submitButton.setOnClickListener(this.onSubmitClickListener);
            this.descriptionField.setOnClickListener(this.onDueDateClickListener);
            this.amountField.setOnClickListener(this.onReportedDateClickListener);
            // Watchers are attached in this pass before the setText block runs. On the first pass,
            // each text that changes therefore fires its inverse listener and writes the shown
            // value straight back into the issue.
            TextViewBindingAdapter.setTextWatcher(this.dueOdometerInput, null, null, null, this.dueOdometerListener);
            TextViewBindingAdapter.setTextWatcher(this.summaryInput, null, null, null, this.summaryListener);
            TextViewBindingAdapter.setTextWatcher(this.closeNoteInput, null, null, null, this.closeNoteListener);
            TextViewBindingAdapter.setTextWatcher(this.summaryAltInput, null, null, null, this.summaryAltListener);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, this.descriptionListener);
            TextViewBindingAdapter.setTextWatcher(this.odometerInput, null, null, null, this.odometerListener);
            // The critical level listener is attached to vehicleSpinner, the same spinner whose
            // position is set from the critical level below.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.vehicleSpinner, null, null, this.criticalLevelListener);
        }

        if ((dirtyFlags & 0b100100000) != 0) {
            TextViewBindingAdapter.setText(this.descriptionField, dueDate);
            TextViewBindingAdapter.setText(this.amountField, reportedDateDisplay);
            this.dueLayout.setVisibility(dueLayoutVisible);
            TextViewBindingAdapter.setText(this.dueOdometerInput, dueOdometer);
            this.closeLayout.setVisibility(closeLayoutVisible);
            // reportedDateInput gets the yyyy-MM-dd form, while amountField above shows the
            // MM/dd/yyyy form of the same date.
            TextViewBindingAdapter.setText(this.reportedDateInput, reportedDate);
            // Both summary inputs show the same value, and both listeners write to setSummary, so
            // whichever was edited last decides what is stored.
            TextViewBindingAdapter.setText(this.summaryInput, summary);
            TextViewBindingAdapter.setText(this.reportedByInput, reportedByName);
            TextViewBindingAdapter.setText(this.assignedToInput, assignName);
            TextViewBindingAdapter.setText(this.closeNoteInput, closeNote);
            TextViewBindingAdapter.setText(this.summaryAltInput, summary);
            TextViewBindingAdapter.setText(this.descriptionInput, description);
            TextViewBindingAdapter.setText(this.odometerInput, odometer);
            TextViewBindingAdapter.setText(this.typeDropdown, assignNameDisplay);
            TextViewBindingAdapter.setText(this.driverDropdown, reportedByDisplay);
        }

        if ((dirtyFlags & 0b100100010) != 0) {
            // The level is used directly as the position in criticalLevelAdapter; with no issue
            // the level is 0, which selects the first item.
            AdapterViewBindingAdapter.setSelectedItemPosition(this.vehicleSpinner, criticalLevel, criticalLevelAdapter);
        }

        if ((dirtyFlags & 0b101100001) != 0) {
            TextViewBindingAdapter.setText(this.statusDropdown, vehicleStr);
        }
        if ((dirtyFlags & 0b110100001) != 0) {
            TextViewBindingAdapter.setText(this.notesField, vehicleNo);
        }
    }

    /**
     * Runs on every text change of dueOdometerInput and converts the text with
     * AppUtils.parseIntSafe before storing it. Nothing is written when the form model or its issue
     * is null.
     */
    public InverseBindingListener dueOdometerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String dueOdom = TextViewBindingAdapter.getTextString(IssueFormBinding.this.dueOdometerInput);
            if (formModel != null) {
                Issue issueModel = formModel.issue;
                if (issueModel != null) {
                    AppUtils.parseIntSafe(dueOdom);
                    issueModel.setDueOdometer(AppUtils.parseIntSafe(dueOdom));
                }
            }
        }
    };
    /**
     * Copies the text unchanged into the issue's summary. summaryAltListener writes the same
     * property from summaryAltInput.
     */
    public InverseBindingListener summaryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String summary = TextViewBindingAdapter.getTextString(summaryInput);
            if (formModel != null) {
                Issue issueModel = formModel.issue;
                if (issueModel != null) {
                    issueModel.setSummary(summary);
                }
            }
        }
    };
    /**
     * Copies closeNoteInput into the issue's close note, and does nothing when there is no model
     * or issue.
     */
    public InverseBindingListener closeNoteListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String note = TextViewBindingAdapter.getTextString(closeNoteInput);
            if (formModel != null) {
                Issue issueModel = formModel.issue;
                if (issueModel != null) {
                    issueModel.setCloseNote(note);
                }
            }
        }
    };
    public InverseBindingListener summaryAltListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String summary = TextViewBindingAdapter.getTextString(summaryAltInput);
            if (formModel != null) {
                Issue issueModel = formModel.issue;
                if (issueModel != null) {
                    issueModel.setSummary(summary);
                }
            }
        }
    };
    /**
     * Copies the description text into the issue under the same null checks as the other
     * listeners.
     */
    public InverseBindingListener descriptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String description = TextViewBindingAdapter.getTextString(descriptionInput);
            if (formModel != null) {
                Issue issueModel = formModel.issue;
                if (issueModel != null) {
                    issueModel.setDescription(description);
                }
            }
        }
    };
    /**
     * Follows the same parsing path as dueOdometerListener, for the current odometer.
     */
    public InverseBindingListener odometerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String odometer = TextViewBindingAdapter.getTextString(odometerInput);
            if (formModel != null) {
                Issue issueModel = formModel.issue;
                if (issueModel != null) {
                    AppUtils.parseIntSafe(odometer);
                    issueModel.setOdometer(AppUtils.parseIntSafe(odometer));
                }
            }
        }
    };
    public InverseBindingListener criticalLevelListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The position is stored as the level, so adapter item order must match level numbers,
            // the same way executeBindings() sets the spinner from getCriticalLevel().
            int pos = vehicleSpinner.getSelectedItemPosition();
            if (formModel != null) {
                Issue issueModel = formModel.issue;
                if (issueModel != null) {
                    issueModel.setCriticalLevel(pos);
                }
            }
        }
    };

    /**
     * Each case reads formModel once and returns after acting. A null model falls through to
     * break, so the click does nothing.
     */
    @Override
    public final void handleClick(int sourceId , View callbackArg) {
        IssueVehicleViewModel mFormModel;
        EditText input = null;
        switch (sourceId) {
            case 1: {
                mFormModel = formModel;
                if ((mFormModel != null ? true : false)) {
                    // Case 1 opens the picker for amountField, which shows the reported date; case
                    // 2 uses descriptionField, which shows the due date.
                    input = amountField;
                    mFormModel.showDatePicker(input);
                    return;
                }
                break;
            }
            case 2: {
                mFormModel = formModel;
                if ((mFormModel != null ? true : false)) {
                    input = descriptionField;
                    mFormModel.showDatePicker(input);
                    return;
                }
                break;
            }
            case 3: {
                mFormModel = formModel;
                if ((mFormModel != null ? true : false)) {
                    AlertDialogModel dialogModel;
                    String message;
                    // mode must be non-null. "Update" matches in any letter case, other modes are
                    // checked for the case-sensitive substring "Create", and everything else gets
                    // the close texts. Example: "create" fails both checks and shows the close
                    // title.
                    if (mFormModel.mode.equalsIgnoreCase("Update")) {
                        // The title is set on the view model's shared dialogModel, so it stays on
                        // that object after the dialog is gone.
                        mFormModel.dialogModel.setTitle("Update Issued Vehicle");
                        dialogModel = mFormModel.dialogModel;
                        message = "Are you sure to update details of issued vehicle?";
                    } else if (mFormModel.mode.contains("Create")) {
                        mFormModel.dialogModel.setTitle("Create New Issue Vehicle");
                        dialogModel = mFormModel.dialogModel;
                        message = "Are you sure to create new issued vehicle?";
                    } else {
                        mFormModel.dialogModel.setTitle("Close Issued Vehicle");
                        dialogModel = mFormModel.dialogModel;
                        message = "Are you sure to close issued vehicle?";
                    }
                    dialogModel.setMessage(message);
                    FragmentManager childFragmentManager = mFormModel.fragment.getChildFragmentManager();
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    // Replace any confirmation dialog that is still shown
                    Fragment fragment = mFormModel.fragment.getChildFragmentManager().findFragmentByTag("AlertDialog");
                    if (fragment != null) {
                        transaction.remove(fragment);
                    }
                    transaction.addToBackStack(null);
                    (mFormModel.dateDialog = NoteDialog.newInstance(mFormModel.dialogModel)).show(transaction, "AlertDialog");
                    // dateDialog keeps the new dialog, and its listener field is set to the view
                    // model after show() has been called.
                    mFormModel.dateDialog.listener = mFormModel;
                    return;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one from a vehicle property change, counts as pending.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops all other bits, which is harmless because 256 is
            // part of every mask in executeBindings().
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the issue's vehicle, is registered; any other slot returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVehicle((Vehicle) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVehicle(Vehicle vehicle, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            // Field id 0 is the library's all-properties id. It sets bit 1, which is in every
            // vehicle mask, so both vehicle texts refresh.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0b001L;
                }
                break;
            }
            case 96: {
                synchronized (this) {
                    mDirtyFlags |= 0b1000000L;
                }
                break;
            }
            case 98: {
                synchronized (this) {
                    mDirtyFlags |= 0b10000000L;
                }
                break;
            }
            // Unlisted property ids return false, so changes to other vehicle properties do not
            // trigger a rebind.
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for ids 18, 24, 8, 93 and 100 and false for any other id. Values for 24, 8
        // and 93 are only cast and not kept, so a value that is not an ArrayAdapter throws
        // ClassCastException.
        if (18 == variableId) {
            setAdapter((ArrayAdapter) variable);
        } else if (24 == variableId || 8 == variableId || 93 == variableId) {
            // Not used in this layout
            ArrayAdapter unusedAdapter = (ArrayAdapter) variable;
        } else if (100 == variableId) {
            setFormModel((IssueVehicleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
 }
