/*
 * Supplies the three tabs of the vehicle editor: VehicleEditFragment, AdditionalFragment and
 * DocumentFragment, in that order, with matching titles. As a state adapter, it builds a fresh
 * fragment for each page it creates and saves the state of pages it removes.
 */
package app.vehicle.detail;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class VehiclePagerAdapter extends FragmentStatePagerAdapter {
    public VehiclePagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        // Fixed count; it must stay in step with the cases in getPageTitle and getItem.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return "Vehicle";
            case 1:
                return "Additional";
            case 2:
                return "Document";


            default:
                // A position outside 0 to 2 has no title.
                return null;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call; every position other than 0 and 1 gets a
        // DocumentFragment.
        if (position == 0)
            return new VehicleEditFragment();
        else if (position == 1)
            return new AdditionalFragment();
        return new DocumentFragment();
    }
}
