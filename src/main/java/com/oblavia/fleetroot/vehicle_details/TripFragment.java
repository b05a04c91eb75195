/*
 * Shows one vehicle's trips for a single day as a list, with totals for distance, running time,
 * stopped time and trip count. The vehicle comes from the "GpsRecord" argument. The day starts as
 * today and changes through the date picker or restoreState. Each of onResume, onRefresh,
 * onDateSelected and restoreState calls loadTrips, whose callback fills the adapter and the
 * summary views or shows the empty state. Tapping part of a trip row reaches onItemClick through
 * the adapter listener, which opens history playback for that day at a computed position.
 */
package com.oblavia.fleetroot.vehicle_details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.activities.HistoryTrackingActivity;
import com.oblavia.fleetroot.adapters.TripsAdapter;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.IgnitionStoppageReport;

import app.callbacks2.ItemClickCallback;
import app.callbacks2.StateRestoreCallback;
import app.delivery.dialog.DatePickerDialogFragment;
import app.util.DateUtils;
import app.util.ProgressFragment;
import app.util.ResponseCallback;

import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TripFragment extends ProgressFragment implements ItemClickCallback, StateRestoreCallback,
        DatePickerDialogFragment.OnDateSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tvDistanceTotalKms)
    public TextView tvDistanceTotalKms;
    @BindView(R.id.tvTotalDuration)
    public TextView tvTotalDuration;
    @BindView(R.id.tvTotalTripsCount)
    public TextView tvTotalTripsCount;

    @BindView(R.id.tvStoppedTime)
    public TextView tvStoppedTime;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.rvTrips)
    public RecyclerView rvTrips;
    @BindView(R.id.tvNoTripsData)
    public TextView tvNoTripsData;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout refreshLayout;

    public View rootView;
    public Unbinder unbinder;
    public List<IgnitionStoppageReport> trips;
    /**
     * Set only from the saved state in restoreState, and shown in tvDate there.
     */
    public String displayDate;
    /**
     * Day strings in MM/dd/yyyy form; onViewCreated and onDateSelected set both to the same day,
     * and loadTrips widens them to a whole day.
     */
    public String fromDate, toDate;
    public GpsRecord gpsRecord;
    public TripsAdapter adapter;
    /**
     * dateFormat holds the day strings kept in fromDate and toDate, and dateTimeFormat parses each
     * report's start and end timestamps; both are created in onCreate, which runs before
     * onViewCreated first uses dateFormat.
     */
    public SimpleDateFormat dateFormat, dateTimeFormat;
    public DatePickerDialogFragment datePicker;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_trips, container, false);

        // Binding fills the @BindView fields, so the listener setup below must come after it; the
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        refreshLayout.setOnRefreshListener(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Pairs with showProgressDialog in loadTrips, for a request still pending when the
        // fragment is destroyed.
        dismissProgressDelayed();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After this the bound view fields are null, which is what the null checks in the
        // loadTrips callback detect when a response arrives late.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The range starts as today for both ends; a picked date or restored state replaces it
        // later.
        fromDate = toDate = dateFormat.format(new Date());
        final Bundle args = getArguments();
        trips = new ArrayList<>();
        adapter = new TripsAdapter(getActivity(), trips);
        rvTrips.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvTrips.setAdapter(adapter);
        // Routes row clicks from the adapter to onItemClick.
        adapter.listener = this;
        if (args != null) {
            // Without this argument gpsRecord stays null, and onResume skips loading.
            gpsRecord = args.getParcelable("GpsRecord");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gpsRecord != null) {
            // Runs on every resume, so returning from the history screen reloads the current day.
            loadTrips(gpsRecord);
        }
    }

    @Override
    public void onDateSelected(String date) {
        // A single day, which loadTrips turns into a request from that date's 00:00:00 to its
        // 23:59:59.
        fromDate = toDate = date;
        final String todayDate = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
        if (adapter != null) {
            // Marks the adapter's trips as possibly still running only when the picked day matches
            // today's MM/dd/yyyy string.
            adapter.isTripRunning = date.contains(todayDate) ? true : false;
        }
        final Date dateSelected = DateUtils.parseDateOrNow(date, "MM/dd/yyyy", true);

        tvDate.setText(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(dateSelected));
        // Unlike onResume, this does not check gpsRecord for null; loadTrips accepts a null
        // record.
        loadTrips(gpsRecord);
    }

    /**
     * Shows a progress dialog and asks AppUtils for the trip records from the start of fromDate to
     * the end of toDate; the callback then updates the list and the four summary views, or the
     * empty state, and ends any swipe refresh.
     */
    public final void loadTrips(@Nullable GpsRecord gpsRecord) {
        showProgressDialog(getContext());

        AppUtils.loadTripRecords(getActivity(), gpsRecord, fromDate + " 00:00:00", toDate + " 23:59:59", new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // The response is taken to be a list of IgnitionStoppageReport; a null list falls
                // to the empty branch below.
                List<IgnitionStoppageReport> reports = (List<IgnitionStoppageReport>) response;

                dismissProgressDelayed();

                // rvTrips is null once unbind has run, so a response that arrives after the view
                // is destroyed only dismisses the progress dialog and stops the refresh.
                if (rvTrips != null) {

                    if (reports != null && reports.size() > 0) {
                        rvTrips.setVisibility(View.VISIBLE);
                        tvNoTripsData.setVisibility(View.GONE);

                        // Clears and refills the adapter's list in place, then redraws the whole
                        // list.
                        adapter.reports.clear();
                        adapter.reports.addAll(reports);
                        adapter.notifyDataSetChanged();
                        double totalDistance = 0;
                        int hours = 0, minutes = 0;
                        for (IgnitionStoppageReport report : reports) {
                            // Distance is added before parsing, so a report with unreadable
                            // timestamps still counts toward distance but not toward duration.
                            totalDistance += report.getDistance();

                            try {
                                Date startedDate = dateTimeFormat.parse(report.getStartOn());
                                Date endDate = dateTimeFormat.parse(report.getEndOn());
                                long diff = endDate.getTime() - startedDate.getTime();
                                // Only the minutes-of-hour and hours-of-day parts of each trip are
                                // added; for example, 10:15:00 to 11:50:00 is 5,700,000 ms, which
                                // gives 95 % 60 = 35 minutes and 1 hour.
                                long diffMunites = diff / (60 * 1000) % 60;
                                minutes += Integer.parseInt("" + diffMunites);

                                long diffHours = diff / (60 * 60 * 1000) % 24;
                                hours += Integer.parseInt("" + diffHours);

                                // Carries one hour when the running minute total passes 59, so 35
                                // + 40 = 75 becomes 15 minutes and one more hour.
                                if (minutes > 59) {
                                    minutes = minutes - 60;
                                    hours += 1;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        String distanceTotal = AppUtils.formatDecimal(totalDistance, "00.0");
                        tvTotalDuration.setText(hours + " " + getString(R.string.hrs) + ", " + minutes + " " + getString(R.string.mins));
                        // When the formatted text contains ".0", the distance is shown as the
                        // whole number cast from totalDistance, so 12.0 shows as 12; otherwise the
                        // formatted text is shown.
                        tvDistanceTotalKms.setText((distanceTotal.contains(".0") ? (int) totalDistance : distanceTotal) + " " + getContext().getResources().getString(R.string.kms));

                        String endDate = dateTimeFormat.format(new Date());
                        endDate = endDate + " 23:59:59";

                        // Stopped time is what remains of the 24 hours after the running time
                        int totalTime = 24;
                        int totalMinutes = 0;
                        // Worked example: 3 hrs 20 mins of running gives totalTime 21 and
                        // totalMinutes -20; because that is nonzero it becomes 60 - 20 = 40
                        // minutes with 20 hours, shown as "20 hrs,40 mins". With 0 running minutes
                        // the result is exactly 24 - hours.
                        totalTime = totalTime - hours;
                        totalMinutes = totalMinutes - minutes;
                        if (totalMinutes != 0) {
                            totalMinutes = 60 - minutes;
                            totalTime = totalTime - 1;
                        }

                        tvStoppedTime.setText(totalTime + " " + getString(R.string.hrs) + ","
                                + totalMinutes + " " + getString(R.string.mins));

                        // The trip count is the number of reports returned, whether or not their
                        // timestamps parsed.
                        tvTotalTripsCount.setText(String.valueOf(reports.size()));

                    } else {
                        // For an empty or null result the list is hidden and every summary shows
                        // zero.
                        rvTrips.setVisibility(View.GONE);
                        tvNoTripsData.setVisibility(View.VISIBLE);

                        tvTotalTripsCount.setText(String.valueOf(0));
                        tvTotalDuration.setText(String.valueOf(0) + " " + getString(R.string.hrs));
                        tvDistanceTotalKms.setText(String.valueOf(0) + " " + getString(R.string.kms));
                        tvStoppedTime.setText(String.valueOf(0) + " " + getString(R.string.mins));
                    }
                }

                if (refreshLayout != null) {
                    // Stops the swipe spinner whether or not the request came from a pull.
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(String errorMessage) {
                dismissProgressDelayed();

                // Shows the error text as given and leaves the previous list and totals on screen.
                showToast(errorMessage);

                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @OnClick({R.id.tvDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDate:
                // Removes an earlier picker with the same tag in the same transaction, so only one
                // picker dialog is attached at a time.
                Fragment prev = getChildFragmentManager().findFragmentByTag("DatePickerFragment");
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);

                // Each picker opens on today's date, not on the currently selected day.
                datePicker = DatePickerDialogFragment.newInstance(null, new SimpleDateFormat("MM/dd/yyyy").format(new Date()));
                datePicker.show(ft, "DatePickerFragment");
                // Picked dates come back to onDateSelected through this listener.
                datePicker.listener = this;
                break;

        }

    }

    /**
     * Opens the history playback screen for the whole selected day, from 00:00 to 23:59, passing
     * the vehicle and the given position as a string under SelectedTripPosition; the other extras
     * are fixed playback settings.
     */
    public final void openHistory(int mapPlayerType) {
        Intent intent = new Intent(getActivity(), HistoryTrackingActivity.class);
        intent.putExtra("GpsRecord", gpsRecord);
        intent.putExtra("FromDate", fromDate);
        intent.putExtra("ToDate", toDate);
        intent.putExtra("FromTime", "00:00");
        intent.putExtra("ToTime", "23:59");
        intent.putExtra("SelectedTripPosition", String.valueOf(mapPlayerType));
        intent.putExtra("isAnimate", false);
        intent.putExtra("Speed", 1000);
        intent.putExtra("RbBtnStatus", -24);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void onRefresh() {
        // Reloads the current range; loadTrips clears the refreshing state in both of its
        // callbacks.
        loadTrips(gpsRecord);
    }

    // Maps the clicked part of a trip row to the position selected in the history playback
    @Override
    public void onItemClick(View view, int position) {
        // Stays -1 only for an unmatched view id, in which case nothing opens. Running parts give
        // 2 for row 0 and 2n+2 otherwise, so row 3 gives 8.
        int mapPlayerType = -1;
        switch (view.getId()) {
            case R.id.tvDistance:
            case R.id.cvRunning:
            case R.id.llRunning:
                if (position == 0)
                    mapPlayerType = 2;
                else if (position == 1)
                    mapPlayerType = 4;
                else
                    mapPlayerType = ((position) * 2) + 2;
                openHistory(mapPlayerType);
                break;
            case R.id.tvLocation:
                // Location taps give 1 for row 0 and 2n+3 otherwise, so row 3 gives 9.
                if (position == 0)
                    mapPlayerType = 1;
                else
                    mapPlayerType = (position * 2) + 3;
                openHistory(mapPlayerType);
                break;
            case R.id.cvStartLocation:
            case R.id.llStartLocation:
                // Start location opens history only for the first row; taps on later rows are
                // ignored.
                if (position == 0)
                    mapPlayerType = 1;
                else
                    return;
                openHistory(mapPlayerType);
                break;

            case R.id.cvEndLocation:
            case R.id.llEndLocation:
                // End location gives 3 for row 0, and for later rows the same 2n+3 as tvLocation.
                if (position == 0)
                    mapPlayerType = 3;
                else
                    mapPlayerType = (position * 2) + 3;
                openHistory(mapPlayerType);
                break;
        }
    }

    @Override
    public void restoreState(Bundle savedState) {
        // A null bundle keeps the current range and displayDate.
        if (savedState != null) {
            int isToday = savedState.getInt("isToday");
            fromDate = savedState.getString("FromDate");
            toDate = savedState.getString("ToDate");
            displayDate = savedState.getString("DisplayDate");
        }

        // Shows displayDate as stored, without reformatting it.
        tvDate.setText(displayDate);
        loadTrips(gpsRecord);
    }
}
