/*
 * Holds state for the issue detail screen: the current issue as LiveData, the API service and user
 * info that requests need, and a CompositeDisposable for their subscriptions. The constructor does
 * not set mainViewModel; it must be assigned before IssueDetailObserver runs, since that observer
 * clears loading through it.
 */
package app.issue;

import io.reactivex.disposables.CompositeDisposable;
import android.app.Application;

import androidx.annotation.NonNull;

import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;
import com.oblavia.fleetroot.model.Issue;
import com.oblavia.fleetroot.model.UserInfo;

import app.callbacks3.FleetService;
import app.util.ApiClient;
import app.util.PreferenceStore;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class IssueDetailViewModel extends AndroidViewModel {


    public MutableLiveData<Issue> issueLiveData = new MutableLiveData<>();
    public FMSMainActivityViewModel mainViewModel;
    public CompositeDisposable disposables;
    public UserInfo userInfo;
    public FleetService apiService;

    public IssueDetailViewModel(@NonNull Application application) {
        super(application);
        userInfo = PreferenceStore.getUserInfo(application);
        apiService = ApiClient.createService(application);
        disposables = new CompositeDisposable();
    }
}
