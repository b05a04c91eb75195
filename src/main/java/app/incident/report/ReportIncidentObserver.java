/*
 * Handles the result of a single incident report request by writing into the shared
 * IncidentViewModel. Success publishes the report in selectedReport, and failure publishes null
 * plus a generic error message id. Both paths use setValue, so the Single must be observed on the
 * main thread.
 */
package app.incident.report;

import android.util.Log;

import com.google.gson.Gson;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.ParentIncidentReport;

import io.reactivex.observers.DisposableSingleObserver;

public class ReportIncidentObserver extends DisposableSingleObserver<ParentIncidentReport> {
    public final IncidentViewModel viewModel;

    public ReportIncidentObserver(IncidentViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(ParentIncidentReport response) {
        // Writing 0 first resets the message before the report arrives.
        viewModel.networkMessage.setValue(0);
        viewModel.selectedReport.setValue(response);
        Log.d("GetIncidentReport", " onSuccess = " + new Gson().toJson(response));


    }

    @Override
    public void onError(Throwable e) {
        viewModel.selectedReport.setValue(null);
        viewModel.networkMessage.setValue(0);
        viewModel.networkMessage.setValue(R.string.something_went_wrong);
        Log.d("GetIncidentReport", " onError = " + e.toString());

    }
}
