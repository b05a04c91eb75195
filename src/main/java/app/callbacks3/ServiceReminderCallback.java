/*
 * Passes a single ServiceReminder decoded by Retrofit to a ResponseCallback, or an error message
 * when the status is not 2xx or the call fails.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.ServiceReminder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceReminderCallback implements Callback<ServiceReminder> {

    public final ResponseCallback listener;

    public ServiceReminderCallback(ResponseCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onResponse(Call<ServiceReminder> call, Response<ServiceReminder> response) {
        if (response.isSuccessful()) {
            // The reminder may be null when a 2xx reply carries no content.
            listener.onResponse(response.body());
        } else {
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<ServiceReminder> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
