/*
 * Forwards a Retrofit list of Vehicle objects to a ResponseCallback. It calls onResponse on a 2xx
 * status, and onError with text for other statuses or failed calls.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.Vehicle;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes a list of vehicles to the listener. VehicleByIdCallback handles the single-vehicle reply.
 */
public class VehiclesCallback implements Callback<List<Vehicle>> {
    public final ResponseCallback listener;

    public VehiclesCallback(ResponseCallback responseCallback) {
        this.listener = responseCallback;
    }

    @Override
    public void onResponse(Call<List<Vehicle>> call, Response<List<Vehicle>> response) {
        if (response.isSuccessful()) {
            // The body is forwarded unchecked, so a 2xx reply with no content delivers null.
            listener.onResponse(response.body());
        } else {
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<List<Vehicle>> call, Throwable t) {
        // Only the exception message is kept, and it may be null.
        listener.onError(t.getMessage());
    }
}
