package app.fleet.reminders;

import androidx.fragment.app.Fragment;

import d.m.d.g0;
import d.m.d.z;

import java.util.List;
import java.util.TreeMap;

public class SimpleRemindersPagerAdapter extends g0 {

    public TreeMap<Integer, Fragment> fragmentsByType;
    public List<Integer> tabTypes;

    public SimpleRemindersPagerAdapter(z fm, int behavior, TreeMap<Integer, Fragment> fragmentsByType, List<Integer> tabTypes) {
        super(fm, behavior);
        this.tabTypes = tabTypes;
        this.fragmentsByType = fragmentsByType;
    }

    // Number of pages
    @Override
    public int c() {
        // The count follows tabTypes. A type missing from the map makes the lookup below return
        // null.
        return tabTypes.size();
    }

    // Fragment for the tab at the given position
    @Override
    public Fragment l(int position) {
        // Returns the stored instance as is. Unlike RemindersPagerAdapter, no arguments are
        // attached.
        return fragmentsByType.get(tabTypes.get(position));
    }
}
