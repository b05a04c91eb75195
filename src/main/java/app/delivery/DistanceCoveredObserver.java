/*
 * Delivers a distance-covered list into the view model. On success it posts loading 0 and, when
 * the list is non-null, the list itself; both use postValue, so they arrive on a later main-thread
 * pass. On error it sets the list to null and loading to 0 immediately.
 */
package app.delivery;

import com.oblavia.fleetroot.model.DistanceCovered;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class DistanceCoveredObserver extends DisposableSingleObserver<List<DistanceCovered>> {
    private final DeliveryViewModel viewModel;

    public DistanceCoveredObserver(DeliveryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<DistanceCovered> distancesCovered) {
        viewModel.loading.postValue(0);
        if (distancesCovered != null) {
            viewModel.distancesCovered.postValue(distancesCovered);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        viewModel.distancesCovered.setValue(null);
        viewModel.loading.setValue(0);
    }
}
