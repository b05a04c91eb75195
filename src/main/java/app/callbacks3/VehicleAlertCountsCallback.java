package app.callbacks3;

import com.oblavia.fleetroot.model.VehicleAlertCounts;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import m.c0;
import m.d_2;
import m.f_2;

public class VehicleAlertCountsCallback implements f_2<VehicleAlertCounts> {

    public final ResponseCallback callback;

    public VehicleAlertCountsCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(d_2<VehicleAlertCounts> call, c0<VehicleAlertCounts> response) {
        if (response.a()) {
            callback.onResponse(response.b);
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void b(d_2<VehicleAlertCounts> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
