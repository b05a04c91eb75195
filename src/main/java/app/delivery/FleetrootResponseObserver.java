package app.delivery;

import com.oblavia.fleetroot.model.FleetrootResponse;

import g.a.o.a;

public class FleetrootResponseObserver extends a<FleetrootResponse> {

    private final DeliveryViewModel viewModel;

    public FleetrootResponseObserver(DeliveryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(FleetrootResponse fleetrootResponse) {
        viewModel.loading.i(0);
        // Unlike the list observers, a null response is passed through as is, so null here does
        // not mean an error.
        viewModel.response.i(fleetrootResponse);
    }

    @Override
    public void c(Throwable throwable) {
        viewModel.response.i(null);
        viewModel.loading.i(0);
    }
}
