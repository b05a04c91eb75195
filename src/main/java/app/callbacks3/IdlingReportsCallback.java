/*
 * Relays a Retrofit list of IdlingReport entries to a ResponseCallback. The list goes to
 * onResponse for a 2xx reply, and a message goes to onError for other statuses or failed requests.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.IdlingReport;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IdlingReportsCallback implements Callback<List<IdlingReport>> {
    public final ResponseCallback listener;

    public IdlingReportsCallback(ResponseCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onResponse(Call<List<IdlingReport>> call, Response<List<IdlingReport>> response) {
        if (response.isSuccessful()) {
            // A 2xx reply with no body is forwarded as null.
            listener.onResponse(response.body());
        } else {
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<List<IdlingReport>> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
