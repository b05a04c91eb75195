/*
 * Relays a Retrofit list of VehicleGroup entries to a ResponseCallback. Only 2xx replies with a
 * body reach onResponse, and every other outcome becomes one onError call.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.VehicleGroup;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleGroupsCallback implements Callback<List<VehicleGroup>> {
public final ResponseCallback listener;

    public VehicleGroupsCallback(ResponseCallback responseCallback) {
        this.listener = responseCallback;
    }

    @Override
    public void onResponse(Call<List<VehicleGroup>> call, Response<List<VehicleGroup>> response) {
        if (response.isSuccessful()) {
            // A successful reply with a null body is reported to the listener through onError.
            if (response.body() != null)
            listener.onResponse(response.body());
            else
            listener.onError(FleetDisplayUtils.formatLabel(response));
        } else {
            // Error statuses skip the body check and are formatted by
            // FleetDisplayUtils.formatLabel.
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<List<VehicleGroup>> call, Throwable t) {
        // Failed calls forward only the exception message, which may be null.
        listener.onError(t.getMessage());
    }
}
