/*
 * Supplies the pages of a dashboard pager, each one a new TrendChartFragment whose arguments
 * choose the trend to chart. Positions 1, 2 and 3 pass the trip, km and fuel trend lists under
 * "param1", with the position under "param2". Any other position passes only "param2" = 0 and is
 * titled as expense. getPageTitle uses the same position mapping.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.dashboard.enterprise.TrendChartFragment;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.EnterpriseDashboard;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class EnterpriseDashboardPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Last fragment built by getItem. The pager can build neighbouring pages ahead of time, so
     * this is not necessarily the visible page.
     */
    public Fragment currentFragment;
    /**
     * Page count fixed at construction; the pager asks for positions 0 to count-1.
     */
    public int count;
    public EnterpriseDashboard dashboard;
    public Context context;
    public Bundle arguments;

    public EnterpriseDashboardPagerAdapter(FragmentManager fm, int behavior,int count,EnterpriseDashboard dashboard, Context context) {
        super(fm, behavior);
        this.count=count;
        this.dashboard=dashboard;
        this.context=context;
        arguments=new Bundle();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {

        currentFragment = new TrendChartFragment();
        arguments = new Bundle();

        switch (position){
            case 1:
                arguments.putInt("param2", 1);
                // The raw cast needs the dashboard to hold an ArrayList here. Any other List type
                // throws ClassCastException, and the same holds for the km and fuel lists.
                arguments.putParcelableArrayList("param1", (ArrayList) dashboard.getTripTrend());
                break;
            case 2:
                arguments.putInt("param2", 2);
                arguments.putParcelableArrayList("param1", (ArrayList) dashboard.getKmTrend());
                break;
            case 3:
                arguments.putInt("param2", 3);
                arguments.putParcelableArrayList("param1", (ArrayList) dashboard.getFuelTrend());
                break;
            default:
                arguments.putInt("param2", 0);
                break;
        }

        currentFragment.setArguments(arguments);
        return currentFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 1 ? context.getString(R.string.trip_) : (position == 2 ? context.getString(R.string.km_) : (position == 3 ? context.getString(R.string.fuel) : context.getString(R.string.expense)));
    }

}
