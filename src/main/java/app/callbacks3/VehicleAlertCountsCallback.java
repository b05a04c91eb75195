/*
 * Bridges a Retrofit call for vehicle alert counts to a ResponseCallback, handing over the counts
 * on a 2xx status and an error message on any other result.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.VehicleAlertCounts;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class VehicleAlertCountsCallback implements Callback<VehicleAlertCounts> {

    public final ResponseCallback callback;

    public VehicleAlertCountsCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<VehicleAlertCounts> call, Response<VehicleAlertCounts> response) {
        if (response.isSuccessful()) {
            // No null check is made, so an empty 2xx body reaches the caller as null.
            callback.onResponse(response.body());
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<VehicleAlertCounts> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
