package app.delivery.dashboard;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.DistanceCovered;
import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.TaskCountBar;
import com.oblavia.fleetroot.model.TaskCountBarList;
import com.oblavia.fleetroot.model.TaskDistributionReport;
import com.oblavia.fleetroot.model.TaskSummary;

import app.databinding.ReportChartsBinding;
import app.delivery.DeliveryViewModel;
import app.delivery.DistanceCoveredObserver;
import app.delivery.TaskDistributionObserver;
import app.delivery.adapter.DriverDashboardAdapter;
import app.delivery.adapter.TopGeoLocationAdapter;
import app.util.ChartValueFormatter;
import app.util.PercentValueFormatter;
import app.util.ProgressFragment;
import d.p.y;
import f.b.b.a.d.e_2;
import f.b.b.a.d.i_2;
import f.b.b.a.d.j_2;
import f.b.b.a.e.b;
import f.b.b.a.e.c_2;
import f.b.b.a.e.f_2;
import f.b.b.a.e.o;
import f.b.b.a.e.p;
import f.b.b.a.e.q;
import f.b.b.a.f.g_2;
import g.a.h_2;
import g.a.k.a;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Delivery dashboard: a pie chart for the task summary, one bar chart shared by distance and
 * task-count data, and one list that switches between drivers and top locations. Every range chip
 * uses this class as its check listener.
 */
public class DeliveryDashboardFragment extends ProgressFragment implements CompoundButton.OnCheckedChangeListener {

	public DriverDashboardAdapter driverAdapter;
	public TopGeoLocationAdapter locationAdapter;
	public TabLayout.g_2 deliveryTab;
	public TabLayout.g_2 geoTab;
	public SimpleDateFormat dateFormat;
	/**
	 * Id of the last checked range chip. It stays chWeek until a chip reports a check.
	 */
	public int selectedRangeId = R.id.chWeek;
	public ReportChartsBinding binding;
	/**
	 * drivers and locations are created in onCreate and passed to the adapters by reference. The
	 * observers refill them in place, so they must never be reassigned.
	 */
	public List<Driver>drivers;
	public DeliveryViewModel viewModel;
	public TaskSummary taskSummary;
	public List<TaskDistributionReport> locations;
	public String fromDate,toDate;

	public DeliveryDashboardFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		binding = (ReportChartsBinding) d.k.f_2.c(inflater, R.layout.fragment_delivery_dashboard, container, false);
		binding.f();
		binding.u(this);
		return binding.n;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// onCreate has already run, so both lists exist when the adapters wrap them.
		driverAdapter = new DriverDashboardAdapter(requireActivity(), drivers);
		locationAdapter = new TopGeoLocationAdapter(requireActivity(), locations);
		binding.recyclerView.setAdapter(driverAdapter);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
		// All eight chips share one listener. Only a chip that becomes checked changes the range.
		binding.chipOption5.setOnCheckedChangeListener(this);
		binding.chipOption8.setOnCheckedChangeListener(this);
		binding.chipOption6.setOnCheckedChangeListener(this);
		binding.chipOption1.setOnCheckedChangeListener(this);
		binding.chipOption2.setOnCheckedChangeListener(this);
		binding.chipOption3.setOnCheckedChangeListener(this);
		binding.chipOption4.setOnCheckedChangeListener(this);
		binding.chipOption7.setOnCheckedChangeListener(this);
		viewModel = new y(this).a(DeliveryViewModel.class);
		binding.setViewModel(viewModel);

		// A value of 1 shows the dialog and 0 dismisses it. Any other value is used as a string
		// resource id for a toast.
		viewModel.loading.e(getViewLifecycleOwner(), value -> {
			if (value == 1) { // Showing progress
				showProgressDialog(getContext());
			} else if (value == 0) { // Load OK or error with error message
				dismissProgressDelayed();
			} else {
				showToast(getString(value));
			}
		});

		// A new summary redraws the pie chart and then reloads the list and the bar chart for the
		// same range, so one range change refreshes all three.
		viewModel.taskSummary.e(getViewLifecycleOwner(), value -> {
			this.taskSummary = value;
			showTaskSummaryChart();
			loadTopGeoLocations();
			loadDistanceCovered();
		});

		viewModel.drivers.e(getViewLifecycleOwner(), value -> {
			// Refilled in place because the driver adapter reads this same list object.
			drivers.clear();
			if (value != null) {
				drivers.addAll(value);
			}
			driverAdapter.notifyDataSetChanged();
			// The recycler view is shared with the location list, so the driver adapter is set
			// again each time driver data arrives. setSelectedTab receives the item count, not a
			// tab index.
			binding.recyclerView.setAdapter(driverAdapter);
			binding.setSelectedTab(driverAdapter.getItemCount());
		});

		viewModel.taskDistributionReports.e(getViewLifecycleOwner(), value -> {
			locations.clear();
			if (value != null) {
				locations.addAll(value);
			}
			// As with drivers, setSelectedTab gets a count, and the location adapter takes over
			// the shared recycler view.
			binding.setSelectedTab(locationAdapter.getItemCount());
			locationAdapter.notifyDataSetChanged();
			binding.recyclerView.setAdapter(locationAdapter);
		});

		// Distance data and task-count data both draw into binding.barChart, so whichever arrives
		// last is shown.
		viewModel.distancesCovered.e(getViewLifecycleOwner(), this::showDistanceChart);

		viewModel.taskCountBars.e(getViewLifecycleOwner(), this::showTaskCountChart);

		TabLayout tabLayout = binding.tabLayout;
		TabLayout.d_2 geoTabListener = new TabLayout.d_2() {
			@Override
			public void c(TabLayout.g_2 tab) {
				// The tab is stored before reloading because loadTopGeoLocations picks its request
				// from this tab's d_4.
				geoTab = tab;
				loadTopGeoLocations();
			}

			@Override
			public void a(TabLayout.g_2 tab) {
			}

			@Override
			public void b(TabLayout.g_2 tab) {
			}
		};
		if (!tabLayout.N.contains(geoTabListener)) {
			tabLayout.N.add(geoTabListener);
		}

		TabLayout secondaryTabLayout = binding.secondaryTabLayout;
		TabLayout.d_2 deliveryTabListener = new TabLayout.d_2() {
			@Override
			public void c(TabLayout.g_2 tab) {
				deliveryTab = tab;
				loadDistanceCovered();
			}

			@Override
			public void a(TabLayout.g_2 tab) {

			}

			@Override
			public void b(TabLayout.g_2 tab) {

			}
		};
		if (!secondaryTabLayout.N.contains(deliveryTabListener)) {
			secondaryTabLayout.N.add(deliveryTabListener);
		}

		// This must come after the listeners and observers above. Checking the chip, if it was not
		// already checked, runs onCheckedChanged, which starts the first summary fetch.
		selectedRangeId = R.id.chWeek;
		binding.chipOption6.setChecked(true);
	}

	/**
	 * With no delivery tab selected yet, or one whose d_4 is 0, this asks the view model for the
	 * task list. Otherwise it shows progress and requests distance covered for fromDate to toDate.
	 */
	public final void loadDistanceCovered() {
		if (deliveryTab != null && deliveryTab.d_4 != 0) {
			viewModel.loading.i(1);
			Log.d("DeliveryApiCall", "GetDriverList performed = FromDate: " + fromDate + " & Todate:" + toDate);
			HashMap<String, Object> params = new HashMap<>();
			try {
				// If reading the client ID throws, the later keys are skipped and the error is
				// only logged.
				params.put("ClientID", viewModel.user.getClientID());
				// The added times make the range cover whole days, from the start of fromDate to
				// the last second of toDate.
				params.put("FromDate", fromDate + " 00:00:00");
				params.put("ToDate", toDate + " 23:59:59");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The serialized parameters are not sent with this request
			new f.c.c.j_2().g(params);
			a disposable = viewModel.disposable;
			h_2<List<DistanceCovered>> request = viewModel.apiService
					.getDistanceCovered(viewModel.user.getClientID(), fromDate, toDate)
					.a(g.a.j.a.a.a()).d(g.a.p.a.a_5);
			DistanceCoveredObserver observer = new DistanceCoveredObserver(viewModel);
			request.b(observer);
			disposable.c(observer);
		} else {
			viewModel.fetchTaskList(fromDate, toDate);
		}
	}

	/**
	 * The chart is cleared and then invalidated even for a null or empty list, so old bars are
	 * never left on screen.
	 */
	public final void showDistanceChart(List<DistanceCovered> distanceCovereds) {
		BarChart barChart = binding.barChart;
		barChart.h(); // Clearing
		if (distanceCovereds != null && distanceCovereds.size() != 0) {
			barChart.setDrawBarShadow(false);
			barChart.setDrawValueAboveBar(true);
			barChart.getDescription().a_5 = false;
			barChart.setMaxVisibleValueCount(60);
			barChart.setPinchZoom(false);
			barChart.setDrawGridBackground(false);

			// Setting X-axis
			i_2 xAxis = barChart.getXAxis();
			xAxis.O = i_2.a.TOP;
			xAxis.t = false;
			xAxis.i(1f);
			xAxis.j(7);

			// Setting Y-axis
			j_2 leftAxis = barChart.getAxisLeft();
			leftAxis.g = new ChartValueFormatter(" " + getString(R.string.km_), true);
			leftAxis.j(8);

			leftAxis.s = false;
			leftAxis.Q = j_2.b.OUTSIDE_CHART;
			leftAxis.O = 15f;
			leftAxis.h(0f);

			j_2 rightAxis = barChart.getAxisRight();
			rightAxis.t = false;
			rightAxis.j(8);
			rightAxis.s = false;
			rightAxis.O = 15f;
			rightAxis.h(0f);

			e_2 l = barChart.getLegend();
			l.j = e_2.e_3.BOTTOM ;
			l.i = e_2.c_2.LEFT;
			l.k = e_2.d_2.HORIZONTAL;
			l.l = false;
			l.n = e_2.b.SQUARE;
			l.o = 9f;
			l.a(11);
			l.r = 4f;

			ArrayList<c_2> entries = new ArrayList<>();

			for (int i = 0; i < distanceCovereds.size(); i++) {
				// Bar x is the list index, so bars keep the order the data arrived in. Bar y is
				// the distance.
				c_2 barEntry = new c_2(i, distanceCovereds.get(i).getDistance());
				entries.add(barEntry);
			}

			f_2 barDataSet = new b(entries, getString(R.string.distance_covered));
			barDataSet.l = false;
			List dataset = new ArrayList<>();
			dataset.add(barDataSet);

			f.b.b.a.e.a data = new f.b.b.a.e.a(dataset);
			data.k(10f);
			data.j = .9f;

			barChart.setData(data);
		}
		barChart.invalidate();
	}

	/**
	 * With no geo tab selected yet, or one whose d_4 is 0, this fetches driver distance covered.
	 * Otherwise it posts the range as JSON and loads the task distribution.
	 */
	public final void loadTopGeoLocations() {
		if (geoTab != null && geoTab.d_4 != 0) {
			viewModel.loading.i(1);
			Log.d("DeliveryApiCall", "TopGeoLocation performed = FromDate: " + fromDate + " & Todate:" + toDate);
			HashMap<String, Object> params = new HashMap<>();
			try {
				params.put("ClientID", viewModel.user.getClientID());
				// Uses the same whole-day bounds as loadDistanceCovered. Here the map is
				// serialized and sent as the request body.
				params.put("FromDate", fromDate + " 00:00:00");
				params.put("ToDate", toDate + " 23:59:59");
			} catch (Exception e) {
				e.printStackTrace();
			}
			String json = new f.c.c.j_2().g(params);
			a disposable = viewModel.disposable;
			h_2<List<TaskDistributionReport>> request = viewModel.apiService
					.getTaskDistribution(json)
					.a(g.a.j.a.a.a()).d(g.a.p.a.a_5);
			TaskDistributionObserver observer = new TaskDistributionObserver(viewModel);
			request.b(observer);
			disposable.c(observer);
		} else {
			viewModel.getDriverDistanceCovered(fromDate,toDate);
		}
	}

	/**
	 * Draws one stacked bar per TaskCountBarList in the shared bar chart. It clears the chart
	 * first and invalidates it even when there is no data.
	 */
	public final void showTaskCountChart(List<TaskCountBarList> taskCountBarLists) {

		final BarChart chart = binding.barChart;
		chart.h(); // Clearing
		if (taskCountBarLists != null && taskCountBarLists.size() != 0) {
			chart.getDescription().a_5 = false;
			chart.setMaxVisibleValueCount(40);
			chart.setPinchZoom(false);
			chart.setDrawGridBackground(false);
			chart.setDrawBarShadow(false);
			chart.setDrawValueAboveBar(false);
			chart.setHighlightFullBarEnabled(false);


			// Setting Y-axis
			j_2 leftAxis = chart.getAxisLeft();
			leftAxis.g = new ChartValueFormatter("", false);
			leftAxis.h(0f);

			j_2 rightAxis = chart.getAxisRight();
			rightAxis.a_5 = false;

			// Setting X-axis
			i_2 xAxis = chart.getXAxis();
			xAxis.O = i_2.a.TOP;

			// X-axis labels come from each bar list
			final ArrayList<TaskCountBarList> time = new ArrayList<>(taskCountBarLists);
			// An x value outside the copied list is logged and gets an empty label. The copy keeps
			// labels fixed if the caller's list changes later.
			xAxis.g = (value, axis) -> {
				try {
					return time.get((int) value).toString();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return "";
			};

			e_2 l = chart.getLegend();
			l.j = e_2.e_3.BOTTOM;
			l.i = e_2.c_2.RIGHT;
			l.k = e_2.d_2.HORIZONTAL;
			l.l = false;
			l.o = 8f;
			l.t = 4f;
			l.r = 6f;


			ArrayList<c_2> entries = new ArrayList<>();

			for (int i = 0; i < taskCountBarLists.size(); i++) {
				float[] floats = new float[taskCountBarLists.get(i).getTaskCountBar().size()];
				if (taskCountBarLists.get(i).getTaskCountBar() != null) {
					// Sorts the caller's lists in place. The sort fixes the segment order, and
					// each segment is matched by position to the three colors and the labels
					// Completed, Cancelled and On hold.
					Collections.sort(taskCountBarLists.get(i).getTaskCountBar());
				}
				int j = 0;
				for (TaskCountBar taskCountBar : taskCountBarLists.get(i).getTaskCountBar()) {
					// For sorted counts 5, 2 and 1, bar i stacks those three values with colors 0,
					// 1 and 2.
					floats[j++] = taskCountBar.getCount();
				}
				c_2 barEntry = new c_2(i, floats);
				entries.add(barEntry);
			}

			b barDataSet = new b(entries, getString(R.string.task_count));
			barDataSet.l = false;
			int[] colors = new int[3];
			// Three colors for three stack labels. Keep this array and the label array the same
			// length.
			System.arraycopy(f.b.b.a.k.a.a, 0, colors, 0, 3);
			barDataSet.F0(colors);
			barDataSet.B = new String[]{getString(R.string.completed), getString(R.string.cancelled), getString(R.string.on_hold)};

			List<f.b.b.a.h.b.a> dataset = new ArrayList<>();
			dataset.add(barDataSet);
			barDataSet.k = true;

			f.b.b.a.e.a data = new f.b.b.a.e.a(dataset);
			data.j = .9f;
			data.i(new g_2(false, "", 1));
			data.j(Color.WHITE);

			chart.setData(data);

		}
		chart.setFitBars(true);
		chart.invalidate();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		if (getArguments() != null) {
			getArguments().getString("param1");
			getArguments().getString("param2");
		}
		// Locale.US keeps the MM/dd/yyyy text in ASCII digits whatever the device locale, because
		// these strings go straight into requests.
		dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
		toDate = dateFormat.format(new Date());
		drivers = new ArrayList<>();
		locations = new ArrayList<>();
		fromDate = dateFormat.format(addToCalendar(Calendar.DATE, 0).getTime());
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking a chip changes nothing. Only the newly checked chip sets the range and
		// fetches.
		if (isChecked) {
			selectedRangeId = buttonView.getId();
		}
		if (isChecked) {
			// Each case sets fromDate from addToCalendar with a field and an offset of zero or
			// less. toDate is the same day for Today and Yesterday and is today for every other
			// range.
			switch (selectedRangeId) {
				case R.id.chToday:
					fromDate = dateFormat.format(new Date());
					toDate = fromDate;
					break;
				case R.id.chYesterday:
					fromDate = dateFormat.format(addToCalendar(Calendar.DATE, -1).getTime());
					toDate = fromDate;
					break;
				case R.id.chWeek:
					fromDate = dateFormat.format(addToCalendar(Calendar.DATE, -7).getTime());
					toDate = dateFormat.format(new Date());
					break;
				case R.id.chHalfQuarter:
					fromDate = dateFormat.format(addToCalendar(Calendar.MONTH, -6).getTime());
					toDate = dateFormat.format(new Date());
					break;
				case R.id.chYear:
					fromDate = dateFormat.format(addToCalendar(Calendar.YEAR, -1).getTime());
					toDate = dateFormat.format(new Date());
					break;
				case R.id.ch90Days:
					fromDate = dateFormat.format(addToCalendar(Calendar.DAY_OF_MONTH, -90).getTime());
					toDate = dateFormat.format(new Date());
					break;
				case R.id.ch60Days:
					fromDate = dateFormat.format(addToCalendar(Calendar.DAY_OF_MONTH, -60).getTime());
					toDate = dateFormat.format(new Date());
					break;
				case R.id.ch30Days:
					fromDate = dateFormat.format(addToCalendar(Calendar.DAY_OF_MONTH, -30).getTime());
					toDate = dateFormat.format(new Date());
					break;
			}
			// An id with no case still fetches, using the previous dates.
			viewModel.fetchTaskSummaryCount(fromDate, toDate, "00000000-0000-0000-0000-000000000000");
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, final MenuInflater inflater) {
		// Clears the menu so no items from earlier inflation remain while this fragment is shown.
		menu.clear();
		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * Does nothing until a summary has arrived. The five slices take values from getTaskPercentage
	 * indexes 0, 1, 2, 3 and 5, and get the five colors below in the same order.
	 */
	public final void showTaskSummaryChart() {

		if (taskSummary != null) {

			ArrayList<q> values = new ArrayList<>();
			values.add(new q(viewModel.getTaskPercentage(taskSummary, 0), 1));
			values.add(new q(viewModel.getTaskPercentage(taskSummary, 1), 2));
			values.add(new q(viewModel.getTaskPercentage(taskSummary, 2), 3));
			values.add(new q(viewModel.getTaskPercentage(taskSummary, 3), 4));
			values.add(new q(viewModel.getTaskPercentage(taskSummary, 5), 5));

			p dataSet = new p(values, "");
			dataSet.F0(Color.rgb(153, 169, 165), Color.rgb(65, 95, 165), Color.rgb(255, 143, 43), Color.rgb(49, 199, 135), Color.rgb(245, 93, 93));
			o pieData = new o(dataSet);
			pieData.i(new PercentValueFormatter(true));
			binding.pieChart.setData(pieData);
			binding.pieChart.setUsePercentValues(false);
			binding.pieChart.setDescription(null);
			binding.pieChart.getLegend().a_5 = false;
			binding.pieChart.setDrawHoleEnabled(false);
			binding.pieChart.f(1000);
			binding.pieChart.setTouchEnabled(true);
			pieData.k(15f);
			pieData.j(Color.WHITE);
			binding.pieChart.invalidate();
		}
	}
}
