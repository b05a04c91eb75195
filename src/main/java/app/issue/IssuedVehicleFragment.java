/*
 * Shows one issue passed as "IssuedVehicle" and offers buttons that open IssueVehicleFragment with
 * the same argument bundle. onViewCreated seeds IssueDetailViewModel with the passed issue. When
 * the issue has a vehicle ID, it fetches a fresh copy, from the history call for status 2 and
 * otherwise by ID, and IssueDetailObserver merges and publishes it. onClick hands on the current
 * LiveData value, so the fetched copy is used once it has arrived.
 */
package app.issue;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;
import com.oblavia.fleetroot.model.Issue;

import app.databinding.ItemOptionsBinding;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

public class IssuedVehicleFragment extends Fragment implements View.OnClickListener {
    public ItemOptionsBinding binding;
    public FMSMainActivityViewModel mainViewModel;
    /**
     * The bundle received from the caller; onClick adds to it and passes it on.
     */
    public Bundle arguments;
    public Issue issue;
    public IssueDetailViewModel issueViewModel;

    @Override
    public void onClick(View view) {
        // isClose is true only for btnClose; any other view using this listener sends false.
        arguments.putBoolean("isClose", view.getId() == R.id.btnClose);
        // Takes the LiveData value, which after a successful fetch is the merged server copy.
        arguments.putParcelable("IssuedVehicle", issueViewModel.issueLiveData.getValue());
        Fragment fragment = new IssueVehicleFragment();
        fragment.setArguments(arguments);
        if (mainViewModel != null) {
            mainViewModel.getFragment().setValue(fragment);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_issued_vehicle, container, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        arguments = getArguments();
        mainViewModel = new ViewModelProvider(getActivity()).get(FMSMainActivityViewModel.class);
        mainViewModel.getTitle().setValue(getString(R.string.issue).concat(new StringBuilder(" ").append(getString(R.string.details)).toString()));
        issueViewModel = new ViewModelProvider(this).get(IssueDetailViewModel.class);
        // An empty Issue stands in when no argument is given; it has no vehicle, so no fetch
        // follows.
        issue = new Issue();
        if (arguments != null && arguments.getParcelable("IssuedVehicle") != null) {
            issue = arguments.getParcelable("IssuedVehicle");
        }
        binding.setItem(issueViewModel);
        issueViewModel.mainViewModel = mainViewModel;
        issueViewModel.issueLiveData.setValue(issue);
        // Without a vehicle ID the passed issue is shown as it is and no request is made.
        if (issue != null && issue.getVehicle() != null && issue.getVehicle().getVehicleID() != null) {
            // IssueDetailObserver clears this flag on success and on error.
            issueViewModel.mainViewModel.getLoading().setValue(true);
            CompositeDisposable disposables = issueViewModel.disposables;
            Single<Issue> observer;
            // Status 2 issues are loaded from the history
            if (issue.getStatus() == 2) {
                observer = issueViewModel.apiService.getIssueHistoryById(issueViewModel.userInfo.getClientID(), issue.getIssueId(), issue.getVehicle().getVehicleID());
            } else {
                observer = issueViewModel.apiService.getIssueById(issueViewModel.userInfo.getClientID(), issue.getIssueId(), issue.getVehicle().getVehicleID());
            }
            // The request runs on IO and results come back on the main thread, where the observer
            // sets LiveData.
            observer = observer.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // Gets the original issue so it can keep its transaction detail and status.
            IssueDetailObserver issueDetailObserver = new IssueDetailObserver(issueViewModel, issue);
            observer.subscribeWith(issueDetailObserver);
            // Kept in the model's disposables with its other subscriptions.
            disposables.add(issueDetailObserver);
        }
        binding.setClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the menu callbacks so onCreateOptionsMenu can clear the menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Nothing is inflated afterwards, so this screen shows no option items.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

}
