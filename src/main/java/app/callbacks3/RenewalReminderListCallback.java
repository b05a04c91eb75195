/*
 * Passes the outcome of a Retrofit request for a list of RenewalReminder objects to a
 * ResponseCallback, calling onResponse with the list after a 2xx status and onError with a
 * formatted or exception message otherwise.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.RenewalReminder;

import java.util.List;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RenewalReminderListCallback implements Callback<List<RenewalReminder>> {

    public final ResponseCallback listener;

    public RenewalReminderListCallback(ResponseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<List<RenewalReminder>> call, Response<List<RenewalReminder>> response) {
        if(response.isSuccessful()) {
            // The list is handed over as is, without filtering or an empty check.
            listener.onResponse(response.body());
        } else {
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<List<RenewalReminder>> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
