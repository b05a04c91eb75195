/*
 * Adapts Retrofit's callback for a UserSetting call to the app's ResponseCallback. A 2xx status
 * forwards the body to onResponse. Other statuses send FleetDisplayUtils.formatLabel's text for
 * the response to onError, and a transport failure sends the throwable's message to onError.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.UserSetting;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes every Retrofit outcome to exactly one ResponseCallback call.
 */
public class LoginUserSettingCallback implements Callback<UserSetting> {

    public final ResponseCallback listener;

    public LoginUserSettingCallback(ResponseCallback listener) {
        // The listener is not checked, so a null one throws on the first outcome.
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<UserSetting> call, Response<UserSetting> response) {
        if(response.isSuccessful()) {
            // A 2xx response may still carry a null body, forwarded as is.
            listener.onResponse(response.body());
        } else {
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<UserSetting> call, Throwable t) {
        // Network or conversion failure; getMessage() may be null.
        listener.onError(t.getMessage());
    }
}
