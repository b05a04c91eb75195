/*
 * Routes a Retrofit reply holding MiscExpenseType entries to the ResponseCallback given at
 * construction. Successes reach onResponse, and error statuses or failed calls reach onError.
 */
package app.callbacks3;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;
import com.oblavia.fleetroot.model.MiscExpenseType;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MiscExpenseTypesCallback implements Callback<List<MiscExpenseType>> {

    public final ResponseCallback listener;

    public MiscExpenseTypesCallback(ResponseCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onResponse(Call<List<MiscExpenseType>> call, Response<List<MiscExpenseType>> response) {
        if (response.isSuccessful()) {
            listener.onResponse(response.body());
        } else {
            listener.onError(FleetDisplayUtils.formatLabel(response));
        }
    }

    @Override
    public void onFailure(Call<List<MiscExpenseType>> call, Throwable t) {
        // Covers failures with no usable HTTP reply, such as a lost connection, and forwards only
        // the exception text.
        listener.onError(t.getMessage());
    }
}
