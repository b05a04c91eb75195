/*
 * Sends the list of School objects from a successful Retrofit response to the ResponseCallback,
 * and sends an error text instead for a non-2xx status or a failed request.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.School;

import java.util.List;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchoolListCallback implements Callback<List<School>> {

    public final ResponseCallback listener;

    public SchoolListCallback(ResponseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<List<School>> call, Response<List<School>> response) {
        if(response.isSuccessful()) {
            listener.onResponse(response.body());
        } else {
            // For non-2xx statuses Retrofit leaves body() null, so only the Response itself is
            // passed on.
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<List<School>> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
