/*
 * Reports the result of submitting an inspection: a present, valid response posts a success
 * message and leaves the form; anything else, including an error, posts a failure message.
 * Messages start with inspectionId, so create mode gives "Create inspection successfully done."
 * The loading flag is cleared on both paths.
 */
package app.inspection;

import com.google.gson.Gson;
import android.util.Log;

import com.oblavia.fleetroot.model.FleetrootResponse;

import io.reactivex.observers.DisposableSingleObserver;

public class InspectionSubmitObserver extends DisposableSingleObserver {

    public final InspectionFormViewModel viewModel;

    public InspectionSubmitObserver(InspectionFormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        FleetrootResponse fleetrootResponse = (FleetrootResponse) o;
        viewModel.mainViewModel.getLoading().setValue(false);
        Log.d("CreateUpdateInspection", "Success = " + new Gson().toJson(fleetrootResponse));
        if (fleetrootResponse != null && fleetrootResponse.isValid()) {
            viewModel.mainViewModel.getMessage().setValue(viewModel.inspectionId.concat(" inspection successfully done."));
            // With flag 0 this pops the entries above the list fragment's named entry, keeping it;
            // bottomSheet is the fragment set in onViewCreated.
            viewModel.bottomSheet.getParentFragmentManager().popBackStack(InspectionListFragment.class.getName(), 0);
        } else
            viewModel.mainViewModel.getMessage().setValue(viewModel.inspectionId.concat("  inspection failed."));

    }

    @Override
    public void onError(Throwable e) {

        Log.d("CreateUpdateInspection", new StringBuilder().append("OnError = ").append(e.getMessage()).toString());
        viewModel.mainViewModel.getLoading().setValue(false);
        viewModel.mainViewModel.getMessage().setValue(viewModel.inspectionId.concat("  inspection failed."));

    }
}
