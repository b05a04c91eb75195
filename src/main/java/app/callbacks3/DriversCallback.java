/*
 * Forwards the result of a Retrofit call for a list of Driver objects to the stored
 * ResponseCallback. It separates a success from an error status and from a network failure.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.Driver;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriversCallback implements Callback<List<Driver>> {
    public final ResponseCallback listener;

    public DriversCallback(ResponseCallback responseCallback) {
        this.listener = responseCallback;
    }

    @Override
    public void onResponse(Call<List<Driver>> call, Response<List<Driver>> response) {
        if (response.isSuccessful()) {
            listener.onResponse(response.body());
        } else {
            // The error text is derived from the response by FleetDisplayUtils.formatLabel, not
            // read from the error body in this method.
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<List<Driver>> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
