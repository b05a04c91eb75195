/*
 * Delivers the result of a Retrofit request for students by trip to a ResponseCallback as either
 * the returned list or an error string.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.StudentsByTripModel;

import java.util.List;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class StudentsByTripCallback implements Callback<List<StudentsByTripModel>> {

    public final ResponseCallback callback;

    public StudentsByTripCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<List<StudentsByTripModel>> call, Response<List<StudentsByTripModel>> response) {
        if (response.isSuccessful()) {
            callback.onResponse(response.body());
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<List<StudentsByTripModel>> call, Throwable t) {
        // Runs when no usable response exists, such as on a network error; the exception is
        // reduced to its message, which may be null.
        callback.onError(t.getMessage());
    }
}
