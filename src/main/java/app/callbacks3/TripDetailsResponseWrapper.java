/*
 * Adapts Retrofit's callback for a list of DriverLogReport to the app's ResponseCallback. A 2xx
 * status forwards the body, possibly null or empty, to onResponse. Other statuses send
 * FleetDisplayUtils.formatLabel's text to onError.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.DriverLogReport;

import java.util.List;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the driver log entries of a trip's time window to the listener.
 */
public class TripDetailsResponseWrapper implements Callback<List<DriverLogReport>> {

    public final ResponseCallback listener;

    public TripDetailsResponseWrapper(ResponseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<List<DriverLogReport>> call, Response<List<DriverLogReport>> response) {
        if(response.isSuccessful()) {
            listener.onResponse(response.body());
        } else {
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<List<DriverLogReport>> call, Throwable t) {
        // Network or conversion failure; getMessage() may be null, so onError can receive null.
        listener.onError(t.getMessage());
    }
}
