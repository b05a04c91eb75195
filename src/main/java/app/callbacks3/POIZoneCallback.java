/*
 * Routes the Retrofit result for a single POI zone to a ResponseCallback, giving the zone on a 2xx
 * status and an error message otherwise.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.POIZone;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class POIZoneCallback implements Callback<POIZone> {

    public final ResponseCallback callback;

    public POIZoneCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<POIZone> call, Response<POIZone> response) {
        if (response.isSuccessful()) {
            callback.onResponse(response.body());
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<POIZone> call, Throwable t) {
        // Used when the call itself fails; the throwable's possibly null message is the only
        // detail passed on.
        callback.onError(t.getMessage());
    }
}
