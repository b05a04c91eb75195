/*
 * Relays the list of TemperatureSensorReport entries from a Retrofit request to the
 * ResponseCallback and separates three outcomes: 2xx with the parsed list, another status with a
 * formatted error, and a transport or parsing failure with the exception message.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.TemperatureSensorReport;

import java.util.List;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TemperatureSensorReportListCallback implements Callback<List<TemperatureSensorReport>> {

    public final ResponseCallback listener;

    public TemperatureSensorReportListCallback(ResponseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<List<TemperatureSensorReport>> call, Response<List<TemperatureSensorReport>> response) {
        if(response.isSuccessful()) {
            listener.onResponse(response.body());
        } else {
            // Statuses such as 401 or 500 reach this branch instead of onFailure.
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<List<TemperatureSensorReport>> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
