/*
 * Builds the issue list from the fragment-scoped IssueListViewModel. Its issues LiveData feeds
 * onIssuesLoaded, which swaps the list into the adapter, and its loading LiveData drives the
 * refresh spinner. A swipe calls loadIssues. The sheet's result opens IssuedVehicleFragment or a
 * delete confirmation, and a negative position from the confirmation triggers the delete.
 * Navigation goes through the activity-scoped main view model.
 */
package app.issue;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.fms.issue_vehicle.IssueListViewModel;
import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;
import com.oblavia.fleetroot.model.AlertDialogModel;
import com.oblavia.fleetroot.model.Issue;

import app.callbacks2.ItemClickCallback;
import app.databinding.IssueListBindingBase;
import app.delivery.dialog.DatePickerDialogFragment;
import app.delivery.dialog.NoteDialog;
import ixdabex.adapters.IssueListAdapter;
import app.fleet.dialog.IssueSheet;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists issues with swipe-to-refresh. A row tap opens IssueSheet, whose choice returns through
 * onDateSelected. The delete confirmation reports back through onItemClick.
 */
public class IssueListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ItemClickCallback, DatePickerDialogFragment.OnDateSelectedListener {

    public IssueListBindingBase binding;
    public IssueListViewModel listViewModel;
    public IssueListAdapter adapter;
    public IssueSheet bottomSheet;
    public FMSMainActivityViewModel mainViewModel;
    /**
     * The delete confirmation; the next onItemClick dismisses it first.
     */
    public NoteDialog dialog;
    /**
     * Index of the last tapped row.
     */
    public int position;
    /**
     * Issue of the last tapped row; later sheet choices and deletion use it, so a reload of the
     * list does not change it.
     */
    public Issue selectedIssue;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        listViewModel = new ViewModelProvider(this).get(IssueListViewModel.class);
        getLifecycle().addObserver(listViewModel);

        mainViewModel = new ViewModelProvider(getActivity()).get(FMSMainActivityViewModel.class);
        mainViewModel.getTitle().setValue(getString(R.string.issue));
        listViewModel.mainViewModel = mainViewModel;

        // Starts with an empty list; onIssuesLoaded swaps in the loaded one.
        adapter = new IssueListAdapter(getContext(), new ArrayList<>());
        adapter.listener = this;
        binding.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        // Tied to the view's lifecycle, so updates stop once the view is destroyed.
        listViewModel.getIssues().observe(getViewLifecycleOwner(), this::onIssuesLoaded);
        // Created here when the model has none, so the observe call below does not throw
        // NullPointerException.
        if (listViewModel.loading == null) {
            listViewModel.loading = new MutableLiveData<>();
        }
        listViewModel.loading.observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading) {
                binding.swipeRefreshLayout.setRefreshing(true);
            } else {
                // The spinner stays visible 800 ms after loading ends; Handler() binds to this
                // thread's looper.
                new Handler().postDelayed(() -> binding.swipeRefreshLayout.setRefreshing(false), 800);
            }
        });
        binding.setViewModel(listViewModel);
        binding.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.issue_list_fragment, container, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Closes an open confirmation first; on the delete path this is the dialog that made the
        // call.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Non-negative positions come from row taps; tapping row 3 stores 3 and the adapter's
        // issue at index 3.
        if (position > -1) {
            this.position = position;
            selectedIssue = adapter.issues.get(position);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            Fragment prev = getChildFragmentManager().findFragmentByTag("BottomSheetFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            // Create and show the dialog.
            if (IssueSheet.instance == null) {
                IssueSheet.instance = new IssueSheet();
            }
            bottomSheet = IssueSheet.instance;
            bottomSheet.show(ft, "BottomSheetFragment");
            // Reassigned on every show so the sheet's choice reaches this fragment's
            // onDateSelected.
            bottomSheet.listener = this;
        } else {
            // A negative position deletes the issue remembered from the last selection
            try {
                // Any exception here, such as an issue without a vehicle, skips the delete silently.
                listViewModel.deleteIssue(selectedIssue.getIssueId(), selectedIssue.getVehicle().getVehicleID());
            } catch (Exception e) {
            }
        }

    }


    @Override
    public void onDateSelected(String date) {
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }

        // "-1" and "-3" open the issued vehicle, "-2" asks before deleting it
        if (date.contains("-1") || date.contains("-3")) {
            Bundle args = new Bundle();
            // "-3" opens it for closing; "-1" opens it with isClose false.
            args.putBoolean("isClose", date.contains("-3"));
            // Uses the issue remembered from the last tap.
            args.putParcelable("IssuedVehicle", selectedIssue);
            Fragment fragment = new IssuedVehicleFragment();
            fragment.setArguments(args);
            // Nothing happens if the main view model is not yet set.
            if (mainViewModel != null) {
                mainViewModel.getFragment().setValue(fragment);
            }
        }else if (date.contains("-2")) {
            // Removes an earlier "AlertDialog" so only one confirmation is in the transaction.
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            Fragment prev = getChildFragmentManager().findFragmentByTag("AlertDialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            dialog = NoteDialog.newInstance(new AlertDialogModel("Delete", "Are you sure to delete issued vehicle?", "Sure", "Back"));
            dialog.show(ft, "AlertDialog");
            // The dialog's listener is this fragment, so its answer arrives in onItemClick.
            dialog.listener = this;
        }
    }

    /**
     * Adopts the LiveData's list object itself, not a copy; row taps index into this list.
     */
    public void onIssuesLoaded(List issues) {
        adapter.issues = issues;
        adapter.notifyDataSetChanged();
        binding.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // The results come back through the issues LiveData and the loading flag observed in
        // onActivityCreated.
        listViewModel.loadIssues();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_add, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (mainViewModel != null) {
            // Any menu item opens IssueVehicleFragment without arguments.
            mainViewModel.getFragment().setValue(new IssueVehicleFragment());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
