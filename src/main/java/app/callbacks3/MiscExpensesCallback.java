/*
 * Forwards the list of MiscExpense records decoded by Retrofit to a ResponseCallback. It sends a
 * readable error message instead when the status is not 2xx or the call fails.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.MiscExpense;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MiscExpensesCallback implements Callback<List<MiscExpense>> {

    public final ResponseCallback listener;

    public MiscExpensesCallback(ResponseCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onResponse(Call<List<MiscExpense>> call, Response<List<MiscExpense>> response) {
        if (response.isSuccessful()) {
            // A 2xx reply without content is passed on as null, not as an empty list.
            listener.onResponse(response.body());
        } else {
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<List<MiscExpense>> call, Throwable t) {
        listener.onError(t.getMessage());
    }
}
