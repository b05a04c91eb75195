/*
 * Relays a Retrofit list of vehicle models to a ResponseCallback and ensures onResponse never
 * receives null: a missing body on a 2xx status is reported through onError, like an HTTP error.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.VehicleModel;

import java.util.List;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class VehicleModelsCallback implements Callback<List<VehicleModel>> {

    public final ResponseCallback callback;

    public VehicleModelsCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<List<VehicleModel>> call, Response<List<VehicleModel>> response) {
        if (response.isSuccessful()) {
            List<VehicleModel> models = response.body();
            if (models != null) {
                callback.onResponse(models);
            } else {
                // With no body, the message is still built by formatLabel, here from the
                // successful response, just as in the error branch.
                callback.onError(FleetDisplayUtils.formatLabel(response));
            }
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<List<VehicleModel>> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
