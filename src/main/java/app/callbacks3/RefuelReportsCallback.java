/*
 * Adapts a Retrofit call returning RefuelReport items to a ResponseCallback. Callers receive
 * either the decoded list through onResponse or a message through onError.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.RefuelReport;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefuelReportsCallback implements Callback<List<RefuelReport>> {
    public final ResponseCallback listener;

    public RefuelReportsCallback(ResponseCallback responseCallback) {
        this.listener = responseCallback;
    }

    @Override
    public void onResponse(Call<List<RefuelReport>> call, Response<List<RefuelReport>> response) {
        if (response.isSuccessful()) {
            // No null check is done, so a successful reply with no content reaches the listener as
            // null.
            listener.onResponse(response.body());
        } else {
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<List<RefuelReport>> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
