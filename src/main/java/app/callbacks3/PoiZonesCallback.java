/*
 * Relays a Retrofit list of POIZone entries to a ResponseCallback. It keeps successful statuses
 * apart from error statuses and from calls that failed before a reply was processed.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.POIZone;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PoiZonesCallback implements Callback<List<POIZone>> {
    public final ResponseCallback listener;

    public PoiZonesCallback(ResponseCallback responseCallback) {
        this.listener = responseCallback;
    }

    @Override
    public void onResponse(Call<List<POIZone>> call, Response<List<POIZone>> response) {
        if (response.isSuccessful()) {
            listener.onResponse(response.body());
        } else {
            // The error message comes from FleetDisplayUtils.formatLabel applied to the response.
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<List<POIZone>> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
