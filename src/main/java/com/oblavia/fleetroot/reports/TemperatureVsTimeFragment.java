/*
 * Draws one sensor's temperature readings as a line chart. The arguments bundle supplies the
 * report list under "SensorList" and which of four sensors to plot under "SensorPosition"; both
 * are read in onViewCreated after ButterKnife has bound the chart. onResume then builds one point
 * per report and sets the chart data. The context saved in onAttach is used for the marker view,
 * and onDestroyView releases the binding.
 */
package com.oblavia.fleetroot.reports;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.TemperatureSensorReport;

import com.github.mikephil.charting.utils.ColorTemplate;
import app.chart.TemperatureMarkerView;
import app.chart.TemperatureVsTimeValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class TemperatureVsTimeFragment extends Fragment {

    /**
     * Set in onAttach, which runs before onCreateView and onViewCreated, so it is present when the
     * marker is built.
     */
    public Context context;
    public Unbinder unbinder;
    @BindView(R.id.chart)
    public LineChart chart;

    public List<TemperatureSensorReport> temperatureReports;
    public XAxis xAxis;
    /**
     * Values 1 to 4 select getTempSensor1 to getTempSensor4. The value defaults to 1 when the
     * bundle lacks the key.
     */
    public int sensorPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_temperature_vs_time, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // With no arguments the list stays null, and onResume draws nothing.
        if (bundle != null) {
            temperatureReports = bundle.getParcelableArrayList("SensorList");
            sensorPosition = bundle.getInt("SensorPosition", 1);
        }

        MarkerView mv = new TemperatureMarkerView(context, R.layout.custom_marker_view);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv);

        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);

        xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setLabelCount(5, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds the data on every resume and replaces what the chart held. An empty or null
        // list leaves the chart unchanged.
        if (temperatureReports != null && temperatureReports.size() != 0) {
            xAxis.setValueFormatter(new TemperatureVsTimeValueFormatter(this));
            LineChart chart = this.chart;

            // If sensorPosition is not 1 to 4, no branch below assigns this, so every point is 0.
            double tempValue = 0.0D;
            ArrayList<Entry> values = new ArrayList<>();

            // Adds one entry per report, with x set to the index i rather than a time, so the
            // points are evenly spaced.
            for (int i = 0; i < this.temperatureReports.size(); i++) {
                if (sensorPosition == 1) {
                    tempValue = this.temperatureReports.get(i).getTempSensor1();
                } else if (sensorPosition == 2) {
                    tempValue = this.temperatureReports.get(i).getTempSensor2();
                } else if (sensorPosition == 3) {
                    tempValue = this.temperatureReports.get(i).getTempSensor3();
                } else if (sensorPosition == 4) {
                    tempValue = this.temperatureReports.get(i).getTempSensor4();
                }

                // Readings above 100 or below -50 are plotted as 0. For example, 120.5 becomes 0
                // and -60 becomes 0, while exactly 100 and -50 pass unchanged.
                if (tempValue > 100 || tempValue < -50) {
                    tempValue = 0;
                }

                // The cast keeps the fraction: 23.9 plots as 23.9 and -12.7 as -12.7.
                Entry entry = new Entry(i, (float) tempValue);
                values.add(entry);
            }

            LineDataSet set1;
            set1 = new LineDataSet(values, "");

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);

            // Sensors 1 and 3 draw in rgb(169, 21, 175); 2, 4 and any other position use rgb(63,
            // 81, 181).
            if (sensorPosition == 1 || sensorPosition == 3) {
                set1.setColor(Color.rgb(169, 21, 175));
                set1.setCircleColor(Color.rgb(169, 21, 175));
            } else {
                set1.setCircleColor(Color.rgb(63, 81, 181));
                set1.setColor(Color.rgb(63, 81, 181));
            }

            set1.setValueTextColor(ColorTemplate.getHoloBlue());
            set1.setLineWidth(2.0f);
            // Only the line shows, with no circles at the points and no value labels.
            set1.setDrawCircles(false);
            set1.setDrawValues(false);
            set1.setFillAlpha(65);
            set1.setDrawCircleHole(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            LineData data = new LineData(dataSets);

            chart.setData(data);
            // Replays the drawing left to right over 750 ms each time the fragment resumes.
            chart.animateX(750);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound chart field, so chart stays null until the view is created again.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
