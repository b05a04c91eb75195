/*
 * Turns the Retrofit result of an enterprise dashboard request into ResponseCallback calls, so the
 * caller sees either the parsed dashboard or one error string, whatever went wrong.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.EnterpriseDashboard;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class EnterpriseDashboardCallback implements Callback<EnterpriseDashboard> {

    public final ResponseCallback callback;

    public EnterpriseDashboardCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<EnterpriseDashboard> call, Response<EnterpriseDashboard> response) {
        if (response.isSuccessful()) {
            callback.onResponse(response.body());
        } else {
            // Retrofit delivers HTTP error statuses to onResponse rather than onFailure, so they
            // are converted to text here.
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<EnterpriseDashboard> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
