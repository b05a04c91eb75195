/*
 * Shows a trip dashboard: counts of trips by status for one date, school and trip type, plus
 * shortcuts to other screens. onCreateView requests schools, SchoolSelectionListener sets schoolId
 * and calls loadTripSummary, and TripViewLoadListener caches the reply in tripSummary before
 * calling updateCounts. The trip-type spinner only recomputes from that cache, while picking a
 * date changes selectedDate and reloads. Tapping a status tile opens the details screen with the
 * current filters; the options menu leads to the date picker, school dashboard, broadcast dialog
 * or notifications.
 */
package app.trip.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.activities.TripViewDetailsActivity;
import com.oblavia.fleetroot.activities.TripViewNotificationActivity;
import com.oblavia.fleetroot.model.Dropoff;
import com.oblavia.fleetroot.model.Pickup;
import com.oblavia.fleetroot.model.TripViewModel;

import app.util.DateUtils;
import app.util.AppUtils;
import f.f.a.d0.dashboard.SchoolDashboardFragment;
import app.incident.report.IncidentDashboardFragment;
import app.idcard.ui.SchoolIdCardListFragment;
import app.valdanix.changelocation.ChangeLocationFragment;
import app.valdanix.AttentionViewModel;
import app.databinding.ReportBinding;
import app.util.ApiClient;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.util.ResponseCallback;
import app.callbacks2.FragmentCallback;
import app.callbacks3.TripViewModelCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The type Trip view fragment.
 */
public class TripViewFragment extends ProgressFragment
        implements View.OnClickListener {

    public ReportBinding activity_home_binding;
    public AttentionViewModel mILEViewModel;
    public FragmentCallback navigationHost;
    /**
     * Set in onAttach, which runs before onCreateView, so the adapters and requests created there
     * can use it.
     */
    public Context context;
    /**
     * 0 all, 1 pickup, 2 drop off, matching tripTypeLabels; chooses which counts updateCounts
     * shows.
     */
    public int tripType;
    /**
     * Hidden menu item whose title holds the chosen date. It is created in onCreateOptionsMenu and
     * read as the TripOn extra in onClick.
     */
    public MenuItem dateMenuItem;
    public TextView allCountView;
    public TextView scheduledCountView;
    public TextView runningCountView;
    public TextView completedCountView;
    public TextView cancelledCountView;
    /**
     * Date in yyyy-MM-dd form, sent as TripOn in the summary request and as the Date extra to the
     * details screen.
     */
    public String selectedDate;
    public ImageView dateFilterButton;
    public TextView dateLabel;
    public Spinner schoolSpinner;
    public String[] tripTypeLabels;
    /**
     * Placeholder ID for all schools until the spinner supplies a real one;
     * SchoolSelectionListener restores it when nothing is selected.
     */
    public String schoolId = "00000000-0000-0000-0000-000000000000";
    /**
     * Last summary received, or null before the first reply or after a null one; kept so that
     * trip-type changes need no new request.
     */
    public TripViewModel tripSummary;

    public TripViewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity_home_binding = DataBindingUtil.inflate(inflater,R.layout.fragment_trip_view,container, false);
        activity_home_binding.executePendingBindings();
        activity_home_binding.setLifecycleOwner( this);
        // The label order fixes the spinner positions that become tripType.
        tripTypeLabels = new String[]{getString(R.string.all), getString(R.string.pikup), getString(R.string.drop_off)};
        View rootView = activity_home_binding.getRoot();
        // Locale.US keeps the date sent to the server in Western digits whatever the device
        // locale.
        SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        selectedDate = DateUtils.formatToday(dtf);
        Spinner tripTypeSpinner = rootView.findViewById(R.id.spTripType);
        schoolSpinner = rootView.findViewById(R.id.spSchool);

        rootView.findViewById(R.id.llAll).setOnClickListener(this);
        rootView.findViewById(R.id.llScheduled).setOnClickListener(this);
        rootView.findViewById(R.id.llRunning).setOnClickListener(this);
        rootView.findViewById(R.id.llCompleted).setOnClickListener(this);
        rootView.findViewById(R.id.llCancelled).setOnClickListener(this);
        allCountView = rootView.findViewById(R.id.tvAllCount);
        dateFilterButton = rootView.findViewById(R.id.tvFilterDate);
        dateFilterButton.setOnClickListener(this);
        dateLabel = rootView.findViewById(R.id.tvDate);
        // Display text only, in the device locale; the picker later rewrites it in dd MMM, yyyy
        // form, with a comma.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        dateLabel.setText(format.format(new Date()));
        scheduledCountView = rootView.findViewById(R.id.tvScheduledCount);
        runningCountView = rootView.findViewById(R.id.tvRunningCount);
        completedCountView = rootView.findViewById(R.id.tvCompletedCount);
        cancelledCountView = rootView.findViewById(R.id.tvCancelledCount);
        ArrayAdapter<String> tripTypeAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, tripTypeLabels);
        tripTypeSpinner.setAdapter(tripTypeAdapter);
        tripTypeSpinner.setOnItemSelectedListener(new TripTypeSelectionListener(this));
        tripTypeAdapter.notifyDataSetChanged();

        // SchoolListListener dismisses this on either outcome.
        showProgressDialog(context);
        AppUtils.loadSchools(context, new SchoolListListener(this));

        return activity_home_binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuDate) {
            showDatePicker();
        } else if (item.getItemId()==R.id.item_school){
            if (navigationHost != null) {
                navigationHost.onFragmentReady(new SchoolDashboardFragment());
            }
        }else if (item.getItemId()==R.id.menu_announcement){
            BroadcastDialogFragment broadcastDialogFragment = new BroadcastDialogFragment(getActivity());
            broadcastDialogFragment.show(getParentFragmentManager(), "Broadcast Message");
            // Assigned right after show(). The dialog calls it from the cancel button and after a
            // send reply, and each call closes the dialog.
            broadcastDialogFragment.listener = (v, position) -> {
                broadcastDialogFragment.dismiss();
            };
        } else {
            Intent intent = new Intent(context, TripViewNotificationActivity.class);
            startActivity(intent);

        }
        return false;
    }

    /**
     * Show date picker.
     */
    public void showDatePicker() {
        // The picker opens on today; Calendar.MONTH is zero-based, as DatePickerDialog expects.
        final Calendar calendar = Calendar.getInstance();
        final int calendarDay = calendar.get(Calendar.DAY_OF_MONTH);
        final int calendarYear = calendar.get(Calendar.YEAR);
        final int calendarMonth = calendar.get(Calendar.MONTH);
        DatePickerDialog dialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    public Date pickedDate;

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so 1 is added, and values below 10 get a
                        // leading zero. For example, monthOfYear 2 and dayOfMonth 5 give the parts
                        // 03 and 05, keeping the yyyy-MM-dd form.
                        selectedDate = String.valueOf(year) + "-" + (monthOfYear + 1 < 10 ? DateUtils.concat("0", (monthOfYear + 1)) : (monthOfYear + 1))
                                + "-" + (dayOfMonth < 10 ? DateUtils.concat("0", dayOfMonth) : dayOfMonth);
                        // Reloads with the new date; the school and trip type stay as they are.
                        loadTripSummary(TripViewFragment.this);
                        SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        try {
                            // Parsed back from the string only so it can be formatted for display
                            // in the device locale.
                            pickedDate = dtf.parse(selectedDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        SimpleDateFormat format = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());
                        // The hidden menu title carries the lowercase date into the details screen
                        // as TripOn.
                        dateMenuItem.setTitle(format.format(pickedDate).toLowerCase());
                        dateLabel.setText(format.format(pickedDate));
                    }
                },
                calendarYear, calendarMonth, calendarDay);
        // Caps the picker at the current time, so future dates cannot be chosen.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }

    /**
     * Sets counts.
     *
     * @param allCount       the all count
     * @param scheduledCount the scheduled count
     * @param runningCount   the running count
     * @param completedCount the completed count
     * @param cancelledCount the cancelled count
     */
    public final void setCounts(int allCount, int scheduledCount, int runningCount, int completedCount, int cancelledCount) {
        // Writes the five counts in tile order: all, scheduled, running, completed, cancelled.
        allCountView.setText(String.valueOf(allCount));
        scheduledCountView.setText(String.valueOf(scheduledCount));
        runningCountView.setText(String.valueOf(runningCount));
        completedCountView.setText(String.valueOf(completedCount));
        cancelledCountView.setText(String.valueOf(cancelledCount));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            // If the host does not implement FragmentCallback, the cast fails, the error is
            // printed and navigationHost stays null. The navigation branches in onClick and the
            // school menu item then do nothing.
            navigationHost = (FragmentCallback) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvFilterDate) {
            showDatePicker();
        } else if (v.getId() == R.id.llIncidents) {

            // Without a host there is nowhere to swap fragments, so the tap is ignored.
            if (navigationHost == null) {
                return;
            }
            navigationHost.onFragmentReady(new IncidentDashboardFragment());
        } else if (v.getId() == R.id.llIdCard) {

            if (navigationHost == null) {
                return;
            }
            navigationHost.onFragmentReady(new SchoolIdCardListFragment());
        } else if (v.getId() == R.id.llChangeLocation) {

            if (navigationHost == null) {
                return;
            }
            navigationHost.onFragmentReady(new ChangeLocationFragment());
        } else {

            // Every other registered view, including the status tiles and the bound panels, opens
            // the details screen with the current filters.
            Intent intent = new Intent(context, TripViewDetailsActivity.class);
            switch (v.getId()) {
                // TripStatus codes are 0 all, 1 scheduled, 2 running, 3 completed, 4 cancelled; a
                // view matching none of these ids gets no TripStatus extra.
                case R.id.llAll:
                    intent.putExtra("TripStatus", 0);
                    break;
                case R.id.llScheduled:
                    intent.putExtra("TripStatus", 1);
                    break;
                case R.id.llRunning:
                    intent.putExtra("TripStatus", 2);
                    break;
                case R.id.llCompleted:
                    intent.putExtra("TripStatus", 3);
                    break;
                case R.id.llCancelled:
                    intent.putExtra("TripStatus", 4);
                    break;
            }
            intent.putExtra("TripType", tripType);
            intent.putExtra("TripOn", dateMenuItem.getTitle());
            intent.putExtra("Date", selectedDate);
            // Falls back to the all-schools placeholder when schoolId is null.
            intent.putExtra("SchoolId", schoolId == null ? "00000000-0000-0000-0000-000000000000" : schoolId);
            // Before schools load, the spinner is empty, so the generic all-schools label is sent
            // instead of calling getSelectedItem().
            intent.putExtra("SchoolName", schoolSpinner.getCount() != 0 ? schoolSpinner.getSelectedItem().toString() : getString(R.string.all_school));
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the menu callbacks in this class are not invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Drops any items already in the menu so only date_menu's items remain.
        menu.clear();
        SimpleDateFormat format = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());
        inflater.inflate(R.menu.date_menu, menu);
        dateMenuItem = menu.findItem(R.id.menuDate);
        // The date item stays hidden, but its title is still set because onClick sends it as
        // TripOn.
        dateMenuItem.setVisible(false);
        menu.findItem(R.id.item_school).setVisible(true);
        dateMenuItem.setTitle(format.format(new Date()).toLowerCase());
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroyView() {
        DateUtils.release();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so it survives configuration changes while the fragment lives.
        mILEViewModel = new ViewModelProvider(this).get(AttentionViewModel.class);
        mILEViewModel.loadNeedAttention();
        activity_home_binding.setReport(mILEViewModel);
        // These bound panels route their taps through onClick.
        activity_home_binding.footerPanel.setOnClickListener(this);
        activity_home_binding.detailPanel.setOnClickListener(this);
        activity_home_binding.summaryPanel.setOnClickListener(this);
    }

    /**
     * Load trip summary.
     *
     * @param fragment the fragment
     */
    public static void loadTripSummary(TripViewFragment fragment) {
        // Each call shows a progress dialog that TripViewLoadListener dismisses on response or
        // error.
        fragment.showProgressDialog(fragment.context);
        Context context = fragment.context;

        String selectedDate = fragment.selectedDate;
        String schoolId = fragment.schoolId;
        ResponseCallback<TripViewModel> callback = new TripViewLoadListener(fragment);

        // Gson serializes this into a JSON object with the keys ClientID, PartnerID, TripOn and
        // SchoolID; for example, TripOn is in yyyy-MM-dd form and SchoolID is the placeholder when
        // all schools are chosen.
        Map<String, Object> args = new HashMap<>();
        args.put("ClientID", PreferenceStore.getClientId(context));
        args.put("PartnerID", PreferenceStore.getPartnerId(context));
        args.put("TripOn", selectedDate);
        args.put("SchoolID", schoolId);

        String filter = new Gson().toJson(args);
        ApiClient.createService(context).getTripViewModelBy(filter)
                .enqueue(new TripViewModelCallback(callback));
    }

    /**
     * Update counts.
     *
     * @param fragment the fragment
     * @param model    the model
     */
    public static void updateCounts(TripViewFragment fragment, TripViewModel model) {
        Pickup pickup = model.getPickup();
        Dropoff dropoff = model.getDropoff();
        // Example: a pickup total of 4 and a drop-off total of 6 show 10 under type 0, 4 under
        // type 1 and 6 under type 2; any other tripType leaves the views unchanged.
        switch (fragment.tripType) {
            case 0: {
                fragment.setCounts(
                        pickup.getTotal() + dropoff.getTotal(),
                        pickup.getScheduled() + dropoff.getScheduled(),
                        pickup.getRunning() + dropoff.getRunning(),
                        pickup.getCompleted() + dropoff.getCompleted(),
                        pickup.getCancelled() + dropoff.getCancelled());
            }
            break;
            case 1: {
                fragment.setCounts(
                        pickup.getTotal(),
                        pickup.getScheduled(),
                        pickup.getRunning(),
                        pickup.getCompleted(),
                        pickup.getCancelled());
            }
            break;
            case 2: {
                fragment.setCounts(
                        dropoff.getTotal(),
                        dropoff.getScheduled(),
                        dropoff.getRunning(),
                        dropoff.getCompleted(),
                        dropoff.getCancelled());
            }
            break;
        }
    }
}
