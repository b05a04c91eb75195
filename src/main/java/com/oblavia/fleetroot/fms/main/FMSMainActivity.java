/*
 * Hosts a navigation drawer and a single fragment container, and turns requests from
 * FMSMainActivityViewModel into screen changes. Screens arrive from drawer items or from the view
 * model's fragment LiveData, and both paths go through showFragment. showFragment tags by class
 * name and adds a fragment only when none with that tag is on the back stack or attached.
 * onAttachFragment keeps the checked drawer item, and for some screens the title, in step with the
 * fragment on top. It is called after showing, after back-stack changes and after back presses.
 * The loading and message LiveData drive the progress dialog and error display.
 */
package com.oblavia.fleetroot.fms.main;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.navigation.NavigationView;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.helpers.FleetrootAppCompatActivity;
import com.oblavia.fleetroot.model.UserInfo;

import app.databinding.FMSMainActivityBinding;
import fleet.vehicle.assignment.AssignedVehicleFragment;
import fleet.vehicle.assignment.CreateUpdateAssignmentFragment;
import app.inspection.InspectionCreateUpdateFragment;
import app.inspection.InspectionDetailFragment;
import app.inspection.InspectionListFragment;
import app.issue.IssueListFragment;
import app.issue.IssueVehicleFragment;
import app.issue.IssuedVehicleFragment;
import app.vehicle.detail.DashboardFragment;
import app.vehicle.detail.FmsVehicleDetailFragment;
import app.util.PreferenceStore;

public class FMSMainActivity extends FleetrootAppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, FragmentManager.OnBackStackChangedListener {

    public FMSMainActivityBinding binding;
    public FMSMainActivityViewModel viewModel;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public Toolbar toolbar;
    public UserInfo userInfo;
    public FragmentManager fragmentManager;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The binding's layout supplies the navigation view, and the drawer and toolbar are looked
        // up by ID in that same content view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_fms);

        drawerLayout = findViewById(R.id.drawerLayout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        //Setting the actionbartoggle to drawer layout
        drawerLayout.addDrawerListener(drawerToggle);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }

        userInfo = PreferenceStore.getUserInfo(this);
        if (userInfo != null) {
            View headerView = binding.navigationView
                    .getHeaderView(0);
            TextView tvUserEmailId = headerView.findViewById(R.id.tvUserEmailId);
            TextView tvUserName = headerView.findViewById(R.id.tvUserName);
            TextView tvFirstChar = headerView.findViewById(R.id.tvFirstChar);
            // The avatar letter is the first character of the display name in upper case, so the
            // stored display name must be non-null and non-empty here.
            String txt = String.valueOf(userInfo.getDisplayName().toUpperCase().toCharArray()[0]);
            tvFirstChar.setText(txt);
            tvUserName.setText(userInfo.getDisplayName());
            tvUserEmailId.setText(userInfo.getUsername());
        }

        // The view model comes from this activity's ViewModelProvider, so it outlives a rotation
        // and keeps its LiveData values for the new activity instance. Registering it as a
        // lifecycle observer lets its ON_DESTROY handler run when this instance is destroyed.
        viewModel = new ViewModelProvider(this).get(FMSMainActivityViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        binding.executePendingBindings();

        binding.navigationView.setCheckedItem(R.id.menu_vehicle);
        binding.navigationView.setNavigationItemSelectedListener(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_dehaze_white_24dp);
        toolbar.setNavigationOnClickListener(view -> drawerLayout.openDrawer(GravityCompat.START));
        // True shows a progress dialog the user cannot cancel. False asks for a delayed dismissal.
        viewModel.getLoading().observe(this, isLoading -> {
            if (isLoading) {
                showProgressNotCancelable();
            } else {
                postDismissDelayed();
            }
        });
        getLifecycle().addObserver(viewModel);
        viewModel.getMessage().observe(this, message -> {
            if (message != null) {
                showError(message);
            }
        });
        // LiveData replays its last value to a new observer, so each request is cleared once
        // shown: after rotation the restored back stack stays as the user left it.
        viewModel.getFragment().observe(this, fragment -> {
            if (fragment != null) {
                showFragment(fragment);
                viewModel.getFragment().setValue(null);
            }
        });


        // Show the default screen unless the state was saved by a rotation
        if (savedInstanceState != null && !savedInstanceState.getBoolean("isRotate")) {
            Fragment fragment = new AssignedVehicleFragment();
            showFragment(fragment);
        } else {
            if (savedInstanceState == null) {
                Fragment fragment = new AssignedVehicleFragment();
                showFragment(fragment);
            }
        }

        // Registered after the start screen is committed. onBackPressed and onBackStackChanged
        // both read this field.
        fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(this);
    }

    /**
     * Tags each fragment with its class name, so a second request for the same class finds the
     * earlier one.
     */
    public final void showFragment(Fragment fragment) {
        if (fragment != null) {
            String fTag = fragment.getClass().getName();
            // popBackStackImmediate with flag 0 pops everything above the entry named fTag and
            // leaves that entry on top. For example, with a stack of list, detail and issue,
            // asking for the list class pops detail and issue. In that case, or when a fragment
            // with the tag is already attached, the passed instance and its arguments are not
            // used.
            FragmentManager fm = getSupportFragmentManager();
            // Reuse the fragment when it is already on the back stack or attached
            if (!fm.popBackStackImmediate(fTag, 0)
                    && fm.findFragmentByTag(fTag) == null) {
                androidx.fragment.app.FragmentTransaction ft = fm
                        .beginTransaction();
                int container = R.id.container;
                ft.add(container, fragment, fTag);
                // The back-stack entry is named with the same tag, which is what the pop above
                // looks for.
                ft.addToBackStack(fTag);
                ft.commit();
                Log.d("MainDashboardFragment", "Fragment Not Available = " + fTag);
            } else {
                // The existing fragment goes through onAttachFragment so that the drawer selection
                // and title follow it.
                Fragment f = fm.findFragmentByTag(fTag);
                onAttachFragment(f);
                Log.d("MainDashboardFragment", "Fragment Available = " + fTag);
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        // Each handled item shows its screen and then sets the matching title. The drawer was
        // closed first so the new screen is visible.
        switch (item.getItemId()) {
            case R.id.menu_vehicle:
                showFragment(new DashboardFragment());
                viewModel.getTitle().setValue(getString(R.string.vehicles));
                break;
            case R.id.menu_assign_vehicle:
                showFragment(new AssignedVehicleFragment());
                viewModel.getTitle().setValue(getString(R.string.assign_vehicle));
                break;
            case R.id.menu_issue:
                showFragment(new IssueListFragment());
                viewModel.getTitle().setValue(getString(R.string.issue));
                break;
            case R.id.menu_inspection:
                showFragment(new InspectionListFragment());
                viewModel.getTitle().setValue(getString(R.string.inspection));
                break;
        }
        // Returning true keeps the tapped item shown as selected, including IDs the switch does
        // not handle.
        return true;
    }


    @Override
    public void onBackStackChanged() {
        // Runs whenever at least one entry remains, syncing the drawer and title with whatever is
        // now in the container.
        int backStackCount = fragmentManager.getBackStackEntryCount();
        if (backStackCount > 1 || backStackCount == 1) {
            Fragment fragment = fragmentManager.findFragmentById(R.id.container);
            onAttachFragment(fragment);
        }
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        // A restore re-attaches the saved fragments inside super.onCreate, before these are set.
        if (binding == null || viewModel == null) {
            return;
        }
        // Only the dashboard and vehicle-detail screens set the title here. The other listed
        // screens only move the drawer check, and an unlisted fragment type changes nothing. The
        // new-issue screen checks the vehicle item, while the issued-vehicle screen checks the
        // issue item.
        if (fragment instanceof DashboardFragment) {
            viewModel.getTitle().setValue(getString(R.string.vehicles));
            binding.navigationView.setCheckedItem(R.id.menu_vehicle);
        } else if (fragment instanceof FmsVehicleDetailFragment) {
            viewModel.getTitle().setValue(getString(R.string.vehicle_details));
            binding.navigationView.setCheckedItem(R.id.menu_vehicle);
        } else if (fragment instanceof AssignedVehicleFragment) {
            binding.navigationView.setCheckedItem(R.id.menu_assign_vehicle);
        } else if (fragment instanceof IssueListFragment) {
            binding.navigationView.setCheckedItem(R.id.menu_issue);
        } else if (fragment instanceof CreateUpdateAssignmentFragment) {
            binding.navigationView.setCheckedItem(R.id.menu_assign_vehicle);
        } else if (fragment instanceof IssueVehicleFragment) {
            binding.navigationView.setCheckedItem(R.id.menu_vehicle);
        } else if (fragment instanceof IssuedVehicleFragment) {
            binding.navigationView.setCheckedItem(R.id.menu_issue);
        } else if (fragment instanceof InspectionListFragment) {
            binding.navigationView.setCheckedItem(R.id.menu_inspection);
        }  else if (fragment instanceof InspectionDetailFragment) {
            binding.navigationView.setCheckedItem(R.id.menu_inspection);
        } else if (fragment instanceof InspectionCreateUpdateFragment) {
            binding.navigationView.setCheckedItem(R.id.menu_inspection);
        }
    }

    @Override
    public void onBackPressed() {
        // The count is read before any pop, so it describes the stack as it was when Back was
        // pressed.
        int backStackEntryCount = fragmentManager.getBackStackEntryCount();
        Log.d("MainActivity", "Backstack entry count = " + backStackEntryCount);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Fragment fragment = fragmentManager.findFragmentById(R.id.container);
            // Records whether the top screen is the assigned-vehicle screen before the pop
            // replaces it. When leaving that screen, no re-sync is done below.
            boolean sendIntent = fragment instanceof AssignedVehicleFragment;

            // The start screen is the only entry: popping it would leave the container empty.
            if (backStackEntryCount == 1) {
                finish();
                return;
            }
            // Otherwise the default handling pops the top entry, or closes the activity when the
            // stack is empty.
            super.onBackPressed();

            // After the pop, the fragment now in the container is looked up again so that the
            // drawer and title match it. For example, with three entries and a detail screen on
            // top, the screen below becomes current and is synced.
            if (!sendIntent && backStackEntryCount > 1) {
                fragment = fragmentManager.findFragmentById(R.id.container);
                onAttachFragment(fragment);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Every saved state carries isRotate set to true, which tells onCreate to leave the
        // restored back stack alone instead of adding the start screen again.
        outState.putBoolean("isRotate", true);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
