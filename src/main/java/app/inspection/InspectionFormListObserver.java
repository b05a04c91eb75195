/*
 * Handles the form-list result: a non-empty list replaces the view model's forms, refreshes the
 * form adapter and republishes it through formSource, which the fragment attaches to its input. It
 * then requests the first form's items when the inspection is null, lacks an ID or matches the
 * fixed ID test. The loading flag is cleared on success and on error.
 */
package app.inspection;

import android.util.Log;

import com.oblavia.fleetroot.model.InspectionForm;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class InspectionFormListObserver extends DisposableSingleObserver {

    public final InspectionFormViewModel viewModel;

    public InspectionFormListObserver(InspectionFormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        // Unchecked cast; a null or empty list leaves the forms and adapter as they were.
        List<InspectionForm> inspectionForms = (List<InspectionForm>)o;

        if (inspectionForms != null && inspectionForms.size() != 0) {

            viewModel.inspectionForms.clear();
            viewModel.inspectionForms.addAll(inspectionForms);
            viewModel.formAdapter.notifyDataSetChanged();
            viewModel.formSource.setValue(viewModel.formAdapter);
            // Only a new inspection loads the items of the first form
            if (viewModel.inspection == null || viewModel.inspection.getInspectionID() == null || viewModel.inspection.getInspectionID().contains("00000000-0000-0000-0000-000000000000"))
                viewModel.getInspectionItems(inspectionForms.get(0).getFormID());
        }

        viewModel.mainViewModel.getLoading().setValue(false);

    }

    @Override
    public void onError(Throwable e) {

        Log.d("CreateUpdateInspection", new StringBuilder().append("GetInspectionForm = ").append(e.getMessage()).toString());
        viewModel.mainViewModel.getLoading().setValue(false);
    }
}
