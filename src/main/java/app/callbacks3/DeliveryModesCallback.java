/*
 * Bridges a Retrofit call for DeliveryMode lists to a ResponseCallback. Exactly one listener
 * method fires per Retrofit callback: onResponse for 2xx replies, and onError for other statuses
 * or network failures.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.DeliveryMode;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliveryModesCallback implements Callback<List<DeliveryMode>> {

    public final ResponseCallback listener;

    public DeliveryModesCallback(ResponseCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onResponse(Call<List<DeliveryMode>> call, Response<List<DeliveryMode>> response) {
        // isSuccessful covers status codes 200 through 299, so a 204 reply reaches onResponse with
        // a null body.
        if (response.isSuccessful()) {
            listener.onResponse(response.body());
        } else {
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<List<DeliveryMode>> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
