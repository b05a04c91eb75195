package app.callbacks3;

import com.oblavia.fleetroot.model.PoiWiseFleetDistribution;

import java.util.List;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import m.c0;
import m.d_2;
import m.f_2;

public class PoiWiseFleetDistributionCallback implements f_2<List<PoiWiseFleetDistribution>> {

    public final ResponseCallback callback;

    public PoiWiseFleetDistributionCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(d_2<List<PoiWiseFleetDistribution>> call, c0<List<PoiWiseFleetDistribution>> response) {
        if (response.a()) {
            callback.onResponse(response.b);
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void b(d_2<List<PoiWiseFleetDistribution>> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
