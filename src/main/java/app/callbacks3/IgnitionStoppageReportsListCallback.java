/*
 * Adapts Retrofit's callback for a list of IgnitionStoppageReport objects to the application's
 * ResponseCallback. Each outcome becomes exactly one onResponse or onError call.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.IgnitionStoppageReport;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IgnitionStoppageReportsListCallback implements Callback<List<IgnitionStoppageReport>> {
    public final ResponseCallback listener;

    public IgnitionStoppageReportsListCallback(ResponseCallback responseCallback) {
        this.listener = responseCallback;
    }

    @Override
    public void onResponse(Call<List<IgnitionStoppageReport>> call, Response<List<IgnitionStoppageReport>> response) {
        if (response.isSuccessful()) {
            listener.onResponse(response.body());
        } else {
            // formatLabel receives the whole response, not only its status code.
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<List<IgnitionStoppageReport>> call, Throwable t) {
        // The exception itself is dropped, and only its message, possibly null, reaches the
        // listener.
        listener.onError(t.getMessage());
    }
}
