package app.callbacks3;

import android.content.Context;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Vehicle;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import m.c0;
import m.d_2;
import m.f_2;

public class VehicleCallback implements f_2<Vehicle> {

    public final ResponseCallback callback;
    public final Context context;

    public VehicleCallback(ResponseCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void a(d_2<Vehicle> call, c0<Vehicle> response) {
        if (response.a()) {
            Vehicle vehicle = response.b;
            if (vehicle != null) {
                callback.onResponse(vehicle);
            } else {
                callback.onError(context.getString(R.string.details_not_found));
            }
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void b(d_2<Vehicle> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
