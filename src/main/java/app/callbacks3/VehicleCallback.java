/*
 * Delivers a single vehicle from a Retrofit call to a ResponseCallback. Unlike a bare relay, it
 * treats a 2xx reply without a body as an error, using a localized string resolved through the
 * held Context.
 */
package app.callbacks3;

import android.content.Context;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Vehicle;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class VehicleCallback implements Callback<Vehicle> {

    public final ResponseCallback callback;
    public final Context context;

    public VehicleCallback(ResponseCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onResponse(Call<Vehicle> call, Response<Vehicle> response) {
        if (response.isSuccessful()) {
            Vehicle vehicle = response.body();
            // An empty successful body yields the details_not_found string resource instead of a
            // null result, so onResponse only ever gets a vehicle.
            if (vehicle != null) {
                callback.onResponse(vehicle);
            } else {
                callback.onError(context.getString(R.string.details_not_found));
            }
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<Vehicle> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
