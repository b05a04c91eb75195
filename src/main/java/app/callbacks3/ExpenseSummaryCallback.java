package app.callbacks3;

import com.oblavia.fleetroot.model.ExpenseSummary;

import java.util.List;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import m.c0;
import m.d_2;
import m.f_2;

public class ExpenseSummaryCallback implements f_2<List<ExpenseSummary>> {

    public final ResponseCallback callback;

    public ExpenseSummaryCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(d_2<List<ExpenseSummary>> call, c0<List<ExpenseSummary>> response) {
        if (response.a()) {
            callback.onResponse(response.b);
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void b(d_2<List<ExpenseSummary>> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
