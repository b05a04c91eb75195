/*
 * Converts a Retrofit FleetrootResponse reply into ResponseCallback events. A 2xx status sends the
 * body, other statuses send a message from FleetDisplayUtils.formatLabel, and a call that failed
 * outright sends the exception message.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.FleetrootResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FleetrootResultCallback implements Callback<FleetrootResponse> {

    public final ResponseCallback listener;

    public FleetrootResultCallback(ResponseCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onResponse(Call<FleetrootResponse> call, Response<FleetrootResponse> response) {
        // The body is not null-checked, so an empty 2xx reply reaches onResponse as null.
        if (response.isSuccessful()) {
            listener.onResponse(response.body());
        } else {
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<FleetrootResponse> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
