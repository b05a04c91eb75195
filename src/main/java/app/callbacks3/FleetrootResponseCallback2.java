/*
 * Reports the outcome of a Retrofit call returning FleetrootResponse to a ResponseCallback. Only a
 * decoded body reaches onResponse, while error statuses, bodiless successes and failed calls all
 * become onError messages.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.FleetrootResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FleetrootResponseCallback2 implements Callback<FleetrootResponse> {
    public final ResponseCallback listener;

    public FleetrootResponseCallback2(ResponseCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onResponse(Call<FleetrootResponse> call, Response<FleetrootResponse> response) {
        if (response.isSuccessful()) {
            // Without this check a null body would reach onResponse. With it, a bodiless success
            // is reported through onError.
            if (response.body() != null) {
                listener.onResponse(response.body());
            } else {
                listener.onError(FleetDisplayUtils.formatLabel(response));
            }
        } else {
            // Statuses outside 200–299 skip the body check entirely.
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<FleetrootResponse> call, Throwable t) {
        // The failure text is the Throwable's message, which may itself be null.
        listener.onError(t.getMessage());
    }
}
