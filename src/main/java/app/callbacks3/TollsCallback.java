/*
 * Relays a Retrofit list of tolls to a ResponseCallback, forwarding the body on a 2xx status and
 * an error message on any other outcome.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.Tolls;

import java.util.List;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class TollsCallback implements Callback<List<Tolls>> {

    public final ResponseCallback callback;

    public TollsCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<List<Tolls>> call, Response<List<Tolls>> response) {
        if (response.isSuccessful()) {
            callback.onResponse(response.body());
        } else {
            // The message comes from formatLabel applied to the failed response, so the listener
            // receives text rather than the response itself.
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<List<Tolls>> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
