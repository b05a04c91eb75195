/*
 * Wraps a Retrofit call for the need-attention model so that its result reaches a ResponseCallback
 * as either the parsed body or an error string.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.NeedAttention;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class NeedAttentionCallback implements Callback<NeedAttention> {

    public final ResponseCallback callback;

    public NeedAttentionCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<NeedAttention> call, Response<NeedAttention> response) {
        if (response.isSuccessful()) {
            callback.onResponse(response.body());
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<NeedAttention> call, Throwable t) {
        // Covers network errors and conversion exceptions; only the throwable's message text is
        // reported.
        callback.onError(t.getMessage());
    }
}
