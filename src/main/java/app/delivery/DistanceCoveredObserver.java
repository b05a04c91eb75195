package app.delivery;

import com.oblavia.fleetroot.model.DistanceCovered;

import g.a.o.a;

import java.util.List;

/**
 * On success, distancesCovered is updated only for a non-null list. On error it gets null, so null
 * is seen only after a failure.
 */
public class DistanceCoveredObserver extends a<List<DistanceCovered>> {
    private final DeliveryViewModel viewModel;

    public DistanceCoveredObserver(DeliveryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(List<DistanceCovered> distancesCovered) {
        viewModel.loading.j(0);
        if (distancesCovered != null) {
            viewModel.distancesCovered.j(distancesCovered);
        }
    }

    @Override
    public void c(Throwable throwable) {
        viewModel.distancesCovered.i(null);
        viewModel.loading.i(0);
    }
}
