/*
 * Holds the three dashboard chart pages of a ViewPager, one each for running, idling and distance.
 * The constructor builds all three fragments up front from the dashboard data, and getItem hands
 * them out by position. instantiateItem writes back whatever fragment the manager actually
 * attached. That keeps the list pointing at the live instance, including one restored from saved
 * state.
 */
package app.dashboard.enterprise.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.oblavia.fleetroot.model.EnterpriseDashboard;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DashboardPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Index equals page position, and the constructor always fills exactly three entries.
     */
    public List<DashboardChartFragment> fragments = new ArrayList<>();


    public DashboardPagerAdapter(FragmentManager fm, float updateInterval, int behaviour, EnterpriseDashboard dashboard) {
        super(fm, behaviour);

        // one page each for running, idling and distance
        for(int i = 0; i < 3; i++) {
            DashboardChartFragment frag;
            // Without a dashboard, a fragment with no arguments shows empty lists under category
            // 0.
            if(dashboard == null) frag = new DashboardChartFragment();
            else {
                switch(i) {
                    case 0:
                        // Categories 1, 2 and 3 pick the running, idle and distance titles and
                        // colours in the fragment.
                        frag = DashboardChartFragment.newInstance(
                                dashboard.getTopRunningVehicles(),
                                dashboard.getLessRunningVehicles(), 1);
                        break;
                    case 1:
                        frag = DashboardChartFragment.newInstance(
                                dashboard.getTopIdlingVehicles(),
                                dashboard.getLessIdlingVehicles(), 2);
                        break;
                    case 2:
                        frag = DashboardChartFragment.newInstance(
                                dashboard.getTopDistanceVehicles(),
                                dashboard.getLessDistanceVehicles(), 3);
                        break;
                    default:
                        frag = new DashboardChartFragment();
                }
            }

            fragments.add(frag);

        }
    }





    @Override
    public int getCount() {
        // This is always 3, because the constructor adds three fragments and nothing removes any.
        return fragments.size();
    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object result = super.instantiateItem(container, position);

        // The superclass may return a restored fragment instead of the one from getItem. Storing
        // it means later reads of fragments reach the instance on screen.
        fragments.set(position, (DashboardChartFragment) result);
        return result;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
