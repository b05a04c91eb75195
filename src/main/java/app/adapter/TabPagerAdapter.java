/*
 * Feeds pre-built fragments to a ViewPager. The page count is fixed when the adapter is built, and
 * each page position is mapped through pageKeys to a key in the fragments TreeMap.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;
import java.util.TreeMap;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    public int count;
    public List<Integer> pageKeys;
    public TreeMap<Integer, Fragment> fragments;
    public Fragment currentFragment;

    public TabPagerAdapter(FragmentManager fragmentManager, int type, int count, TreeMap<Integer, Fragment> fragments, List<Integer> pageKeys) {
        super(fragmentManager, type);
        this.count = count;
        this.pageKeys = pageKeys;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // With pageKeys [10, 20, 30], position 1 returns the fragment stored under key 20, so
        // count must not exceed the size of pageKeys. Each call also gives the fragment a new
        // empty Bundle as its arguments and records it as currentFragment.
        currentFragment = fragments.get(pageKeys.get(position));
        currentFragment.setArguments(args);
        return currentFragment;
    }
}
