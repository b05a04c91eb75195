/*
 * Adapts Retrofit's callback for a Vehicle call to the app's ResponseCallback. Each outcome ends
 * in exactly one listener call, with the body, formatLabel's text or the failure message.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.Vehicle;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes a single vehicle to the listener, or an error text on an unsuccessful status or a failed
 * call.
 */
public class VehicleByIdCallback implements Callback<Vehicle> {
public final ResponseCallback listener;

    public VehicleByIdCallback(ResponseCallback responseCallback) {
        this.listener = responseCallback;
    }

    @Override
    public void onResponse(Call<Vehicle> call, Response<Vehicle> response) {
        if (response.isSuccessful()) {
            // A null body is forwarded unchanged.
            listener.onResponse(response.body());
        } else {
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<Vehicle> call, Throwable t) {
        // Network or conversion failure; getMessage() may be null, so onError can receive null.
        listener.onError(t.getMessage());
    }
}
