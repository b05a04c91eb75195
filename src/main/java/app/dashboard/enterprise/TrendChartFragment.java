/*
 * Draws one trend chart. onCreate reads the type and trend values from the arguments and starts
 * the expense selection as "all". onViewCreated then either hides the line chart and requests
 * expense data, or hides the chips and bar chart and draws the line at once. Chip clicks edit
 * selectedTypes and request the expenses again, and drawExpenses turns each reply into stacked
 * bars.
 */
package app.dashboard.enterprise;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.chip.Chip;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.CommonValues;
import com.oblavia.fleetroot.model.ExpenseSummary;

import app.callbacks3.ExpenseSummaryListCallback;
import app.databinding.DashboardChartBinding;
import app.util.ApiClient;
import app.util.FleetDisplayUtils;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.util.ResponseCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A trend page. "param2" picks it: 1 trips, 2 km and 3 fuel draw the "param1" values as a line;
 * 0 (or no arguments) loads the monthly spend of the expense types picked with the chips as
 * stacked bars. Chip 0 stands for all types, chips 1 to 6 for expense types 1 to 6.
 */
public class TrendChartFragment extends ProgressFragment implements View.OnClickListener {

    public DashboardChartBinding binding;
    /**
     * Stays 0, the expense view, when there are no arguments.
     */
    public int trendType;
    public List<CommonValues> trend;
    /**
     * Chip indexes the user picked, in click order; 0 means all types and is never kept alongside
     * other entries.
     */
    public List<Integer> selectedTypes = new ArrayList<>();
    /**
     * An index in this array is the expense type that chip stands for, so the order set in
     * onCreateView matters.
     */
    public Chip[] chips;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            trendType = getArguments().getInt("param2", 0);
            trend = getArguments().getParcelableArrayList("param1");
        }
        selectedTypes.add(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trend_line_chart, container, false);
        binding.setLifecycleOwner(this);
        chips = new Chip[]{binding.firstChip, binding.secondChip, binding.thirdChip, binding.fourthChip,
                binding.fifthChip, binding.sixthChip, binding.seventhChip};
        for (Chip chip : chips) chip.setOnClickListener(this);
        binding.setSelectedChipIds(selectedTypes);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any type other than 1, 2 or 3 gets the expense header.
        binding.headerText.setText(trendType == 1 ? R.string.trip_ : trendType == 2 ? R.string.km_ : trendType == 3 ? R.string.fuel : R.string.expense);
        binding.lineChart.getDescription().setEnabled(false);
        binding.barChart.getDescription().setEnabled(false);
        if (trendType == 0) {
            binding.lineChart.setVisibility(View.GONE);
            loadExpenses();
        } else {
            binding.chipScroll.setVisibility(View.GONE);
            binding.chipGroup.setVisibility(View.GONE);
            binding.barChart.setVisibility(View.GONE);
            drawTrend();
        }
    }

    @Override
    public void onClick(View view) {
        int type = 0;
        // A view that is not one of the chips leaves type 0 and acts like the all chip.
        for (int i = 0; i < chips.length; i++) if (chips[i] == view) type = i;
        // "All" replaces the single types; a type toggles and drops "all"; none left means all.
        if (type == 0) selectedTypes.clear();
        else {
            // Integer.valueOf makes these calls remove(Object) rather than remove by index. From
            // [0], tapping chip 3 gives [3]. Tapping chip 3 again empties the list, which the next
            // line turns back into [0].
            selectedTypes.remove(Integer.valueOf(0));
            if (!selectedTypes.remove(Integer.valueOf(type))) selectedTypes.add(type);
        }
        if (selectedTypes.isEmpty()) selectedTypes.add(0);
        binding.setSelectedChipIds(selectedTypes);
        loadExpenses();
    }

    /** Line of the trend values; each point is labelled with its name. */
    public final void drawTrend() {
        // A null trend draws an empty chart instead of throwing.
        final List<CommonValues> values = trend != null ? trend : new ArrayList<>();
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) entries.add(new Entry(i, (float) values.get(i).getTotal()));
        // Types other than 1 and 2 get the fuel label.
        LineDataSet dataSet = new LineDataSet(entries, getString(trendType == 1 ? R.string.trip_ : trendType == 2 ? R.string.km_ : R.string.fuel));
        dataSet.setColor(getResources().getColor(R.color.toolbar_blue));
        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole x values, so each label maps to one entry.
        xAxis.setGranularity(1f);
        // The formatter captures the same list the entries came from; an x outside it gets an
        // empty label.
        xAxis.setValueFormatter((value, axis) -> (int) value >= 0 && (int) value < values.size() ? values.get((int) value).getName() : "");
        binding.lineChart.setData(new LineData(dataSets));
        binding.lineChart.invalidate();
    }

    public final void loadExpenses() {
        // Copied so that dropping the all marker leaves selectedTypes untouched. With [0] the
        // joined string is empty; with [2, 5] it is "2,5".
        List<Integer> types = new ArrayList<>(selectedTypes);
        types.remove(Integer.valueOf(0));
        showProgressDialog(requireActivity());
        ApiClient.createService(requireActivity()).getExpenseAnalytics(PreferenceStore.getClientId(requireActivity()),
                "00000000-0000-0000-0000-000000000000", TextUtils.join(",", types))
                .enqueue(new ExpenseSummaryListCallback(new ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        dismissProgressDelayed();
                        drawExpenses((List<ExpenseSummary>) response);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        dismissProgressDelayed();
                        showToast(errorMessage);
                    }
                }));
    }

    /** One stacked bar per month of BarSummary (oldest first, ending this month), one stack per type. */
    public final void drawExpenses(List<ExpenseSummary> summaries) {
        // A null list returns before drawing and leaves the previous bars on screen.
        if (summaries == null || binding == null) return;
        int months = 0;
        // The longest BarSummary sets the month count; shorter or null lists are padded with zeros
        // below.
        for (ExpenseSummary summary : summaries)
            if (summary.getBarSummary() != null) months = Math.max(months, summary.getBarSummary().size());
        List<BarEntry> entries = new ArrayList<>();
        for (int m = 0; m < months; m++) {
            // One stack slot per summary, in the reply's order, so slot t always lines up with
            // colors[t] and labels[t].
            float[] stack = new float[summaries.size()];
            for (int t = 0; t < summaries.size(); t++) {
                List<Double> bars = summaries.get(t).getBarSummary();
                stack[t] = bars != null && m < bars.size() ? bars.get(m).floatValue() : 0f;
            }
            entries.add(new BarEntry(m, stack));
        }
        int[] colors = new int[summaries.size()];
        String[] labels = new String[summaries.size()];
        for (int t = 0; t < summaries.size(); t++) {
            try {
                // A null or unparseable colour string falls back to gray.
                colors[t] = Color.parseColor(summaries.get(t).getColor());
            } catch (Exception e) {
                colors[t] = Color.GRAY;
            }
            labels[t] = summaries.get(t).getName();
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setStackLabels(labels);
        // Calendar.MONTH is zero-based; count is copied into a final local so the formatter lambda
        // can use it.
        final int lastMonth = Calendar.getInstance().get(Calendar.MONTH), count = months;
        XAxis xAxis = binding.barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // Bar m is count-1-m months before the current one. With month index 1 and count 6, bar 0
        // gives 1 - 5 = -4, and (-4 % 12 + 12) % 12 = 8, while bar 5 gives 1. The double modulo is
        // needed because Java's % keeps the sign of a negative left operand.
        xAxis.setValueFormatter((value, axis) -> FleetDisplayUtils.getShortMonthName(((lastMonth - (count - 1 - (int) value)) % 12 + 12) % 12));
        binding.barChart.setData(new BarData(dataSet));
        binding.barChart.invalidate();
    }
}
