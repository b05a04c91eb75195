/*
 * Receives one inspection form and publishes it through selectedForm, whose observer in the
 * create/update fragment replaces the pager items with the form's items. Either outcome clears the
 * shared loading flag; an error only logs its message.
 */
package app.inspection;

import android.util.Log;

import com.oblavia.fleetroot.model.InspectionForm;

import io.reactivex.observers.DisposableSingleObserver;

public class InspectionFormObserver extends DisposableSingleObserver {

    public final InspectionFormViewModel viewModel;

    public InspectionFormObserver(InspectionFormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        InspectionForm inspectionForm = (InspectionForm)o;
        viewModel.selectedForm.setValue(inspectionForm);
        viewModel.mainViewModel.getLoading().setValue(false);
    }

    @Override
    public void onError(Throwable e) {
        Log.d("CreateUpdateInspection", new StringBuilder().append("GetInspectionItems = ").append(e.getMessage()).toString());

        viewModel.mainViewModel.getLoading().setValue(false);
    }
}
