package app.callbacks3;

import com.oblavia.fleetroot.model.TripViewModel;

import app.util.FleetDisplayUtils;
import app.util.ResponseCallback;

import m.c0;
import m.d_2;
import m.f_2;

public class TripViewModelCallback implements f_2<TripViewModel> {

    public final ResponseCallback callback;

    public TripViewModelCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(d_2<TripViewModel> call, c0<TripViewModel> response) {
        if (response.a()) {
            callback.onResponse(response.b);
        } else {
            String errorMessage = FleetDisplayUtils.formatLabel(response);
            callback.onError(errorMessage);
        }
    }

    @Override
    public void b(d_2<TripViewModel> call, Throwable t) {
        callback.onError(t.getMessage());
    }
}
