/*
 * The vehicle details screen. It takes a GpsRecord from the launching intent and titles the
 * toolbar with the vehicle name and a power icon that shows whether the engine is on. It then
 * builds five tabs with icons, backed by VehicleDetailsPagerAdapter. The last tab shows a badge
 * when the vehicle has alerts. Without a record, no tabs or adapter are set up. Back always
 * finishes and reopens MainActivity.
 */
package com.oblavia.fleetroot.vehicle_details;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.helpers.FleetrootAppCompatActivity;
import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.GpsRecord;

import app.adapter.VehicleDetailsPagerAdapter;
import app.util.DateUtils;
import app.util.AppUtils;
import app.util.FleetDisplayUtils;
import app.util.TabIconTinter;

import java.util.ArrayList;
import java.util.TreeMap;

public class TabLayoutActivity extends FleetrootAppCompatActivity {
    public Toolbar toolbar;
    public TextView toolbarTitle;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public GpsRecord gpsRecord;
    public int selectedTabIndex = 0;
    public VehicleDetailsPagerAdapter pagerAdapter;
    /**
     * Icons by tab position 0 to 4. onCreate uses index 0 and setupTabIcons uses 1 to 4, so the
     * array must keep five entries in this order.
     */
    public int[] tabIcons = {
            R.drawable.ic_library_books_24px,
            R.drawable.ic_outline_departure_board_24px,
            R.drawable.ic_outline_pie_chart_24px,
            R.drawable.ic_fuel_drop,
            R.drawable.ic_outline_notifications_24px};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_tab_layout);

        toolbar = findViewById(R.id.toolbar_tabLayout);
        setSupportActionBar(toolbar);
        // Assumes the toolbar's first child is the title TextView. Any other view there makes this
        // cast throw.
        toolbarTitle = (TextView) toolbar.getChildAt(0);
        toolbarTitle.setText(getString(R.string.details));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        toolbar.setNavigationOnClickListener((v) -> onBackPressed());


        tabLayout = findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(AppUtils.getPrimaryColor(this));
        tabLayout.setBackgroundColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(8);
            tabLayout.setElevation(8);
        }

        new ArrayList<>();
        new TreeMap<>();

        Intent intent = getIntent();
        if (intent != null) {
            gpsRecord = intent.getParcelableExtra("GpsRecord");
        }
        // Everything below needs the record. Without it the screen keeps only the toolbar and
        // empty tabs.
        if (gpsRecord != null) {
            toolbarTitle.setText(gpsRecord.getVehicleName());
            Drawable drawable;
            // A green power icon means the engine is on, red means it is off. It is drawn before
            // the title text.
            if (gpsRecord.isEngineOn()) {
                drawable = getResources().getDrawable(R.drawable.ic_power_green);
            } else {
                drawable = getResources().getDrawable(R.drawable.ic_power_red);
            }
            toolbarTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            // One tab for each entry of tabIcons
            tabLayout.addTab(tabLayout.newTab(), tabLayout.getTabCount() == 0);
            tabLayout.addTab(tabLayout.newTab(), tabLayout.getTabCount() == 0);
            tabLayout.addTab(tabLayout.newTab(), tabLayout.getTabCount() == 0);
            tabLayout.addTab(tabLayout.newTab(), tabLayout.getTabCount() == 0);
            tabLayout.addTab(tabLayout.newTab(), tabLayout.getTabCount() == 0);
            try {
                pagerAdapter = new VehicleDetailsPagerAdapter(getSupportFragmentManager(), 1, tabLayout.getTabCount(), gpsRecord);
                viewPager.setAdapter(pagerAdapter);
                // Tab 0 gets its icon here and, on API 21 and later, a black tint, since it starts
                // selected.
                tabLayout.getTabAt(0).setIcon(getResources().getDrawable(tabIcons[0]));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tabLayout.getTabAt(0).getIcon().setTint(Color.BLACK);
                }
                setupTabIcons();
                TabIconTinter iconTinter = new TabIconTinter();
                tabLayout.addOnTabSelectedListener(iconTinter);
                // The starting page is the value from FleetDisplayUtils.getTabCount, applied to
                // the pager.
                selectedTabIndex = FleetDisplayUtils.getTabCount(getApplicationContext());
                viewPager.setCurrentItem(selectedTabIndex);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Needs tabs 1 to 4 to exist and gpsRecord to be non-null. A missing tab throws, which the try
     * in onCreate catches.
     */
    public final void setupTabIcons() {
        tabLayout.getTabAt(1).setIcon(getResources().getDrawable(tabIcons[1]));
        tabLayout.getTabAt(2).setIcon(getResources().getDrawable(tabIcons[2]));
        tabLayout.getTabAt(3).setIcon(getResources().getDrawable(tabIcons[3]));
        tabLayout.getTabAt(4).setIcon(getResources().getDrawable(tabIcons[4]));

        // With, say, 3 alerts, tab 4 switches to the custom tab layout, its badge reads "3" and
        // the badge container is made visible.
        if (gpsRecord.getAlertCount() > 0) {
            tabLayout.getTabAt(4).setCustomView(R.layout.layout_custom_tab);
            TabLayout.Tab tab = tabLayout.getTabAt(4);
            if (tab != null) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView badge = view.findViewById(R.id.badge);
                    if (badge != null) {
                        badge.setText(String.valueOf(gpsRecord.getAlertCount()));
                    }
                    tab.getCustomView().findViewById(R.id.badgeCotainer).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The toolbar's navigation icon also comes here. Instead of returning to whatever came
        // before, it always starts a fresh MainActivity.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onDestroy() {
        // Releases DateUtils, which RefuelFragment also releases in onDestroyView.
        DateUtils.release();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        // On API 21 and later, the window draws its own status bar background and is colored with
        // the app's status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(AppUtils.getStatusBarColor(this));
        }

        // Runs on every start, so the toolbar picks up the current primary color.
        toolbar.setBackgroundColor(AppUtils.getPrimaryColor(this));
    }
}
