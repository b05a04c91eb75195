/*
 * Handles one issue-detail response for IssueDetailViewModel, merging fields from the issue that
 * was shown before the request, then publishing the result and clearing loading.
 */
package app.issue;

import com.oblavia.fleetroot.model.Issue;

import io.reactivex.observers.DisposableSingleObserver;

public class IssueDetailObserver extends DisposableSingleObserver {

    public final IssueDetailViewModel listViewModel;
    public final Issue issue;

    public IssueDetailObserver(IssueDetailViewModel listViewModel, Issue issue) {
        this.listViewModel = listViewModel;
        this.issue = issue;
    }

    @Override
    public void onSuccess(Object response) {
        Issue fms_issue = (Issue) response;
        if (fms_issue != null) {
            // When the earlier issue has a transaction detail, the fetched copy takes that detail
            // and the earlier status.
            if (issue.getIssueTransactionDetail() != null) {
                fms_issue.setIssueTransactionDetail(issue.getIssueTransactionDetail());
                fms_issue.setStatus(issue.getStatus());
            }
            // A null response leaves issueLiveData as it was.
            listViewModel.issueLiveData.setValue(fms_issue);
        }
        listViewModel.mainViewModel.getLoading().setValue(false);
    }

    @Override
    public void onError(Throwable e) {
        // An error only stops the loading indicator; no message is shown.
        listViewModel.mainViewModel.getLoading().setValue(false);
    }
}
