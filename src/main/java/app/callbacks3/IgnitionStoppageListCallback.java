package app.callbacks3;

import com.oblavia.fleetroot.model.IgnitionStoppageReport;

import java.util.List;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import m.c0;
import m.d_2;
import m.f_2;

public class IgnitionStoppageListCallback implements f_2<List<IgnitionStoppageReport>> {

    public final ResponseCallback callback;

    public IgnitionStoppageListCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(d_2<List<IgnitionStoppageReport>> call, c0<List<IgnitionStoppageReport>> response) {
        if (response.a()) {
            callback.onResponse(response.b);
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void b(d_2<List<IgnitionStoppageReport>> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
