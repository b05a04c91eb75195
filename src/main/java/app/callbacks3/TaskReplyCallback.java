/*
 * Forwards the Task in a Retrofit reply to the listener on a 2xx status, and an error message on
 * any other status or when the call fails.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.Task;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskReplyCallback implements Callback<Task> {
    public final ResponseCallback listener;

    public TaskReplyCallback(ResponseCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onResponse(Call<Task> call, Response<Task> response) {
        if (response.isSuccessful()) {
            // A bodiless success forwards null as the task.
            listener.onResponse(response.body());
        } else {
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<Task> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
