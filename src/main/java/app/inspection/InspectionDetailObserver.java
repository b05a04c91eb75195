/*
 * Handles the single inspection-detail result for InspectionDetailViewModel. On success it refills
 * the model's item list from the inspection's form, redraws and republishes the item adapter,
 * clears the loading flag and publishes the inspection. On error it clears the loading flag and
 * posts the error message.
 */
package app.inspection;

import com.oblavia.fleetroot.fms.inspection.InspectionDetailViewModel;
import com.oblavia.fleetroot.model.Inspection;

import io.reactivex.observers.DisposableSingleObserver;

public class InspectionDetailObserver extends DisposableSingleObserver {
    public final InspectionDetailViewModel viewModel;

    public InspectionDetailObserver(InspectionDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object response) {
        Inspection inspection = (Inspection) response;
        if (inspection != null) {
            if (inspection.getInspectionForm() != null) {
                if (inspection.getInspectionForm().getInspectionItems() != null) {
                    viewModel.items.clear();
                    viewModel.items.addAll(inspection.getInspectionForm().getInspectionItems());
                }
            }
        }
        // Runs even when the response, form or items are null; the adapter is then redrawn with
        // its previous items.
        viewModel.itemAdapter.notifyDataSetChanged();
        viewModel.itemAdapterLiveData.setValue(viewModel.itemAdapter);
        viewModel.mainViewModel.getLoading().setValue(false);
        viewModel.inspectionLiveData.setValue(inspection);
    }

    @Override
    public void onError(Throwable e) {
        viewModel.mainViewModel.getLoading().setValue(false);
        viewModel.mainViewModel.getMessage().setValue(e.getMessage());
    }
}
