/*
 * Loads a school summary for the stored user's client and partner through FleetService as soon as
 * the view model is built, and exposes LiveData fields for the summary, utilization and a progress
 * flag. The request runs on the io scheduler and delivers to a SummaryObserver on the main thread.
 * That observer is given this view model, and its subscription is kept in disposables.
 */
package f.f.a.d0.dashboard;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Application;

import com.oblavia.fleetroot.model.BusUtilization;
import com.oblavia.fleetroot.model.SchoolSummary;
import com.oblavia.fleetroot.model.UserInfo;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.callbacks3.FleetService;
import app.util.ApiClient;
import app.util.PreferenceStore;

/**
 * Starts loading as soon as it is created. Without a stored user nothing loads, and loadingState
 * never receives a value.
 */
public class SchoolDashboardViewModel extends AndroidViewModel {
    public FleetService repository;
    public MutableLiveData<SchoolSummary> summaryLiveData;
    public MutableLiveData<Integer> loadingState;
    public MutableLiveData<BusUtilization> utilizationLiveData;
    public UserInfo user;

    public CompositeDisposable disposables = new CompositeDisposable();

    public SchoolDashboardViewModel(Application application) {
        super(application);

        repository = ApiClient.createService(application);
        summaryLiveData = new MutableLiveData<>();
        utilizationLiveData = new MutableLiveData<>();
        loadingState = new MutableLiveData<>();
        // The user is read only once, here; a user stored later does not start a load on this
        // instance.
        user = PreferenceStore.getUserInfo(application);
        if (user != null) {
            // 1 shows progress until an observer posts 0 on success or failure.
            loadingState.postValue(1);
            SummaryObserver observer = new SummaryObserver(this);
            repository.getSchoolSummary(user.getClientID(), user.getPartnerID())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribeWith(observer);
            // subscribeWith returns the observer itself, so the object added here is the same
            // observer that receives the results.
            disposables.add(observer);
        }
    }
}
