/*
 * Relays a Retrofit call that returns a list of event-versus-time reports to a ResponseCallback:
 * the list on a 2xx status, otherwise a message built from the response.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.EventVsTimeReport;

import java.util.List;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class EventVsTimeReportCallback implements Callback<List<EventVsTimeReport>> {

    public final ResponseCallback callback;

    public EventVsTimeReportCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<List<EventVsTimeReport>> call, Response<List<EventVsTimeReport>> response) {
        if (response.isSuccessful()) {
            // The list goes out unchecked, so a 2xx reply with no body reaches the caller as null.
            callback.onResponse(response.body());
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<List<EventVsTimeReport>> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
