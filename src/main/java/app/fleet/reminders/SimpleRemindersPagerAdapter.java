/*
 * Pager adapter that maps each position through tabTypes to a prebuilt fragment in
 * fragmentsByType, without setting arguments on it.
 */
package app.fleet.reminders;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.List;
import java.util.TreeMap;

public class SimpleRemindersPagerAdapter extends FragmentStatePagerAdapter {

    public TreeMap<Integer, Fragment> fragmentsByType;
    public List<Integer> tabTypes;

    public SimpleRemindersPagerAdapter(FragmentManager fm, int behavior, TreeMap<Integer, Fragment> fragmentsByType, List<Integer> tabTypes) {
        super(fm, behavior);
        this.tabTypes = tabTypes;
        this.fragmentsByType = fragmentsByType;
    }

    // Number of pages
    @Override
    public int getCount() {
        // Counts from the list, so a position is valid exactly when tabTypes.get(position) is.
        return tabTypes.size();
    }

    // Fragment for the tab at the given position
    @Override
    public Fragment getItem(int position) {
        // Returns null when the map has no fragment for that tab type.
        return fragmentsByType.get(tabTypes.get(position));
    }
}
