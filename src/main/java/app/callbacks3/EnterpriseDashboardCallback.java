package app.callbacks3;

import com.oblavia.fleetroot.model.EnterpriseDashboard;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import m.c0;
import m.d_2;
import m.f_2;

public class EnterpriseDashboardCallback implements f_2<EnterpriseDashboard> {

    public final ResponseCallback callback;

    public EnterpriseDashboardCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(d_2<EnterpriseDashboard> call, c0<EnterpriseDashboard> response) {
        if (response.a()) {
            callback.onResponse(response.b);
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void b(d_2<EnterpriseDashboard> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
