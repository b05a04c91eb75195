/*
 * Passes the UserSetting decoded by Retrofit to a ResponseCallback, or error text when the status
 * is not 2xx or the request fails.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.UserSetting;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSettingCallback implements Callback<UserSetting> {
    public final ResponseCallback listener;

    public UserSettingCallback(ResponseCallback responseCallback) {
        this.listener = responseCallback;
    }

    @Override
    public void onResponse(Call<UserSetting> call, Response<UserSetting> response) {
        if (response.isSuccessful()) {
            // A successful reply without content reaches the listener as null.
            listener.onResponse(response.body());
        } else {
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<UserSetting> call, Throwable t) {
        // The failure text is the exception message, which may be null.
        listener.onError(t.getMessage());
    }
}
