/*
 * Maps the Retrofit result of an over-speed report list request onto a ResponseCallback: the
 * report list on 2xx, a text message for any HTTP error or failure.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.OverSpeedReport;

import java.util.List;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class OverSpeedReportsCallback implements Callback<List<OverSpeedReport>> {

    public final ResponseCallback callback;

    public OverSpeedReportsCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<List<OverSpeedReport>> call, Response<List<OverSpeedReport>> response) {
        if (response.isSuccessful()) {
            callback.onResponse(response.body());
        } else {
            // The status code alone decides this branch; formatLabel turns the unsuccessful
            // response into the message handed to onError.
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<List<OverSpeedReport>> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
