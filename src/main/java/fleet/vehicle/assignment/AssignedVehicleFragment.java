/*
 * Shows the assigned-vehicle list with swipe-to-refresh and a menu entry that opens the assignment
 * form. onCreateView inflates the binding, and onActivityCreated then uses it to wire the
 * activity-scoped and fragment-scoped view models, the refresh listener, the loading spinner and
 * the screen title, so the view must exist before that step runs. A swipe reaches onRefresh, which
 * asks the list view model to reload. The menu item replaces this screen with
 * CreateUpdateAssignmentFragment on the back stack.
 */
package fleet.vehicle.assignment;

import androidx.databinding.DataBindingUtil;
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
import com.oblavia.fleetroot.fms.assign_vehicle.AssignedVehicleViewModel;
import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;

import app.databinding.AssignVehicleBindingBase;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

public class AssignedVehicleFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener {
    public AssignedVehicleViewModel assignedVehicleViewModel;
    public FMSMainActivityViewModel mainViewModel;
    public AssignVehicleBindingBase binding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The activity-scoped view model is shared with the host activity and its other fragments,
        // so the title set below reaches the activity. The list view model is scoped to this
        // fragment.
        mainViewModel = new ViewModelProvider(getActivity()).get(FMSMainActivityViewModel.class);
        assignedVehicleViewModel = new ViewModelProvider(this).get(AssignedVehicleViewModel.class);

        // Registering the list view model as a lifecycle observer passes this fragment's lifecycle
        // events on to it.
        getLifecycle().addObserver(assignedVehicleViewModel);

        binding.swipeRefreshLayout.setOnRefreshListener(this);

        if (assignedVehicleViewModel.loadingLiveData == null) {
            assignedVehicleViewModel.loadingLiveData = new MutableLiveData<>();
        }
        // A true value shows the spinner at once. A false value hides it only after 800 ms, so a
        // quick reload still shows the spinner briefly.
        assignedVehicleViewModel.loadingLiveData.observe(getViewLifecycleOwner(), loading -> {
            if (loading)
                binding.swipeRefreshLayout.setRefreshing(true);
            else
                new Handler().postDelayed(() -> binding.swipeRefreshLayout.setRefreshing(false), 800);
        });

        mainViewModel.getTitle().setValue(getString(R.string.vehicle_assigned));
        // The list view model gets the shared activity view model and this fragment, so it can
        // post messages and loading state and reach the host.
        assignedVehicleViewModel.mainViewModel = mainViewModel;

        assignedVehicleViewModel.hostFragment = this;
        // The view model is bound last, after every reference it may use from the layout has been
        // set.
        binding.setViewModel(assignedVehicleViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.assigned_vehicle_fragment, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps this fragment object across configuration changes. The
        // options-menu flag makes the framework call onCreateOptionsMenu.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first drops items added by the activity or other fragments, so only the add
        // menu shows.
        menu.clear();
        inflater.inflate(R.menu.menu_add, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every menu item opens the form, since the item id is not checked. The form gets no
        // arguments, so it opens in Create mode. The back-stack entry makes Back return to this
        // list.
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, new CreateUpdateAssignmentFragment(), null);
        transaction.addToBackStack(CreateUpdateAssignmentFragment.class.getName());
        transaction.commit();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // A swipe that arrives before onActivityCreated has set the view model does nothing.
        if (assignedVehicleViewModel != null) {
            assignedVehicleViewModel.loadAssignedVehicles();
        }

    }
}
