/*
 * Hosts a five-tab vehicle details screen: a ViewPager backed by VehicleDetailsPagerAdapter,
 * paired with a TabLayout whose tabs take icons from tabIcons. The last tab can also carry an
 * alert-count badge. The GpsRecord from the arguments feeds both the adapter and the badge, and
 * its vehicle name is reported to the host activity as the title. The fragment also clears the
 * options menu.
 */
package app.vehicle.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.GpsRecord;

import app.util.AppUtils;
import app.adapter.VehicleDetailsPagerAdapter;
import app.util.TabIconTinter;
import app.callbacks2.StringPairCallback;

public class VehicleViewFragment extends Fragment {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public VehicleDetailsPagerAdapter tabsAdapter;
    public GpsRecord gpsRecord;
    /**
     * Icons by tab position 0 to 4; their order must match the adapter's page order.
     */
    public int[] tabIcons = {R.drawable.ic_library_books_24px, R.drawable.ic_outline_departure_board_24px,
            R.drawable.ic_outline_pie_chart_24px, R.drawable.ic_fuel_drop, R.drawable.ic_outline_notifications_24px};
    public StringPairCallback host;
    public View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_vehicle_view, container, false);
        Bundle args = getArguments();
        // Without this argument gpsRecord stays null, and no title is reported in onViewCreated.
        if (args != null && args.containsKey("GpsRecord")) {
            gpsRecord = args.getParcelable("GpsRecord");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(AppUtils.getPrimaryColor(getContext()));
        tabLayout.setBackgroundColor(Color.WHITE);
        // Five tabs are added by hand, so getTabCount passes five to the adapter.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        try {
            tabsAdapter = new VehicleDetailsPagerAdapter(getChildFragmentManager(), 1,
                    tabLayout.getTabCount(), gpsRecord);
            viewPager.setAdapter(tabsAdapter);
            // Tab 0 gets its icon here, tinted black on API 21 and later where Drawable.setTint
            // exists; the other icons are set in setupTabIcons.
            tabLayout.getTabAt(0).setIcon(getResources().getDrawable(tabIcons[0]));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tabLayout.getTabAt(0).getIcon().setTint(Color.BLACK);
            }
            setupTabIcons();
            TabIconTinter tinter = new TabIconTinter();
            tabLayout.addOnTabSelectedListener(tinter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reports the vehicle name to the host as the title; onAttach has already set host by this
        // point.
        if (gpsRecord != null && host != null) {
            host.onResult(gpsRecord.getVehicleName(), "");
        }
    }

    /**
     * Expects five tabs and a non-null gpsRecord. getTabAt returns null for a missing position,
     * and the call on it then throws into the caller's catch.
     */
    public final void setupTabIcons() {
        tabLayout.getTabAt(1).setIcon(getResources().getDrawable(tabIcons[1]));
        tabLayout.getTabAt(2).setIcon(getResources().getDrawable(tabIcons[2]));
        tabLayout.getTabAt(3).setIcon(getResources().getDrawable(tabIcons[3]));
        tabLayout.getTabAt(4).setIcon(getResources().getDrawable(tabIcons[4]));


        // A positive alert count swaps tab 4 to layout_custom_tab and writes the count into its
        // badge; for example, 3 alerts shows "3". With zero alerts the plain icon stays.
        if (gpsRecord.getAlertCount() > 0) {
            tabLayout.getTabAt(4).setCustomView(R.layout.layout_custom_tab);
            TabLayout.Tab tab = tabLayout.getTabAt(4);
            if (tab != null) {

                if (tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.badge);
                    if (textView != null) {
                        textView.setText(String.valueOf(gpsRecord.getAlertCount())); // setting custom text
                    }
                    // The badge container is made visible only when the custom view was inflated.
                    tab.getCustomView().findViewById(R.id.badgeCotainer).setVisibility(View.VISIBLE); //setting custom badge layout visibility
                }
            }

        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the activity does not implement StringPairCallback, host stays null and no title
            // is sent.
            host = (StringPairCallback) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu (Menu m, MenuInflater inf) {
        // Removes every item already in the menu, including any the activity added.
        m.clear();
        super.onCreateOptionsMenu(m, inf);
    }
}
