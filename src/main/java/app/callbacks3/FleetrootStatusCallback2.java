/*
 * Forwards a FleetrootResponse from Retrofit to the listener. HTTP-level outcomes are handled in
 * onResponse, and failures where no reply was processed are handled in onFailure.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.FleetrootResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FleetrootStatusCallback2 implements Callback<FleetrootResponse> {
    public final ResponseCallback listener;

    public FleetrootStatusCallback2(ResponseCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onResponse(Call<FleetrootResponse> call, Response<FleetrootResponse> response) {
        if (response.isSuccessful()) {
            listener.onResponse(response.body());
        } else {
            // Any status outside 200–299 ends up here as one onError call with formatted text.
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<FleetrootResponse> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
