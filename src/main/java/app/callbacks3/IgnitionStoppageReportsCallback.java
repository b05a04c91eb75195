/*
 * Connects a Retrofit request for ignition stoppage reports to a ResponseCallback; the caller
 * receives the report list or a message, never the Retrofit Call or Response.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.IgnitionStoppageReport;

import java.util.List;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class IgnitionStoppageReportsCallback implements Callback<List<IgnitionStoppageReport>> {

    public final ResponseCallback callback;

    public IgnitionStoppageReportsCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<List<IgnitionStoppageReport>> call, Response<List<IgnitionStoppageReport>> response) {
        if (response.isSuccessful()) {
            // No null check is made, so a 2xx reply with an empty body reaches the listener as a
            // null list.
            callback.onResponse(response.body());
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<List<IgnitionStoppageReport>> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
