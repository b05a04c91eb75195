/*
 * Shows one of three detail views for the trip passed in the launching intent, chosen by the
 * "MenuType" extra: the trip's students, its stoppages, or a driver log report for the vehicle
 * over the trip's time span. onCreate reads the extras, sets the toolbar text and enqueues one
 * network request, and the callback objects for that request are given this activity. The student
 * view keeps the full list in allStudents and the filtered list in displayedStudents. The boarding
 * tabs, the search box and applyBoardingFilter all read or write these two lists and
 * boardingStatus. In security check mode a submit button opens a confirmation dialog that posts
 * the check and closes the screen on success.
 */
package com.oblavia.fleetroot.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.helpers.FleetrootAppCompatActivity;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.model.StudentsByTripModel;
import com.oblavia.fleetroot.model.Trip;
import com.oblavia.fleetroot.model.TripFilter;

import app.util.AppUtils;
import app.callbacks.TripMenuListCallback;
import app.callbacks.TripMenuSecondListCallback;
import app.callbacks.TripMenuGroupExpandListener;
import app.callbacks.TripMenuStudentsCallback;
import app.adapter.TripStudentsAdapter;
import app.adapter.DriverLogAdapter;
import app.adapter.TripStoppagesAdapter;
import app.util.ApiClient;
import app.util.FleetDisplayUtils;
import app.util.PreferenceStore;
import app.util.ResponseCallback;
import app.callbacks3.StudentsByTripCallback;
import app.callbacks3.ConfirmSecurityCheckCallback;
import app.callbacks3.TripStoppagesListCallback;
import app.callbacks3.TripDetailsResponseWrapper;
import app.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the query listener for the toolbar search and as the click listener shared by the
 * three tabs and the submit button.
 */
public class TripViewMenuDetailsActivity extends FleetrootAppCompatActivity implements
        SearchView.OnQueryTextListener, View.OnClickListener {

    /**
     * Trip read from the "Trip" extra; every request and the security check use it, and nothing is
     * loaded when it is null.
     */
    public Trip trip;

    public LinearLayout securityCheckLayout;
    public Button submitButton;
    public TextView inBusCountView;
    public AlertDialog dialog;

    /**
     * Full student list; a tab click reruns applyBoardingFilter against it.
     */
    public List<StudentsByTripModel> allStudents;
    /**
     * Subset currently shown after the boarding filter; the search narrows this list rather than
     * allStudents, so a query only finds students under the selected tab.
     */
    public List<StudentsByTripModel> displayedStudents;

    public LinearLayout allStudentLayout;
    public TextView allStudentCountView;
    public TextView allStudentLabelView;

    public LinearLayout onBoardLayout;
    public TextView onBoardCountView;
    public TextView onBoardLabelView;

    public LinearLayout offBoardLayout;
    public TextView offBoardCountView;
    public TextView offBoardLabelView;

    public Toolbar toolbar;
    public ExpandableListView expandableListView;
    public TextView emptyView;
    /**
     * Read from the "TripStatus" extra and turned into the toolbar title by
     * FleetDisplayUtils.getTripStatusLabel.
     */
    public int tripStatus;

    public TextView titleView;
    public TextView subtitleView;

    public LinearLayout bottomPatchLayout;

    /**
     * Filter selector read by applyBoardingFilter: 0 shows all students, 1 those with a bus-in
     * time, 2 those with both bus-in and bus-out times, and 3 those with a bus-in time but no
     * bus-out time.
     */
    public int boardingStatus;

    public TripStudentsAdapter adapter;
    /**
     * totalStudents is recomputed from the list on every filter, while the other three counts come
     * from intent extras and are only displayed.
     */
    public int totalStudents, onBoardCount, offBoardCount, inBusCount;

    /**
     * From the "SecurityCheck" extra; switches the student view from the boarding tabs to the
     * security check panel.
     */
    public boolean isSecurityCheck = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_view_menu_details);
        toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(8.0f);
        }
        // Assumes the toolbar's first child is a LinearLayout holding the title and subtitle
        // TextViews in that order; a different toolbar layout would break these casts.
        LinearLayout toolbarWidget = (LinearLayout)toolbar.getChildAt(0);
        titleView = (TextView)toolbarWidget.getChildAt(0);
        subtitleView = (TextView)toolbarWidget.getChildAt(1);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_left)); // drawable backbutton to toolbar
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // perform action on back pressed
                onBackPressed();
            }
        });

        bottomPatchLayout = findViewById(R.id.studentBottomPatch);
        securityCheckLayout = findViewById(R.id.llSecurityCheck);

        allStudentLayout = findViewById(R.id.llAllStudent);
        allStudentLayout.setOnClickListener(this);
        onBoardLayout = findViewById(R.id.llOnBoard);
        onBoardLayout.setOnClickListener(this);
        offBoardLayout = findViewById(R.id.llOffBoard);
        offBoardLayout.setOnClickListener(this);

        allStudentCountView = findViewById(R.id.tvAllStudent);
        allStudentLabelView = findViewById(R.id.tvAllStudentLabel);
        submitButton = findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(this);

        onBoardCountView = findViewById(R.id.tvOnBoard);
        onBoardLabelView = findViewById(R.id.tvOnBoardLabel);
        inBusCountView = findViewById(R.id.tvInBusStudents);

        offBoardCountView = findViewById(R.id.tvOffBoard);
        offBoardLabelView = findViewById(R.id.tvOffBoardLabel);
        emptyView = findViewById(R.id.tvNoValues);
        expandableListView = findViewById(R.id.expandableListView);

        // get intent data
        Intent begin = getIntent();
        // Every extra defaults to zero or false when absent, so a launch without "MenuType"
        // matches no case and leaves the list empty.
        if(begin != null) {
            boardingStatus = begin.getIntExtra("BoardingStatus", 0);
            tripStatus = begin.getIntExtra("TripStatus", 0);
            trip = getIntent().getParcelableExtra("Trip");
            onBoardCount = begin.getIntExtra("OnBoard", 0);
            offBoardCount = begin.getIntExtra("OffBoard", 0);
            inBusCount = begin.getIntExtra("InBus", 0);
            isSecurityCheck = begin.getBooleanExtra("SecurityCheck", false);
            if (trip != null) {
                // Type 1 loads students, 2 loads stoppages and 3 loads the driver log report; each
                // case shows a non-cancellable progress indicator before its request, so the user
                // cannot act until a callback responds.
                int menuType = begin.getIntExtra("MenuType", 0);
                switch (menuType) {
                    case 1: // trip students
                        // Exactly one of the two bottom panels becomes visible: the tabs for
                        // normal viewing, the security check panel otherwise.
                        if (!isSecurityCheck) {
                            bottomPatchLayout.setVisibility(View.VISIBLE);
                        } else {
                            securityCheckLayout.setVisibility(View.VISIBLE);
                        }

                        final Trip selectedTrip = trip;
                        showProgressNotCancelable();
                        if (!isSecurityCheck) {
                            titleView.setText(FleetDisplayUtils.getTripStatusLabel(tripStatus, this));
                            subtitleView.setText(getString(R.string.students).concat(" - ").concat(selectedTrip.getTripSchedule().getName()));
                        } else {
                            titleView.setText(getString(R.string.on_boarded_students));
                            subtitleView.setText(getString(R.string.students).concat(" - ").concat(selectedTrip.getTripSchedule().getName()));
                            // Forces filter 3, so once the students arrive only those with a
                            // bus-in time and no bus-out time are listed, the group the security
                            // check is about.
                            boardingStatus = 3;
                        }
                        final TripMenuStudentsCallback studentsCallback = new TripMenuStudentsCallback(this, selectedTrip);
                        // The student request is keyed by vehicle, client and trip date,
                        // serialized to JSON with Gson and sent as a string body.
                        final TripFilter filter = new TripFilter();
                        filter.setVehicleID(selectedTrip.getTripSchedule().getVehicle().getVehicleID());
                        filter.setClientID(PreferenceStore.getClientId(this));
                        filter.setTripOn(selectedTrip.getTripOn());
                        Gson gson = new Gson();
                        String reqBody = gson.toJson(filter);
                        ApiClient.createService(this).getStudentsByTrip(reqBody).enqueue(new StudentsByTripCallback(studentsCallback));
                        break;

                    case 2: // trip stoppages
                        final Trip stoppageTrip = trip;
                        titleView.setText(FleetDisplayUtils.getTripStatusLabel(tripStatus, this));
                        subtitleView.setText(DateUtils.newBuilder("Stoppages - (").append(stoppageTrip.getTripSchedule().getName()).append(")").toString());
                        showProgressNotCancelable();
                        final String tripID = stoppageTrip.getTripID();
                        final TripMenuListCallback stoppagesCallback = new TripMenuListCallback(this);
                        ApiClient.createService(this).getTripStoppagesByTripId(tripID).enqueue(new TripStoppagesListCallback(stoppagesCallback));
                        break;

                    case 3: // trip stoppage students

                        final Trip stoppagesStudentsTrip = trip;
                        titleView.setText(FleetDisplayUtils.getTripStatusLabel(tripStatus, this));
                        subtitleView.setText(getString(R.string.stoppages).concat(" - ").concat(stoppagesStudentsTrip.getTripSchedule().getName()));
                        showProgressNotCancelable();
                        final TripMenuSecondListCallback stoppagesNextCallBack = new TripMenuSecondListCallback(this);
                        // A raw HashMap with string keys is sent as the report query; both dates
                        // use the same "MM/dd/yyyy HH:mm:ss" pattern.
                        final HashMap map = new HashMap<>();
                        map.put("clientID", PreferenceStore.getClientId(this));
                        map.put("vehicleID", stoppagesStudentsTrip.getTripSchedule().getVehicle().getVehicleID());
                        // The trip's expected start as "MM/dd/yyyy HH:mm:ss".
                        map.put("fromDate", FleetDisplayUtils.formatDateWithPattern(stoppagesStudentsTrip.getExpectedStartOn(), "MM/dd/yyyy HH:mm:ss"));
                        // The end uses the actual end time once the trip has one, otherwise the
                        // expected end. A trip not yet ended carries the empty date 0001-01-01.
                        String actualEnd = stoppagesStudentsTrip.getActualEndOn();
                        // For example, when getActualEndOn returns null the expected end is sent
                        // as toDate, while a non-null actual end that does not start with "0001"
                        // is sent as it is.
                        map.put("toDate", FleetDisplayUtils.formatDateWithPattern(actualEnd != null && !actualEnd.startsWith("0001") ? actualEnd : stoppagesStudentsTrip.getExpectedEndOn(), "MM/dd/yyyy HH:mm:ss"));
                        ApiClient.createService(this).getDriverLogReportByVehicle(map).enqueue(new TripDetailsResponseWrapper(stoppagesNextCallBack));
                        break;
                }
            }
        }
    }

    /** Shows the given list in the expandable list through a {@link TripStoppagesAdapter}. */
    public static void showStudents(TripViewMenuDetailsActivity activity, List studentsinStoppages) {

        // Static and taking the activity as a parameter, so any holder of the activity reference
        // can fill its list; setting the group indicator to null removes the default expand arrow.
        final TripStoppagesAdapter stoppageStudenAapater = new TripStoppagesAdapter(activity.getApplicationContext(), studentsinStoppages);
        activity.expandableListView.setAdapter(stoppageStudenAapater);
        activity.expandableListView.setGroupIndicator(null);
    }

    /** Shows the given groups in the expandable list with single choice and a group expand listener. */
    public static void showGroupedStudents(TripViewMenuDetailsActivity activity, List stoppagesStudent) {

        // Unlike showStudents, this adapter also receives the activity itself; single choice mode
        // and a TripMenuGroupExpandListener holding the activity are attached on each call,
        // replacing any earlier listener.
        final DriverLogAdapter stoppageStudAapater = new DriverLogAdapter(activity, activity.getApplicationContext(), stoppagesStudent);
        activity.expandableListView.setAdapter(stoppageStudAapater);
        activity.expandableListView.setGroupIndicator(null);
        activity.expandableListView.setChoiceMode(ExpandableListView.CHOICE_MODE_SINGLE);
        activity.expandableListView.setOnGroupExpandListener(new TripMenuGroupExpandListener(activity));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The status bar colour is applied only on Lollipop and later, where
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and FLAG_TRANSLUCENT_STATUS cleared for
        // setStatusBarColor to take effect.
        final Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            window.setStatusBarColor(AppUtils.getStatusBarColor(this));
        }

        // Runs on every start, so the toolbar takes the current value of AppUtils.getPrimaryColor
        // each time the screen comes back to the front.
        toolbar.setBackgroundColor(AppUtils.getPrimaryColor(this));
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        switch (id) {
            // Each of the three tab cases sets boardingStatus and highlights only the chosen tab,
            // then breaks out to the shared refresh after the switch.
            case R.id.llAllStudent:
                boardingStatus = 0;
                setTabColor(allStudentCountView, allStudentLabelView, R.color.toolbar_blue);
                setTabColor(onBoardCountView, onBoardLabelView, R.color.gray_500);
                setTabColor(offBoardCountView, offBoardLabelView, R.color.gray_500);
                break;
            case R.id.llOnBoard:
                boardingStatus = 1;
                setTabColor(allStudentCountView, allStudentLabelView, R.color.gray_500);
                setTabColor(onBoardCountView, onBoardLabelView, R.color.toolbar_blue);
                setTabColor(offBoardCountView, offBoardLabelView, R.color.gray_500);
                break;
            case R.id.llOffBoard:
                setTabColor(allStudentCountView, allStudentLabelView, R.color.gray_500);
                setTabColor(onBoardCountView, onBoardLabelView, R.color.gray_500);
                setTabColor(offBoardCountView, offBoardLabelView, R.color.toolbar_blue);
                boardingStatus = 2;
                break;
            // The submit case returns instead of breaking, so opening the dialog does not refilter
            // the list.
            case R.id.btnSubmit:
                if(trip != null) {

                    // The count shown in the dialog is the inBusCount taken from the intent
                    // extras.
                    final int tempInBusCount = inBusCount;
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    final View view = this.getLayoutInflater().inflate(R.layout.dialog_security_check, null);
                    builder.setView(view);
                    final LinearLayout towerView = view.findViewById(R.id.linearLayout);
                    towerView.setVisibility(View.VISIBLE);
                    view.findViewById(R.id.viewDivider).setVisibility(View.VISIBLE);
                    final TextView title = view.findViewById(R.id.tvTitle);
                    final TextView message = view.findViewById(R.id.tvMessage);
                    final TextView inBusStudents = view.findViewById(R.id.tvInBusStudents);
                    final TextView cancelView = view.findViewById(R.id.tvCancel);
                    final TextView submitView = view.findViewById(R.id.tvSubmit);
                    final String messageText = getString(R.string.off_board_bus_is_empty);
                    title.setText(R.string.security_check);
                    message.setText(messageText);
                    inBusStudents.setText(String.valueOf(tempInBusCount));
                    submitView.setText(getString(R.string.confirm));
                    // Confirm builds a note from the signed-in user's display name and the current
                    // time in 12-hour form. If reading the user info throws, the same note is
                    // built with "Admin" as the name. The note is stored on the trip before
                    // submitTripUpdate, which copies it into the request.
                    submitView.setOnClickListener(vew -> {
                        String note;
                        try {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.getDefault());
                            note = PreferenceStore.getUserInfo(this).getDisplayName() + " on " + simpleDateFormat.format(new Date()) + " off - boarded all students and declared that bus is empty.";
                        } catch (Exception e) {
                            e.printStackTrace();
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.getDefault());
                            note = "Admin on " + simpleDateFormat.format(new Date()) + " off - boarded all students and declared that bus is empty.";
                        }
                        trip.setNote(note);
                        // trip update call
                        submitTripUpdate(trip);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    });
                    cancelView.setOnClickListener(vew -> {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    });
                    // Kept in the dialog field so both dialog buttons can dismiss it; because it
                    // is not cancelable, the user must choose Confirm or Cancel.
                    dialog = builder.create();
                    dialog.setCancelable(false);
                    dialog.show();
                }
                return;
        }
        // Shared refresh after a tab click: a missing or empty allStudents shows the empty view,
        // otherwise the filter is reapplied with the new boardingStatus.
        if (allStudents != null && allStudents.size() != 0) {
            setListVisible(true);
            applyBoardingFilter(allStudents);
        } else {
            setListVisible(false);
        }
    }

    /**
     * Posts the security check for the trip. When the response reports valid, it shows a success
     * message and finishes the activity, while an invalid response or an error only shows a
     * message and keeps the screen open. postDismissDelayed is called in each of these three
     * outcomes.
     */
    public final void submitTripUpdate(Trip trip) {
        showProgressNotCancelable();
        final ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                final FleetrootResponse fleetrootResponse = (FleetrootResponse) response;
                if(fleetrootResponse.isValid()) {
                    showError(getString(R.string.update_successfully));
                    finish();
                } else {
                    showError(getString(R.string.faild_to_update));
                }
                postDismissDelayed();
            }

            @Override
            public void onError(String error) {
                showError(error);
                postDismissDelayed();
            }
        };
        final TripFilter filter = new TripFilter();
        filter.setTripOn(trip.getTripOn());
        filter.setTripID(trip.getTripID());
        // Here the client ID comes from the stored user info, while onCreate takes it from
        // PreferenceStore.getClientId.
        filter.setClientID(PreferenceStore.getUserInfo(this).getClientID());
        // Two timestamps of the same moment are sent in different patterns: reportOn with dashes
        // and timeStamp with slashes, both in 24-hour time.
        SimpleDateFormat serverDateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.getDefault());
        filter.setReportOn(serverDateFormat.format(new Date()));
        filter.setNote(trip.getNote());
        SimpleDateFormat requestDate = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());
        filter.setTimeStamp(requestDate.format(new Date()));
        filter.setVehicleID(trip.getTripSchedule().getVehicle().getVehicleID());
        ApiClient.createService(this).confirmSecurityCheck(filter).enqueue(new ConfirmSecurityCheckCallback(callback));
    }

    /**
     * Shows either the list or the empty-text view, never both.
     */
    public void setListVisible(boolean flag) {
        expandableListView.setVisibility(flag ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(flag ? View.GONE : View.VISIBLE);
    }

    /**
     * Resolves the colour resource once and applies it to both the count and the label of one tab.
     */
    public final void setTabColor(final TextView tabValue, final TextView tabLabel, final int tabColorId) {
        final int tabColor = getResources().getColor(tabColorId);
        tabValue.setTextColor(tabColor);
        tabLabel.setTextColor(tabColor);
    }

    @Override
    public void onBackPressed() {
        // The closing slide animation is set after finishing so it replaces the default
        // transition.
        finish();
        super.onBackPressed();
        overridePendingTransition(R.anim.enter_from_left,R.anim.exit_to_right);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intent begin = getIntent();
        // Only the student view, menu type 1, gets a search box; the other types inflate no menu
        // here.
        int menuType = begin.getIntExtra("MenuType", 0);
        if(menuType == 1) {
            getMenuInflater().inflate(R.menu.menu_toolbar, menu);
            SearchManager manager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            MenuItem search = menu.findItem(R.id.action_search);
            SearchView searchView = (SearchView) search.getActionView();
            if (searchView != null && manager != null) {
                searchView.setSearchableInfo(manager.getSearchableInfo(getComponentName()));
                searchView.setQueryHint(getString(R.string.search_here));
                // search_src_text is the inner text field of the AppCompat SearchView; it is
                // recoloured to white text with a gray hint.
                EditText searchEdit = searchView.findViewById(R.id.search_src_text);
                searchEdit.setTextColor(getResources().getColor(R.color.white));
                searchEdit.setHintTextColor(getResources().getColor(R.color.gray_400));
                searchView.setOnQueryTextListener(this);
                // On close, visibility is decided from allStudents. Returning false keeps
                // SearchView's default close behaviour of clearing the query and collapsing.
                searchView.setOnCloseListener(() -> {
                    if (allStudents != null && allStudents.size() > 0) {
                        setListVisible(true);
                    } else {
                        setListVisible(false);
                    }
                    return false;
                });
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        DateUtils.release();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home item also goes through onBackPressed, so both back paths finish with the same
        // animation.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Does nothing until an adapter is set. A non-empty query keeps the displayed students
        // whose name contains it, ignoring case; for example "ann" matches a student named
        // "Joanna". An empty query restores the whole displayedStudents list.
        if(adapter != null) {
            if (newText != null && newText.length() != 0) {
                ArrayList<StudentsByTripModel> searchedStudents = new ArrayList<>();
                final String searchText = newText.toLowerCase();
                // When nothing is displayed under the current tab, a non-empty query leaves the
                // list and its visibility unchanged.
                if (displayedStudents != null && displayedStudents.size() != 0) {
                    for (int i = 0; i < displayedStudents.size(); i++) {
                        final StudentsByTripModel result = displayedStudents.get(i);
                        final String studentName = result.getStudent().getName().toLowerCase();
                        final String searchVal = searchText.toLowerCase();
                        if (studentName.contains(searchVal)) {
                            searchedStudents.add(result);
                        }
                    }
                    if (searchedStudents.size() == 0) {
                        setListVisible(false);
                    } else {
                        setListVisible(true);
                    }
                    adapter.updateStudents(searchedStudents);
                }
            } else {
                if (displayedStudents != null) {
                    adapter.updateStudents(displayedStudents);
                    if(displayedStudents.size() == 0){
                        setListVisible(false);
                    } else {
                        setListVisible(true);
                    }
                }
            }
        }
        // Returning false leaves SearchView to apply its own default handling of the text change.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        // Submit gets no extra handling, since results already follow each keystroke.
        return false;
    }

    /**
     * Rebuilds displayedStudents from the given list for the current boardingStatus, updates the
     * four counters and the adapter, and toggles the empty view. For instance, a student with a
     * bus-in time and a null bus-out time is kept for status 1 and 3 but not for status 2.
     */
    public final void applyBoardingFilter(List<StudentsByTripModel> tripStudents) {
        displayedStudents = new ArrayList<>();
        totalStudents = tripStudents.size();
        // apply filtering of onboard and offboard
        if (tripStudents.size() != 0){
            for(StudentsByTripModel student : tripStudents){
                // The three checks are independent but each needs a different boardingStatus, so a
                // student is added at most once. They require getBusInDetail to be non-null, and
                // statuses 2 and 3 also require getBusOutDetail.
                if(student.getBusInDetail().getActualTime() != null && boardingStatus == 1){
                    displayedStudents.add(student);
                }
                if(student.getBusInDetail().getActualTime() != null && student.getBusOutDetail().getActualTime() != null && boardingStatus == 2){
                    displayedStudents.add(student);
                }
                if(student.getBusInDetail().getActualTime() != null && student.getBusOutDetail().getActualTime() == null && boardingStatus == 3){
                    displayedStudents.add(student);
                }
            }
        }
        // Status 0 uses the given list itself rather than a copy, so the sort below also reorders
        // the caller's list, which after a tab click is allStudents.
        if(boardingStatus == 0) {
            displayedStudents = tripStudents;
        }
        // Sorts by the natural order of StudentsByTripModel.
        Collections.sort(displayedStudents);
        allStudentCountView.setText(String.valueOf(totalStudents));
        onBoardCountView.setText(String.valueOf(onBoardCount));
        offBoardCountView.setText(String.valueOf(offBoardCount));
        inBusCountView.setText(String.valueOf(inBusCount));
        // update the adapter
        if (adapter != null) {
            adapter.updateStudents(displayedStudents);
            adapter.notifyDataSetChanged();
        }
        if (displayedStudents.size() != 0){
            setListVisible(true);
        } else {
            setListVisible(false);
        }
    }
}
