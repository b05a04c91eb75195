/*
 * Drives a delivery dashboard with a pie chart, a shared bar chart and a shared list. Checking a
 * date-range chip sets fromDate and toDate and asks the view model for a task summary. When the
 * summary arrives, the pie chart is drawn and both tab-dependent loads run again. The primary tab
 * chooses between fetching drivers by date and the task-distribution request. The secondary tab
 * chooses between the task-list fetch and the distance-covered request. Both bar charts draw on
 * binding.barChart and both adapters take turns on binding.recyclerView, so the result that
 * arrives last is the one shown.
 */
package app.delivery.dashboard;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.google.gson.Gson;
import androidx.databinding.DataBindingUtil;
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
import androidx.lifecycle.ViewModelProvider;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.StackedValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class DeliveryDashboardFragment extends ProgressFragment implements CompoundButton.OnCheckedChangeListener {

	public DriverDashboardAdapter driverAdapter;
	public TopGeoLocationAdapter locationAdapter;
	public TabLayout.Tab deliveryTab;
	public TabLayout.Tab geoTab;
	public SimpleDateFormat dateFormat;
	/**
	 * onCheckedChanged sets this to the checked chip's view id. That id must match one of the
	 * R.id.ch cases for the dates to change.
	 */
	public int selectedRangeId = R.id.chWeek;
	public ReportChartsBinding binding;
	/**
	 * Created in onCreate and shared by reference with the adapters. The observers clear and
	 * refill these lists, so they must not be replaced with new list objects after onViewCreated.
	 */
	public List<Driver>drivers;
	public DeliveryViewModel viewModel;
	public TaskSummary taskSummary;
	public List<TaskDistributionReport> locations;
	/**
	 * Dates are kept as MM/dd/yyyy text. Each load method extends them to whole days by adding
	 * 00:00:00 and 23:59:59 in its params.
	 */
	public String fromDate,toDate;

	public DeliveryDashboardFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		binding = (ReportChartsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_delivery_dashboard, container, false);
		binding.executePendingBindings();
		// Setting a lifecycle owner lets LiveData expressions in the layout update while this
		// fragment's view is alive.
		binding.setLifecycleOwner(this);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The adapters wrap the lists made in onCreate, so onCreate must have run first.
		driverAdapter = new DriverDashboardAdapter(requireActivity(), drivers);
		locationAdapter = new TopGeoLocationAdapter(requireActivity(), locations);
		// The drivers list is shown first. Each list observer below puts its own adapter on the
		// same RecyclerView when its data arrives.
		binding.recyclerView.setAdapter(driverAdapter);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
		// All eight chips share one listener, and the chip's id decides the range.
		binding.chipOption5.setOnCheckedChangeListener(this);
		binding.chipOption8.setOnCheckedChangeListener(this);
		binding.chipOption6.setOnCheckedChangeListener(this);
		binding.chipOption1.setOnCheckedChangeListener(this);
		binding.chipOption2.setOnCheckedChangeListener(this);
		binding.chipOption3.setOnCheckedChangeListener(this);
		binding.chipOption4.setOnCheckedChangeListener(this);
		binding.chipOption7.setOnCheckedChangeListener(this);
		// The view model must exist before the default chip is checked at the end, because
		// onCheckedChanged calls it.
		viewModel = new ViewModelProvider(this).get(DeliveryViewModel.class);
		binding.setViewModel(viewModel);

		viewModel.loading.observe(getViewLifecycleOwner(), value -> {
			if (value == 1) { // Showing progress
				showProgressDialog(getContext());
			} else if (value == 0) { // Load OK or error with error message
				dismissProgressDelayed();
			} else {
				// Any other value is treated as a string resource id and shown as a toast.
				showToast(getString(value));
			}
		});

		// A new summary redraws the pie and then runs both tab-dependent loads. One chip change
		// therefore leads to two further loads for the current tabs.
		viewModel.taskSummary.observe(getViewLifecycleOwner(), value -> {
			this.taskSummary = value;
			showTaskSummaryChart();
			loadTopGeoLocations();
			loadDistanceCovered();
		});

		viewModel.drivers.observe(getViewLifecycleOwner(), value -> {
			// The list is refilled in place because the adapter holds this same reference. The new
			// item count goes to the binding's selectedTab variable.
			drivers.clear();
			if (value != null) {
				drivers.addAll(value);
			}
			driverAdapter.notifyDataSetChanged();
			binding.recyclerView.setAdapter(driverAdapter);
			binding.setSelectedTab(driverAdapter.getItemCount());
		});

		viewModel.taskDistributionReports.observe(getViewLifecycleOwner(), value -> {
			locations.clear();
			if (value != null) {
				locations.addAll(value);
			}
			// Here the count is set before the adapter is notified, the reverse of the drivers
			// observer. The count is the same either way because the list has already been
			// refilled.
			binding.setSelectedTab(locationAdapter.getItemCount());
			locationAdapter.notifyDataSetChanged();
			binding.recyclerView.setAdapter(locationAdapter);
		});

		// Both chart observers draw on the same BarChart, so whichever result arrives last stays
		// on screen.
		viewModel.distancesCovered.observe(getViewLifecycleOwner(), this::showDistanceChart);

		viewModel.taskCountBars.observe(getViewLifecycleOwner(), this::showTaskCountChart);

		TabLayout tabLayout = binding.tabLayout;
		TabLayout.OnTabSelectedListener geoTabListener = new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// The tab is stored before reloading because loadTopGeoLocations picks its request
				// from this tab's position.
				geoTab = tab;
				loadTopGeoLocations();
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		};
		tabLayout.addOnTabSelectedListener(geoTabListener);

		TabLayout secondaryTabLayout = binding.secondaryTabLayout;
		TabLayout.OnTabSelectedListener deliveryTabListener = new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// The tab is stored before reloading, as with the geo tab, so loadDistanceCovered
				// sees the new position.
				deliveryTab = tab;
				loadDistanceCovered();
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		};
		secondaryTabLayout.addOnTabSelectedListener(deliveryTabListener);

		selectedRangeId = R.id.chWeek;
		// Checking the default chip fires onCheckedChanged, which sends the first summary request.
		// A chip that is already checked does not call the listener again.
		binding.chipOption6.setChecked(true);
	}

	/**
	 * With no delivery tab selected yet, or one at position 0, this asks the view model for the
	 * task list. Otherwise it shows progress and requests distance covered for fromDate to toDate.
	 */
	public final void loadDistanceCovered() {
		if (deliveryTab != null && deliveryTab.getPosition() != 0) {
			viewModel.loading.setValue(1);
			Log.d("DeliveryApiCall", "GetDriverList performed = FromDate: " + fromDate + " & Todate:" + toDate);
			HashMap<String, Object> params = new HashMap<>();
			try {
				// An exception while filling params is only printed, and execution still continues
				// to the request below.
				params.put("ClientID", viewModel.userInfo.getClientID());
				params.put("FromDate", fromDate + " 00:00:00");
				params.put("ToDate", toDate + " 23:59:59");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The serialized parameters are not sent with this request
			new Gson().toJson(params);
			CompositeDisposable disposable = viewModel.disposables;
			// fromDate and toDate go out here as plain MM/dd/yyyy strings with no time part.
			// Results arrive on the main thread, and the observer joins the view model's
			// disposables so it is disposed along with them.
			Single<List<DistanceCovered>> request = viewModel.apiService
					.getDailyDistanceCovered(viewModel.userInfo.getClientID(), fromDate, toDate)
					.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
			DistanceCoveredObserver observer = new DistanceCoveredObserver(viewModel);
			request.subscribeWith(observer);
			disposable.add(observer);
		} else {
			viewModel.fetchTaskList(fromDate, toDate);
		}
	}

	/**
	 * Draws one bar per DistanceCovered, in list order, at x equal to its index. A null or empty
	 * list leaves the chart cleared.
	 */
	public final void showDistanceChart(List<DistanceCovered> distanceCovereds) {
		BarChart barChart = binding.barChart;
		barChart.clear(); // Clearing
		if (distanceCovereds != null && distanceCovereds.size() != 0) {
			barChart.setDrawBarShadow(false);
			barChart.setDrawValueAboveBar(true);
			barChart.getDescription().setEnabled(false);
			// MPAndroidChart draws value labels only while fewer than 60 entries are visible.
			barChart.setMaxVisibleValueCount(60);
			barChart.setPinchZoom(false);
			barChart.setDrawGridBackground(false);

			// Setting X-axis
			XAxis xAxis = barChart.getXAxis();
			xAxis.setPosition(XAxis.XAxisPosition.TOP);
			xAxis.setDrawGridLines(false);
			// A granularity of 1 keeps the x labels on whole numbers, matching the integer x of
			// each bar.
			xAxis.setGranularity(1f);
			xAxis.setLabelCount(7);

			// Setting Y-axis
			YAxis leftAxis = barChart.getAxisLeft();
			// Left-axis labels are formatted by ChartValueFormatter with the km unit string.
			leftAxis.setValueFormatter(new ChartValueFormatter(" " + getString(R.string.km_), true));
			leftAxis.setLabelCount(8, false);

			leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
			// spaceTop 15 leaves 15 percent headroom above the tallest bar, and both axes start at
			// zero.
			leftAxis.setSpaceTop(15f);
			leftAxis.setAxisMinimum(0f);

			YAxis rightAxis = barChart.getAxisRight();
			rightAxis.setDrawGridLines(false);
			rightAxis.setLabelCount(8, false);
			rightAxis.setSpaceTop(15f);
			rightAxis.setAxisMinimum(0f);

			Legend l = barChart.getLegend();
			l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
			l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
			l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
			l.setDrawInside(false);
			l.setForm(Legend.LegendForm.SQUARE);
			l.setFormSize(9f);
			l.setTextSize(11);
			l.setXEntrySpace(4f);

			ArrayList<BarEntry> entries = new ArrayList<>();

			for (int i = 0; i < distanceCovereds.size(); i++) {
				// Example: distances 12.5, 0 and 30 become bars at x = 0, 1 and 2.
				BarEntry barEntry = new BarEntry(i, distanceCovereds.get(i).getDistance());
				entries.add(barEntry);
			}

			BarDataSet barDataSet = new BarDataSet(entries, getString(R.string.distance_covered));
			barDataSet.setDrawIcons(false);
			List dataset = new ArrayList<>();
			dataset.add(barDataSet);

			BarData data = new BarData(dataset);
			data.setValueTextSize(10f);
			// A bar width of 0.9 x-units leaves a small gap between neighboring bars.
			data.setBarWidth(.9f);

			barChart.setData(data);
		}
		// This redraw runs even when no data was set, so a cleared chart is shown empty.
		barChart.invalidate();
	}

	/**
	 * With no geo tab selected yet, or one at position 0, this fetches driver distance covered.
	 * Otherwise it posts the range as JSON and loads the task distribution.
	 */
	public final void loadTopGeoLocations() {
		if (geoTab != null && geoTab.getPosition() != 0) {
			viewModel.loading.setValue(1);
			Log.d("DeliveryApiCall", "TopGeoLocation performed = FromDate: " + fromDate + " & Todate:" + toDate);
			HashMap<String, Object> params = new HashMap<>();
			try {
				params.put("ClientID", viewModel.userInfo.getClientID());
				params.put("FromDate", fromDate + " 00:00:00");
				params.put("ToDate", toDate + " 23:59:59");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Unlike loadDistanceCovered, this request sends the whole params map as one JSON
			// string, with whole-day times on the dates.
			String json = new Gson().toJson(params);
			CompositeDisposable disposable = viewModel.disposables;
			Single<List<TaskDistributionReport>> request = viewModel.apiService
					.getDeliveryGeoLocationAnalysys(json)
					.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
			TaskDistributionObserver observer = new TaskDistributionObserver(viewModel);
			request.subscribeWith(observer);
			disposable.add(observer);
		} else {
			viewModel.fetchDriversByDate(fromDate,toDate);
		}
	}

	/**
	 * Draws one stacked bar per TaskCountBarList, at x equal to its index. The stack holds that
	 * list's counts after sorting and is colored and labeled as completed, cancelled and on hold.
	 * An entry whose bar list is null is skipped but keeps its index, so a gap appears at that x.
	 */
	public final void showTaskCountChart(List<TaskCountBarList> taskCountBarLists) {

		final BarChart chart = binding.barChart;
		chart.clear(); // Clearing
		if (taskCountBarLists != null && taskCountBarLists.size() != 0) {
			chart.getDescription().setEnabled(false);
			chart.setMaxVisibleValueCount(40);
			chart.setPinchZoom(false);
			chart.setDrawGridBackground(false);
			chart.setDrawBarShadow(false);
			chart.setDrawValueAboveBar(false);
			chart.setHighlightFullBarEnabled(false);


			// Setting Y-axis
			YAxis leftAxis = chart.getAxisLeft();
			leftAxis.setValueFormatter(new ChartValueFormatter("", false));
			leftAxis.setAxisMinimum(0f);

			YAxis rightAxis = chart.getAxisRight();
			rightAxis.setEnabled(false);

			// Setting X-axis
			XAxis xAxis = chart.getXAxis();
			xAxis.setPosition(XAxis.XAxisPosition.TOP);

			// X-axis labels come from each bar list
			final ArrayList<TaskCountBarList> time = new ArrayList<>(taskCountBarLists);
			// The formatter keeps the copied list. An x that does not map to a valid index returns
			// an empty label instead of throwing.
			xAxis.setValueFormatter((value, axis) -> {
				try {
					return time.get((int) value).toString();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return "";
			});

			Legend l = chart.getLegend();
			l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
			l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
			l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
			l.setDrawInside(false);
			l.setFormSize(8f);
			l.setFormToTextSpace(4f);
			l.setXEntrySpace(6f);


			ArrayList<BarEntry> entries = new ArrayList<>();

			for (int i = 0; i < taskCountBarLists.size(); i++) {
				if (taskCountBarLists.get(i).getTaskCountBar() == null) {
					continue;
				}
				float[] floats = new float[taskCountBarLists.get(i).getTaskCountBar().size()];
				if (taskCountBarLists.get(i).getTaskCountBar() != null) {
					// Sorting uses TaskCountBar's natural order, which decides the stack slot each
					// count fills. The sort changes the caller's list in place.
					Collections.sort(taskCountBarLists.get(i).getTaskCountBar());
				}
				int j = 0;
				for (TaskCountBar taskCountBar : taskCountBarLists.get(i).getTaskCountBar()) {
					floats[j++] = taskCountBar.getCount();
				}
				// Example: a bar list of three counts at list index 2 gives a three-segment stack
				// at x = 2.
				BarEntry barEntry = new BarEntry(i, floats);
				entries.add(barEntry);
			}

			BarDataSet barDataSet = new BarDataSet(entries, getString(R.string.task_count));
			barDataSet.setDrawIcons(false);
			int[] colors = new int[3];
			// The first three material colors are used, one per stack label set below.
			System.arraycopy(ColorTemplate.MATERIAL_COLORS, 0, colors, 0, 3);
			barDataSet.setColors(colors);
			barDataSet.setStackLabels(new String[]{getString(R.string.completed), getString(R.string.cancelled), getString(R.string.on_hold)});

			List<IBarDataSet> dataset = new ArrayList<>();
			dataset.add(barDataSet);
			barDataSet.setDrawValues(true);

			BarData data = new BarData(dataset);
			data.setBarWidth(.9f);
			// Draws each segment's own value with one decimal and no suffix, instead of a single
			// total per bar.
			data.setValueFormatter(new StackedValueFormatter(false, "", 1));
			data.setValueTextColor(Color.WHITE);

			chart.setData(data);

		}
		// Fit-bars and the redraw run even without data, so an empty result shows a blank chart.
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
		// Locale.US keeps the MM/dd/yyyy text in ASCII digits regardless of the device locale.
		dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
		toDate = dateFormat.format(new Date());
		drivers = new ArrayList<>();
		locations = new ArrayList<>();
		// fromDate starts from addToCalendar with a zero day offset. A matching chip check in
		// onViewCreated sets both dates again before the first request.
		fromDate = dateFormat.format(addToCalendar(Calendar.DATE, 0).getTime());
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking a chip does nothing. Only the newly checked chip sets the range and sends a
		// request.
		if (isChecked) {
			selectedRangeId = buttonView.getId();
		}
		if (isChecked) {
			// A chip id with no case leaves fromDate and toDate unchanged, so the summary is
			// requested for the previous range. The today and yesterday cases set both ends to the
			// same date, giving a single-day range.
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
					// The day-count cases pass DAY_OF_MONTH and a negative offset to
					// addToCalendar, while toDate is today.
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
			// The result comes back through the taskSummary observer, which then runs the list and
			// bar-chart loads.
			viewModel.fetchTaskSummaryCount(fromDate, toDate, "00000000-0000-0000-0000-000000000000");
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, final MenuInflater inflater) {
		// The menu is cleared before super is called, so items added earlier are removed.
		menu.clear();
		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * Builds five slices from the view model's values for status indexes 0, 1, 2, 3 and 5. Colors
	 * are assigned to the slices in the same order. Each PieEntry's second argument, 1 to 5, is
	 * attached as entry data. A null summary leaves the pie as it was.
	 */
	public final void showTaskSummaryChart() {

		if (taskSummary != null) {

			ArrayList<PieEntry> values = new ArrayList<>();
			values.add(new PieEntry(viewModel.getTaskPercentage(taskSummary, 0), 1));
			values.add(new PieEntry(viewModel.getTaskPercentage(taskSummary, 1), 2));
			values.add(new PieEntry(viewModel.getTaskPercentage(taskSummary, 2), 3));
			values.add(new PieEntry(viewModel.getTaskPercentage(taskSummary, 3), 4));
			values.add(new PieEntry(viewModel.getTaskPercentage(taskSummary, 5), 5));

			PieDataSet dataSet = new PieDataSet(values, "");
			dataSet.setColors(Color.rgb(153, 169, 165), Color.rgb(65, 95, 165), Color.rgb(255, 143, 43), Color.rgb(49, 199, 135), Color.rgb(245, 93, 93));
			PieData pieData = new PieData(dataSet);
			pieData.setValueFormatter(new PercentValueFormatter(true));
			binding.pieChart.setData(pieData);
			// The chart does not rescale the values. PercentValueFormatter formats whatever
			// getTaskPercentage returned.
			binding.pieChart.setUsePercentValues(false);
			binding.pieChart.setDescription(null);
			binding.pieChart.getLegend().setEnabled(false);
			binding.pieChart.setDrawHoleEnabled(false);
			binding.pieChart.animateY(1000);
			binding.pieChart.setTouchEnabled(true);
			pieData.setValueTextSize(15f);
			pieData.setValueTextColor(Color.WHITE);
			binding.pieChart.invalidate();
		}
	}
}
