/*
 * Forwards the outcome of an expense summary list request to a ResponseCallback, mapping every
 * result to exactly one call of onResponse or onError.
 */
package app.callbacks3;

import com.oblavia.fleetroot.model.ExpenseSummary;

import java.util.List;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ExpenseSummaryCallback implements Callback<List<ExpenseSummary>> {

    public final ResponseCallback callback;

    public ExpenseSummaryCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<List<ExpenseSummary>> call, Response<List<ExpenseSummary>> response) {
        if (response.isSuccessful()) {
            callback.onResponse(response.body());
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void onFailure(Call<List<ExpenseSummary>> call, Throwable t) {
        // Network and conversion exceptions end here; only the throwable's message, which can be
        // null, is passed on, not the exception itself.
        callback.onError(t.getMessage());
    }
}
