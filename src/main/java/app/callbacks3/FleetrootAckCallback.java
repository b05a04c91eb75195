/*
 * Adapts a Retrofit call that yields the shared response model to ResponseCallback; the body goes
 * to onResponse on a 2xx status and a text message goes to onError otherwise.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.FleetrootResponse;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class FleetrootAckCallback implements Callback<FleetrootResponse> {

    public final ResponseCallback callback;

    public FleetrootAckCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<FleetrootResponse> call, Response<FleetrootResponse> response) {
        if (response.isSuccessful()) {
            callback.onResponse(response.body());
        } else {
            // formatLabel builds the error text from the failed response itself.
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<FleetrootResponse> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
