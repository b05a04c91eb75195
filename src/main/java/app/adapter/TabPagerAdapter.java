package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.TreeMap;

/**
 * Serves fragments from a map, looking each one up by position through pageKeys.
 */
public class TabPagerAdapter extends d.m.d.g0 {
    public int count;
    public List<Integer> pageKeys;
    public TreeMap<Integer, Fragment> fragments;
    public Fragment currentFragment;

    public TabPagerAdapter(d.m.d.z fragmentManager, int type, int count, TreeMap<Integer, Fragment> fragments, List<Integer> pageKeys) {
        super(fragmentManager, type);
        this.count = count;
        this.pageKeys = pageKeys;
        this.fragments = fragments;
    }

    @Override
    public int c() {
        // count is independent of pageKeys and must not exceed pageKeys.size().
        return count;
    }

    @Override
    public Fragment l(int position) {
        Bundle args = new Bundle();
        // The key must be present in fragments, or setArguments is called on null. Each call
        // replaces any existing arguments with an empty Bundle.
        currentFragment = fragments.get(pageKeys.get(position));
        currentFragment.setArguments(args);
        return currentFragment;
    }
}
