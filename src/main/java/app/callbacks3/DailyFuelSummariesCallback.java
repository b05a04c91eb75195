/*
 * Routes the outcome of a Retrofit call returning DailyFuelSummary items to a ResponseCallback.
 * The list goes to onResponse on success, and any error status or failed call goes to onError.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.DailyFuelSummary;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyFuelSummariesCallback implements Callback<List<DailyFuelSummary>> {
    public final ResponseCallback listener;

    public DailyFuelSummariesCallback(ResponseCallback responseCallback) {
        this.listener = responseCallback;
    }

    @Override
    public void onResponse(Call<List<DailyFuelSummary>> call, Response<List<DailyFuelSummary>> response) {
        if (response.isSuccessful()) {
            listener.onResponse(response.body());
        } else {
            // For an error status, the text comes from FleetDisplayUtils.formatLabel applied to
            // the whole response.
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<List<DailyFuelSummary>> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
