/*
 * Loads the client's enterprise daily summary and shows it through data binding and two pagers.
 * onCreateView wires the main pager's page listener and the tab strip before any adapter exists.
 * onViewCreated starts the request under a progress dialog, and the reply goes to showDashboard,
 * which stores the summary, binds it and builds both pager adapters. onPageSelected then keeps the
 * binding's tab index in step with the main pager.
 */
package app.dashboard.enterprise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.EnterpriseDashboard;

import app.adapter.EnterpriseDashboardPagerAdapter;
import app.callbacks3.EnterpriseDashboardCallback;
import app.dashboard.enterprise.adapter.DashboardPagerAdapter;
import app.databinding.AbstractEnterpriseDashboardBinding;
import app.util.ApiClient;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.util.ResponseCallback;

/**
 * The client's daily summary: status counts and per-vehicle figures, the top and least vehicle
 * charts (their page picks the highlighted indicator) and the trip, km, fuel and expense trend tabs.
 */
public class EnterpriseDashboardFragment extends ProgressFragment implements ViewPager.OnPageChangeListener {

    public AbstractEnterpriseDashboardBinding binding;
    public EnterpriseDashboard dashboard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_enterprise_dashboard, container, false);
        binding.setLifecycleOwner(this);
        binding.pagerMain.addOnPageChangeListener(this);
        // setupWithViewPager follows later adapter changes, so the tabs fill in once showDashboard
        // sets the secondary pager's adapter.
        binding.tabs.setupWithViewPager(binding.pagerSecondary);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showProgressDialog(requireActivity());
        // Partner and client ids are read from PreferenceStore for each request; the reply reaches
        // one of the two methods below.
        ApiClient.createService(requireActivity()).getEnterpriseDailySummary(PreferenceStore.getPartnerId(requireActivity()),
                PreferenceStore.getClientId(requireActivity())).enqueue(new EnterpriseDashboardCallback(new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                dismissProgressDelayed();
                showDashboard((EnterpriseDashboard) response);
            }

            @Override
            public void onError(String errorMessage) {
                dismissProgressDelayed();
                showToast(errorMessage);
            }
        }));
    }

    public final void showDashboard(EnterpriseDashboard dashboard) {
        // A reply that arrives after the fragment has left its activity stops here, since
        // getChildFragmentManager and requireActivity below need an attached fragment.
        if (binding == null || !isAdded()) return;
        this.dashboard = dashboard;
        binding.setDashboard(dashboard);
        // The main pager gets an adapter even for a null summary; the secondary one, with four
        // pages, gets one only when a summary exists.
        binding.pagerMain.setAdapter(new DashboardPagerAdapter(getChildFragmentManager(), 0,
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, dashboard));
        if (dashboard != null)
            binding.pagerSecondary.setAdapter(new EnterpriseDashboardPagerAdapter(getChildFragmentManager(),
                    FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, 4, dashboard, requireActivity()));
        // The index is read after the new adapter is set, so the binding's tab index matches the
        // page actually shown.
        binding.setTabIndex(binding.pagerMain.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        binding.setTabIndex(position);
    }

    /**
     * Required by ViewPager.OnPageChangeListener; scrolling needs no handling.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
