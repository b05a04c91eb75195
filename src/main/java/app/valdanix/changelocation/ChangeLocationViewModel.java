/*
 * Loads change-location requests from FleetService as an RxJava Single and publishes them through
 * changeLocationsData. statusData carries 1 for loading, 0 for done, or a string resource for an
 * error. loadChangeLocations checks connectivity and a non-null school, then fetchChangeLocations
 * builds a JSON body with the client id. For history paths it adds the FromDate and ToDate fields,
 * which the fragment must set beforehand. Each subscription goes into a CompositeDisposable that
 * onCleared disposes.
 */
package app.valdanix.changelocation;

import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.ChangeLocation;
import com.oblavia.fleetroot.model.School;
import com.oblavia.fleetroot.model.UserInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.callbacks2.ConnectivityReceiver;
import app.callbacks3.FleetService;
import app.util.ApiClient;
import app.util.PreferenceStore;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class ChangeLocationViewModel extends AndroidViewModel {

    public MutableLiveData<List<ChangeLocation>> changeLocationsData;
    public UserInfo userInfo;
    public MutableLiveData<Boolean> refreshing;
    // 1 while loading, 0 when done, otherwise a string resource to show
    public MutableLiveData<Integer> statusData;
    public FleetService apiService;
    public CompositeDisposable disposables = new CompositeDisposable();

    public String fromDate;
    public String toDate;

    public ChangeLocationViewModel(@NonNull Application application) {
        super(application);
        userInfo = PreferenceStore.getUserInfo(application);
        changeLocationsData = new MutableLiveData<>();
        refreshing = new MutableLiveData<>();
        statusData  = new MutableLiveData<>();

        apiService = ApiClient.createService(application);
        refreshing.postValue(true);
        statusData = new MutableLiveData<>();
    }

    /**
     * Must run on the main thread, because the loading flag is set with setValue. For example,
     * "GetAllHistory" contains History, so the body gets ClientID, FromDate and ToDate; "GetAll"
     * sends ClientID only.
     */
    private void fetchChangeLocations(String path) {
        HashMap<String, Object> param = new HashMap<>();
        boolean history = path.contains("History");
        statusData.setValue(1);
        param.put("ClientID", userInfo.getClientID());

        if (history){
            param.put("FromDate",fromDate);
            param.put("ToDate",toDate);
        }
        Gson gson = new Gson();
        String reqParam = gson.toJson(param);
        Log.d("ChangeLocationRequest", "RequestParam = " + param);
        Single<List<ChangeLocation>> observable = apiService.getChangeLocation(path, reqParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<List<ChangeLocation>> d = new DisposableSingleObserver<List<ChangeLocation>>() {
            @Override
            public void onSuccess(List<ChangeLocation> response) {

                Log.d("ChangeLocationRequest", "onSuccess = " + new Gson().toJson(response));
                // postValue queues the list for the main thread, so observers receive it after
                // statusData 0, which setValue delivers at once.
                changeLocationsData.postValue(response);
                statusData.setValue(0);
            }

            @Override
            public void onError(Throwable e) {
                statusData.setValue(0);
                Log.d("ChangeLocationRequest", "onError = " + e.toString());
                // Posting null makes the fragments clear their lists, because their observers add
                // nothing when the value is null.
                changeLocationsData.postValue(null);
                statusData.setValue(R.string.something_went_wrong);
            }
        };
        observable.subscribe(d);
        disposables.add(d);
    }


    /**
     * The school is only checked for null; its id is not sent, and filtering by school happens in
     * the fragments. refreshing becomes true for "GetAll" and false for history loads. Any
     * exception, such as a null type, is swallowed.
     */
    public void loadChangeLocations(School school,String type) {
        try {
            boolean isHistory = type.contains("History");
            refreshing.postValue(!isHistory);
            if (ConnectivityReceiver.isNetworkAvailable()) {
                if (school!= null) {
                    fetchChangeLocations(type);
                }
            } else {
                statusData.postValue(R.string.internet_not_available);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // dispose cancels pending requests. A disposed CompositeDisposable also disposes anything
        // added to it later, so after this call no result from this view model reaches its
        // observers.
        disposables.dispose();
        disposables.clear();
    }
}
