package app.inspection;

import android.util.Log;

import com.oblavia.fleetroot.model.InspectionForm;

import g.a.o.a;

public class InspectionFormObserver extends a {

    public final InspectionFormViewModel viewModel;

    public InspectionFormObserver(InspectionFormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        // A null form is passed on too; the fragment ignores it.
        InspectionForm inspectionForm = (InspectionForm)o;
        viewModel.selectedForm.i(inspectionForm);
        // Cleared on success and on error alike.
        viewModel.mainViewModel.getLoading().i(false);
    }

    @Override
    public void c(Throwable e) {
        Log.d("CreateUpdateInspection", new StringBuilder().append("GetInspectionItems = ").append(e.getMessage()).toString());

        viewModel.mainViewModel.getLoading().i(false);
    }
}
