/*
 * Holds the state of an ID card screen and sends its requests to the fleet API. loadIdCards
 * fetches a school's cards, either through a direct lookup or as a history list filtered by
 * fromDate and toDate. updateIdCard stamps a card with the signed-in user's answer and sends it.
 * Requests run on the IO scheduler, deliver on the main thread and are tracked in one
 * CompositeDisposable that onCleared empties. Results reach the screen only through LiveData
 * fields: progressState for the dialog and messages, validationError for an empty input and
 * responseLiveData for an update reply.
 */
package app.idcard.ui;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import com.google.gson.Gson;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.model.NewIDCard;
import com.oblavia.fleetroot.model.School;
import com.oblavia.fleetroot.model.UserInfo;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.callbacks3.FleetService;
import app.util.ApiClient;
import app.util.PreferenceStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class IdCardViewModel extends AndroidViewModel {

    public Application application;
    public FleetService apiService;
    /**
     * Collects every request observer so onCleared can cancel them all; after dispose() any
     * observer added later is disposed at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Signed-in user read from preferences at construction; its client ID goes into each request,
     * and its user ID and display name into each update.
     */
    public UserInfo userInfo;

    // 1 shows the progress dialog, 0 hides it, any other value is a message string resource
    public MutableLiveData<Integer> progressState;
    public MutableLiveData<List<NewIDCard>> idCardsLiveData;

    /**
     * Receives the field code passed to validateField: 1 for an empty new RFID, 2 for an empty
     * status note.
     */
    public MutableLiveData<Integer> validationError;
    public MutableLiveData<Boolean> isLoading;
    public MutableLiveData<NewIDCard> updatedCard;

    /**
     * Receives the server reply of an update, or null when the update request fails.
     */
    public MutableLiveData<FleetrootResponse> responseLiveData;

    /**
     * Read only by the history branch of loadIdCards, so set both before calling it with a History
     * path.
     */
    public String fromDate, toDate;

    public School selectedSchool;

    /**
     * The path picks the endpoint: a path containing History goes to the filtered list, anything
     * else to the lookup by client and school. A null school sends nothing but still sets
     * selectedSchool to null. Because contains runs only after the null check, path may be null
     * only when school is null.
     */
    public void loadIdCards(School school, String path) {
        this.selectedSchool = school;
        if (school != null && !path.contains("History")) {
            progressState.postValue(1);
            Log.d("Id Card Request", "School Id" + selectedSchool.getSchoolID() + ", ClientId" + userInfo.getClientID());
            Single<List<NewIDCard>> request = apiService.getIDCardBy(userInfo.getClientID(), selectedSchool.getSchoolID())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            IdCardListObserver observer = new IdCardListObserver(this);
            // Adding the subscribed observer to disposables lets onCleared cancel a call still in
            // flight.
            request.subscribeWith(observer);
            disposables.add(observer);
        } else if (school != null) {
            // The values are turned by Gson into one JSON string sent along with the path; Gson
            // leaves a null fromDate or toDate out of that JSON by default.
            HashMap params = new HashMap();
            try {
                params.put("ClientID", userInfo.getClientID());
                params.put("SchoolID", selectedSchool.getSchoolID());
                params.put("FromDate", fromDate);
                params.put("ToDate", toDate);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String requestParams = new Gson().toJson(params);
            Log.d("Id Card Request", path + " Request Param = " + requestParams);
            // The service is built again here before the history call, replacing the one made in
            // the constructor.
            apiService = ApiClient.createService(application);
            Single<List<NewIDCard>> request = apiService.getIDCards(path, requestParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            SchoolFilterObserver observer = new SchoolFilterObserver(this);
            request.subscribeWith(observer);
            disposables.add(observer);
        }

    }

    /**
     * Nothing is sent unless both the new RFID and the status note are non-empty; && stops at the
     * first empty one, so only that field's code is posted. The card object itself is changed
     * before sending: response becomes its status, and the current time in yyyy-MM-dd HH:mm:ss,
     * the user ID, the display name and the client ID are stamped on it.
     */
    public void updateIdCard(NewIDCard card, int response) {
        try {
            if (validateField(card.getNewRFID(), 1) && validateField(card.getStatusNote(), 2)) {
                progressState.postValue(1);
                card.setRespondedOn(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                card.setRespondedBy(userInfo.getUserId());
                card.setRespondedByName(userInfo.getDisplayName());
                card.setStatus(response);
                card.setClientID(userInfo.getClientID());

                Log.d("IDCard Update", new Gson().toJson(card));
                Single<FleetrootResponse> request = apiService.updateNewIDCard(card)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                // Runs on the main thread because of observeOn, which is why onError may use
                // setValue; progressState observers see 0, hiding the dialog, then the message
                // resource.
                DisposableSingleObserver<FleetrootResponse> observer = new DisposableSingleObserver<FleetrootResponse>() {
                    @Override
                    public void onSuccess(FleetrootResponse value) {
                        progressState.postValue(0);
                        responseLiveData.postValue(value);
                        Log.d("Id Card Request", " onSuccess = " + new Gson().toJson(value));
                    }


                    @Override
                    public void onError(Throwable e) {
                        responseLiveData.postValue(null);
                        progressState.setValue(0);
                        progressState.setValue(R.string.something_went_wrong);
                        Log.d("Id Card Request", " onError = " + e.toString());
                    }
                };
                request.subscribeWith(observer);
                disposables.add(observer);
            }
        } catch (Exception e) {
            progressState.postValue(R.string.something_went_wrong);
            e.printStackTrace();
            progressState.postValue(0);
        }
    }

    /**
     * True for any non-null, non-empty string, since TextUtils.isEmpty already covers null and "".
     * For "" with field 2 it posts 2 and returns false; whitespace such as " " passes.
     */
    public final boolean validateField(String textInputEditText, int field) {
        if (!TextUtils.isEmpty(textInputEditText) && textInputEditText.length() > 0) {
            return true;
        } else {
            validationError.postValue(field);
            return false;
        }
    }

    /**
     * Every LiveData exists before any method can post to it. isLoading starts as true through
     * setValue, which LiveData allows only on the main thread, so the view model must be created
     * there.
     */
    public IdCardViewModel(Application application) {
        super(application);
        this.application = application;
        userInfo = PreferenceStore.getUserInfo(application);
        idCardsLiveData = new MutableLiveData<>();
        validationError = new MutableLiveData<>();
        responseLiveData = new MutableLiveData<>();
        apiService = ApiClient.createService(application);
        isLoading = new MutableLiveData<>();
        updatedCard = new MutableLiveData<>();
        isLoading.setValue(true);
        progressState = new MutableLiveData<>();

        apiService = ApiClient.createService(application);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (disposables != null) {
            disposables.clear();
            disposables.dispose();
        }
    }
}
