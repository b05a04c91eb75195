/*
 * Lists the trip notifications saved in the local NOTIFY table whose timestamp text contains
 * today's date in the "dd MMM yy" form, showing the last rows read first. loadNotifications runs
 * in onCreate and again whenever a new intent reaches the activity, and it toggles between the
 * list and an empty message. The toolbar's date item opens a date picker capped at today, and
 * TripDatePickerListener handles the picked date. Back finishes this screen and starts
 * MainActivity.
 */
package com.oblavia.fleetroot.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.helpers.FleetrootAppCompatActivity;
import com.oblavia.fleetroot.main.MainActivity;
import com.oblavia.fleetroot.model.Broadcast;

import app.util.AppUtils;
import app.callbacks.TripDatePickerListener;
import app.adapter.NotificationAdapter;
import app.util.NotificationDbHelper;
import app.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TripViewNotificationActivity extends FleetrootAppCompatActivity {

    public NotificationAdapter adapter;

    public RecyclerView notificationList;
    public TextView emptyView;

    public Toolbar toolbar;

    public TextView titleView;
    public MenuItem dateMenuItem;
    public String selectedDate;
    /**
     * Today's date in "dd MMM yy" with the default locale, computed once in onCreate and used as
     * the text that loadNotifications looks for.
     */
    public String todayDate;

    public NotificationDbHelper dbHelper;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_view_notification);
        toolbar = findViewById(R.id.toolbar_trip_details);
        // Assumes the toolbar's first child is the title TextView.
        titleView = (TextView)toolbar.getChildAt(0);
        titleView.setText(getString(R.string.trip_notificaitons));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(8.0f);
        }
        setSupportActionBar(toolbar);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left); // drawable backbutton to tool bar
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        todayDate = DateUtils.formatToday(new SimpleDateFormat("dd MMM yy", Locale.getDefault()));
        notificationList = findViewById(R.id.recycleView);
        emptyView = findViewById(R.id.tvNoData);
        // Starts with an empty list; loadNotifications later replaces the adapter's broadcasts
        // field directly.
        adapter = new NotificationAdapter(TripViewNotificationActivity.this, new ArrayList<>());

        // initialize linear layout for recycler list
        DateUtils.setVerticalLayout(LinearLayoutManager.VERTICAL, false, notificationList);
        // assign adapter to recycler
        notificationList.setAdapter(adapter);

        dbHelper = new NotificationDbHelper(this);
        loadNotifications();
    }

    /** function to load the data form database according to date */
    public final void loadNotifications() {

        if(dbHelper != null){
            final String date = todayDate;
            final List<Broadcast> broadcasts = new ArrayList<>();
            // The database is opened on each load and closed together with the cursor at the end.
            final SQLiteDatabase database = dbHelper.getWritableDatabase();
            final Cursor cursor = database.rawQuery("select * from NOTIFY", null);
            if (cursor.moveToFirst()) {
                do {
                    Broadcast broadcast = new Broadcast();
                    // Columns are looked up by name on every row. The date filter is a plain text
                    // match, so a timestamp stored in another format or language never matches.
                    broadcast.setTitle(cursor.getString(cursor.getColumnIndex("TITLE")));
                    broadcast.setMessage(cursor.getString(cursor.getColumnIndex("MESSAGE")));
                    broadcast.setTimeStamp(cursor.getString(cursor.getColumnIndex("TIME_STAMP")));
                    // keep only the notifications of the chosen date
                    if (broadcast.getTimeStamp().contains(date)) {
                        broadcasts.add(broadcast);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            database.close();
            // Rows are read in query order and then reversed, so the last row read appears at the
            // top.
            Collections.reverse(broadcasts);
            adapter.broadcasts = broadcasts;
            adapter.notifyDataSetChanged();
            // Visibility is decided from the adapter's count after the list is swapped in.
            if(adapter.getItemCount() != 0) {
                emptyView.setVisibility(View.GONE);
                notificationList.setVisibility(View.VISIBLE);
            } else {
                notificationList.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        // dateMenuItem stays null until onCreateOptionsMenu runs, which comes after the first load
        // in onCreate, so that first call skips this; the menu then sets the title itself.
        if(dateMenuItem != null) {
            dateMenuItem.setTitle(todayDate);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            window.setStatusBarColor(AppUtils.getStatusBarColor(this));
        }
        toolbar.setBackgroundColor(AppUtils.getPrimaryColor(this));
    }

    @Override
    public void onBackPressed() {
        // Finishes and explicitly starts MainActivity instead of calling the superclass, so back
        // always leads to the main screen.
        finish();
        Intent main = new Intent(this, MainActivity.class);
        startActivity(main);
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.date_menu, menu);
        // The shared date menu also carries announcement and notification items, which are hidden
        // here so only the date shows.
        MenuItem announceMenu = menu.findItem(R.id.menu_announcement);
        MenuItem notifyMenu = menu.findItem(R.id.menu_trip_notification);
        announceMenu.setVisible(false);
        notifyMenu.setVisible(false);
        dateMenuItem = menu.findItem(R.id.menuDate);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yy", Locale.getDefault());
        Date current = new Date();
        dateMenuItem.setTitle(simpleDateFormat.format(current));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menuDate) {
            // Calendar months are zero-based, as DatePickerDialog expects, so the picker opens on
            // today.
            final Calendar currentDate = Calendar.getInstance();
            int day = currentDate.get(Calendar.DAY_OF_MONTH);
            int year = currentDate.get(Calendar.YEAR);
            int month = currentDate.get(Calendar.MONTH);
            final DatePickerDialog dialog = new DatePickerDialog(TripViewNotificationActivity.this, new TripDatePickerListener(TripViewNotificationActivity.this), year, month, day);
            // Caps the selectable date at the current time, so future days cannot be picked.
            dialog.getDatePicker().setMaxDate(new Date().getTime());
            dialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Reloads the list whenever the running activity receives a new intent.
        loadNotifications();
    }
}
