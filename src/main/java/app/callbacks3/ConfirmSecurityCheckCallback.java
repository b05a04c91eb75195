/*
 * Adapts Retrofit's callback for a FleetrootResponse call to the app's ResponseCallback. A 2xx
 * status forwards the body, possibly null, to onResponse. Any other status sends the reason phrase
 * and code of the raw HTTP response to onError, and a transport failure sends the throwable's
 * message. The error text is built right here, not through a helper.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.FleetrootResponse;

import app.util.ResponseCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes every Retrofit outcome to exactly one ResponseCallback call.
 */
public class ConfirmSecurityCheckCallback implements Callback<FleetrootResponse> {

    public final ResponseCallback listener;

    public ConfirmSecurityCheckCallback(ResponseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<FleetrootResponse> call, Response<FleetrootResponse> response) {
        if(response.isSuccessful()) {
            listener.onResponse(response.body());
        } else {
            // Error text comes from the raw status, e.g. "Not Found : 404"; an empty reason phrase
            // gives " : 404".
            listener.onError(response.raw().message() + " : " + response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<FleetrootResponse> call, Throwable t) {
        // getMessage() may be null.
        listener.onError(t.getMessage());
    }
}
