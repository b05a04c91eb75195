/*
 * Receives the reply of assignTaskToDriver and resets loading to 0 on both outcomes. It stores the
 * reply as it is; an error stores null instead, so null in response follows a failed assignment.
 */
package app.delivery;

import com.oblavia.fleetroot.model.FleetrootResponse;

import io.reactivex.observers.DisposableSingleObserver;

public class FleetrootResponseObserver extends DisposableSingleObserver<FleetrootResponse> {

    private final DeliveryViewModel viewModel;

    public FleetrootResponseObserver(DeliveryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(FleetrootResponse fleetrootResponse) {
        viewModel.loading.setValue(0);
        viewModel.response.setValue(fleetrootResponse);
    }

    @Override
    public void onError(Throwable throwable) {
        viewModel.response.setValue(null);
        viewModel.loading.setValue(0);
    }
}
