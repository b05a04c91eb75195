/*
 * Handles the result of an incident update request by writing into the shared IncidentViewModel.
 * Success publishes the response in updateResult, and failure publishes null plus a generic error
 * message id. Both paths use setValue, so the Single must be observed on the main thread.
 */
package app.incident.report;

import android.util.Log;

import com.google.gson.Gson;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.FleetrootResponse;

import io.reactivex.observers.DisposableSingleObserver;

public class UpdateIncidentObserver extends DisposableSingleObserver<FleetrootResponse> {
    public final IncidentViewModel viewModel;

    public UpdateIncidentObserver(IncidentViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(FleetrootResponse response) {
        viewModel.networkMessage.setValue(0);
        viewModel.updateResult.setValue(response);
        Log.d("Incident Update", " onSuccess = " + new Gson().toJson(response));


    }

    @Override
    public void onError(Throwable e) {
        // A null result tells observers the update failed.
        viewModel.updateResult.setValue(null);
        viewModel.networkMessage.setValue(0);
        viewModel.networkMessage.setValue(R.string.something_went_wrong);
        Log.d("Incident Update", " onError = " + e.toString());

    }
}
