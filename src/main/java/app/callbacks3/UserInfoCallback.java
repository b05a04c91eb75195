/*
 * Delivers the UserInfo from a Retrofit reply to a ResponseCallback. On an error status it first
 * tries to use the server's own description, falling back to a formatted message.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.UserInfo;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import org.json.JSONObject;

public class UserInfoCallback implements Callback<UserInfo> {
    public final ResponseCallback listener;

    public UserInfoCallback(ResponseCallback responseCallback) {
        this.listener = responseCallback;
    }

    @Override
    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
        if (response.isSuccessful()) {
            listener.onResponse(response.body());
        } else {
            try {
                // The server reports login errors as JSON with an "error_description" field
                if (response.errorBody() != null) {
                    // ResponseBody.string reads and closes the stream, so the error body can be
                    // consumed only once.
                    String errorText = response.errorBody().string();
                    JSONObject jsonObject = new JSONObject(errorText);
                    listener.onError(jsonObject.getString("error_description"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                listener.onError(FleetDisplayUtils.formatLabel(response));
            }
        }
    }

    @Override
    public void onFailure(Call<UserInfo> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
