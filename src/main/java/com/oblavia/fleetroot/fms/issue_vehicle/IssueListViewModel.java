/*
 * Holds the client's issue list for a screen and deletes single issues. onResume and a successful
 * delete both call loadIssues, which publishes the server list into issues and clears the loading
 * flags. Failures go to errorMessage or to the main model's message. mainViewModel must be
 * assigned before the first resume or delete, since both use its loading flag.
 */
package com.oblavia.fleetroot.fms.issue_vehicle;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.model.Issue;
import com.oblavia.fleetroot.model.UserInfo;

import app.callbacks3.FleetService;
import app.util.ApiClient;
import app.util.PreferenceStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class IssueListViewModel extends AndroidViewModel implements LifecycleObserver{

    public FMSMainActivityViewModel mainViewModel;
    /**
     * Created lazily by getIssues, which the constructor calls so that observers can attach right
     * away.
     */
    public MutableLiveData<List<Issue>> issues;
    public UserInfo userInfo;
    public FleetService apiService;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Only deleteStatus gets an initializer in this declaration. loading starts out null and is
     * created in the constructor.
     */
    public MutableLiveData<Boolean> loading, deleteStatus = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage;

    public IssueListViewModel(@NonNull Application application) {
        super(application);
        if(loading == null){
            loading = new MutableLiveData<>();
        }
        if(errorMessage == null){
            errorMessage = new MutableLiveData<>();
        }
        // Makes sure the issues LiveData exists before any view observes it.
        getIssues();
        userInfo = PreferenceStore.getUserInfo(application);
        apiService = ApiClient.createService(application);
    }
    /**
     * Does nothing unless both IDs are present. The request also carries the stored client ID.
     */
    public void deleteIssue(String Issue_ID, String vehicleID) {
        if(Issue_ID != null && vehicleID != null) {
            mainViewModel.getLoading().setValue(true);
            disposables.add(apiService.deleteIssue(userInfo.getClientID(),Issue_ID, vehicleID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<Object>() {
                @Override
                public void onSuccess(Object o) {
                    // The reply is cast to FleetrootResponse. A valid one posts a success message
                    // through the main model and reloads the list. Anything else, including null,
                    // sets errorMessage.
                    FleetrootResponse response = (FleetrootResponse) o;
                    if (response != null && response.isValid()) {
                        mainViewModel.getMessage().setValue("This issued vehicle successfully deleted.");
                        loadIssues();
                    } else {
                        errorMessage.setValue("failed to delete issued vehicle");
                    }
                    // The shared progress indicator is turned off once the reply has been handled,
                    // whichever branch ran.
                    mainViewModel.getLoading().setValue(false);
                }

                @Override
                public void onError(Throwable e) {
                    mainViewModel.getLoading().setValue(false);
                    // The throwable is checked only for logging. The user sees the same fixed text
                    // either way.
                    if (e != null) {
                        Log.d("IssueList", "OnError = " + e.getMessage());
                    }
                    errorMessage.setValue("failed to delete issued vehicle");
                }
            }));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        loadIssues();
    }
    public void loadIssues() {
        mainViewModel.getLoading().setValue(true);
        // Fetches by client ID off the main thread and delivers on the main thread, where LiveData
        // setValue is allowed.
        disposables.add(apiService.getIssueList(userInfo.getClientID()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The reply is cast to a list of Issue without a check. The local name hides the
                // field, which is why the field is reached through IssueListViewModel.this.
                List<Issue> issues = (List<Issue>) o;
                loading.setValue(false);
                IssueListViewModel.this.issues.setValue(issues);
                mainViewModel.getLoading().setValue(false);
            }

            @Override
            public void onError(Throwable e) {
                loading.setValue(false);
                mainViewModel.getLoading().setValue(false);
                // The error text is shown through the main model's message, not through
                // errorMessage.
                mainViewModel.getMessage().setValue(e.getMessage());
            }
        }));
    }

    /**
     * Returns the same LiveData on every call, creating it on first use.
     */
    public MutableLiveData<List<Issue>> getIssues() {
        if (issues == null) {
            issues = new MutableLiveData<>();
        }
        return issues;
    }

}
