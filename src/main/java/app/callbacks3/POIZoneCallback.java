package app.callbacks3;

import com.oblavia.fleetroot.model.POIZone;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import m.c0;
import m.d_2;
import m.f_2;

public class POIZoneCallback implements f_2<POIZone> {

    public final ResponseCallback callback;

    public POIZoneCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(d_2<POIZone> call, c0<POIZone> response) {
        if (response.a()) {
            callback.onResponse(response.b);
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void b(d_2<POIZone> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
