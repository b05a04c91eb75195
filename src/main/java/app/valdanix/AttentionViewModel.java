/*
 * Holds the school list and the alert counts for the services screen, and reports progress through
 * one integer LiveData. The constructor starts a school load at once, and SchoolLoadCallback
 * writes its result back into schools and loadingState. loadNeedAttention is called separately to
 * fetch the alert counts with Retrofit; the result arrives through an inner ResponseCallback
 * wrapped in NeedAttentionCallback. Both loads write to the same loadingState, so whichever
 * finishes first sets it to 0.
 */
package app.valdanix;

import android.app.Application;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.NeedAttention;
import com.oblavia.fleetroot.model.School;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.callbacks3.FleetService;
import app.callbacks3.NeedAttentionCallback;
import app.util.AppUtils;
import app.util.ApiClient;
import app.util.PreferenceStore;
import app.util.ResponseCallback;

import java.util.List;

import retrofit2.Call;

public class AttentionViewModel extends AndroidViewModel {

    public MutableLiveData<List<School>>schools;
    // 1 while loading, 0 when done, otherwise a string resource to show
    public MutableLiveData<Integer>loadingState;
    public MutableLiveData<NeedAttention>needAttention;
    public Application application;

    public AttentionViewModel(@NonNull Application application) {
        super(application);
        // Kept so that loadNeedAttention can later read the client id and build the service.
        this.application = application;
        loadingState = new MutableLiveData<>();
        schools = new MutableLiveData<>();
        needAttention = new MutableLiveData<>();
        PreferenceStore.getUserInfo(application);
        // Set before the school load starts, so observers see the loading state from construction
        // on.
        loadingState.setValue(1);

        AppUtils.loadSchools(this.application,new SchoolLoadCallback(this));
    }

    public void loadNeedAttention() {
        loadingState.setValue(1);
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onError(String errorMessage) {
                // Publishing 0 first clears the progress state, and the error resource then
                // replaces it. Observers must treat any value other than 0 or 1 as a message
                // resource.
                loadingState.setValue(0);
                loadingState.setValue(R.string.something_went_wrong);

            }

            @Override
            public void onResponse(Object data) {
                NeedAttention response = (NeedAttention) data;
                loadingState.setValue(0);
                needAttention.setValue(response);

            }
        };
        String clientId = PreferenceStore.getClientId(application);
        FleetService service = ApiClient.createService(application);
        // The alert counts are requested for the stored client id. The call runs asynchronously,
        // and this method returns before any result arrives.
        Call<NeedAttention> call = service.getSchoolDashboardAlertCount(clientId);
        call.enqueue(new NeedAttentionCallback(callback));
    }
}
