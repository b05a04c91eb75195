package app.inspection;

import android.util.Log;

import com.oblavia.fleetroot.model.FleetrootResponse;

import g.a.o.a;

public class InspectionSubmitObserver extends a {

    public final InspectionFormViewModel viewModel;

    public InspectionSubmitObserver(InspectionFormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object o) {
        FleetrootResponse fleetrootResponse = (FleetrootResponse) o;
        // Cleared before the response is checked, so the loading state ends whatever the outcome.
        viewModel.mainViewModel.getLoading().i(false);
        Log.d("CreateUpdateInspection", "Success = " + new f.c.c.j_2().g(fleetrootResponse));
        // A null response counts as a failure.
        if (fleetrootResponse != null && fleetrootResponse.isValid()) {
            // inspectionId is "Create" or "Update" as set by the fragment, e.g. "Update inspection
            // successfully done."
            viewModel.mainViewModel.getMessage().i(viewModel.inspectionId.concat(" inspection successfully done."));
            viewModel.bottomSheet.getParentFragmentManager().Z(InspectionListFragment.class.getName(), -1, 0);
        } else
            viewModel.mainViewModel.getMessage().i(viewModel.inspectionId.concat("  inspection failed."));

    }

    @Override
    public void c(Throwable e) {

        Log.d("CreateUpdateInspection", new StringBuilder().append("OnError = ").append(e.getMessage()).toString());
        viewModel.mainViewModel.getLoading().i(false);
        viewModel.mainViewModel.getMessage().i(viewModel.inspectionId.concat("  inspection failed."));

    }
}
