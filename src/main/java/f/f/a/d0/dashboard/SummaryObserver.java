/*
 * Handles the school summary result, then chains the bus-utilization request for the logged-in
 * user. The summary is posted to summaryLiveData, or null on error. When the view model has a
 * user, a UtilizationObserver is subscribed and added to the view model's disposables.
 */
package f.f.a.d0.dashboard;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.oblavia.fleetroot.model.SchoolSummary;

import io.reactivex.observers.DisposableSingleObserver;

public class SummaryObserver extends DisposableSingleObserver {
    public final SchoolDashboardViewModel viewModel;

    public SummaryObserver(SchoolDashboardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object o) {
        SchoolSummary summary = (SchoolSummary) o;
        viewModel.summaryLiveData.postValue(summary);
        if (viewModel.user != null) {
            viewModel.loadingState.postValue(1);
            UtilizationObserver observer = new UtilizationObserver(viewModel);
            // The request runs on the io scheduler and delivers its result on the Android main
            // thread to UtilizationObserver.
            viewModel.repository.getBusUtilization(viewModel.user.getClientID(), viewModel.user.getPartnerID(), viewModel.user.getUserId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribeWith(observer);
            // Registering the observer lets it be disposed together with the view model's other
            // subscriptions.
            viewModel.disposables.add(observer);
        }
        viewModel.loadingState.postValue(0);
    }

    @Override
    public void onError(Throwable e) {
        e.getMessage();

        viewModel.loadingState.postValue(0);
        // On failure, observers of the summary receive null instead of keeping a stale summary.
        viewModel.summaryLiveData.postValue(null);
    }
}
