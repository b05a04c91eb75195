/*
 * Gives the reminders pager the fragments built by RemindersFragment, mapping each position
 * through tabTypes to an entry in fragmentsByType and attaching the shared argument bundle.
 */
package app.fleet.reminders;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.List;
import java.util.TreeMap;

public class RemindersPagerAdapter extends FragmentStatePagerAdapter {

    public Bundle arguments;
    public TreeMap<Integer, Fragment> fragmentsByType;
    public List<Integer> tabTypes;

    public RemindersPagerAdapter(FragmentManager fm, int behavior, TreeMap<Integer, Fragment> fragmentsByType, List<Integer> tabTypes, Bundle arguments) {
        super(fm, behavior);
        this.arguments = arguments;
        this.fragmentsByType = fragmentsByType;
        this.tabTypes = tabTypes;
    }

    // Number of pages
    @Override
    public int getCount() {
        // Equals the size of tabTypes, because RemindersFragment adds one map entry and one list
        // entry for each allowed feature.
        return fragmentsByType.size();
    }

    // Fragment for the tab at the given position, given the shared arguments
    @Override
    public Fragment getItem(int position) {
        // Returns the same stored instance every time, so the arguments set here replace any set
        // earlier.
        Fragment fragment = fragmentsByType.get(tabTypes.get(position));
        fragment.setArguments(arguments);
        return fragment;
    }
}
