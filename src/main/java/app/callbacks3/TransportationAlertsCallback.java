/*
 * Routes a Retrofit list of TransportationAlert entries to a ResponseCallback. The list reaches
 * onResponse on success, and a message reaches onError on an error status or a transport failure.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.TransportationAlert;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportationAlertsCallback implements Callback<List<TransportationAlert>> {
    public final ResponseCallback listener;

    public TransportationAlertsCallback(ResponseCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onResponse(Call<List<TransportationAlert>> call, Response<List<TransportationAlert>> response) {
        if (response.isSuccessful()) {
            listener.onResponse(response.body());
        } else {
            // The error text comes from FleetDisplayUtils.formatLabel applied to the whole
            // response.
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<List<TransportationAlert>> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
