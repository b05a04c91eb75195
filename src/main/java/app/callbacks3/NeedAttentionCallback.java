package app.callbacks3;

import com.oblavia.fleetroot.model.NeedAttention;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import m.c0;
import m.d_2;
import m.f_2;

public class NeedAttentionCallback implements f_2<NeedAttention> {

    public final ResponseCallback callback;

    public NeedAttentionCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(d_2<NeedAttention> call, c0<NeedAttention> response) {
        if (response.a()) {
            callback.onResponse(response.b);
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void b(d_2<NeedAttention> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
