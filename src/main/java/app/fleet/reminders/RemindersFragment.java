/*
 * Builds the reminders screen: a tab strip and ViewPager with one page per feature the user may
 * access, in the order service, renewal, expense, refuel. onAttach keeps the host context and two
 * host callbacks. onCreateView fills fragmentsByType and tabTypes, passes both to
 * RemindersPagerAdapter with this fragment's arguments, sets the tab icons, and reports each
 * selected page's title through dashboardListener. A ViewModel shared with the activity drives the
 * progress dialog while the vehicle list loads. The options menu passes either a create form for
 * the current tab or the expense dashboard to vehicleListener.
 */
package app.fleet.reminders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.service_and_maintenance.CreateRemindersFragment;
import com.oblavia.fleetroot.service_and_maintenance.reminders.MiscellaneousExpenseFragment;
import com.oblavia.fleetroot.service_and_maintenance.reminders.RefuelLogFragment;
import com.oblavia.fleetroot.service_and_maintenance.reminders.RenewalFragment;
import com.oblavia.fleetroot.service_and_maintenance.reminders.ServiceFragment;

import androidx.lifecycle.ViewModelProvider;

import app.util.DateUtils;
import app.util.AppUtils;
import app.feature.ScreenType;
import app.util.FeatureAccess;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.util.TabIconTinter;
import app.callbacks2.FragmentCallback;
import app.callbacks2.StringPairCallback;
import app.bridavio.dashboard.ExpenseDashboardFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class RemindersFragment extends ProgressFragment implements ViewPager.OnPageChangeListener {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public RemindersPagerAdapter pagerAdapter;
    /**
     * Icons in slots 0 to 3 for service, renewal, expense and refuel; the switch in onCreateView
     * picks a slot by tab type, so reordering this array changes which icon each tab gets.
     */
    public int[] tabIcons = {R.drawable.ic_repairing_service, R.drawable.ic_access_alarms_black_24dp, R.drawable.ic_credit_card_black_24dp, R.drawable.ic_fuel_drop};
    /**
     * Set in onAttach, which runs before onCreateView, so it is already available when the view is
     * built.
     */
    public Context context;
    /**
     * Page fragments keyed by the string resource id of the tab title; display order comes from
     * tabTypes, not from the map's key order.
     */
    public TreeMap<Integer, Fragment> fragmentsByType;
    /**
     * Tab title ids in display order: pager position i shows the fragment stored under
     * tabTypes.get(i).
     */
    public List<Integer> tabTypes;
    /**
     * Null when the host does not implement the interface; every use checks for null first.
     */
    public StringPairCallback dashboardListener;
    public FragmentCallback vehicleListener;
    /**
     * Push type read from the arguments; 5 opens the second page, and any other value keeps the
     * first.
     */
    public int notificationType = 0;
    /**
     * Obtained from the activity's provider, so other fragments of the same activity share this
     * instance.
     */
    public VehicleSelectViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_reminders, container, false);
        // Rebuilt on every view creation, so a recreated view gets new page fragments and no tab
        // types left from before.
        fragmentsByType = new TreeMap<>();
        tabTypes = new ArrayList<>();
        PreferenceStore.getUserRole(context);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayoutReminder);
        tabLayout.setSelectedTabIndicatorColor(AppUtils.getPrimaryColor(context));
        viewPager = (ViewPager) rootView.findViewById(R.id.vpReminder);
        tabLayout.setupWithViewPager(viewPager);

        // Each allowed feature adds one tab, one fragment and one tab type, so all three stay the
        // same size, and the order of these checks is the tab order. For example, with renewal
        // denied, tabTypes is [service, expense, refuel] and page 1 is the expense fragment.
        if (FeatureAccess.isFeatureAllowed(ScreenType.ServiceReminder)) {

            tabLayout.addTab(tabLayout.newTab());
            fragmentsByType.put(R.string.service, new ServiceFragment());
            tabTypes.add(R.string.service);
        }
        if (FeatureAccess.isFeatureAllowed(ScreenType.RenewalReminder)) {

            tabLayout.addTab(tabLayout.newTab());
            fragmentsByType.put(R.string.renewal, new RenewalFragment());
            tabTypes.add(R.string.renewal);
        }
        if (FeatureAccess.isFeatureAllowed(ScreenType.MisExpenses)) {

            tabLayout.addTab(tabLayout.newTab());
            fragmentsByType.put(R.string.expense, new MiscellaneousExpenseFragment());
            tabTypes.add(R.string.expense);
        }
        if (FeatureAccess.isFeatureAllowed(ScreenType.Refuels)) {

            fragmentsByType.put(R.string.refuel, new RefuelLogFragment());
            tabTypes.add(R.string.refuel);
            tabLayout.addTab(tabLayout.newTab());
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The push type arrives as text; a missing key reads as 0, "no notification", and
            // the default is kept.
            if (AppUtils.parseIntSafe(bundle.getString("NotificationType")) != 0)
                notificationType = AppUtils.parseIntSafe(bundle.getString("NotificationType"));
        }

        // The ViewModel sets 1 when it is created and starts loading; VehicleListCallback sets 0
        // when the fetch ends or fails. The observer is tied to the view lifecycle, so it stops
        // when the view is destroyed.
        viewModel = new ViewModelProvider(getActivity()).get(VehicleSelectViewModel.class);
        viewModel.selectedIndex.observe(getViewLifecycleOwner(), integer -> {
            if (integer == 1)
                showProgressDialog(context);
            else
                dismissProgressDelayed();
        });

        if (tabLayout != null) {
            tabLayout.setSelectedTabIndicatorColor(AppUtils.getPrimaryColor(getContext()));
            // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
            // resumed; every page receives this fragment's own argument bundle.
            pagerAdapter = new RemindersPagerAdapter(getChildFragmentManager(), 1, fragmentsByType, tabTypes, getArguments());
            viewPager.setAdapter(pagerAdapter);

            if (tabLayout.getTabCount() != 0) {
                // Page 1 is chosen by position, not by tab type: with all four features it is
                // renewal, and with service denied it is expense.
                if (notificationType == 5) {
                    viewPager.setCurrentItem(1);
                }
            }

            if (tabLayout != null) {
                // The tab count equals the size of tabTypes here, so tabTypes.get(i) stays in
                // range; the default branch covers a type outside the four known ones.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                    int tabIdentity = tabTypes.get(i);
                    int icon;
                    switch (tabIdentity) {
                        case R.string.service:
                            icon = tabIcons[0];
                            break;
                        case R.string.renewal:
                            icon = tabIcons[1];
                            break;
                        case R.string.expense:
                            icon = tabIcons[2];
                            break;
                        case R.string.refuel:
                            icon = tabIcons[3];
                            break;
                        default:
                            icon = R.drawable.ic_repairing_service;
                            break;
                    }
                    tabAt.setIcon(icon);
                }

                tabLayout.addOnTabSelectedListener(new TabIconTinter());
                viewPager.addOnPageChangeListener(this);
                // ViewPager does not report the starting page to a listener added after
                // setAdapter, so position 0 is reported once by hand to send the host a title at
                // startup.
                onPageSelected(0);
            }
        }

        return rootView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The title is the tab type's string resource. When no feature is allowed, tabTypes is
        // empty, the call for position 0 throws IndexOutOfBoundsException, and the catch sends the
        // dashboard title instead.
        try {
            if (dashboardListener != null) {
                String title = getString(tabTypes.get(position));
                dashboardListener.onResult(title, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (dashboardListener != null) {
                String title = getString(R.string.dashboard);
                dashboardListener.onResult(title, null);
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // If the host is not a StringPairCallback, the first cast throws and neither field is set.
        // If only the second cast fails, dashboardListener is kept and vehicleListener stays null.
        try {
            dashboardListener = (StringPairCallback) context;
            vehicleListener = (FragmentCallback) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the framework never calls onCreateOptionsMenu or onOptionsItemSelected on
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items added by the activity or other fragments, so only
        // menu_add's items show on this screen.
        menu.clear();
        inflater.inflate(R.menu.menu_add, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroyView() {
        DateUtils.release();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every branch returns false, so the event is never marked as handled here, even after a
        // fragment has been passed on.
        if (item.getItemId() == R.id.menuAdd) {

            Bundle bundle = new Bundle();
            // The form receives the index of the visible page, for example 2 when the third tab
            // shows. This is a position, so its meaning depends on which features are allowed.
            bundle.putInt("SelectedTab", viewPager.getCurrentItem());
            Fragment fragment = new CreateRemindersFragment();
            fragment.setArguments(bundle);
            if (vehicleListener == null)
                return false;
            vehicleListener.onFragmentReady(fragment);
        } else if (item.getItemId() == R.id.item_dashboard) {
            if (vehicleListener == null)
                return false;
            vehicleListener.onFragmentReady(new ExpenseDashboardFragment());

        } else
            return false;
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
