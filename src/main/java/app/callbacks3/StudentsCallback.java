/*
 * Hands the list of Student records from a Retrofit reply to a ResponseCallback. Error statuses
 * and failed calls are sent to onError as text instead.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.Student;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentsCallback implements Callback<List<Student>> {
    public final ResponseCallback listener;

    public StudentsCallback(ResponseCallback responseCallback) {
        this.listener = responseCallback;
    }

    @Override
    public void onResponse(Call<List<Student>> call, Response<List<Student>> response) {
        // Statuses 200–299 take this branch, while others, such as 401 or 500, go to onError.
        if (response.isSuccessful()) {
            listener.onResponse(response.body());
        } else {
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<List<Student>> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
