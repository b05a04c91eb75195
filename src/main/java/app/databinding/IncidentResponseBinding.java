/*
 * Binds a parent incident report to the response form. setReport, setEditable and setInputModel
 * store their values and set dirty bits, and executeBindings reads those bits to copy report
 * fields into text views and to switch the status label, action row and remark block between
 * pending and resolved looks. Two inverse listeners write edits in the driver and parent remark
 * inputs back into the same report object, so the respond button's handleClick sends what the user
 * typed. handleClick validates both remarks through the view model, stamps the response time and
 * user details onto the report, and posts it through the view model's API service, leaving the
 * result to UpdateIncidentObserver.
 */
package app.databinding;

import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.model.ParentIncidentReport;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ui.listener.BindingClickListener;
import app.incident.report.IncidentViewModel;
import app.incident.report.UpdateIncidentObserver;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.FleetDisplayUtils;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

public class IncidentResponseBinding extends ReportFormBinding implements BindingClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Runs when the title input's text changes and copies the text into the report's driver
     * remark; while no report is set it does nothing. It is attached only on a full rebind (bit
     * 0x8), and handleClick depends on it to see typed driver remarks.
     */
    public InverseBindingListener titleInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of report.schoolRemarkForDriver
            String titleInputGetText = TextViewBindingAdapter.getTextString(titleInput);

            ParentIncidentReport report = IncidentResponseBinding.this.report;
            if (report != null) {
                report.setSchoolRemarkForDriver(titleInputGetText);
            }
        }
    };
    /**
     * Same as the title listener, except that the description input's text goes into the report's
     * parent remark.
     */
    public InverseBindingListener descriptionInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of report.schoolRemarkForParent
            String descriptionInputGetText = TextViewBindingAdapter.getTextString(descriptionInput);

            ParentIncidentReport report = IncidentResponseBinding.this.report;
            if (report != null) {
                report.setSchoolRemarkForParent(descriptionInputGetText);
            }
        }
    };
    static {
        // Maps layout view ids to their slots in the array built by mapBindings; the constructor
        // reads slots 13 to 19 from here alongside the lower slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 13);
        sViewsWithIds.put(R.id.tvTripTypeL, 14);
        sViewsWithIds.put(R.id.llRespond, 15);
        sViewsWithIds.put(R.id.llNote, 16);
        sViewsWithIds.put(R.id.llRemark, 17);
        sViewsWithIds.put(R.id.ilRemarkDriver, 18);
        sViewsWithIds.put(R.id.ilRemarkParent, 19);
    }

    public final RelativeLayout mboundViewLoadingRoot;
    public final Button btnRespond;
    public final TextView tvPlaceholderOne;
    public final TextView tvPlaceholderTwo;
    public final TextView tvSubject;
    public final TextView tvDescription;
    public final LinearLayout llRemark;
    /**
     * Shared click listener for the respond button. It is built with source id 1 and forwards to
     * handleClick, which ignores that id.
     */
    public final View.OnClickListener mCallback102;

    /**
     * Bit layout: 0x1 report, 0x2 editable, 0x4 input model, 0x8 full rebind. The field starts at
     * -1, but the constructor's invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public IncidentResponseBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty slots, so every index from 0 to 19 read in the constructor exists.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private IncidentResponseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextInputEditText) bindings[9]
                , (TextInputEditText) bindings[10]
                , (TextInputLayout) bindings[18]
                , (TextInputLayout) bindings[19]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[14]
        );
        this.titleInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.actionsLayout.setTag(null);
        this.mboundViewLoadingRoot = (RelativeLayout) bindings[0];
        this.mboundViewLoadingRoot.setTag(null);
        this.btnRespond = (Button) bindings[12];
        this.btnRespond.setTag(null);
        this.tvPlaceholderOne = (TextView) bindings[4];
        this.tvPlaceholderOne.setTag(null);
        this.tvPlaceholderTwo = (TextView) bindings[5];
        this.tvPlaceholderTwo.setTag(null);
        this.tvSubject = (TextView) bindings[6];
        this.tvSubject.setTag(null);
        this.tvDescription = (TextView) bindings[7];
        this.tvDescription.setTag(null);
        this.llRemark = (LinearLayout) bindings[8];
        this.llRemark.setTag(null);
        this.reporterLabel.setTag(null);
        this.dateLabel.setTag(null);
        this.statusLabel.setTag(null);
        // Stores this binding on the root view under the dataBinding tag so it can be looked up
        // from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback102 = new BindingClickListener(this, 1);
        // Queues the first full rebind; until it runs, the views show only the layout's own
        // content.
        invalidateAll();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        IncidentViewModel incident_report_IncidentViewModel = inputModel;
        ParentIncidentReport doc_report_parent_incident_report_ParentIncidentReport = report;
        // inputModel != null
        boolean incident_report_IncidentViewModel_ = incident_report_IncidentViewModel != null;

        if (incident_report_IncidentViewModel_) {

            if (incident_report_IncidentViewModel == null) {
                throw null;
            }
            else {
                try {
                    // Both remarks must pass validateField, the driver remark with 1 and the
                    // parent remark with 2. The parent check runs only if the driver check passes,
                    // and if either fails nothing is posted. A null report throws a
                    // NullPointerException here, and the catch below turns it into an error
                    // message.
                    if (incident_report_IncidentViewModel.validateField(doc_report_parent_incident_report_ParentIncidentReport.getSchoolRemarkForDriver(), 1)
                            && incident_report_IncidentViewModel.validateField(doc_report_parent_incident_report_ParentIncidentReport.getSchoolRemarkForParent(), 2)) {
                        // Posts 1 to networkMessage before the request starts;
                        // UpdateIncidentObserver receives the view model and handles the outcome.
                        incident_report_IncidentViewModel.networkMessage.postValue(1);
                        // Locale.US keeps the digits ASCII whatever the device locale is; the
                        // result is year-month-day followed by 24-hour time with seconds.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        Date date = new Date();
                        doc_report_parent_incident_report_ParentIncidentReport.setRespondedOn(dateFormat.format(date));
                        // Responder id, name and client id come from the view model's userInfo; if
                        // userInfo is null, the exception lands in the catch below.
                        doc_report_parent_incident_report_ParentIncidentReport.setRespondedBy(incident_report_IncidentViewModel.userInfo.getUserId());
                        doc_report_parent_incident_report_ParentIncidentReport.setRespondedByName(incident_report_IncidentViewModel.userInfo.getDisplayName());
                        doc_report_parent_incident_report_ParentIncidentReport.setClientID(incident_report_IncidentViewModel.userInfo.getClientID());
                        Gson gson = new Gson();
                        // The JSON is only logged; the API call below receives the report object
                        // itself.
                        String json = gson.toJson(doc_report_parent_incident_report_ParentIncidentReport);
                        Log.d("Incident Update", json);

                        CompositeDisposable disposables = incident_report_IncidentViewModel.disposables;
                        // The request runs on the IO scheduler, and its result is delivered on the
                        // Android main thread, so the observer can update UI-bound state.
                        Single<FleetrootResponse> fleetRootResponseObservable = incident_report_IncidentViewModel.apiService
                                .updateParentIncidentReport(doc_report_parent_incident_report_ParentIncidentReport)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        UpdateIncidentObserver updateIncidentObserver = new UpdateIncidentObserver(incident_report_IncidentViewModel);
                        fleetRootResponseObservable.subscribeWith(updateIncidentObserver);
                        // Adding the observer to the view model's CompositeDisposable lets the
                        // view model cancel the call when it clears its disposables.
                        disposables.add(updateIncidentObserver);
                    }
                }
                catch (Exception e) {
                    // Any exception during validation, stamping or subscribing posts the
                    // something_went_wrong string id and then 0.
                    incident_report_IncidentViewModel.networkMessage.postValue(R.string.something_went_wrong);
                    e.printStackTrace();
                    incident_report_IncidentViewModel.networkMessage.postValue(0);
                }
            }
        }
    }

    @Override
    public void setEditable(boolean editable) {
        // Stores the value, ORs bit 0x2 under the lock, notifies observers with variable id 42 and
        // requests a rebind. The other two setters follow the same pattern.
        this.editable = editable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setReport(ParentIncidentReport report) {
        this.report = report;
        synchronized (this) {
            // The report owns bit 0x1, which drives all report-derived text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setInputModel(IncidentViewModel inputModel) {
        this.inputModel = inputModel;
        synchronized (this) {
            // The input model owns bit 0x4. executeBindings has no block for this bit alone, so
            // the model only matters when the respond button is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // localize variables for thread safety
        ParentIncidentReport doc_report_parent_incident_report_ParentIncidentReport = report;
        boolean editableValue = editable;

        String androidRString = null;
        String reportReportOn = null;
        String reportIncidentDate = null;
        String reportIncidentDateFormatted = null;
        String editableFieldViewTitleEditableFieldViewTitle = null;
        String reportSchoolRemarkForDriver = null;
        String reportSubject = null;
        String reportDescription = null;
        int reportTripType = 0;
        String reportSchoolRemarkForParent = null;
        String reportStudent = null;
        int tripTypeIntOne = 0;
        String statusLabelGetResourcesStatusLabelGetResourcesGetStringStatusLabelGetResourcesGetString = null;
        boolean tripTypeIntOne_ = false;

        boolean editableBooleanFalse = false;
        int actionsLayoutVisitableVisitableEditableFalseJavaLangObjectNullJavaLangObjectNull = 0;
        int reporterLabelAndroidColorReporterLabelAndroidColorReporterLabelAndroidColorReporterLabelAndroidColor = 0;

        // 0x9 means the report changed or a full rebind is due. With no report, every text stays
        // null and the trip type stays 0, so the text views are cleared and the status label shows
        // drop_off.
        if ((dirtyFlags & 0x9L) != 0) {

                if (doc_report_parent_incident_report_ParentIncidentReport != null) {
                    // read report.reportOn
                    reportReportOn = doc_report_parent_incident_report_ParentIncidentReport.getReportOn();
                    // read report.schoolRemarkForParent
                    reportSchoolRemarkForParent = doc_report_parent_incident_report_ParentIncidentReport.getSchoolRemarkForParent();
                    // read report.incidentDate
                    reportIncidentDate = doc_report_parent_incident_report_ParentIncidentReport.getIncidentDate();
                    // read report.student
                    reportStudent = doc_report_parent_incident_report_ParentIncidentReport.getStudent();
                    // read report.description
                    reportDescription = doc_report_parent_incident_report_ParentIncidentReport.getDescription();
                    // read report.tripType
                    reportTripType = doc_report_parent_incident_report_ParentIncidentReport.getTripType();
                    // read report.schoolRemarkForDriver
                    reportSchoolRemarkForDriver = doc_report_parent_incident_report_ParentIncidentReport.getSchoolRemarkForDriver();
                    // read report.subject
                    reportSubject = doc_report_parent_incident_report_ParentIncidentReport.getSubject();
                }
                // read FleetDisplayUtils.formatDateWithPattern(report.reportOn, "dd MMM yyyy")
                androidRString = FleetDisplayUtils.formatDateWithPattern(reportReportOn, "dd MMM yyyy");
                // read FleetDisplayUtils.formatDateWithPattern(report.incidentDate, "dd MMM yyyy")
                reportIncidentDateFormatted = FleetDisplayUtils.formatDateWithPattern(reportIncidentDate, "dd MMM yyyy");

                // trip type == 1
                tripTypeIntOne_ = reportTripType == 1;
                if ((dirtyFlags & 0x9L) != 0) {
                    if (tripTypeIntOne_) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // A trip type of 1 selects pick_up; any other value, such as 0 or 2, selects
                // drop_off.
                tripTypeIntOne = tripTypeIntOne_
                        ? R.string.pick_up : R.string.drop_off;
                statusLabelGetResourcesStatusLabelGetResourcesGetStringStatusLabelGetResourcesGetString = statusLabel.getResources().getString(tripTypeIntOne);
        }
        // 0xa means editable changed or a full rebind is due.
        if ((dirtyFlags & 0xaL) != 0) {

            // read !editable
            editableBooleanFalse = ViewDataBinding.safeUnbox(!editableValue);
            if ((dirtyFlags & 0xaL) != 0) {
                if (editableBooleanFalse) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }

            // !editable ? View.VISIBLE : View.GONE
            actionsLayoutVisitableVisitableEditableFalseJavaLangObjectNullJavaLangObjectNull = editableBooleanFalse
                    ? View.VISIBLE : View.GONE;
            // When not editable, the label is orange and reads pending; when editable, it is green
            // and reads resolved. For example, setEditable(true) gives a green resolved label and
            // hides the actions.
            reporterLabelAndroidColorReporterLabelAndroidColorReporterLabelAndroidColorReporterLabelAndroidColor = ViewDataBinding.getColorFromResource(reporterLabel, editableBooleanFalse
                    ? R.color.toolbar_orange : R.color.green);

            editableFieldViewTitleEditableFieldViewTitle = reporterLabel.getResources().getString(editableBooleanFalse
                    ? R.string.pending : R.string.resolved);
        }

        // Report text is written only under the 0x9 bits, so a change to editable alone leaves the
        // inputs untouched and keeps what the user typed.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleInput, reportSchoolRemarkForDriver);
            TextViewBindingAdapter.setText(this.descriptionInput, reportSchoolRemarkForParent);
            TextViewBindingAdapter.setText(this.tvPlaceholderOne, reportIncidentDateFormatted);
            TextViewBindingAdapter.setText(this.tvPlaceholderTwo, androidRString);
            TextViewBindingAdapter.setText(this.tvSubject, reportSubject);
            TextViewBindingAdapter.setText(this.tvDescription, reportDescription);
            TextViewBindingAdapter.setText(this.dateLabel, reportStudent);
            TextViewBindingAdapter.setText(this.statusLabel, statusLabelGetResourcesStatusLabelGetResourcesGetStringStatusLabelGetResourcesGetString);
        }
        // Text watchers and the click listener are attached only on a full rebind (0x8), not on
        // every report change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, titleInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, descriptionInputandroidTextAttrChanged);
            this.btnRespond.setOnClickListener(mCallback102);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.actionsLayout.setVisibility(actionsLayoutVisitableVisitableEditableFalseJavaLangObjectNullJavaLangObjectNull);
            this.llRemark.setVisibility(actionsLayoutVisitableVisitableEditableFalseJavaLangObjectNullJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.reporterLabel, editableFieldViewTitleEditableFieldViewTitle);
            this.reporterLabel.setTextColor(reporterLabelAndroidColorReporterLabelAndroidColorReporterLabelAndroidColorReporterLabelAndroidColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is waiting for executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Bit 0x8 alone reaches the 0x9 and 0xa blocks as well as
            // the listener block, so any bits it overwrites are still covered.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false, and a null value for id 42 throws when it is unboxed.
        if (59 == variableId) {
            setReport((ParentIncidentReport) variable);
        }
        else if (42 == variableId) {
            setEditable((boolean) variable);
        }
        else if (100 == variableId) {
            setInputModel((IncidentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
