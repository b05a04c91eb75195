/*
 * Builds a tabbed screen for creating service, renewal, expense and refuel entries, one child
 * fragment per tab. onViewCreated reads the stored user role and, for each allowed entry type,
 * adds a tab, a key in tabKeys and a fragment in the map in the same branch, so tab index i and
 * tabKeys index i name the same type. applyTabIcons and onPageSelected both look up tabKeys by
 * position, the latter sending a "create <type>" title to the host captured in onAttach. An
 * optional "SelectedTab" argument picks the starting page.
 */
package com.oblavia.fleetroot.service_and_maintenance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Role;
import com.oblavia.fleetroot.service_and_maintenance.adding_new.NewMiscExpenseFragment;
import com.oblavia.fleetroot.service_and_maintenance.adding_new.NewRefuelLogFragment;
import com.oblavia.fleetroot.service_and_maintenance.adding_new.NewRenewalFragment;
import com.oblavia.fleetroot.service_and_maintenance.adding_new.NewServiceFragment;

import app.callbacks2.StringPairCallback;
import app.databinding.TabPagerBinding;
import app.fleet.reminders.SimpleRemindersPagerAdapter;
import app.util.AppUtils;
import app.util.PreferenceStore;
import app.util.TabIconTinter;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class CreateRemindersFragment extends Fragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.tabLayoutReminder)
    public TabLayout tabLayoutReminder;
    @BindView(R.id.vpReminder)
    public ViewPager vpReminder;

    /**
     * Icon per entry type by index, as applyTabIcons uses them: 0 service, 1 renewal, 2 expense, 3
     * refuel.
     */
    public int[] tabIcons = {
            R.drawable.ic_repairing_service,
            R.drawable.ic_access_alarms_black_24dp,
            R.drawable.ic_credit_card_black_24dp,
            R.drawable.ic_fuel_drop
    };

    public TabPagerBinding binding;
    public StringPairCallback host;
    /**
     * Keyed by the tab's string resource id; a TreeMap iterates in key order, not tab order, so
     * the adapter is also given tabKeys.
     */
    public TreeMap<Integer, Fragment> fragments;
    /**
     * Tab order as added; entry i is the string resource id naming tab i and page i.
     */
    public List<Integer> tabKeys;
    public SimpleRemindersPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_reminders, container, false);
        binding.executePendingBindings();
        binding.setHandler(this);

        // Fills the @BindView fields from the inflated root; onViewCreated uses them, so this must
        // run first.
        ButterKnife.bind(this, binding.getRoot());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fragments = new TreeMap<>();
        tabKeys = new ArrayList<>();

        Role role = PreferenceStore.getUserRole(getContext());
        // Roles with feature restrictions only get the tabs their feature ids allow
        if (PreferenceStore.hasFeatures(role)) {

            if (role.getFeatures().contains(122)) { // service
                // The second argument selects the new tab only when none exist yet, so the first
                // allowed type starts selected.
                tabLayoutReminder.addTab(tabLayoutReminder.newTab(), tabLayoutReminder.getTabCount() == 0);
                tabKeys.add(R.string.service);
                fragments.put(R.string.service, new NewServiceFragment());
            }

            if (role.getFeatures().contains(123)) {
                tabLayoutReminder.addTab(tabLayoutReminder.newTab(), tabLayoutReminder.getTabCount() == 0);
                fragments.put(R.string.renewal, new NewRenewalFragment());
                tabKeys.add(R.string.renewal);
            }

            if (role.getFeatures().contains(117)) {
                tabLayoutReminder.addTab(tabLayoutReminder.newTab(), tabLayoutReminder.getTabCount() == 0);
                fragments.put(R.string.expense, new NewMiscExpenseFragment());
                tabKeys.add(R.string.expense);
            }

            if (role.getFeatures().contains(121)) {
                // Statement order differs from the other branches, but the key and tab are still
                // added together, keeping the indexes aligned.
                fragments.put(R.string.refuel, new NewRefuelLogFragment());
                tabKeys.add(R.string.refuel);
                tabLayoutReminder.addTab(tabLayoutReminder.newTab(), tabLayoutReminder.getTabCount() == 0);
            }

        } else {

            // Without feature restrictions every type gets a tab, in the order service, renewal,
            // expense, refuel.
            tabLayoutReminder.addTab(tabLayoutReminder.newTab(), tabLayoutReminder.getTabCount() == 0);
            tabKeys.add(R.string.service);
            fragments.put(R.string.service, new NewServiceFragment());

            tabLayoutReminder.addTab(tabLayoutReminder.newTab(), tabLayoutReminder.getTabCount() == 0);
            fragments.put(R.string.renewal, new NewRenewalFragment());
            tabKeys.add(R.string.renewal);

            tabLayoutReminder.addTab(tabLayoutReminder.newTab(), tabLayoutReminder.getTabCount() == 0);
            fragments.put(R.string.expense, new NewMiscExpenseFragment());
            tabKeys.add(R.string.expense);

            fragments.put(R.string.refuel, new NewRefuelLogFragment());
            tabKeys.add(R.string.refuel);
            tabLayoutReminder.addTab(tabLayoutReminder.newTab(), tabLayoutReminder.getTabCount() == 0);
        }

        if (tabLayoutReminder != null) {
            applyTabIcons(tabLayoutReminder);
        }

        // While the pager has no adapter this keeps the tabs added above; once setAdapter runs,
        // the linked TabLayout rebuilds its tabs from the adapter.
        tabLayoutReminder.setupWithViewPager(vpReminder);
        tabLayoutReminder.setSelectedTabIndicatorColor(AppUtils.getPrimaryColor(getContext()));

        // With this behavior only the visible page's fragment is resumed; the other pages stop at
        // the started state.
        pagerAdapter = new SimpleRemindersPagerAdapter(
                getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, tabKeys);
        vpReminder.setAdapter(pagerAdapter);
        vpReminder.addOnPageChangeListener(this);

        // Runs again because the tabs rebuilt after setAdapter carry no icons.
        applyTabIcons(tabLayoutReminder);
    }

    /**
     * Icons come from tabKeys at the same index, so tabKeys must hold at least one entry per tab;
     * for example with tabKeys [renewal, refuel] tab 0 gets tabIcons[1] and tab 1 gets
     * tabIcons[3].
     */
    public final void applyTabIcons(TabLayout tabLayout) {

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            switch (tabKeys.get(i)) {

                case R.string.expense:
                    tab.setIcon(tabIcons[2]);
                    break;
                case R.string.refuel:
                    tab.setIcon(tabIcons[3]);
                    break;
                case R.string.renewal:
                    tab.setIcon(tabIcons[1]);
                    break;
                case R.string.service:
                    tab.setIcon(tabIcons[0]);
                    break;
                default:
                    tab.setIcon(R.drawable.ic_repairing_service);
            }
        }
        // onPageSelected is called directly because setCurrentItem to the page already shown, such
        // as index 0 on a new pager, does not notify page listeners, and the host still needs its
        // title.
        Bundle bundle = getArguments();
        if (bundle != null) {
            onPageSelected(bundle.getInt("SelectedTab", 0));
            vpReminder.setCurrentItem(bundle.getInt("SelectedTab", 0));
        }

        tabLayout.addOnTabSelectedListener(new TabIconTinter());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Title is the create string, a space, then the page's type name; a position outside tabKeys,
     * or getString on a detached fragment, throws and falls back to the dashboard title.
     */
    @Override
    public void onPageSelected(int position) {
        try {
            if (host != null) {
                host.onResult(getString(R.string.create).concat(" ").concat(getString(tabKeys.get(position))), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (host != null) {
                host.onResult(getString(R.string.dashboard), null);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * host stays null when the context does not implement StringPairCallback; the cast failure is
     * caught and onPageSelected checks for null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            host = (StringPairCallback) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes items already added by the activity or other fragments, so this screen shows no
        // menu items.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }
}
