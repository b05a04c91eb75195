/*
 * Routes a Retrofit list of POI zones to a ResponseCallback, so the caller gets either the zone
 * list or a single error string.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.POIZone;

import java.util.List;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class POIZonesCallback implements Callback<List<POIZone>> {

    public final ResponseCallback callback;

    public POIZonesCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<List<POIZone>> call, Response<List<POIZone>> response) {
        if (response.isSuccessful()) {
            // Forwarded without a null check, so a 2xx reply with no body reaches the listener as
            // null rather than as an empty list.
            callback.onResponse(response.body());
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<List<POIZone>> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
