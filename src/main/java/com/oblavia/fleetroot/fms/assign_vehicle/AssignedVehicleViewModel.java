/*
 * Loads the signed-in client's vehicle assignments into a list adapter and handles the actions on
 * each row. A row tap stores selectedPosition and shows an options sheet. The option message
 * handled by onDateSelected then either posts an edit or unassign form to the main view model or
 * shows a delete confirmation, and onItemClick with position -1 deletes the assignment at
 * selectedPosition. mainViewModel and hostFragment are set from outside and must be assigned
 * before the first resume or click. Each request runs on the IO scheduler, reports on the main
 * thread and is kept in disposables, which ON_STOP clears while ON_RESUME reloads.
 */
package com.oblavia.fleetroot.fms.assign_vehicle;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;
import com.oblavia.fleetroot.model.AlertDialogModel;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.model.UserInfo;
import com.oblavia.fleetroot.model.VehicleAssignment;

import app.delivery.dialog.NoteDialog;
import app.delivery.dialog.DatePickerDialogFragment;
import fleet.vehicle.assignment.DeleteAssignedVehicleObserver;
import fleet.vehicle.assignment.CreateUpdateAssignmentFragment;
import app.fleet.dialog.CommonSheet;
import app.util.ApiClient;
import app.util.PreferenceStore;
import app.callbacks2.ItemClickCallback;
import app.callbacks3.FleetService;
import ixdabex.adapters.AssignedVehicleAdapter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AssignedVehicleViewModel extends AndroidViewModel implements ItemClickCallback,
    LifecycleObserver, DatePickerDialogFragment.OnDateSelectedListener {

    /**
     * Holds the adapter built in the constructor; it is republished after each successful load so
     * observers re-read it.
     */
    public MutableLiveData<AssignedVehicleAdapter> adapterLiveData;
    /**
     * In this class it is only ever set to false, once a load has succeeded or failed.
     */
    public MutableLiveData<Boolean> loadingLiveData;
    public Application application;
    public AssignedVehicleAdapter adapter;
    public FMSMainActivityViewModel mainViewModel;
    public FleetService apiService;
    public UserInfo userInfo;
    public CompositeDisposable disposables = new CompositeDisposable();
    public CommonSheet commonSheet;
    public NoteDialog alertDialog;
    public AlertDialogModel alertDialogModel;
    /**
     * Index into adapter.vehicles of the row last tapped; the sheet actions and the delete all
     * read it, so it must still match the list when they run.
     */
    public int selectedPosition;
    /**
     * Fragment whose parent manager hosts the options sheet and whose child manager hosts the
     * delete dialog; it is used unchecked on those paths.
     */
    public Fragment hostFragment;

    /**
     * Starts with an empty adapter that reports clicks back to this view model and publishes it at
     * once, so observers get an adapter before any data arrives; user info and the API service are
     * read once here.
     */
    public AssignedVehicleViewModel(Application application) {
        super(application);
        this.application = application;
        this.alertDialogModel = new AlertDialogModel();
        this.userInfo = PreferenceStore.getUserInfo(application);
        this.apiService = ApiClient.createService(application);

        adapter = new AssignedVehicleAdapter(new ArrayList<>(), application);
        adapter.notifyDataSetChanged();
        adapter.listener = this;
        if (adapterLiveData == null)
            adapterLiveData = new MutableLiveData<>();
        if (loadingLiveData == null)
            loadingLiveData = new MutableLiveData<>();
        adapterLiveData.setValue(adapter);
    }

    /**
     * Without stored user info nothing is requested. Otherwise the main loading flag is raised and
     * the list is fetched by client id. On success the fetched list replaces the adapter's list
     * and the adapter is republished; on failure a generic failure string goes to the main
     * message. Both paths lower both loading flags.
     */
    public void loadAssignedVehicles() {
        if (userInfo == null)
            return;
        mainViewModel.getLoading().setValue(true);
        DisposableSingleObserver<Object> observer;
        Single<List<VehicleAssignment>> observable =
            apiService.getVehicleAssignments(userInfo.getClientID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());


        observable.subscribe(observer = new DisposableSingleObserver<Object>() {
            @Override
            public void onSuccess(Object object) {
                List<VehicleAssignment> assignedVehicles = (List<VehicleAssignment>) object;
                loadingLiveData.setValue(false);
                adapter.vehicles = assignedVehicles;
                adapter.notifyDataSetChanged();
                adapterLiveData.setValue(adapter);
                mainViewModel.getLoading().setValue(false);
            }

            @Override
            public void onError(Throwable e) {
                loadingLiveData.setValue(false);
                mainViewModel.getLoading().setValue(false);
                mainViewModel.getMessage()
                    .setValue(application.getString(R.string.this_request_failed_to_submit));

                Log.d("AllAssignedVehicles", "OnError = " + e.getMessage());
            }
        });
        // Kept so onStop can dispose it, which stops the callbacks above from running after the
        // host has stopped.
        disposables.add(observer);
    }

    /**
     * Any open delete dialog is dismissed first. Positions 0 and up record the row and open the
     * options sheet. Position -1 with a non-empty list deletes the assignment at selectedPosition,
     * the row tapped earlier. Anything below -1 does nothing.
     */
    @Override
    public void onItemClick(View v, int position) {

        if (alertDialog != null) {
            alertDialog.dismiss();
        }

        if (position > -1) {

            this.selectedPosition = position;

            // An existing sheet with the same tag is removed in the same transaction, so repeated
            // taps leave one sheet, and the back stack entry lets Back close it.
            FragmentManager manager = hostFragment.getParentFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            Fragment dialog = hostFragment.getParentFragmentManager()
                .findFragmentByTag("AssignVehicleMenuOption");
            if (dialog != null)
                transaction.remove(dialog);
            transaction.addToBackStack(null);

            commonSheet = CommonSheet.newInstance(false);
            commonSheet.show(transaction, "AssignVehicleMenuOption");
            commonSheet.listener = this;

        } else if (position == -1
            && adapter.getItemCount() != 0) {
            // The client id and the selected row's assignment id name the record;
            // DeleteAssignedVehicleObserver receives this view model to handle the response.
            if (mainViewModel == null)
                return;
            mainViewModel.getLoading().setValue(true);
            DeleteAssignedVehicleObserver observer;
            Single<FleetrootResponse> observable =
                apiService.deleteVehicleAssignment(userInfo.getClientID(),
                    adapter.vehicles.get(selectedPosition).getVehicleAssignmentId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

            observable.subscribe(observer = new DeleteAssignedVehicleObserver(this));
            disposables.add(observer);
        }
    }

    /**
     * Handles the option picked in the sheet, which is dismissed first. A message containing "-1"
     * or "-3" opens CreateUpdateAssignmentFragment for the selected row, with UnassignVehicle true
     * only for "-3". A message containing "-2" asks for delete confirmation. The "-1"/"-3" test
     * runs first, so a message containing both "-1" and "-2" opens the form.
     */
    @Override
    public void onDateSelected(String message) {

        if (commonSheet != null)
            commonSheet.dismiss();

        if (message.contains("-1") || message.contains("-3")) {

            // An empty list leaves nothing at selectedPosition to open.
            if (adapter.getItemCount() == 0 || mainViewModel == null)
                return;

            Bundle bundle = new Bundle();

            VehicleAssignment selectedAssignedVehicle = adapter.vehicles.get(selectedPosition);
            // The form gets a new VehicleAssignment that carries only these nine fields copied
            // from the row; any other field of the row keeps its default in the copy.
            VehicleAssignment assignedVehicleBundle = new VehicleAssignment();
            assignedVehicleBundle.setVehicle(selectedAssignedVehicle.getVehicle());
            assignedVehicleBundle.setVehicleAssignmentId(selectedAssignedVehicle.getVehicleAssignmentId());
            assignedVehicleBundle.setStartDate(selectedAssignedVehicle.getStartDate());
            assignedVehicleBundle.setEndDate(selectedAssignedVehicle.getEndDate());
            assignedVehicleBundle.setExpectedEndDate(selectedAssignedVehicle.getExpectedEndDate());
            assignedVehicleBundle.setStartingOdometer(selectedAssignedVehicle.getStartingOdometer());
            assignedVehicleBundle.setEndingOdometer(selectedAssignedVehicle.getEndingOdometer());
            assignedVehicleBundle.setNote(selectedAssignedVehicle.getNote());
            assignedVehicleBundle.setUnassignNote(selectedAssignedVehicle.getUnassignNote());

            bundle.putParcelable("AssignedVehicle", assignedVehicleBundle);
            bundle.putBoolean("UnassignVehicle", message.contains("-3"));

            Fragment fragment = new CreateUpdateAssignmentFragment();
            fragment.setArguments(bundle);

            // Posting to the main view model's fragment LiveData is how the form is shown; this
            // class never adds it to a fragment manager itself.
            if (mainViewModel != null)
                mainViewModel.getFragment().setValue(fragment);

        } else if (message.contains("-2")) {
            // The dialog is titled with the selected vehicle's number and lives in hostFragment's
            // child manager. Any earlier "AlertDialog" is removed first. Its listener is this view
            // model, and the dialog is kept in alertDialog so the next onItemClick can dismiss it.
            alertDialogModel.setTitle(adapter.vehicles.get(selectedPosition).getVehicle().getVehicleNo());
            alertDialogModel.setMessage(application.getString(R.string.are_you_sure_to_delete_assigned_vehicle));
            alertDialogModel.setNegitiveButton("Not Now");
            alertDialogModel.setPositiveButton("Sure");
            FragmentManager manager = hostFragment.getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            Fragment dialog = hostFragment.getChildFragmentManager().findFragmentByTag("AlertDialog");
            if (dialog != null)
                transaction.remove(dialog);
            transaction.addToBackStack(null);

            alertDialog = NoteDialog.newInstance(alertDialogModel);
            alertDialog.show(transaction, "AlertDialog");
            alertDialog.listener = this;
        }
    }

    /**
     * Refetches the list each time the host returns to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        loadAssignedVehicles();
    }

    /**
     * Disposing here stops pending load or delete callbacks while the host is stopped; only the
     * load is repeated on the next resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // clear() keeps the container usable for the reload on the next resume
        disposables.clear();
    }
}
