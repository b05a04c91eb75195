package app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import com.oblavia.fleetroot.R;

import app.bridavio.dashboard.reminders.ReminderListFragment;

import java.util.List;

public class TabsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Not tied to fragments.size(). Positions past the end of the list still get a fragment, from
     * the fallback in getItem().
     */
    public int pageCount;
    public Context context;
    public List<Fragment> fragments;
    public Fragment currentFragment;

    /**
     * Constructor for the adapter to set fragments and it's details int the view pager.
     *
     * @param fm        Fragment Manager Object
     * @param behavior  Behavior of the pager adapter
     * @param pageCount count of all the pages present
     * @param context   of the application
     */
    public TabsPagerAdapter(FragmentManager fm, int behavior, int pageCount, Context context,
                            List<Fragment> fragments) {
        super(fm, behavior);
        this.pageCount = pageCount;
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {

        currentFragment = new ReminderListFragment();
        // A null list or an out-of-range position falls back to a fresh ReminderListFragment
        // instead of failing the pager.
        try {

            currentFragment = fragments.get(position);

        } catch (Exception e) {
            currentFragment = new ReminderListFragment();
            e.printStackTrace();
        }


        return currentFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int type;
        String title;
        try {

            // A missing "param2" reads as 0, and missing arguments throw. Both end on the service
            // title. Type 1 gives renewal, 2 traffic, 3 tolls, anything else service.
            type = fragments.get(position).getArguments().getInt("param2");
            switch (type) {
                case 1:
                    title = context.getString(R.string.renewal_);
                    break;

                case 2:
                    title = context.getString(R.string.traffic);
                    break;


                case 3:
                    title = context.getString(R.string.tolls);
                    break;

                default:
                    title = context.getString(R.string.service_);
                    break;

            }

        } catch (Exception e) {
            e.printStackTrace();
            title = context.getString(R.string.service_);
        }

        return title;
    }

}
