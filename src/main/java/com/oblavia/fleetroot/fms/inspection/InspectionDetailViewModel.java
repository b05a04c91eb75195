/*
 * Backs the screen for one inspection. onResume asks the server for that inspection's details, and
 * a tap on one of its items becomes a pre-filled Issue handed to the main view model as the next
 * fragment to show. The owner must assign inspection and mainViewModel before the resume event,
 * because both are read there. Pending requests are collected in disposables and cancelled on
 * destroy.
 */
package com.oblavia.fleetroot.fms.inspection;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.Gson;
import com.oblavia.fleetroot.fms.adapter.InspectionItemAdapter;
import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;
import com.oblavia.fleetroot.model.Inspection;
import com.oblavia.fleetroot.model.InspectionItem;
import com.oblavia.fleetroot.model.Issue;
import com.oblavia.fleetroot.model.IssueTransactionDetail;
import com.oblavia.fleetroot.model.UserInfo;

import app.callbacks3.FleetService;
import app.callbacks2.ItemClickCallback;
import app.inspection.InspectionDetailObserver;
import app.issue.IssueVehicleFragment;
import app.issue.IssuedVehicleFragment;
import app.util.ApiClient;
import app.util.FleetDisplayUtils;
import app.util.PreferenceStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InspectionDetailViewModel extends AndroidViewModel implements LifecycleObserver, ItemClickCallback {

    public Application application;
    /**
     * The inspection being shown. onResume does nothing while it is null, but onItemClick reads
     * its date and vehicle without a check, so it has to be set before any item click arrives.
     */
    public Inspection inspection;
    /**
     * Shared main-screen model supplied by the owner, used here for the loading flag and for
     * fragment requests.
     */
    public FMSMainActivityViewModel mainViewModel;
    public UserInfo userInfo;
    public List<InspectionItem> items;
    public InspectionItemAdapter itemAdapter;
    public CompositeDisposable disposables = new CompositeDisposable();
    public FleetService apiService;
    public MutableLiveData<Inspection> inspectionLiveData = new MutableLiveData<>();
    public MutableLiveData<InspectionItemAdapter> itemAdapterLiveData = new MutableLiveData<>();

    public InspectionDetailViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        items = new ArrayList<>();
        // onItemClick looks up taps in items by adapter position, so positions only line up while
        // items matches what the adapter shows.
        itemAdapter = new InspectionItemAdapter(this.application, items);
        itemAdapter.itemClickListener = this;
        userInfo = PreferenceStore.getUserInfo(application);
        apiService = ApiClient.createService(application);
        inspectionLiveData = new MutableLiveData<>();
    }

    /**
     * Builds a new request holding only the fields the lookup needs: the inspection ID, the client
     * ID of the stored user, the vehicle ID, and the inspection time reformatted to a 24-hour
     * year-month-day hour:minute:second pattern.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (inspection != null) {
            Inspection inspectionRequest = new Inspection();
            inspectionRequest.setInspectionID(inspection.getInspectionID());
            String formattedDate = FleetDisplayUtils.formatDateWithPattern(inspection.getInspectionOn(), "yyyy-MM-dd HH:mm:ss");
            inspectionRequest.setInspectionOn(formattedDate);
            inspectionRequest.setClientID(userInfo.getClientID());
            inspectionRequest.setVehicleID(inspection.getVehicle().getVehicleID());
            Gson gson = new Gson();
            // The request travels as a JSON string parameter of the lookup call, and the log line
            // shows the resulting path.
            String inspectionJson = gson.toJson(inspectionRequest);
            Log.d("InspectionDetails", "api/Inspection/GetByID?parameter=" + inspectionJson);
            // The shared progress indicator is turned on before subscribing.
            // InspectionDetailObserver receives the reply on the main thread, with a reference
            // back to this model.
            mainViewModel.getLoading().setValue(true);
            disposables.add(apiService.getInspectionById(inspectionJson).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new InspectionDetailObserver(this)));
        }
    }

    @Override
    public void onItemClick(View view, int position) {

        // Skips negative positions, such as -1, the value reported when a tapped view no longer
        // has a position.
        if (position > -1) {

            IssueTransactionDetail issueTransactionDetail = new IssueTransactionDetail();
            issueTransactionDetail.setInspectionItemId(items.get(position).getItemId());
            issueTransactionDetail.setInspectionOn(inspection.getInspectionOn());

            Issue issue = new Issue();
            issue.setIssueTransactionDetail(issueTransactionDetail);
            issue.setSummary(items.get(position).getName());
            issue.setVehicle(inspection.getVehicle());
            // The reported time is the current moment in a 12-hour pattern with an AM/PM marker.
            // Locale.US keeps that marker in English, and the created time reuses the same string.
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US);
            issue.setReportedDate(dateTimeFormat.format(new Date()));
            issue.setCreatedOn(issue.getReportedDate());
            issue.setOdometer(inspection.getVehicle().getOdometer());

            Bundle bundle = new Bundle();
            Fragment f;
            Issue issuedVehicle = items.get(position).getIssueDetails();
            // Only status 1 or 2 counts as an existing issue. In that case the copy takes its ID
            // and status and opens the issued-vehicle screen. A missing issue, or any other status
            // such as 0, opens the new-issue screen with the issue's default status.
            if (issuedVehicle == null || (issuedVehicle.getStatus() != 1 && issuedVehicle.getStatus() != 2)) {
                f = new IssueVehicleFragment();
            } else {
                // Issued data available pass modal for update otherwise pass with default status
                issue.setIssueId(issuedVehicle.getIssueId());
                issue.setStatus(issuedVehicle.getStatus());
                f = new IssuedVehicleFragment();
            }
            // Both target screens receive the issue under the same key.
            bundle.putParcelable("IssuedVehicle", issue);
            f.setArguments(bundle);
            // The activity observes this LiveData and shows the fragment. Without a main model the
            // tap is dropped.
            if (mainViewModel != null) {
                mainViewModel.getFragment().setValue(f);
            }
        }
    }

    /**
     * Cancels pending requests so their observers no longer reach this model after its screen is
     * gone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        disposables.dispose();
        disposables.clear();
    }
}
