/*
 * Relays a Retrofit list of DailySummary records to the ResponseCallback held in listener.
 * Successful replies deliver the list, while unsuccessful statuses and failed calls deliver a
 * message to onError.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.DailySummary;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailySummariesCallback implements Callback<List<DailySummary>> {
    public final ResponseCallback listener;

    public DailySummariesCallback(ResponseCallback responseCallback) {
        this.listener = responseCallback;
    }

    @Override
    public void onResponse(Call<List<DailySummary>> call, Response<List<DailySummary>> response) {
        if (response.isSuccessful()) {
            listener.onResponse(response.body());
        } else {
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<List<DailySummary>> call, Throwable t) {
        // Throwable.getMessage may return null, so the listener can receive onError with no text.
        listener.onError(t.getMessage());
    }
}
