/*
 * Hands the list of Incident objects from a Retrofit reply to a ResponseCallback. It sends an
 * error message instead when the reply status is not 2xx or the request fails.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.Incident;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IncidentsCallback implements Callback<List<Incident>> {
    public final ResponseCallback listener;

    public IncidentsCallback(ResponseCallback responseCallback) {
        this.listener = responseCallback;
    }

    @Override
    public void onResponse(Call<List<Incident>> call, Response<List<Incident>> response) {
        // Only the status decides the branch, and the body is not inspected before it is
        // forwarded.
        if (response.isSuccessful()) {
            listener.onResponse(response.body());
        } else {
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<List<Incident>> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
