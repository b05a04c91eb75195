/*
 * Hosts the dashboard's three pages in a ViewPager with a tab strip. onCreate takes the
 * DashboardViewModel scoped to the activity, which every fragment of that activity asking for it
 * also gets. It applies any "TrackingStatus" argument before onCreateView builds the pages.
 * onCreateView inflates the layout, creates the three child fragments, hands them to
 * TabPagerAdapter and labels the tabs that TabLayout builds from that adapter.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dashboard.DashboardViewModel;
import com.oblavia.fleetroot.dashboard.VehiclesFragment;

import app.adapter.TabPagerAdapter;
import app.databinding.DashboardTabsBinding;
import app.util.AppUtils;
import app.util.ProgressFragment;

import java.util.Arrays;
import java.util.TreeMap;

/**
 * The landing screen: a map tab and a list tab over the fleet's live vehicles, both fed by the
 * activity's DashboardViewModel. A "TrackingStatus" argument (from a notification) preselects the
 * status filter of both. A third tab counts the vehicles in each POI zone.
 */
public class DashboardFragment extends ProgressFragment {

    public DashboardTabsBinding binding;
    public DashboardViewModel viewModel;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(DashboardViewModel.class);
        // Fragment arguments survive recreation, so the status is applied again each time this
        // fragment is recreated.
        if (getArguments() != null && getArguments().containsKey("TrackingStatus")) {
            viewModel.filterStatus = getArguments().getInt("TrackingStatus");
            // Also pushed into the selectedFilter LiveData, so its observers receive the status.
            viewModel.selectedFilter.setValue(viewModel.filterStatus);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);
        binding.setLifecycleOwner(this);
        tabLayout = binding.getRoot().findViewById(R.id.tablayout_dashboard);
        viewPager = binding.getRoot().findViewById(R.id.viewpager_dashboard);
        // The keys 0, 1 and 2 are the same positions passed as the list below.
        TreeMap<Integer, Fragment> pages = new TreeMap<>();
        pages.put(0, new VehicleMapFragment());
        pages.put(1, new VehiclesFragment());
        pages.put(2, new PoiDistributionFragment());
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state; the others stay at most started.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, pages.size(), pages, Arrays.asList(0, 1, 2)));
        // Tabs are created from the adapter here, so the getTabAt calls must come after this line.
        // With fewer than three pages they would return null and throw.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText(R.string.dashboard_map);
        tabLayout.getTabAt(1).setText(R.string.dashboard_list);
        tabLayout.getTabAt(2).setText(R.string.poi);
        tabLayout.setSelectedTabIndicatorColor(AppUtils.getPrimaryColor(requireActivity()));
        return binding.getRoot();
    }
}
