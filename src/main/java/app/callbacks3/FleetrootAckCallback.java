package app.callbacks3;

import com.oblavia.fleetroot.model.FleetrootResponse;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import m.c0;
import m.d_2;
import m.f_2;

public class FleetrootAckCallback implements f_2<FleetrootResponse> {

    public final ResponseCallback callback;

    public FleetrootAckCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(d_2<FleetrootResponse> call, c0<FleetrootResponse> response) {
        if (response.a()) {
            callback.onResponse(response.b);
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void b(d_2<FleetrootResponse> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
