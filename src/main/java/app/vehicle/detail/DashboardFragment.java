/*
 * Shows the vehicle list screen with pull-to-refresh and an add button in the options menu. A
 * fragment-scoped FMSDashboardViewModel loads the vehicles and also observes the fragment's
 * lifecycle, while the activity-scoped FMSMainActivityViewModel receives the screen title. A swipe
 * calls fetchVehicles, and the next emission of the vehicles LiveData stops the refresh spinner.
 * The fragment is retained across configuration changes.
 */
package app.vehicle.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.oblavia.fleetroot.fms.dashboard.FMSDashboardViewModel;
import com.oblavia.fleetroot.fms.dashboard.VehicleDetailsActivity;
import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FmsDashboardBinding;

public class DashboardFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public FMSDashboardViewModel dashboardViewModel;
    public FmsDashboardBinding binding;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding is already set; the view model is scoped to this
        // fragment, while the main view model is the activity's shared one.
        dashboardViewModel = new ViewModelProvider(DashboardFragment.this).get(FMSDashboardViewModel.class);
        FMSMainActivityViewModel mainViewModel = new ViewModelProvider(getActivity())
                .get(FMSMainActivityViewModel.class);
        dashboardViewModel.mainViewModel  = mainViewModel;
        mainViewModel.getTitle().setValue("Vehicles");
        // Registers the view model as a lifecycle observer of the fragment, so it receives the
        // fragment's lifecycle events.
        DashboardFragment.this.getLifecycle().addObserver(dashboardViewModel);

        binding.refreshLayout.setOnRefreshListener(this);
        // Any emission, including an empty list or the same list again, ends the spinner started
        // by a swipe.
        dashboardViewModel.getVehiclesLiveData()
                .observe(getViewLifecycleOwner(), vehicles->{
            binding.refreshLayout.setRefreshing(false);
        });
        binding.setViewModel(dashboardViewModel);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_dashboard_fms,container,false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh only asks the view model to reload; the spinner is stopped by the
        // observer set up in onActivityCreated.
        dashboardViewModel.fetchVehicles();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Keeps this fragment instance alive through configuration changes such as rotation.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {

        menu.clear();
        // Clears items from other sources first, so this screen's menu holds only the items from
        // menu_add.
        inflater.inflate(R.menu.menu_add, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The item is not checked, so selecting any menu item opens VehicleDetailsActivity.
        Intent intent = new Intent(getContext(), VehicleDetailsActivity.class);
        startActivity(intent);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedState) {
        // A Bundle keeps one value per key, so the putInt call leaves "isRotate" holding the int
        // 0.
        savedState.putBoolean("isRotate",true);
        savedState.putInt("isRotate",0);
        super.onSaveInstanceState(savedState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
