/*
 * Forwards a Retrofit response whose body is read as a String to the ResponseCallback, or reports
 * an error text for a non-2xx status or a failed call.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StringCallback implements Callback<String> {

    public final ResponseCallback listener;

    public StringCallback(ResponseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if(response.isSuccessful()) {
            listener.onResponse(response.body());
        } else {
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Also covers a failure to convert the body to String.
        listener.onError(t.getMessage());
    }
}
