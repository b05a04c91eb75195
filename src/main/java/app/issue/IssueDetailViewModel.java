package app.issue;

import android.app.Application;

import androidx.annotation.NonNull;

import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;
import com.oblavia.fleetroot.model.Issue;
import com.oblavia.fleetroot.model.UserInfo;

import app.callbacks3.FleetService;
import app.util.ApiClient;
import app.util.PreferenceStore;

import d.p.a;
import d.p.p;

/**
 * Holds the issue shown by IssuedVehicleFragment. userInfo is read once here and gives the client
 * ID for fetches. The fragment must set mainViewModel before any request.
 */
public class IssueDetailViewModel extends a {


    public p<Issue> issueLiveData = new p<>();
    public FMSMainActivityViewModel mainViewModel;
    public g.a.k.a disposables;
    public UserInfo userInfo;
    public FleetService apiService;

    public IssueDetailViewModel(@NonNull Application application) {
        super(application);
        userInfo = PreferenceStore.getUserInfo(application);
        apiService = ApiClient.createService(application);
        disposables = new g.a.k.a();
    }
}
