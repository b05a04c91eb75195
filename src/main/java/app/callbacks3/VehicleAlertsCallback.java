/*
 * Relays a Retrofit list of vehicle alerts to a ResponseCallback, so screens receive either the
 * alert list or a single error string.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.VehicleAlert;

import java.util.List;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class VehicleAlertsCallback implements Callback<List<VehicleAlert>> {

    public final ResponseCallback callback;

    public VehicleAlertsCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<List<VehicleAlert>> call, Response<List<VehicleAlert>> response) {
        if (response.isSuccessful()) {
            callback.onResponse(response.body());
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<List<VehicleAlert>> call, Throwable t) {
        // Network and parsing failures land here and are reduced to the throwable's message, which
        // may be null.
        callback.onError(t.getMessage());
    }
}
