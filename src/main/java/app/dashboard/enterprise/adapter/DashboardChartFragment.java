/*
 * Draws one horizontal bar chart of vehicle totals, and switches between a top list and a less
 * list when the card's icon is clicked. onCreate reads both lists and a category number from the
 * arguments and reverses copies of the lists. onCreateView inflates the card binding and wires the
 * icon, and onViewCreated sets up the axes and draws the first chart. updateChart builds the
 * title, legend and bars from whichever list showingTop selects. getFormattedValue labels each x
 * position from that same list, so bar i and label i always refer to one element.
 */
package app.dashboard.enterprise.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.CommonValues;

import app.databinding.ChartCardBindingBase;
import app.util.CumulativeValueFormatter;
import app.util.ProgressFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DashboardChartFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DashboardChartFragment extends ProgressFragment implements OnChartValueSelectedListener, IAxisValueFormatter, View.OnClickListener {

    /**
     * Value 2 selects the idle title, 3 the distance title, and anything else the running title.
     * For the legend, 1 gives blue, 2 red and anything else green; the bar colour is set only for
     * 1, 2 and 3, and any other value gives colour 0.
     */
    public int category ;
    public ChartCardBindingBase binding;
    public CardView cardView;
    public HorizontalBarChart chart;


    /**
     * Both lists are held in reverse of the received order after onCreate. Either can be null when
     * the arguments hold no list under its key.
     */
    public List<CommonValues> topVehicles, lessVehicles;
    /**
     * This is true after onCreate, and onClick flips it. It picks both the bars and the axis
     * labels.
     */
    public boolean showingTop ;

    /**
     * Needs binding and chart, so it can only run after onCreateView. It replaces the chart's data
     * on every call rather than adding to it.
     */
    public final void updateChart() {
        // For example, category 3 with showingTop false resolves to lessDistance, and category 1
        // with showingTop true resolves to topRunning.
        binding.titleView.setText(
                category == 2 ? showingTop ? R.string.topIdle : R.string.lessIdle :
                        category == 3 ? showingTop ? R.string.topDistance : R.string.lessDistance :
                                showingTop ? R.string.topRunning : R.string.lessRunning );

        List<CommonValues> selectedCatVehicles = showingTop ? topVehicles : lessVehicles;
        BarData chartData = null;
        // A null list still clears the chart, because an empty, unlabelled data set is installed
        // in the else branch.
        if(selectedCatVehicles != null) {
            ArrayList<BarEntry> dataValues = new ArrayList<>();
            int itemsCount = selectedCatVehicles.size();

            for (int i = 0; i < itemsCount; i++) {
                // The x value is the list index and the y value is getTotal as a float. A
                // three-item list gives bars at x = 0, 1 and 2, which getFormattedValue turns back
                // into indices.
                dataValues.add(new BarEntry(i, (float)selectedCatVehicles.get(i).getTotal() ));
            }

            CumulativeValueFormatter valueFormatter = new CumulativeValueFormatter(requireActivity());

            // A failure while building the legend is printed and skipped, so the bars are still
            // drawn.
            try {
                ArrayList<LegendEntry> legend = new ArrayList<>();
                // The entry is a square of size 8 with line width 3 and no dash effect, coloured
                // by category.
                LegendEntry legendItem = new LegendEntry(getString(R.string.in_hrs_last_month), Legend.LegendForm.SQUARE, 8f, 3f, null,
                        getResources().getColor(category == 1 ? R.color.blue : category == 2 ? R.color.red : R.color.green));
                legend.add(legendItem);
                Legend legendComponent = chart.getLegend();
                // use the custom legend entries
                legendComponent.setCustom(legend.toArray(new LegendEntry[legend.size()]));
            }
            catch(Exception e) { e.printStackTrace(); }




            BarDataSet dataSet = new BarDataSet(dataValues, getString(R.string.in_hrs));
            // A single colour applies to every bar in the set.
            dataSet.setColors(new int[]{category == 1 ? Color.argb(255, 70, 128, 255) : category == 2 ? Color.argb(255, 255, 62, 67) :
                    category == 3 ? Color.argb(255, 147, 190, 82) : 0});
            dataSet.setHighlightEnabled(false);
            dataSet.setValueFormatter(valueFormatter);
            // Bars show no value text and cannot be highlighted, so the formatter set above has no
            // visible effect while drawing values is off.
            dataSet.setDrawValues(false);


            chartData = new BarData(dataSet);

        } else {
            BarDataSet dataSet = new BarDataSet(new ArrayList<>(), "");
            chartData = new BarData(dataSet);
        }
        chart.setData(chartData);

        // Redraws the chart with the data just set.
        chart.invalidate();
    }


    public DashboardChartFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToParent is false because the fragment returns the root view and the container
        // attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_adapter, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);


        cardView = binding.cardView;
        cardView.setMaxCardElevation(3f);

        chart = binding.chart;


        // A click on the icon swaps the top and less lists through onClick.
        binding.iconView.setOnClickListener(this);
        // Shows the starting state, which is true after onCreate.
        binding.setChecked(showingTop);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If any axis step throws, the exception is printed and updateChart below is skipped, so
        // the chart stays empty.
        try {
            XAxis xl = chart.getXAxis();
            xl.setLabelCount(5);
            xl.setPosition(XAxis.XAxisPosition.BOTTOM);
            xl.setDrawGridLines(false);


            AxisBase leftAxis = chart.getAxisLeft();
            leftAxis.setDrawAxisLine(true);
            leftAxis.setDrawGridLines(true);
            // Both value axes start at 0 so bar lengths stay comparable.
            leftAxis.setAxisMinimum(0);

            AxisBase rightAxis = chart.getAxisRight();
            rightAxis.setDrawAxisLine(true);
            rightAxis.setDrawGridLines(false);
            rightAxis.setAxisMinimum(0);


            Description description = chart.getDescription();
            description.setEnabled(false);

            chart.setDoubleTapToZoomEnabled(false);
            chart.setPinchZoom(false);

            // labels of the x axis come from getFormattedValue
            xl.setValueFormatter(this);
            // Runs after the formatter is installed, so the first labels already come from the
            // vehicle names.
            updateChart();
        } catch(Exception e) { e.printStackTrace(); }

    }

    /**
     * The lists are cast to ArrayList, so callers must pass ArrayList instances; anything else
     * throws ClassCastException. param3 becomes category in onCreate.
     */
    public static DashboardChartFragment newInstance(List<CommonValues> topVehicles, List<CommonValues> lessVehicles, int param3) {
        DashboardChartFragment fragment = new DashboardChartFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PARAM1, (ArrayList<? extends Parcelable>) topVehicles);
        args.putParcelableArrayList(ARG_PARAM2, (ArrayList<? extends Parcelable>) lessVehicles);
        args.putInt(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        List<CommonValues> selectedCatVehicles = showingTop ? topVehicles : lessVehicles;
        // The axis value is truncated to an index into the list now shown. For example, 2.0 gives
        // the name of element 2, which is the bar built from that element.
        return selectedCatVehicles.get((int)value).getName();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onClick(View v) {
        // The flag is flipped first so that the binding and the redraw both see the new state.
        showingTop = !showingTop;
        binding.setChecked(showingTop);
        updateChart();
    }

    /**
     * These are the keys shared by newInstance, which writes the arguments, and onCreate, which
     * reads them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults used when there are no arguments: empty lists, category 0 and the top list
        // shown.
        topVehicles = new ArrayList<>();
        lessVehicles = new ArrayList<>();
        category = 0;
        showingTop = true;
        if (getArguments() != null) {
            // getParcelableArrayList returns null when the key is absent, so these lists can be
            // null afterwards.
            topVehicles = getArguments().getParcelableArrayList(ARG_PARAM1);
            lessVehicles = getArguments().getParcelableArrayList(ARG_PARAM2);
            category = getArguments().getInt(ARG_PARAM3, 0);


            // Reverses a copy. Bar index 0 is then the last item received.
            if(topVehicles != null) { topVehicles = new ArrayList<>(topVehicles); Collections.reverse(topVehicles); }
            if(lessVehicles != null) { lessVehicles = new ArrayList<>(lessVehicles); Collections.reverse(lessVehicles); }

        }
    }
}
