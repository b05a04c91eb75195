/*
 * Delivers a single Double from a Retrofit reply to the ResponseCallback, or an error message when
 * the status is not 2xx or the call fails.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoubleCallback implements Callback<Double> {
    public final ResponseCallback listener;

    public DoubleCallback(ResponseCallback responseCallback) {
        this.listener = responseCallback;
    }

    @Override
    public void onResponse(Call<Double> call, Response<Double> response) {
        if (response.isSuccessful()) {
            // The value is passed boxed and can be null when the reply has no body.
            listener.onResponse(response.body());
        } else {
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<Double> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
