/*
 * Runs the signed-in user's main screen: a toolbar, a navigation drawer and one fragment container
 * whose content changes only through showFragment. onCreate loads the stored user, portal settings
 * and role, or sends the user to LoginActivity when there is no client ID. It then shapes the
 * drawer menu by subscription type and role, starts background services and requests the role and
 * the alert count. Drawer items, the alert badge, notification intents, view-model posts, fragment
 * callbacks and back presses all go through showFragment. onAttachFragment then sets the title,
 * the checked drawer item and whether the toolbar icon means back or opens the drawer. The intent
 * field carries notification extras into showFragment and is replaced by an empty Intent once they
 * are handled.
 */
package com.oblavia.fleetroot.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.oblavia.fleetroot.MyJobIntentService;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.alerts.AlertsFragment;
import com.oblavia.fleetroot.custom.CircleImageView;
import com.oblavia.fleetroot.dashboard.DashboardViewModel;
import com.oblavia.fleetroot.fms.main.FMSMainActivityViewModel;
import com.oblavia.fleetroot.fragments.SettingsFragment;
import com.oblavia.fleetroot.fragments.ShareLocationFragment;
import com.oblavia.fleetroot.helpers.FleetrootAppCompatActivity;
import com.oblavia.fleetroot.login.LoginActivity;
import com.oblavia.fleetroot.model.AlertDialogModel;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.NewIDCard;
import com.oblavia.fleetroot.model.ParentIncidentReport;
import com.oblavia.fleetroot.model.PortalSettings;
import com.oblavia.fleetroot.model.Role;
import com.oblavia.fleetroot.model.UserInfo;
import com.oblavia.fleetroot.reports.ReportDetailFragment;
import com.oblavia.fleetroot.service_and_maintenance.CreateRemindersFragment;
import com.oblavia.fleetroot.services.MyIntentService;

import app.util.AppUtils;
import app.chart.ReportListFragment;
import app.chart.ExpenseReportFragment;
import app.report.analytics.DeliveryAnalyticsFragment;
import app.trip.view.TripViewFragment;
import f.f.a.d0.dashboard.SchoolDashboardFragment;
import app.valdanix.ServicesFragment;
import app.valdanix.changelocation.ChangeLocationFragment;
import app.valdanix.changelocation.ChangeLocationHistoryFragment;
import app.idcard.ui.IdCardListFragment;
import app.idcard.ui.IdCardDetailFragment;
import app.idcard.ui.SchoolIdCardListFragment;
import app.valdanix.LeaveFragment;
import app.incident.report.IncidentHomeFragment;
import app.incident.report.IncidentDashboardFragment;
import app.incident.report.IncidentViewFragment;
import app.fleet.reminders.RemindersFragment;
import app.bridavio.dashboard.ExpenseDashboardFragment;
import app.vehicle.ui.VehicleViewFragment;
import app.callbacks.LiveTrackingFragment;
import app.dashboard.DashboardFragment;
import app.dashboard.enterprise.EnterpriseDashboardFragment;
import app.delivery.dashboard.DeliveryDashboardFragment;
import app.delivery.dashboard.TaskViewFragment;
import app.delivery.dashboard.TaskListFragment;
import app.delivery.dashboard.TaskDetailsFragment;
import app.delivery.dashboard.RouteInfoFragment;
import app.delivery.dashboard.DriverListFragment;
import app.delivery.dialog.NoteDialog;
import app.feature.PackageTier;
import ixdabex.FleetDashboardFragment;
import app.fleet.ui.UserProfileFragment;
import app.geofence.GeoFenceListFragment;
import app.callbacks2.FragmentCallback;
import app.callbacks2.ItemClickCallback;
import app.callbacks2.StringPairCallback;
import app.callbacks3.FleetrootActionCallback;
import app.main.LogoutCallback;
import app.main.RoleCallback;
import app.main.TotalAlertCountCallback;
import app.util.ApiClient;
import app.util.FleetDisplayUtils;
import app.util.LocaleHelper;
import app.util.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as the drawer's item listener, the click listener for the language choices, the
 * ItemClickCallback for the logout dialog and theming, the StringPairCallback that sets the title,
 * and the FragmentCallback through which other code asks it to show a fragment.
 */
public class MainActivity extends FleetrootAppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener ,
        ItemClickCallback, StringPairCallback,FragmentCallback{
    public NavigationView navigationView;
    /**
     * Holds the extras that showFragment copies into every fragment it shows. onCreate and
     * onNewIntent point it at the incoming intent, handle that intent, then replace it with an
     * empty Intent so later navigation carries no extras.
     */
    public Intent intent;
    public Toolbar toolbar;
    /**
     * When true, a tap on the toolbar navigation icon calls onBackPressed instead of toggling the
     * drawer. onAttachFragment sets it for each fragment type and picks the matching icon.
     */
    public boolean isBackNavigation = false;
    public TextView titleView, avatarLetterView;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public TextView notificationCountView;
    public UserInfo userInfo;
    public NoteDialog logoutDialog;
    public PortalSettings portalSettings;
    /**
     * Arguments built by the latest showFragment call: the fragment's own bundle, or a new one,
     * merged with the intent field's extras.
     */
    public Bundle fragmentArguments;
    /**
     * Fragment picked by a drawer item or the alert badge. A drawer choice is shown only after a
     * 400 ms delay. Logout sets it to null so that nothing is shown.
     */
    public Fragment currentFragment = null;
    public Window window;
    public View headerView;
    public Role role;
    public MenuItem notificationMenuItem;
    /**
     * Nothing in this class assigns it; updateNotificationCount only reads it to draw the badge.
     */
    public int notificationCount;
    public FMSMainActivityViewModel fmsViewModel;
    public DashboardViewModel dashboardViewModel;
    /**
     * False from onCreate until the first onResume. While false, the FMS observers ignore
     * fragment, title and error posts, and a loading value of true only schedules a dismissal.
     */
    public boolean isResumed;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A missing user, or a user with no client ID, skips all setup and goes to the else branch
        // that opens LoginActivity.
        userInfo = PreferenceStore.getUserInfo(getApplicationContext());
        portalSettings = AppUtils.getPortalSettings(getApplicationContext());
        role = PreferenceStore.getUserRole(this);
        // The FCM token is read only so the log can say whether one is stored; the token itself is
        // never logged.
        final String fcmToken = getSharedPreferences
                (getString(R.string.FCM_PREF), Context.MODE_PRIVATE)
                .getString(getString(R.string.FCM_TOKEN), null);
        Log.d("MainActivityToken", "Token: " + (fcmToken != null ? "available" : "null"));
        Log.d("MainActivityToken", "TreadName = " + Thread.currentThread().getName());

        if (userInfo != null && userInfo.getClientID() != null) {
            isResumed = false;
            toolbar = findViewById(R.id.toolbar_dashboard);
            setSupportActionBar(toolbar);

            drawerLayout = findViewById(R.id.drawer_layout_main);

            navigationView = findViewById(R.id.navigation_view);

            TextView navFooterTextView = navigationView.findViewById(R.id.tvVersionName);
            navFooterTextView.setText(getResources().getString(R.string.version).concat(" 1.8.0"));
            navigationView.setNavigationItemSelectedListener(this);
            headerView = navigationView.getHeaderView(0);
            // Titles are written into the toolbar's first child view, not through the action bar
            // title, so the layout must keep a TextView as that child.
            titleView = (TextView) toolbar.getChildAt(0);
            toolbar.setNavigationIcon(R.drawable.ic_dehaze);

            // The toggle listens to the drawer. The toolbar's own click listener below decides
            // between drawer and back.
            drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                    R.string.drawer_open, R.string.drawer_close);

            drawerLayout.addDrawerListener(drawerToggle);


            // The same icon serves two modes. With isBackNavigation false it opens a closed drawer
            // or closes an open one; with it true it behaves like the back key.
            toolbar.setNavigationOnClickListener(v -> {
                if (!isBackNavigation) {
                    if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        drawerLayout.openDrawer(GravityCompat.START);
                    } else {
                        drawerLayout.closeDrawers();
                    }
                } else onBackPressed();
            });

            // Subscription types 7 to 9 are the same range that shows the FMS menu item below.
            // Only they get the FMS view model, its observers and the role-based menu hiding.
            if (userInfo.getSubscriptionType() >= 7 && userInfo.getSubscriptionType() <= 9) {
                fmsViewModel = new ViewModelProvider(this).get(FMSMainActivityViewModel.class);

                // Example: a true value arriving before the first onResume falls into the else
                // branch, so progress is dismissed, not shown.
                fmsViewModel.getLoading().observe(this, aBoolean -> {
                    if (aBoolean && isResumed) {
                        showProgressNotCancelable();
                    } else {
                        postDismissDelayed();
                    }
                });
                getLifecycle().addObserver(fmsViewModel);
                // the error message live data is created on first use
                if (fmsViewModel.message == null) {
                    fmsViewModel.message = new MutableLiveData<>();
                }
                fmsViewModel.message.observe(this, message -> {
                    if (message != null && isResumed)
                        showError(message);

                });
                // Fragments posted by the view model take the same path as drawer choices, so tag
                // reuse and title updates apply to them too.
                fmsViewModel.getFragment().observe(this, fragment -> {
                    if (isResumed)
                        showFragment(fragment);
                });

                fmsViewModel.getTitle().observe(this, s -> {
                    if (isResumed)
                        titleView.setText(s);
                });

                getLifecycle().addObserver(fmsViewModel);
                // This local role shadows the field and is read from preferences again just before
                // the menu is trimmed.
                Role role = PreferenceStore.getUserRole(this);
                Menu menu = navigationView.getMenu();
                // Hides the Dashboard, POI Zone, Service and Maintenance and Reports items when
                // the role lacks their feature IDs.
                applyRoleMenuRestrictions(menu, role);
            }

            intent = getIntent();

            // Stores in the static FleetDisplayUtils.statusFormatter the PackageTier whose ordinal
            // equals the subscription type. Example: type 3 picks the fourth constant. If no
            // ordinal matches, the static keeps whatever value it had before.
            for (PackageTier tier : PackageTier.values()) {
                if (tier.ordinal() == userInfo.getSubscriptionType()) {
                    FleetDisplayUtils.statusFormatter = tier;
                    break;
                }
            }

            // Must exist before handleIntentExtras runs further down, because a TrackingStatus
            // extra writes its filter into this view model.
            dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);

            // Sends the client and role IDs as a JSON Role; RoleCallback receives the answer.
            if (userInfo != null && userInfo.getRoleID() != null) {
                final String id = userInfo.getRoleID();
                final String clientId = userInfo.getClientID();
                final Role role1 = new Role();
                role1.setClientID(clientId);
                role1.setRoleId(id);

                String data = new Gson().toJson(role1);
                ApiClient.createService(this)
                        .getRoleById(data)
                        .enqueue(new RoleCallback(this));

            }

            // Any exception while starting MyIntentService is ignored, so the screen still opens
            // without it.
            try {
                startService(new Intent(this, MyIntentService.class));
            } catch (Exception e) { }
            avatarLetterView = headerView.findViewById(R.id.tvStartLetter);
            TextView displayNameTextView = headerView.findViewById(R.id.tvDisplayName);
            Button changeButton = headerView.findViewById(R.id.btnChangePassword);
            CircleImageView companyLogoView = headerView.findViewById(R.id.ivCompanyProfile);
            // The header button closes the drawer if it is open, then opens UserProfileFragment
            // through showFragment.
            changeButton.setOnClickListener(v -> {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawers();
                }
                showFragment(new UserProfileFragment());
            });
            TextView emailTextView = headerView.findViewById(R.id.tvClientEmailId);


            displayNameTextView.setText(userInfo.getDisplayName());
            emailTextView.setText(userInfo.getUsername());

            // The company logo replaces the letter avatar only when the attachment holds image
            // data. The hidden letter view still gets its text and tint below.
            if (portalSettings != null && portalSettings.getCompanyLogoAttachment() != null
                    && portalSettings.getCompanyLogoAttachment().getAttachmentData() != null) {
                companyLogoView.setVisibility(View.VISIBLE);
                avatarLetterView.setVisibility(View.INVISIBLE);
                companyLogoView.setImageBitmap(AppUtils.decodeImage(portalSettings.getCompanyLogoAttachment().getAttachmentData(), companyLogoView));
            }

            // Needs a non-empty display name; for "Fleet" the avatar letter is "F".
            avatarLetterView.setText(userInfo.getDisplayName().substring(0, 1));
            final Intent serviceIntent;
            // ServiceStatus is 1 when notifications are enabled in preferences and 0 otherwise.
            // MyJobIntentService.enqueueTracking receives it in both cases.
            if (PreferenceStore.isNotificationEnabled(this)) {
                serviceIntent = new Intent(this, MyJobIntentService.class)
                        .putExtra("ServiceStatus", 1);

            } else {
                serviceIntent = new Intent(this, MyJobIntentService.class)
                        .putExtra("ServiceStatus", 0);
            }
            MyJobIntentService.enqueueTracking(this, serviceIntent);


            // Menu items by subscription type: 3, 5 and 6 show Trip View; 7 to 9 show FMS; 10 to
            // 13 show Delivery, and 13 also hides Service and Maintenance and POI Zone. Other
            // types leave the menu as inflated.
            switch (userInfo.getSubscriptionType()) {
                case 3:
                case 5:
                    navigationView.getMenu().findItem(R.id.menuTripview).setVisible(true);
                    break;
                case 6:
                    navigationView.getMenu().findItem(R.id.menuTripview).setVisible(true);
                    break;
                case 7:
                case 8:
                case 9:
                    navigationView.getMenu().findItem(R.id.menuFMS).setVisible(true);
                    break;
                case 10:
                case 11:
                case 12:
                    navigationView.getMenu().findItem(R.id.menuDelivery).setVisible(true);
                    break;
                case 13:
                    navigationView.getMenu().findItem(R.id.menuDelivery).setVisible(true);
                    navigationView.getMenu().findItem(R.id.menuServiceAndManitenance).setVisible(false);
                    navigationView.getMenu().findItem(R.id.menuPOIZone).setVisible(false);
                    break;
            }


            // The enterprise Dashboard item is shown for types 4, 6, 9 and 12, on top of the
            // switch above.
            if (userInfo.getSubscriptionType() == 12 || userInfo.getSubscriptionType() == 9
                    || userInfo.getSubscriptionType() == 6 || userInfo.getSubscriptionType() == 4)
                navigationView.getMenu().findItem(R.id.menuDashboard).setVisible(true);

            // Uses the role field loaded from preferences, not the RoleCallback answer. The
            // landing screen opens when there is no role, no feature list, or feature 1.
            if (role == null || role.getFeatures() == null || role.getFeatures().contains(1))
                setupLandingFragment();


            // The intent field is still the launch intent here, so the landing fragment and any
            // fragment opened for a notification both get RecordID, ReportID, SchoolID and
            // NotificationType copied into their arguments. Handling the extras after the landing
            // screen puts the notification's screen on top of it in the back stack.
            handleIntentExtras(getIntent());
            // Clears the extras so that later showFragment calls don't copy them again.
            intent = new Intent();
            // A null view takes the theming branch of onItemClick.
            onItemClick(null, 0);

            // Requests the unread alert count for the client; TotalAlertCountCallback receives the
            // answer.
            ApiClient.createService(this)
                    .getVehicleAlertNotificationCountByClient(userInfo.getClientID())
                    .enqueue(new TotalAlertCountCallback(this));
        } else {
            // finish() removes this activity, so back from the login screen does not return to an
            // empty main screen.
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
        // Sync the drawer toggle indicator with the current drawer state
        drawerToggle.syncState();
    }

    /**
     * Serves two unrelated purposes. A btnPositive click with position -1 from the logout dialog
     * starts the logout request. Any other call, including onItemClick(null, 0) from onCreate,
     * applies the theme colours to the window, drawer icons, toolbar and avatar.
     */
    @Override
    public void onItemClick(View view, int position) {

        if (view != null && view.getId() == R.id.btnPositive && position == -1) {
            try {
                showProgressNotCancelable();
                // Sends the stored username with an empty FCM token; the answer reaches
                // LogoutCallback wrapped in FleetrootActionCallback.
                final LogoutCallback callback = new LogoutCallback(this);
                UserInfo userInfo = PreferenceStore.getUserInfo(this);
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("emailid", userInfo.getUsername());
                params.put("fcmToken", "");
                ApiClient.createService(this).SendFCMtoServer(params)
                        .enqueue(new FleetrootActionCallback(callback));
            } catch (Exception e) {
                showError(getString(R.string.logout_failed));
            }
        } else {
            window = getWindow();

            // Colouring the status bar needs API 21 or later; older devices get only the drawer
            // icon tint and the toolbar colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // clear FLAG_TRANSLUCENT_STATUS flag:
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(AppUtils.getStatusBarColor(this));

                 }

                // Drawer icons and toolbar use the primary colour; the avatar below uses the
                // status-bar colour.
                navigationView.setItemIconTintList(ColorStateList.valueOf(AppUtils.getPrimaryColor(this)));
                toolbar.setBackgroundColor(AppUtils.getPrimaryColor(this));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                avatarLetterView.setBackgroundTintList(ColorStateList.valueOf(AppUtils.getStatusBarColor(this)));
            }


        }
    }

    /**
     * Landing page 4 in the portal settings opens TripViewFragment with the trip title. Any other
     * value, or no settings, opens DashboardFragment titled with the company name. Any GpsRecords
     * list from the launch intent is passed on in the arguments, and may be null.
     */
    public final void setupLandingFragment() {
        final ArrayList<GpsRecord> gpsRecords = getIntent().getParcelableArrayListExtra("GpsRecords");
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("GpsRecords", gpsRecords);
        // Settings are read again here, while the company name still comes from the portalSettings
        // field loaded in onCreate.
        PortalSettings portalSettings2 = AppUtils.getPortalSettings(this);
        Fragment fragment;
        if(portalSettings2!=null) {
            if (portalSettings2.getLandingPage() == 4) {
                titleView.setText(getString(R.string.trip));
            } else if (portalSettings != null && portalSettings.getCompanyName() != null)
                titleView.setText(portalSettings.getCompanyName());
            if (portalSettings2.getLandingPage() == 4) {
                navigationView.setCheckedItem(R.id.menuTripview);
                fragment = new TripViewFragment();
            } else {
                navigationView.setCheckedItem(R.id.menu_workSpace);
                fragment = new DashboardFragment();
            }
        }else {
            if (portalSettings != null && portalSettings.getCompanyName() != null)
                titleView.setText(portalSettings.getCompanyName());
            navigationView.setCheckedItem(R.id.menu_workSpace);
            fragment = new DashboardFragment();
        }
            // showFragment later adds the intent's notification extras to these arguments.
            fragment.setArguments(bundle);
            showFragment(fragment);

    }

    /**
     * Notification types are matched with contains(), so branch order matters. "14" also contains
     * "4", which is why the 12/13/14 branch comes before the 4/5 branch. Reordering them would
     * send ID card notifications to RemindersFragment. Any type containing "11", such as "114",
     * goes to the task branch first. A GpsRecord (a launcher shortcut, through LoginActivity)
     * opens that vehicle as a tap on it does.
     */
    public final void handleIntentExtras(Intent intent) {

        if (intent.getExtras() == null)
            return;
        String notificationType = null;
        if (intent.getExtras().containsKey("NotificationType"))
            notificationType = intent.getStringExtra("NotificationType");
        if (intent.getStringExtra("RecordID") != null && notificationType != null
                && notificationType.contains("11")) {
            final TaskDetailsFragment taskDetailsFragment = new TaskDetailsFragment();
            Bundle bundle = new Bundle();
            int status = -1;
            // TaskStatus must be a numeric string such as "2"; it becomes an int only to check
            // that it is present.
            if (intent.getExtras().containsKey("TaskStatus") && intent.getStringExtra("TaskStatus") != null)
                status = Integer.parseInt(intent.getStringExtra("TaskStatus"));
            else
                status = -1;
            bundle.putString("RecordID", intent.getStringExtra("RecordID"));
            bundle.putString("NotificationType", intent.getStringExtra("NotificationType"));
            bundle.putString("TaskStatus", intent.getStringExtra("TaskStatus"));
            bundle.putString("ReportOn", intent.getStringExtra("ReportOn"));
            // Without TaskStatus nothing is shown, and the bundle built above is discarded.
            if (status == -1) {
                return;
            }
            taskDetailsFragment.setArguments(bundle);
            showFragment(taskDetailsFragment);
        } else if (intent.getStringExtra("RecordID") != null && notificationType != null
                && (notificationType.contains("12") || notificationType.contains("13") || notificationType.contains("14"))) {
            // No bundle is built for types 12, 13 and 14. showFragment supplies RecordID as
            // ReportID, plus NotificationType, from the intent field. That is why onNewIntent sets
            // the field before calling this method. Example: type "13" opens
            // ChangeLocationFragment.
            final Fragment fragment;
            if (notificationType.contains("12"))
                fragment = new IncidentDashboardFragment();
            else if (notificationType.contains("13"))
                fragment = new ChangeLocationFragment();
            else if (notificationType.contains("14"))
                fragment = new SchoolIdCardListFragment();
            else
                return;
            showFragment(fragment);
        } else if (intent.getStringExtra("RecordID") != null && notificationType != null
                && (notificationType.contains("4") || notificationType.contains("5"))) {
            // Example: type "5" with RecordID "R1" opens RemindersFragment with ServiceId "R1".
            final Bundle bundle = new Bundle();
            bundle.putString("ServiceId", intent.getStringExtra("RecordID"));
            bundle.putString("NotificationType", intent.getStringExtra("NotificationType"));
            final Fragment fragment = new RemindersFragment();
            fragment.setArguments(bundle);
            showFragment(fragment);
        } else if (intent.getStringExtra("TrackingStatus") != null) {
            final Fragment fragment;
            final Bundle bundle;
            fragment = new DashboardFragment();
            bundle = new Bundle();
            // TrackingStatus must be numeric; it becomes the dashboard's starting filter.
            bundle.putInt("TrackingStatus", Integer.parseInt(intent.getStringExtra("TrackingStatus")));
            fragment.setArguments(bundle);
            showFragment(fragment);
            // When the dashboard view model already has status counts, the filter is also written
            // into it and posted to selectedFilter, so a dashboard already on screen updates too.
            if (dashboardViewModel != null && dashboardViewModel.statusCountsLive != null) {
                final int filterStatus = Integer.parseInt(intent.getStringExtra("TrackingStatus"));
                dashboardViewModel.filterStatus = filterStatus;
                dashboardViewModel.selectedFilter.setValue(filterStatus);
            }

        } else if (intent.getParcelableExtra("GpsRecord") != null) {
            final Bundle bundle = new Bundle();
            bundle.putParcelable("GpsRecord", intent.getParcelableExtra("GpsRecord"));
            final Fragment fragment = new VehicleViewFragment();
            fragment.setArguments(bundle);
            showFragment(fragment);
        }
    }

    /**
     * The tag is the fragment's class name, so each class has at most one tagged instance in the
     * container and back stack.
     */
    public final void showFragment(Fragment fragment) {
        if (fragment != null) {
            final String fragmentTag = fragment.getClass().getName();
            fragmentArguments = fragment.getArguments();
            if (fragmentArguments == null)
                fragmentArguments = new Bundle();
            // This reads the intent field, not the fragment's own source. The field holds the
            // latest intent's extras only until that intent has been handled.
            if (intent.getExtras() != null && intent.getExtras().keySet() != null) {
                // RecordID and ReportID are both written under ReportID, so when both are present
                // one overwrites the other. Keys not listed here are not copied.
                for (String key : intent.getExtras().keySet()) {
                    int id = -1;
                    switch (key) {
                        case "RecordID":
                            id = 0;
                            break;
                        case "SchoolID":
                            id = 2;
                            break;
                        case "ReportID":
                            id = 1;
                            break;
                        case "NotificationType":
                            id = 3;
                            break;
                    }
                    switch (id) {
                        case 0:
                        case 1:
                            fragmentArguments.putString("ReportID", intent.getStringExtra(key));
                            break;
                        case 2:
                            fragmentArguments.putString("SchoolID", intent.getStringExtra(key));
                            break;
                        case 3:
                            fragmentArguments.putString("NotificationType", intent.getStringExtra(key));
                            break;
                    }
                }
            }
            fragment.setArguments(fragmentArguments);
            final FragmentManager manager = getSupportFragmentManager();
            // popBackStackImmediate(tag, 0) pops every entry above the newest one with this tag
            // and returns true if one was found. Example: with Dashboard, Alerts, Reports stacked,
            // showing a new AlertsFragment pops Reports and keeps the old Alerts instance. The new
            // instance and its arguments are then dropped, except for the 12/13/14 push below.
            if (!manager.popBackStackImmediate(fragmentTag, 0) &&
                    manager.findFragmentByTag(fragmentTag) == null) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.container, fragment, fragmentTag);
                transaction.addToBackStack(fragmentTag);
                // The new fragment's attach makes the framework call onAttachFragment, which sets
                // the title and icon.
                transaction.commit();
                Log.d("MainDashboardFragment", "Fragment Not Available = " + fragmentTag);
            } else {

                // For notification types 12/13/14, the merged arguments are pushed into the
                // instance found under the tag with the flag set to true.
                final Fragment shownFragment = manager.findFragmentByTag(fragmentTag);
                if (fragmentArguments != null && fragmentArguments.containsKey("NotificationType")
                        && (fragmentArguments.getString("NotificationType").contains("12")
                        || fragmentArguments.getString("NotificationType").contains("13")
                        || fragmentArguments.getString("NotificationType").contains("14"))) {
                    if (shownFragment instanceof IncidentDashboardFragment) {
                        ((IncidentDashboardFragment) shownFragment).applyArguments(fragmentArguments, true);
                    } else if (shownFragment instanceof ChangeLocationFragment) {
                        ((ChangeLocationFragment) shownFragment).loadArguments(fragmentArguments, true);

                    } else if (shownFragment instanceof SchoolIdCardListFragment)
                        ((SchoolIdCardListFragment) shownFragment).readArguments(fragmentArguments, true);

                }
                // A reused fragment is not attached again, so its title, checked item and icon are
                // applied by calling onAttachFragment directly.
                onAttachFragment(manager.findFragmentByTag(fragmentTag));

                Log.d("MainDashboardFragment", "Fragment Available = " + fragmentTag);
            }
        }

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        }

        // Each item builds a new instance. showFragment falls back to an existing instance of the
        // same class if one is stacked.
        switch (item.getItemId()) {

            case R.id.menu_workSpace: {

                currentFragment = new DashboardFragment();
                break;
            }

            case R.id.menuAlerts:
                currentFragment = new AlertsFragment();
                break;


            case R.id.menuPOIZone:
                currentFragment = new GeoFenceListFragment();
                break;

            case R.id.menuServiceAndManitenance:
                currentFragment = new ExpenseDashboardFragment();
                break;

            case R.id.menuSettings:
                currentFragment = new SettingsFragment();
                break;

            case R.id.menuDashboard:
                currentFragment = new EnterpriseDashboardFragment();
                break;

            case R.id.menuFMS:
                currentFragment = new FleetDashboardFragment();
                break;


            case R.id.menuTripview:
                currentFragment = new TripViewFragment();
                titleView.setText(getString(R.string.trip));
                break;

            case R.id.menuReports:
                currentFragment = new ReportListFragment();
                break;

            case R.id.menuLogout: {
                currentFragment = null;
                // Dismisses any earlier logout dialog first, so repeated taps leave only one open.
                if (logoutDialog != null) {
                    logoutDialog.dismiss();
                }
                logoutDialog = NoteDialog.newInstance(new AlertDialogModel(
                        getString(R.string.logout),
                        getString(R.string.are_you_sure_to_logout),
                        getString(R.string.sure),
                        getString(R.string.cancel)));
                logoutDialog.show(getSupportFragmentManager(), "LogoutDialog");
                // The listener is this activity. A confirmation comes back through onItemClick,
                // which starts the logout only for btnPositive with position -1.
                logoutDialog.listener = this;
                break;
            }
            case R.id.menuDelivery:
                currentFragment = new TaskViewFragment();
                titleView.setText(getString(R.string.delivery));
                break;
        }

        // The 400 ms delay lets the drawer close before the container changes. The runnable reads
        // currentFragment when it runs, so a second selection within that time replaces the first.
        new Handler().postDelayed(() -> {
            if (currentFragment != null)
                showFragment(currentFragment);

        }, 400);
        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        try {
            // Top-level screens set isBackNavigation to false and show the menu icon; nested
            // screens set it to true and show a back arrow. Each branch also sets the title and,
            // for drawer screens, the checked item.
            if (fragment instanceof DashboardFragment || fragment instanceof EnterpriseDashboardFragment) {
                if (portalSettings != null && portalSettings.getCompanyName() != null)
                    titleView.setText(portalSettings.getCompanyName());
                isBackNavigation = false;
                navigationView.setCheckedItem(fragment instanceof EnterpriseDashboardFragment ? R.id.menuDashboard : R.id.menu_workSpace);
            } else if (fragment instanceof DeliveryDashboardFragment) {
                titleView.setText(R.string.dashboard);
                navigationView.setCheckedItem(R.id.menuDelivery);
                isBackNavigation = true;

            } else if (fragment instanceof AlertsFragment) {

                if (fragment.getArguments() != null && fragment.getArguments().containsKey("GpsRecord")) {
                    final GpsRecord gpsRecord = fragment.getArguments().getParcelable("GpsRecord");
                    titleView.setText(gpsRecord.getVehicleName().concat(" - ").concat(getString(R.string.alerts)));
                } else
                    titleView.setText(getString(R.string.alerts));
                isBackNavigation = true;
                navigationView.setCheckedItem(R.id.menuAlerts);


            } else if (fragment instanceof GeoFenceListFragment) {
                isBackNavigation = false;
                titleView.setText(getString(R.string.poi_zone));
                navigationView.setCheckedItem(R.id.menuPOIZone);

            } else if (fragment instanceof RemindersFragment) {
                isBackNavigation = true;

                navigationView.setCheckedItem(R.id.menuServiceAndManitenance);

            } else if (fragment instanceof ExpenseDashboardFragment) {
                isBackNavigation = false;
                titleView.setText(R.string.service_maintenance);

                navigationView.setCheckedItem(R.id.menuServiceAndManitenance);

            } else if (fragment instanceof TripViewFragment) {
                isBackNavigation = false;
                titleView.setText(getString(R.string.trip));
                navigationView.setCheckedItem(R.id.menuTripview);


            } else if (fragment instanceof SchoolDashboardFragment) {
                isBackNavigation = true;
                titleView.setText(getString(R.string.school_dashboard));
                navigationView.setCheckedItem(R.id.menuTripview);


            } else if (fragment instanceof ReportListFragment) {
                isBackNavigation = false;
                titleView.setText(getString(R.string.reports));
                navigationView.setCheckedItem(R.id.menuReports);

            } else if (fragment instanceof SettingsFragment) {
                isBackNavigation = false;

                titleView.setText(getString(R.string.settings));
                navigationView.setCheckedItem(R.id.menuSettings);


            } else if (fragment instanceof FleetDashboardFragment) {
                isBackNavigation = false;
                titleView.setText(getString(R.string.fms));
                navigationView.setCheckedItem(R.id.menuFMS);
            } else if (fragment instanceof UserProfileFragment) {
                isBackNavigation = false;

                titleView.setText(getString(R.string.profile));
            } else if (fragment instanceof TaskViewFragment) {
                isBackNavigation = false;

                titleView.setText(getString(R.string.delivery));
            } else if (fragment instanceof TaskListFragment) {
                isBackNavigation = true;

                titleView.setText(getString(R.string.tasks));
            } else if (fragment instanceof TaskDetailsFragment) {
                isBackNavigation = true;

                titleView.setText(getString(R.string.task));
            } else if (fragment instanceof RouteInfoFragment) {
                isBackNavigation = true;

                titleView.setText(getString(R.string.task_details));
            } else if (fragment instanceof DriverListFragment) {
                isBackNavigation = true;

                titleView.setText(getString(R.string.drivers));
            } else if (fragment instanceof ServicesFragment) {
                isBackNavigation = true;
                titleView.setText(R.string.all_requests);
            } else if (fragment instanceof  ChangeLocationFragment) {
                isBackNavigation = true;
                titleView.setText(R.string.change_location_requests);
            } else if (fragment instanceof ChangeLocationHistoryFragment) {
                isBackNavigation = true;
                titleView.setText(R.string.change_location_requests);
            } else if (fragment instanceof LeaveFragment) {
                isBackNavigation = true;
                titleView.setText(R.string.leave_requests);
            } else if (fragment instanceof SchoolIdCardListFragment) {
                isBackNavigation = true;
                titleView.setText(getString(R.string.id_card_requests));
            }else if(fragment instanceof IdCardListFragment) {
                isBackNavigation = true;
                titleView.setText(getString(R.string.id_card_requests_history));
            }else if (fragment instanceof IdCardDetailFragment) {
                isBackNavigation = true;
                Bundle bundle = fragment.getArguments();
                NewIDCard newIDCard = new NewIDCard();
                if (bundle != null && bundle.containsKey("param1"))
                    newIDCard = bundle.getParcelable("param1");
                // The code comes from the param1 parcel; when that is absent, a new empty
                // NewIDCard is used.
                titleView.setText(getString(R.string.id_card).concat(newIDCard.getCode()));
            } else if (fragment instanceof IncidentDashboardFragment) {
                isBackNavigation = true;
                titleView.setText(getString(R.string.incident_reports));
            } else if (fragment instanceof IncidentHomeFragment) {
                isBackNavigation = true;
                titleView.setText(getString(R.string.incident_reports));
            } else if (fragment instanceof IncidentViewFragment) {
                isBackNavigation = true;
                Bundle bundle = fragment.getArguments();
                ParentIncidentReport parent = new ParentIncidentReport();
                if (bundle != null && bundle.containsKey("param1")) {
                    parent = bundle.getParcelable("param1");
                }
                titleView.setText(getString(R.string.id_card).concat(parent.getCode()));
            } else if (fragment instanceof ReportDetailFragment || fragment instanceof ExpenseReportFragment
                    || fragment instanceof DeliveryAnalyticsFragment) {
                isBackNavigation = true;
                // Here ReportID is read as an int string resource ID, and that resource becomes
                // the title.
                if (fragment.getArguments() != null && fragment.getArguments().containsKey("ReportID"))

                    titleView.setText(getString(fragment.getArguments().getInt("ReportID")));

            } else if (fragment instanceof VehicleViewFragment) {
                isBackNavigation = true;
            } else if (fragment instanceof ShareLocationFragment) {
                isBackNavigation = true;
                if (fragment.getArguments() != null && fragment.getArguments().containsKey("GpsRecord")) {
                    final GpsRecord gpsRecord = fragment.getArguments().getParcelable("GpsRecord");
                    String vehicleNumber = gpsRecord.getVehicleName();
                    titleView.setText(vehicleNumber.concat(" - " + getString(R.string.share)));
                }
            } else if (fragment instanceof LiveTrackingFragment) {
                isBackNavigation = true;
                if (fragment.getArguments() != null && fragment.getArguments().containsKey("GpsRecord")) {
                    final GpsRecord gpsRecord = fragment.getArguments().getParcelable("GpsRecord");

                    titleView.setText(gpsRecord.getVehicleName());
                }
            } else {
                // Fragments not listed above show a back arrow only if they are
                // CreateRemindersFragment.
                isBackNavigation = fragment instanceof CreateRemindersFragment;
            }
            toolbar.setNavigationIcon((isBackNavigation) ? R.drawable.ic_arrow_left :
                    R.drawable.ic_dehaze);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The language changes and the activity is recreated only when the tapped language differs
     * from the saved one. Example: saved "en", tap Spanish, "es" is applied and recreate() runs.
     * Tapping English does nothing.
     */
    @Override
    public void onClick(View view) {
        boolean isChanged = false;
        if (view.getId() == R.id.tvspanish) {
            if (LocaleHelper.getSavedLanguage(this).equals("es")) {
                isChanged = false;
            } else {
                isChanged = true;
                LocaleHelper.applyLanguage(this, "es");
            }
        } else if (view.getId() == R.id.tvenglish) {
            if (LocaleHelper.getSavedLanguage(this).equals("en"))
                isChanged = false;
            else {
                isChanged = true;
                LocaleHelper.applyLanguage(this, "en");
            }
        }

        if (isChanged)
            recreate();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // From the first resume onward, the FMS observers act on their values.
        isResumed = true;
    }

    @Override
    public void onBackPressed() {
        // The count is read before any pop. It decides below whether a revealed fragment needs its
        // title re-applied.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        Log.d("MainActivity", "Backstack entry count = " + count);
        // Order matters: an open drawer takes the back press first. The dashboard and trip screens
        // then finish the activity instead of popping to an empty container. The task screens go
        // back through showFragment, which reuses a stacked instance when there is one.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof DashboardFragment) {
            finish();
            return;
        } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof TripViewFragment) {
            finish();
            return;
        } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof EnterpriseDashboardFragment) {
            finish();
            return;
        } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof TaskDetailsFragment) {
            showFragment(new TaskListFragment());
            return;
        } else if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof TaskListFragment) {
            showFragment(new TaskViewFragment());
            return;
        }
        // A fragment revealed by a pop is not attached again, so onAttachFragment is called by
        // hand to restore its title and icon. This happens only when there was an entry to pop.
        super.onBackPressed();
        if (count > 1 || count == 1) {
            onAttachFragment(getSupportFragmentManager().findFragmentById(R.id.container));

        }


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        getMenuInflater().inflate(R.menu.menu, menu);
        notificationMenuItem = menu.findItem(R.id.menu_notification);
        // Clicks on a custom action view do not reach onOptionsItemSelected, so the frame gets its
        // own listener that does the same as the menu_notification case. The count view exists
        // only after this runs.
        final View decorView = notificationMenuItem.getActionView();
        if (decorView != null) {
            FrameLayout frameLayout = decorView.findViewById(R.id.frameLayout);
            notificationCountView = decorView.findViewById(R.id.tvNotificationCount);
            updateNotificationCount();
            frameLayout.setOnClickListener(v -> {
                currentFragment = new AlertsFragment();
                titleView.setText(getString(R.string.alerts));
                showFragment(currentFragment);
            });
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Delivers a notification tap while the activity is running. The intent field is set so that
     * showFragment copies the new extras, then cleared once they are handled.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.intent = intent;
        handleIntentExtras(intent);
        this.intent = new Intent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_notification:
                currentFragment = new AlertsFragment();
                titleView.setText(getString(R.string.alerts));
                showFragment(currentFragment);
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentReady(Fragment fragment) {
        showFragment(fragment);
    }

    /**
     * Redraws the badge from code that holds the activity, for example after notificationCount
     * changes.
     */
    public static void refreshNotificationBadge(MainActivity mainActivity){
        mainActivity.updateNotificationCount();
    }

    /**
     * Expects a role with a non-null feature list; applyRoleMenuRestrictions checks hasFeatures
     * before calling it. A null item is skipped.
     */
    public final void hideItemWithoutFeature(MenuItem menuItem, int featureID) {
        if (menuItem != null && !role.getFeatures().contains(featureID))
            menuItem.setVisible(false);
    }

    /**
     * Does nothing before the options menu has created the badge view. Example: 0 hides the badge,
     * 7 shows "7", 150 shows "99+".
     */
    public final void updateNotificationCount() {
        if (notificationCountView != null) {
            notificationCountView.setVisibility(notificationCount == 0 ? View.GONE : View.VISIBLE);
            notificationCountView.setText(notificationCount > 99 ? "99+" : "" + notificationCount);
        }
    }

    /**
     * Feature IDs: 1 for Dashboard, 3 for POI Zone, 16 for Service and Maintenance, 17 for
     * Reports. Roles with no features return early and the menu is left unchanged.
     */
    public final void applyRoleMenuRestrictions(Menu menu, Role role) {
        if (!PreferenceStore.hasFeatures(role))
            return;
        hideItemWithoutFeature(menu.findItem(R.id.menuDashboard), 1);
        hideItemWithoutFeature(menu.findItem(R.id.menuPOIZone), 3);
        hideItemWithoutFeature(menu.findItem(R.id.menuServiceAndManitenance), 16);
        hideItemWithoutFeature(menu.findItem(R.id.menuReports), 17);

    }

    @Override
    public void onResult(String title, String subTitle) {
        titleView.setText(title);
    }


}
