/*
 * Forwards the Retrofit result for a trip view model to a ResponseCallback as either the parsed
 * body or an error message.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.TripViewModel;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class TripViewModelCallback implements Callback<TripViewModel> {

    public final ResponseCallback callback;

    public TripViewModelCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<TripViewModel> call, Response<TripViewModel> response) {
        if (response.isSuccessful()) {
            callback.onResponse(response.body());
        } else {
            // Unsuccessful statuses still arrive through onResponse, so formatLabel turns them
            // into text here before they go to onError.
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<TripViewModel> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
