/*
 * Relays a Retrofit list of ServiceType entries to the ResponseCallback in listener. There is one
 * listener call per outcome: onResponse for 2xx, and onError for error statuses or failed
 * requests.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.ServiceType;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceTypesCallback implements Callback<List<ServiceType>> {

    public final ResponseCallback listener;

    public ServiceTypesCallback(ResponseCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onResponse(Call<List<ServiceType>> call, Response<List<ServiceType>> response) {
        if (response.isSuccessful()) {
            listener.onResponse(response.body());
        } else {
            // The error text is produced by FleetDisplayUtils.formatLabel from the response.
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<List<ServiceType>> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
