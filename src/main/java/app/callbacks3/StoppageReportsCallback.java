/*
 * Adapts Retrofit's callback for a list of IgnitionStoppageReport to the app's ResponseCallback. A
 * 2xx status forwards the list to onResponse without checking whether it is empty. Other statuses
 * send FleetDisplayUtils.formatLabel's text to onError, and transport failures send the
 * throwable's message.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.IgnitionStoppageReport;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a list of ignition stoppage reports to the listener. Every outcome ends in exactly one
 * listener call.
 */
public class StoppageReportsCallback implements Callback<List<IgnitionStoppageReport>> {
    public final ResponseCallback listener;

    public StoppageReportsCallback(ResponseCallback responseCallback) {
        this.listener = responseCallback;
    }

    @Override
    public void onResponse(Call<List<IgnitionStoppageReport>> call, Response<List<IgnitionStoppageReport>> response) {
        if (response.isSuccessful()) {
            // A successful reply with no body still reaches onResponse, as null.
            listener.onResponse(response.body());
        } else {
            // Covers every status outside 200 to 299.
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<List<IgnitionStoppageReport>> call, Throwable t) {
        // Network or conversion failure; getMessage() may be null, so onError can receive null.
        listener.onError(t.getMessage());
    }
}
