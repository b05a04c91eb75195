/*
 * Adapts a Retrofit reply carrying a list of AllVehicles to the shared ResponseCallback. A 2xx
 * status passes the decoded list to onResponse, while an error status or a transport failure
 * reaches onError as text.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.AllVehicles;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllVehiclesCallback implements Callback<List<AllVehicles>> {
    public final ResponseCallback listener;

    public AllVehiclesCallback(ResponseCallback responseCallback) {
        this.listener = responseCallback;
    }

    @Override
    public void onResponse(Call<List<AllVehicles>> call, Response<List<AllVehicles>> response) {
        // A 2xx reply with no body still goes to onResponse, as null.
        if (response.isSuccessful()) {
            listener.onResponse(response.body());
        } else {
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<List<AllVehicles>> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
