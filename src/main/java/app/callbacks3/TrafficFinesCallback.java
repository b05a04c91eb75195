/*
 * Adapts a Retrofit request for traffic fines to a ResponseCallback, so the caller handles one
 * list or one error string rather than Retrofit types.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.TrafficFine;

import java.util.List;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class TrafficFinesCallback implements Callback<List<TrafficFine>> {

    public final ResponseCallback callback;

    public TrafficFinesCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<List<TrafficFine>> call, Response<List<TrafficFine>> response) {
        if (response.isSuccessful()) {
            // Any 2xx status qualifies; the list is forwarded as is, so a reply with no body
            // arrives as null.
            callback.onResponse(response.body());
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<List<TrafficFine>> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
