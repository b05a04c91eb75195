package app.callbacks3;

import com.oblavia.fleetroot.model.VehicleModel;

import java.util.List;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import m.c0;
import m.d_2;
import m.f_2;

public class VehicleModelsCallback implements f_2<List<VehicleModel>> {

    public final ResponseCallback callback;

    public VehicleModelsCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(d_2<List<VehicleModel>> call, c0<List<VehicleModel>> response) {
        if (response.a()) {
            List<VehicleModel> models = response.b;
            if (models != null) {
                callback.onResponse(models);
            }
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void b(d_2<List<VehicleModel>> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
