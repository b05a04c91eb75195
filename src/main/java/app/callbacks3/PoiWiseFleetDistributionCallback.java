/*
 * Adapts the Retrofit callback for a POI-wise fleet distribution list to a ResponseCallback. This
 * keeps HTTP details away from the caller, which sees only the list or an error message.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.PoiWiseFleetDistribution;

import java.util.List;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class PoiWiseFleetDistributionCallback implements Callback<List<PoiWiseFleetDistribution>> {

    public final ResponseCallback callback;

    public PoiWiseFleetDistributionCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<List<PoiWiseFleetDistribution>> call, Response<List<PoiWiseFleetDistribution>> response) {
        if (response.isSuccessful()) {
            callback.onResponse(response.body());
        } else {
            // Retrofit treats HTTP error statuses as responses, not failures, so they are
            // converted into onError text here.
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<List<PoiWiseFleetDistribution>> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
