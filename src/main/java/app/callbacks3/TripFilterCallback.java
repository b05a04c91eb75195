/*
 * Passes the Retrofit result of a trip filter list request to a ResponseCallback, separating 2xx
 * replies from HTTP errors and transport failures.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.TripFilter;

import java.util.List;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class TripFilterCallback implements Callback<List<TripFilter>> {

    public final ResponseCallback callback;

    public TripFilterCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<List<TripFilter>> call, Response<List<TripFilter>> response) {
        if (response.isSuccessful()) {
            callback.onResponse(response.body());
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<List<TripFilter>> call, Throwable t) {
        // Transport or conversion failures reach the listener only as the throwable's message,
        // which can be null, so the listener never sees the exception.
        callback.onError(t.getMessage());
    }
}
