/*
 * Loads a school's parent incident reports and holds the screen state for them in LiveData fields.
 * loadIncidents records the school, sets isHistory from the url and checks connectivity before
 * calling fetchReports. fetchReports builds a JSON request from the client and school ids, plus
 * fromDate and toDate for History urls, and sends it through apiService on an io thread. Its
 * result goes to reports and listStatus on the main thread. The separate observer classes write
 * single-report and update results into selectedReport, updateResult and networkMessage, and every
 * list subscription is cancelled in onCleared.
 */
package app.incident.report;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.model.ParentIncidentReport;
import com.oblavia.fleetroot.model.School;
import com.oblavia.fleetroot.model.UserInfo;

import app.callbacks2.ConnectivityReceiver;
import app.callbacks3.FleetService;
import app.util.ApiClient;
import app.util.PreferenceStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class IncidentViewModel extends AndroidViewModel {

    /**
     * Holds string resource ids for one-off messages; the observer classes write 0 just before an
     * error id, so observers see a reset value first.
     */
    public MutableLiveData<Integer> networkMessage;
    public UserInfo userInfo;
    public MutableLiveData<Integer> validationError;
    public FleetService apiService;

    /**
     * Each fetchReports subscription is added here so onCleared can cancel requests still in
     * flight.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    // Incident Report
    public MutableLiveData<ParentIncidentReport> selectedReport;
    /**
     * Set by the observer classes; null means the request failed.
     */
    public MutableLiveData<FleetrootResponse> updateResult;
    public MutableLiveData<List<ParentIncidentReport>> reports = new MutableLiveData<>();

    public MutableLiveData<Boolean> isHistory = new MutableLiveData<>();
    // 0 = finished, 1 = loading, anything else is a message string resource
    public MutableLiveData<Integer> listStatus = new MutableLiveData<>();
    public School selectedSchool;
    /**
     * Sent only for urls containing "History", so callers assign them before loadIncidents.
     */
    public String fromDate, toDate;

    public IncidentViewModel(@NonNull Application app) {
        super(app);
        // postValue delivers asynchronously, and the list starts in history mode until
        // loadIncidents sets the real value.
        isHistory.postValue(true);
        userInfo = PreferenceStore.getUserInfo(app);
        networkMessage = new MutableLiveData<>();
        validationError = new MutableLiveData<>();
        apiService = ApiClient.createService(app);

        selectedReport = new MutableLiveData<>();
        updateResult = new MutableLiveData<>();

    }

    public void loadIncidents(School selectedSchool, String url) {
        try {
            this.selectedSchool = selectedSchool;
            // isHistory is true exactly when the url contains "History".
            isHistory.postValue(url.contains("History"));

            if (ConnectivityReceiver.isNetworkAvailable()) {
                // With a null school no request is made and listStatus is left unchanged.
                if (selectedSchool != null)
                    fetchReports(url);

            } else {

                // Offline, only the message is posted; reports and listStatus keep their old
                // values.
                networkMessage.postValue(R.string.internet_not_available);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final boolean validateField(String field, int errorMsg) {

        // Field cannot be empty.
        if (TextUtils.isEmpty(field) || !(field.length() > 0)) {
            validationError.setValue(errorMsg);
            return false;
        }
        return true;
    }

    public final void fetchReports(String url) {

        // Set Query JsonObject
        HashMap<String, String> map = new HashMap<>();

        try {
            // A null userInfo or selectedSchool throws here and is caught below, and the request
            // is still sent with whatever keys were added.
            map.put("ClientID", userInfo.getClientID());
            map.put("SchoolID", selectedSchool.getSchoolID());

            // For example, a url of "GetIncidentHistory" gives four keys, while any other url
            // gives only ClientID and SchoolID.
            if (url.contains("History")) {
                map.put("FromDate", fromDate);
                map.put("ToDate", toDate);
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // 1 marks loading until a callback posts 0 or a message id.
        listStatus.postValue(1);
        // Convert to JSON String
        String request = new Gson().toJson(map);

        Log.d("Incident Reports", url + " Request Param = " + request);

        disposables.add(apiService.getParentIncidentReportsBy(url, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<ParentIncidentReport>>() {
                    @Override
                    public void onSuccess(List<ParentIncidentReport> report) {
                        reports.postValue(report);
                        listStatus.postValue(0);
                        Log.d("Incident Reports", url + " onSuccess = " + new Gson().toJson(report));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null list tells list observers the load failed, and listStatus then
                        // carries the error message id.
                        reports.postValue(null);
                        listStatus.postValue(0);
                        listStatus.postValue(R.string.something_went_wrong);
                        Log.d("Incident Reports", url + " onError = " + e.toString());
                    }
                }));


    }


    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels pending requests so no callback updates this model after it is cleared.
        disposables.dispose();
        disposables.isDisposed();
    }
}
