/*
 * Shows the current month's expense totals as a pie chart with a list of the categories that have
 * spending, and below them a tabbed pager of reminder, traffic-fine and toll panels plus a nested
 * trend chart. onCreate creates the shared summary list and date format. onCreateView binds an
 * adapter to that list. onViewCreated requests expenditures from the first of the month through
 * today, and ExpenseSummaryCallback passes the result to populateChart, which refills the list and
 * redraws the chart. Because of that order, onCreate must run before onCreateView, and
 * populateChart needs binding, chart and summaryAdapter to be set already.
 */
package app.bridavio.dashboard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.ExpenseSummary;

import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import app.util.AppUtils;
import app.adapter.TabsPagerAdapter;
import app.adapter.ExpenseAdapter;
import app.databinding.ChartTabsBinding;
import app.util.ApiClient;
import app.util.DateUtils;
import app.util.FeatureAccess;
import app.util.PercentValueFormatter;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.callbacks2.FragmentCallback;
import app.callbacks3.ExpenseSummaryListCallback;
import app.feature.ScreenType;
import app.fleet.reminders.RemindersFragment;
import app.bridavio.dashboard.reminders.ReminderListFragment;
import app.bridavio.dashboard.reminders.TollTrafficFragment;
import app.dashboard.enterprise.TrendChartFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ExpenseDashboardFragment extends ProgressFragment implements View.OnClickListener {

    /**
     * The binding, chart and adapter are public because ExpenseSummaryCallback writes to them
     * directly after the network reply arrives.
     */
    public ChartTabsBinding binding;
    public PieChart chart;
    /**
     * The same list instance is handed to summaryAdapter, so the code always clears and refills it
     * in place and never replaces it; a new list would not reach the adapter.
     */
    public List<ExpenseSummary> expenseSummaries;
    public SimpleDateFormat dateFormat;
    public ExpenseAdapter summaryAdapter;
    /**
     * Holds the host activity when it implements FragmentCallback. Otherwise it stays null, and
     * the reminder button and menu item do nothing.
     */
    public FragmentCallback navigator;

    public ExpenseDashboardFragment() {
        // Required empty public constructor
    }

    /**
     * Refills the list and rebuilds the pie from one server reply. Each summary adds one PieEntry
     * and a color at the same index i, so colors and entries stay parallel. Example: spends of 30,
     * 0 and 70 give three chart slices shown as 30%, 0% and 70% by percent mode, list rows for the
     * two non-zero summaries, and a total of 100 in the center text.
     */
    public static void populateChart(ExpenseDashboardFragment dashboard, List<ExpenseSummary> summaryList) {
        try {
            dashboard.expenseSummaries.clear();
            double totalAmount = 0.0;
            ArrayList<PieEntry> yEntrys = new ArrayList<>();

            // Sized to every summary, not just those with spending, because zero-spend entries are
            // charted too; i is advanced in the for-update so it matches each entry.
            int[] colors = new int[summaryList.size()];

            int i = 0;
            ExpenseSummary summary;
            for (Iterator<ExpenseSummary> it = summaryList.iterator(); it.hasNext(); i++) {
                summary = it.next();
                try {
                    // A color string that fails to parse falls back to black, so one bad entry
                    // does not abort the whole chart.
                    colors[i] = (Color.parseColor(summary.getColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                    colors[i] = (Color.parseColor("#000000"));
                }
                // only summaries with a spend are listed, but every one goes into the chart
                if (!(summary.getSpendAmt() == 0)) {
                    dashboard.expenseSummaries.add(summary);
                }
                totalAmount += summary.getSpendAmt();
                yEntrys.add(new PieEntry((float) summary.getSpendAmt()));
            }
            // Called after the loop so the list redraws once with the filtered rows.
            dashboard.summaryAdapter.notifyDataSetChanged();

            final PieDataSet dataSet = new PieDataSet(yEntrys, "");

            dataSet.setColors(colors);

            PieData chartData = new PieData(dataSet);
            chartData.setValueFormatter(new PercentValueFormatter(true, false));

            dashboard.chart.setData(chartData);
            // The center text and the bound percent both use the rounded total, so the two
            // displays agree.
            dashboard.chart.setCenterText(dashboard.getString(R.string.total) + "\n" + AppUtils.roundOff(totalAmount));
            dashboard.binding.setPercent(Double.parseDouble(AppUtils.roundOff(totalAmount)));
            dashboard.chart.setCenterTextSize(15);
            dashboard.chart.setCenterTextColor(Color.BLACK);
            // With percent mode on, each slice's value is its share of the sum rather than the raw
            // amount.
            dashboard.chart.setUsePercentValues(true);
            dashboard.chart.setDescription(null);
            dashboard.chart.getLegend().setEnabled(false);
            dashboard.chart.setDrawHoleEnabled(false);
            dashboard.chart.animateY(1000);
            dashboard.chart.setTouchEnabled(false);
            chartData.setValueTextSize(13.0f);
            chartData.setValueTextColor(Color.WHITE);
            dashboard.chart.invalidate();
            // Closes the progress dialog opened in onViewCreated. The catch below does the same,
            // so the dialog still closes if building the chart throws.
            dashboard.dismissProgressDelayed();
        } catch (Exception e) {
            e.printStackTrace();
            dashboard.dismissProgressDelayed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_maintaince_dashboard, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        binding.btnReminders.setOnClickListener(this);
        // Requires expenseSummaries from onCreate; the adapter keeps this list for later
        // refreshes.
        summaryAdapter = new ExpenseAdapter(requireActivity(), expenseSummaries);
        this.chart = binding.pieChart;
        binding.expenseList.setAdapter(summaryAdapter);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shown before the request; every path in ExpenseSummaryCallback closes it.
        showProgressDialog(requireActivity());
        // End of the range is today. For example, on the 17th the request covers the 1st at
        // 00:00:00 through the 17th at 23:59:59, both as yyyy-MM-dd.
        final String payload1 = DateUtils.formatToday(dateFormat);
        // the summary runs from the first day of the current month
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.DATE, 1);
        final String payload = dateFormat.format(c.getTime());
        final FragmentActivity activity = requireActivity();
        final ExpenseSummaryCallback callback = new ExpenseSummaryCallback(this);
        final String clientId = PreferenceStore.getClientId(activity);
        final String partnerId = PreferenceStore.getPartnerId(activity);

        Log.d("Dashboard", "Expense Summary ClientId: " + clientId + "PartnerId: " + partnerId);
        // The call is asynchronous; its result reaches populateChart or the reset branches through
        // ExpenseSummaryCallback wrapped in ExpenseSummaryListCallback.
        ApiClient.createService(activity).getThisMonthExpenditures(clientId, "00000000-0000-0000-0000-000000000000",
                DateUtils.concat(payload, " 00:00:00"),
                DateUtils.concat(payload1, " 23:59:59")).enqueue(new ExpenseSummaryListCallback(callback));

        if (getActivity() != null) {
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            TabLayout tabLayout = binding.tabLayout;
            ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

            // Each allowed feature adds one tab and one page in a fixed order, so the tab count
            // always equals the page list size. ARG_PARAM1 names the server procedure and
            // ARG_PARAM2 the panel type (0 to 3), which the child reads in its onCreate. Example:
            // with only RenewalReminder and Toll allowed there are two tabs, a
            // ReminderListFragment of type 1 and a TollTrafficFragment of type 3.
            if (FeatureAccess.isFeatureAllowed(ScreenType.ServiceReminder)) {
                tabLayout.addTab(tabLayout.newTab());
                Fragment fragment = new ReminderListFragment();
                Bundle args = new Bundle();
                args.putInt(ARG_PARAM2, 0);
                args.putString(ARG_PARAM1, "GetServiceReminderCountTypeCount");
                fragment.setArguments(args);
                fragmentArrayList.add(fragment);
            }

            if (FeatureAccess.isFeatureAllowed(ScreenType.RenewalReminder)) {
                tabLayout.addTab(tabLayout.newTab());
                Fragment fragment = new ReminderListFragment();
                Bundle args = new Bundle();
                args.putInt(ARG_PARAM2, 1);
                args.putString(ARG_PARAM1, "GetRenewalReminderCountTypeCount");
                fragment.setArguments(args);
                fragmentArrayList.add(fragment);
            }

            if (FeatureAccess.isFeatureAllowed(ScreenType.TrafficFine)) {
                tabLayout.addTab(tabLayout.newTab());
                Fragment fragment = new TollTrafficFragment();
                Bundle args = new Bundle();
                args.putInt(ARG_PARAM2, 2);
                args.putString(ARG_PARAM1, "GetTrafficSummary");
                fragment.setArguments(args);
                fragmentArrayList.add(fragment);
            }

            if (FeatureAccess.isFeatureAllowed(ScreenType.Toll)) {
                tabLayout.addTab(tabLayout.newTab());
                Fragment fragment = new TollTrafficFragment();
                Bundle args = new Bundle();
                args.putInt(ARG_PARAM2, 3);
                args.putString(ARG_PARAM1, "GetTollSummary");
                fragment.setArguments(args);
                fragmentArrayList.add(fragment);
            }

            // The tab count built above becomes the adapter's page count. The child fragment
            // manager ties the pages to this fragment's lifecycle.
            final TabsPagerAdapter pagerAdapter = new TabsPagerAdapter(getChildFragmentManager(), 1, tabLayout.getTabCount(), requireActivity(), fragmentArrayList);
            binding.viewPager.setAdapter(pagerAdapter);
        }

        final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Puts the trend chart into the fragment_expense container under the tag "Expenditure", on
        // the child back stack.
        fragmentTransaction.replace(R.id.fragment_expense, new TrendChartFragment(), "Expenditure");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a FragmentCallback throws ClassCastException here; it is caught
            // and navigator stays null.
            navigator = (FragmentCallback) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These keys match the arguments set on the tab fragments above and read by those fragments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }

        expenseSummaries = new ArrayList<>();

        // Locale.US keeps the yyyy-MM-dd digits ASCII whatever the device language is, since the
        // server parses these strings.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Without this flag onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onClick(View view) {
        if (navigator != null) navigator.onFragmentReady(new RemindersFragment());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items added by the activity or other fragments before inflating menu_add, so only
        // this screen's items show.
        menu.clear();
        inflater.inflate(R.menu.menu_add, menu);
        final MenuItem item = menu.findItem(R.id.item_dashboard);
        item.setVisible(true);
        item.setIcon(R.drawable.ic_settings_applications_24px);
        // setIconTintList exists only from API 26; -1 is the color int for opaque white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) item.setIconTintList(ColorStateList.valueOf(-1));

        menu.findItem(R.id.menuAdd).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The dashboard menu item opens the same RemindersFragment as the button. It still returns
        // super, so the selection is not marked consumed here.
        if (item.getItemId() == R.id.item_dashboard && navigator != null) navigator.onFragmentReady(new RemindersFragment());
        return super.onOptionsItemSelected(item);
    }
}
