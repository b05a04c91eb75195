/*
 * Shows one school's trips for a date in a searchable list, with a toolbar title and subtitle
 * taken from the launch intent. onCreate wires the toolbar, the list adapter and the status
 * filter. Each onResume posts a trip-details request built from the intent extras and preferences,
 * with the reply handed to TripDetailsCallback. Typing in the toolbar search view filters the
 * adapter's list against tripModel. Row taps and the row popup menu open
 * TripViewMenuDetailsActivity for the row at selectedPosition, which onItemClick stores before the
 * popup appears.
 */
package com.oblavia.fleetroot.activities;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.helpers.FleetrootAppCompatActivity;
import com.oblavia.fleetroot.model.Trip;
import com.oblavia.fleetroot.model.TripModel;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;

import app.util.AppUtils;
import app.util.DateUtils;
import app.adapter.TripAdapter;
import app.util.ApiClient;
import app.util.FleetDisplayUtils;
import app.util.PreferenceStore;
import app.callbacks.TripDetailsCallback;
import app.callbacks2.ItemClickCallback;
import app.callbacks3.TripModelCallback;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Acts as its own search text listener, popup menu listener and adapter click listener, so these
 * callbacks all share the fields below.
 */
public class TripViewDetailsActivity extends FleetrootAppCompatActivity implements SearchView.OnQueryTextListener, PopupMenu.OnMenuItemClickListener, ItemClickCallback {

    public TextView emptyTextView;
    public RecyclerView recyclerView;
    public TripAdapter adapter;
    public Toolbar toolbar;
    public TextView schoolNameView, subtitleView;
    public TripModel tripModel;
    /**
     * selectedPosition indexes the adapter's current, possibly filtered, list rather than
     * tripModel's full list. tripStatus is the launch filter, and it defaults to 0 when the extra
     * is absent.
     */
    public int selectedPosition, tripStatus;
    public Intent tripIntent;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_view_details);

        toolbar = this.findViewById(R.id.my_toolbar);
        this.setSupportActionBar(toolbar);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            toolbar.setElevation(8);
        }

        // Relies on the toolbar's first child being a LinearLayout whose first two children are
        // TextViews; any other layout makes these casts fail.
        LinearLayout viewChild = (LinearLayout) toolbar.getChildAt(0);
        schoolNameView = (TextView) viewChild.getChildAt(0);
        subtitleView = (TextView) viewChild.getChildAt(1);
        //Set the toolbar back button icon
        Drawable drawable = this.getResources().getDrawable(R.drawable.ic_arrow_left);
        toolbar.setNavigationIcon(drawable);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());


        recyclerView = (RecyclerView) this.findViewById(R.id.recycleView);
        emptyTextView = (TextView) this.findViewById(R.id.tvNoValues);

        adapter = new TripAdapter(this, new ArrayList<Trip>());
        recyclerView.setAdapter(adapter);
        // Vertical, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter reports row and menu clicks back through this listener to onItemClick.
        adapter.listener = this;
        tripIntent = getIntent();
        if (tripIntent != null) {

            tripStatus = tripIntent.getIntExtra("TripStatus", 0);
            // String.valueOf turns a missing SchoolName extra into the text "null" rather than
            // throwing.
            schoolNameView.setText(String.valueOf(tripIntent.getStringExtra("SchoolName")));
            // A status of 0 means no filter, so the subtitle reads as all trips; any other value
            // is turned into its label, as in "<label> trips".
            if (tripIntent.getIntExtra("TripStatus", 0) != 0) {
                subtitleView.setText(FleetDisplayUtils.getTripStatusLabel(tripStatus, this) + " " + getString(R.string.trips));

            } else {
                subtitleView.setText(getString(R.string.all_tripes));
            }
        }

    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // Both branches dereference tripModel without a check, so it must be set before the user
        // types a query.
        if (adapter != null) {
            // An empty query restores the full list and clears the adapter's query string, then
            // shows the empty message if there are no trips.
            if (newText == null || newText.length() == 0) {
                adapter.updateTrips(tripModel.getTrips(), "");
                if (tripModel.getTrips() != null && tripModel.getTrips().size() != 0) {
                    showTripsOrEmpty(true);
                } else {
                    showTripsOrEmpty(false);
                }

            } else {
                // A trip matches when the lowercased query is a substring of its schedule name,
                // vehicle number or driver name. For example, "AB" becomes "ab" and matches
                // vehicle number "KA-01-AB12".
                ArrayList<Trip> filteredTrips = new ArrayList<Trip>();
                String lowerCasePattern = newText.toLowerCase();

                // With no loaded trips, a non-empty query changes neither the adapter nor the
                // visibility, so the previous list stays on screen.
                if (tripModel.getTrips() != null && tripModel.getTrips().size() != 0) {
                    for (Trip trip : tripModel.getTrips()) {
                        if (trip.getTripSchedule().getName().toLowerCase().contains(lowerCasePattern) ||
                                trip.getTripSchedule().getVehicle().getVehicleNo().toLowerCase().contains(lowerCasePattern) ||
                                trip.getTripSchedule().getVehicle().getDriverName().toLowerCase().contains(lowerCasePattern)
                        ) {
                            filteredTrips.add(trip);
                        }

                    }

                    if (filteredTrips.size() != 0) {
                        showTripsOrEmpty(true);
                    } else {
                        showTripsOrEmpty(false);
                    }

                    // The adapter's list is replaced directly rather than through updateTrips, so
                    // notifyDataSetChanged is needed to redraw the rows.
                    adapter.query = lowerCasePattern;
                    adapter.trips = new ArrayList<>();
                    adapter.trips = filteredTrips;
                    adapter.notifyDataSetChanged();

                }
            }
        }

        // Returning false leaves the search view's default handling in place.
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including a return from a detail screen, so the list is fetched
        // again each time.
        if (tripIntent != null) {
            // This reads the field, which holds the status filter taken from the launch extra.
            int tripStatus = this.tripStatus;
            int tripType = tripIntent.getIntExtra("TripType", 0);
            String schoolid = tripIntent.getStringExtra("SchoolId");
            String tripdate = tripIntent.getStringExtra("Date");
            // The progress dialog is shown before the request is queued and cannot be cancelled by
            // the user.
            showProgressNotCancelable();
            JSONObject jObject = new JSONObject();
            // If any put throws, the exception is only printed, and the request still goes out
            // with whichever fields were already added.
            try {
                jObject.put("ClientID", PreferenceStore.getClientId(getApplicationContext()));
                jObject.put("PartnerID", PreferenceStore.getPartnerId(getApplicationContext()));
                jObject.put("VehicleID", "00000000-0000-0000-0000-000000000000");
                jObject.put("TripOn", tripdate);
                jObject.put("SchoolID", schoolid);
                jObject.put("TripStatus", tripStatus);
                jObject.put("TripType", tripType);
                jObject.put("TripID", "00000000-0000-0000-0000-000000000000");
                jObject.put("TripScheduleID", "00000000-0000-0000-0000-000000000000");
            } catch (Exception e) {
                e.printStackTrace();
            }


            TripDetailsCallback tripDetailsCallback = new TripDetailsCallback(this);
            // The call is asynchronous. TripModelCallback wraps TripDetailsCallback, which
            // receives this activity, so results arrive after onResume returns.
            ApiClient.createService(this).getTripDetails(jObject.toString())
                    .enqueue(new TripModelCallback(tripDetailsCallback));
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        selectedPosition = position;
        // Tapping the row's menu icon opens the popup instead of navigating. Status 2 is passed to
        // showPopupMenu as 0, and only status 3 shows the security-check item.
        if (view.getId() == R.id.ivMenu) {
            if (adapter.trips.get(position).getTripStatus() == 2) {
                showPopupMenu(view, 0);
            } else {
                showPopupMenu(view, adapter.trips.get(position).getTripStatus());
            }
        } else {
            int BoardingStatus;
            // The tapped area picks the boarding filter for the next screen: the on-board section
            // or the on-bus text gives 1, the off-board section gives 2, and any other part of the
            // row gives 0.
            if (view.getId() == R.id.llOnBoard || view.getId() == R.id.tvOnBus) {
                BoardingStatus = 1;
            } else if (view.getId() == R.id.llOffBoard) {
                BoardingStatus = 2;
            } else {
                BoardingStatus = 0;
            }
            // TripOn is read from the intent key "TripOn", while onResume reads the date from
            // "Date". The tripStatus sent here is the list filter, not the tapped trip's own
            // status.
            startActivity(new Intent(TripViewDetailsActivity.this, TripViewMenuDetailsActivity.class)
            .putExtra("TripOn", getIntent().getStringExtra("TripOn"))
            .putExtra("TripStatus", tripStatus)
            .putExtra("BoardingStatus", BoardingStatus)
            .putExtra("OnBoard", adapter.getTrip(selectedPosition).getOnBoarded())
            .putExtra("OffBoard", adapter.getTrip(selectedPosition).getOffBoarded())
            .putExtra("InBus", adapter.getTrip(selectedPosition).getInBus())
            .putExtra("SchoolName", getIntent().getStringExtra("SchoolName"))
            .putExtra("Trip", adapter.getTrip(selectedPosition))
            .putExtra("MenuType", 1));
        }
    }

    @SuppressLint("RestrictedApi")
    public void showPopupMenu(View view, int tripStatus) {

        PopupMenu popup = new PopupMenu(TripViewDetailsActivity.this, view.findViewById(R.id.ivMenu));
        popup.getMenuInflater().inflate(R.menu.menu_tripview_details, popup.getMenu());
        // The live-tracking item is always hidden in this popup.
        MenuItem bedMenuItem = popup.getMenu().findItem(R.id.menu_live_tracking);
        bedMenuItem.setVisible(false);
        MenuItem menuItem = popup.getMenu().findItem(R.id.menu_security_check);
        if (tripStatus == 3) {
            menuItem.setVisible(true);
        } else {
            menuItem.setVisible(false);
        }

        popup.setOnMenuItemClickListener(this);

        Menu menu = popup.getMenu();
        // setOptionalIconsVisible is restricted AppCompat API, which is why the lint warning is
        // suppressed; the instanceof check keeps the cast from failing on other Menu types.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        popup.show();

    }

    @Override
    public void onBackPressed() {
        // finish is called before the superclass back handling. The slide transition is applied
        // afterwards, when the activity is already finishing.
        finish();
        super.onBackPressed();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView = (SearchView) searchItem.getActionView();
        // Search setup is skipped entirely if the action view or the search service is missing, so
        // no query listener is attached in that case.
        if (searchView != null && searchManager != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));
            searchView.setQueryHint(getString(R.string.search_here));

            // The search view's text field is found by its AppCompat id so that its text and hint
            // colors can be set.
            EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);

            searchEditText.setTextColor(this.getResources().getColor(R.color.white));
            searchEditText.setHintTextColor(this.getResources().getColor(R.color.gray_400));
            searchView.setOnQueryTextListener(this);


            // Closing the search restores the full list only when trips exist, and it leaves the
            // list and empty-message visibility as they were.
            searchView.setOnCloseListener(() -> {
                if (tripModel.getTrips() != null && tripModel.getTrips().size() != 0) {
                    if (adapter != null) {
                        adapter.updateTrips(tripModel.getTrips(), "");
                    }
                }
                return false;
            });
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy, on every destroy of this activity.
        DateUtils.release();
        super.onDestroy();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent;
        // selectedPosition was set by the onItemClick call that opened this popup, so it refers to
        // the row whose menu icon was tapped.
        int tripStatus = adapter.getTrip(selectedPosition).getTripStatus();
        switch (item.getItemId()) {
            // The four actions differ in MenuType: students and security check send 1, stoppage
            // sends 2 and driver log sends 3. Security check adds SecurityCheck=true, and neither
            // it nor stoppage sends TripOn.
            case R.id.menu_students:
                intent = new Intent(TripViewDetailsActivity.this, TripViewMenuDetailsActivity.class)
                        .putExtra("TripOn", getIntent().getStringExtra("TripOn"))
                        .putExtra("TripStatus", tripStatus)
                        .putExtra("BoardingStatus", 0)
                        .putExtra("OnBoard", adapter.getTrip(selectedPosition).getOnBoarded())
                        .putExtra("OffBoard", adapter.getTrip(selectedPosition).getOffBoarded())
                        .putExtra("InBus", adapter.getTrip(selectedPosition).getInBus())
                        .putExtra("SchoolName", getIntent().getStringExtra("SchoolName"))
                        .putExtra("Trip", adapter.getTrip(selectedPosition))
                        .putExtra("MenuType", 1);

                break;
            case R.id.menu_security_check:
                intent = new Intent(TripViewDetailsActivity.this, TripViewMenuDetailsActivity.class)
                        .putExtra("Trip", adapter.getTrip(selectedPosition))
                        .putExtra("TripStatus", tripStatus)
                        .putExtra("OnBoard", adapter.getTrip(selectedPosition).getOnBoarded())
                        .putExtra("OffBoard", adapter.getTrip(selectedPosition).getOffBoarded())
                        .putExtra("InBus", adapter.getTrip(selectedPosition).getInBus())
                        .putExtra("SecurityCheck", true)
                        .putExtra("SchoolName", getIntent().getStringExtra("SchoolName"))
                        .putExtra("MenuType", 1);

                break;
            case R.id.menu_trip_stoppage:
                intent = new Intent(TripViewDetailsActivity.this, TripViewMenuDetailsActivity.class)
                        .putExtra("Trip", adapter.getTrip(selectedPosition))
                        .putExtra("TripStatus", tripStatus)
                        .putExtra("OnBoard", adapter.getTrip(selectedPosition).getOnBoarded())
                        .putExtra("OffBoard", adapter.getTrip(selectedPosition).getOffBoarded())
                        .putExtra("InBus", adapter.getTrip(selectedPosition).getInBus())
                        .putExtra("SchoolName", getIntent().getStringExtra("SchoolName"))
                        .putExtra("MenuType", 2);

                break;
            case R.id.menu_driver_log:
                intent = new Intent(TripViewDetailsActivity.this, TripViewMenuDetailsActivity.class)
                        .putExtra("TripOn", getIntent().getStringExtra("TripOn"))
                        .putExtra("TripStatus", tripStatus)
                        .putExtra("OnBoard", adapter.getTrip(selectedPosition).getOnBoarded())
                        .putExtra("OffBoard", adapter.getTrip(selectedPosition).getOffBoarded())
                        .putExtra("InBus", adapter.getTrip(selectedPosition).getInBus())
                        .putExtra("SchoolName", getIntent().getStringExtra("SchoolName"))
                        .putExtra("Trip", adapter.getTrip(selectedPosition))
                        .putExtra("MenuType", 3);
                break;
            // Unknown items fall through here so that intent is never used unassigned.
            default:
                return false;
        }
        startActivity(intent);
        // Returns false even after starting the activity.
        return false;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every toolbar item other than search, including the home button, leads to onBackPressed.
        if (item.getItemId() != R.id.action_search) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting does nothing extra, because filtering already happens on each text change.
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = this.getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setStatusBarColor(AppUtils.getStatusBarColor(this));
        }
        // The colors are reapplied on every start, so a theme color that changes between starts
        // shows when the screen is next visible.
        toolbar.setBackgroundColor(AppUtils.getPrimaryColor(this));

    }

    /**
     * Keeps the list and the empty message mutually exclusive: exactly one of the two is visible
     * after each call.
     */
    public void showTripsOrEmpty(boolean hasTrips) {

        if (hasTrips) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        }
    }

}
