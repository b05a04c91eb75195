/*
 * Shows the inspection list and offers an add action. onCreateView inflates the binding and
 * onViewCreated gets the fragment-scoped InspectionListViewModel. onActivityCreated then links
 * that model to the activity-scoped main view model, registers it for lifecycle events and binds
 * it. The fragment calls onViewCreated before onActivityCreated, so listViewModel is set by then.
 * Any menu item posts an empty InspectionCreateUpdateFragment through the main view model.
 */
package app.inspection;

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

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.fms.inspection.InspectionListViewModel;
import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;

import app.databinding.InspectionListBinding;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

public class InspectionListFragment extends Fragment {

    public InspectionListViewModel listViewModel;
    public FMSMainActivityViewModel mainViewModel;
    public InspectionListBinding binding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainViewModel = new ViewModelProvider(getActivity()).get(FMSMainActivityViewModel.class);
        mainViewModel.getTitle().setValue(getString(R.string.inspection));
        listViewModel.mainViewModel = mainViewModel;
        // Sets the same title string again, so what is shown does not change.
        mainViewModel.getTitle().setValue(getString(R.string.inspection));
        // Lets the list model receive this fragment's lifecycle events.
        getLifecycle().addObserver(listViewModel);
        binding.setViewModel(listViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_incpection_list, container, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listViewModel = new ViewModelProvider(this).get(InspectionListViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // mainViewModel is only assigned in onActivityCreated, so a menu event before then does
        // nothing.
        if (mainViewModel != null) {
            // No arguments are set, so the create screen gets no "Inspection", unlike the edit
            // path from the detail screen.
            mainViewModel.getFragment().setValue(new InspectionCreateUpdateFragment());
        }
        return super.onOptionsItemSelected(item);
    }
}
