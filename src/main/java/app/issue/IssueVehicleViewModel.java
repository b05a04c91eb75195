/*
 * Holds the issue form state and submits it. The fragment injects itself, the shared fleet view
 * model and the driver and vehicle lists, then calls bindIssue after setting mode to Create,
 * Update or Close. The date picker writes into the issue, onItemClick validates it, and
 * submitIssue sends it through FleetService, posting the reply to responseLiveData for the
 * fragment to observe. Loading state and error text go out through the fleet view model's
 * LiveData.
 */
package app.issue;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;
import com.oblavia.fleetroot.model.AlertDialogModel;
import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.model.Issue;
import com.oblavia.fleetroot.model.UserInfo;
import com.oblavia.fleetroot.model.Vehicle;

import app.util.AppUtils;
import app.delivery.dialog.NoteDialog;
import app.delivery.dialog.DatePickerDialogFragment;
import app.util.ApiClient;
import app.util.PreferenceStore;
import app.callbacks3.FleetService;
import app.callbacks2.ItemClickCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class IssueVehicleViewModel extends AndroidViewModel implements ItemClickCallback, DatePickerDialogFragment.OnDateSelectedListener {

     /**
      * Replaced by the hosting fragment in its onActivityCreated. showDatePicker needs that
      * fragment's child fragment manager.
      */
     public Fragment fragment = new Fragment();
     public FleetService service;

     public FMSMainActivityViewModel fleetViewModel;
     public CompositeDisposable disposables = new CompositeDisposable();
     /**
      * Left null here. The fragment creates it before any submission can happen, and submitIssue
      * posts into it.
      */
     public MutableLiveData<FleetrootResponse> responseLiveData;
     public List<Vehicle> vehicles;
     public List<Driver> drivers;

     /**
      * Format used for the reported and due dates; onDateSelected builds the same shape from the
      * picked date plus the current clock time.
      */
     public SimpleDateFormat dateFormat = new SimpleDateFormat( "MM/dd/yyyy HH:mm:ss", Locale.US );

    public AlertDialogModel dialogModel = new AlertDialogModel( "Update", "", "Commit", "Revert" );

    public View clickedView;

    public boolean closing;
    /**
     * Sent with the request to updateIssue and used in the fragment's success message. closing
     * switches which fields are validated.
     */
    public String mode;

    public NoteDialog dateDialog;

    public Issue issue;
    public UserInfo userInfo;

    public IssueVehicleViewModel(@NonNull Application application) {
        super( application );
        // Supplies the client and partner ids stamped onto new issues in bindIssue.
        userInfo = PreferenceStore.getUserInfo(application);
        service = ApiClient.createService( application );
        issue = new Issue();
    }


    /**
     * Adopts the given Issue as the shared one. For an existing issue it records the current
     * vehicle id as the previous one, which needs a non-null vehicle. mode must already be set. In
     * Create mode the reported and due dates are stamped with the current time, and the client and
     * partner ids are set.
     */
    public void bindIssue(Issue issue) {
        this.issue = issue;
        if (issue.getIssueId() !=null) {
            issue.setPrevVehicleID(issue.getVehicle().getVehicleID());
        }
        if (mode.contains("Create")) {
            issue.setReportedDate(dateFormat.format(new Date()));
            issue.setDueDate(dateFormat.format(new Date()));
            issue.setClientID(userInfo.getClientID());
            issue.setPartnerID(userInfo.getPartnerID());
        }
    }

    public void showDatePicker(View v) {
        // Remembered so that onDateSelected knows which field opened the picker.
        clickedView = v;
        FragmentTransaction ft = fragment.getChildFragmentManager().beginTransaction();
        Fragment prev = fragment.getChildFragmentManager().findFragmentByTag("datePicker");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        datePickerDialogFragment.show(ft, "datePicker");
        datePickerDialogFragment.listener = this;

    }

    @Override
    public void onDateSelected(String date) {
        // Null and one-character values are ignored, leaving the issue and the field unchanged.
        if (date == null || date.length() == 1) {
            return;
        }
        if (clickedView != null) {
            if (clickedView.getId() == R.id.etReportedOn) {
                // Stores the picked date plus the current clock time, while the field itself shows
                // only the date. clickedView must be a TextView for the cast below.
                issue.setReportedDate(date+" "+new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date()));
            } else if (clickedView.getId() == R.id.etDuedate) {
                issue.setDueDate(date+" "+new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date()));
            }
            ((TextView) (clickedView)).setText(date);
        }
    }

    // Validates the form before submitting the issue.
    @Override
    public void onItemClick(View view, int i) {
        if (dateDialog != null) {
            dateDialog.dismiss();
        }
        // Closing checks only the close note, and vehicle and summary are checked only when not
        // closing. The summary must be at least 2 characters after AppUtils.textOrEmpty.
        if (!closing) {
            if (issue.getVehicle() == null) {
                fleetViewModel.getMessage().setValue("please select vehicle");
                return;
            } else if (AppUtils.textOrEmpty(issue.getSummary()).length() < 2) {
                fleetViewModel.getMessage().setValue("please enter valid summary");
                return;
            }
        } else {
            // isEmpty catches a null or empty note, and trim catches a note made only of
            // whitespace.
            if (TextUtils.isEmpty(issue.getCloseNote()) || issue.getCloseNote().trim().length() <=0) {
                fleetViewModel.getMessage().setValue("Enter close note");
                return;
            }
        }
        submitIssue();
    }



    public final void submitIssue() {
        // The loading flag is raised before the request and cleared in both outcomes below.
        fleetViewModel.getLoading().setValue( Boolean.TRUE );
        // The request runs on the io scheduler, and its result is observed on the main thread,
        // which setValue on LiveData requires.
        disposables.add(service.updateIssue(mode,issue)
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribeWith(new DisposableSingleObserver< FleetrootResponse>() {
                    @Override
                    public void onSuccess(FleetrootResponse response) {
                        fleetViewModel.getLoading().setValue( Boolean.FALSE );
                        // Delivers the reply to the fragment's handleResponse through its
                        // observer.
                        responseLiveData.setValue( response );
                    }
                    @Override
                    public void onError(Throwable e) {
                        // No response is posted on error, so the form stays open with the error
                        // text shown.
                        fleetViewModel.getMessage().setValue( e.getMessage() );
                        fleetViewModel.getLoading().setValue( Boolean.FALSE );
                    }
                }));
    }
}
