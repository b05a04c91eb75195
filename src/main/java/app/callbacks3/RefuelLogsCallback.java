/*
 * Delivers the RefuelLog list from a Retrofit reply to a ResponseCallback. It calls onResponse for
 * 2xx statuses, and onError with text for other statuses or transport failures.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.RefuelLog;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefuelLogsCallback implements Callback<List<RefuelLog>> {

    public final ResponseCallback listener;

    public RefuelLogsCallback(ResponseCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onResponse(Call<List<RefuelLog>> call, Response<List<RefuelLog>> response) {
        if (response.isSuccessful()) {
            listener.onResponse(response.body());
        } else {
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<List<RefuelLog>> call, Throwable t) {
        // The Throwable's message may be null, in which case onError receives null.
        listener.onError(t.getMessage());
    }
}
