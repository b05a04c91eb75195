/*
 * Shows one of two delivery reports on a Google map: per-location task count markers, or a
 * weighted task heatmap. Which one depends on the string resource id passed as "ReportID".
 * onCreate reads that id and builds the status filter options. onViewCreated wires the spinner,
 * the DeliveryViewModel LiveData observers and the async map, sets the default dates, then calls
 * restoreState, which runs loadReport. loadReport subscribes an observer that feeds the view
 * model's LiveData, and the render methods draw that data once the map is ready. Spinner changes
 * and the date filter dialog trigger reloads through loadReport and restoreState.
 */
package app.report.analytics;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.maps.android.heatmaps.HeatmapTileProvider;
import com.google.maps.android.heatmaps.WeightedLatLng;
import com.google.maps.android.ui.IconGenerator;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;
import com.oblavia.fleetroot.model.PortalSettings;
import com.oblavia.fleetroot.model.TaskDistributionReport;
import com.oblavia.fleetroot.model.TaskHeatMapReport;

import app.callbacks2.StateRestoreCallback;
import app.databinding.SpinnerCardBinding;
import app.delivery.DeliveryViewModel;
import app.delivery.DistributionReportObserver;
import app.delivery.HeatMapObserver;
import app.util.ProgressFragment;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentTransaction;

import app.util.AppUtils;
import app.util.DateUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeliveryAnalyticsFragment extends ProgressFragment
        implements OnMapReadyCallback,
                     View.OnClickListener,
                     StateRestoreCallback,
                     AdapterView.OnItemSelectedListener {
    /**
     * Holds a string resource id used as the report type key; any value other than the two report
     * ids, including the default 0, makes loadReport do nothing.
     */
    public int reportId = 0;
    /**
     * Dates in the dateFormat pattern MM-dd-yyyy, with no time part; loadReport adds the times of
     * day.
     */
    public String fromDate, toDate;
    public SimpleDateFormat dateFormat;
    /**
     * statusFilter -1 means all statuses. dateRangeType 1 labels the range as today and -1 as
     * yesterday; any other value shows the display dates from the bundle.
     */
    public int statusFilter = -1, dateRangeType = 0;
    public List<String> filterOptions;

    public SpinnerCardBinding binding;
    public SupportMapFragment mapFragment;
    public GoogleMap map;

    public IconGenerator iconFactory;
    public TileOverlay heatmapOverlay;
    public HeatmapTileProvider heatmapProvider;
    public List<WeightedLatLng> heatmapPoints;

    public DateFilterBottomDialog filterDialog;
    public PortalSettings portalSettings;
    public DeliveryViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delivery_analytics_report, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iconFactory = new IconGenerator(requireActivity());
        heatmapPoints = new ArrayList<>();
        // filterOptions is built in onCreate, which runs before onViewCreated, so it is filled
        // here; its order must match the position mapping in onItemSelected.
        final ArrayAdapter filterAdapter = new ArrayAdapter<String>(requireActivity(), android.R.layout.simple_spinner_item, filterOptions);
        binding.spinner.setAdapter(filterAdapter);
        binding.spinner.setOnItemSelectedListener(this);

        // The heatmap request sends no status filter, so the spinner container is hidden for that
        // report.
        if(reportId == R.string.task_heatmap_report)
            binding.container.setVisibility(View.GONE);

        final View customView = LayoutInflater.from(requireActivity()).inflate(R.layout.individual_task_distribustion_marker, null);
        iconFactory.setContentView(customView);
        iconFactory.setBackground(this.getResources().getDrawable(R.drawable.bg_circle_border_purple));

        // The view model is scoped to this fragment, so its LiveData and disposables persist
        // across view recreation within the fragment's life.
        viewModel = new ViewModelProvider(this).get(DeliveryViewModel.class);

        // Observers are bound to the view lifecycle, so they stop receiving updates when the view
        // is destroyed rather than when the fragment is.
        viewModel.taskDistributionReports.observe(getViewLifecycleOwner(), this::renderTaskDistribution);
        viewModel.heatMapReports.observe(getViewLifecycleOwner(), this::renderHeatMap);
        viewModel.loading.observe(getViewLifecycleOwner(), this::showMessage);

        // onMapReady is called back once the map is ready. Until then map stays null, and both render
        // methods skip drawing.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        binding.icon.setOnClickListener(this);

        // Both dates default to today with range type 1; restoreState replaces them only when the
        // arguments carry both FromDate and ToDate.
        fromDate = toDate = DateUtils.formatToday(dateFormat);
        dateRangeType = 1;
        restoreState(getArguments());
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;

        LatLng latLng;
        int zoom;

        portalSettings = AppUtils.getPortalSettings(requireContext());

        // The fallback is used when settings are missing or either coordinate is exactly 0; for
        // example, latitude 0 with a non-zero longitude still falls back.
        if (portalSettings != null && portalSettings.getMapCenterLatitude() != 0
                                   && portalSettings.getMapCenterLongitude() != 0) {
            final MarkerOptions marker = new MarkerOptions();

            marker.position(new LatLng(portalSettings.getMapCenterLatitude(),
                                portalSettings.getMapCenterLongitude()));

            // This center marker is removed as soon as either render method calls map.clear().
            map.addMarker(marker);

            latLng = new LatLng(portalSettings.getMapCenterLatitude(),
                                portalSettings.getMapCenterLongitude());

            zoom = portalSettings.getMapZoomLevel();
        } else {
            final MarkerOptions marker = new MarkerOptions();
            LatLng ADD_LAT_LNG = new LatLng(25.2048, 55.2708);
            marker.position(ADD_LAT_LNG);
            map.addMarker(marker);
            latLng = new LatLng(25.2048, 55.2708);
            // The fallback centre uses a fixed zoom of 16 instead of the portal's zoom level.
            zoom = 16;
        }

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,zoom));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with menu.clear() in onCreateOptionsMenu, this removes the menu items already
        // added by the host, so this screen shows none.
        setHasOptionsMenu(true);

        filterOptions = new ArrayList<>();
        filterOptions.add(getString(R.string.all));
        filterOptions.add(getString(R.string.completed));
        filterOptions.add(getString(R.string.cancelled));
        // Locale.US keeps the formatted digits ASCII whatever the device locale is, matching the
        // fixed time suffixes appended in loadReport.
        dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
        final Bundle args = this.getArguments();
        if(args != null && args.containsKey("ReportID")) {
            reportId = args.getInt("ReportID");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    public final void loadReport() {
        if(reportId == R.string.task_distribution_map_report) {
            viewModel.loading.setValue(1);
            Log.d("DeliveryApiCall", "TaskDistribustionReport performed = FromDate: " + fromDate + " & Todate:" + toDate);
            // Appending 00:00:00 to fromDate and 23:59:59 to toDate makes the range cover both end
            // days in full; when both dates are today, it spans the whole current day.
            final String from = fromDate + " 00:00:00";
            final String to = DateUtils.concat(toDate, " 23:59:59");
            final CompositeDisposable disposables = viewModel.disposables;
            final Single<List<TaskDistributionReport>> request = viewModel.apiService
                    .getTaskDistributionReport(viewModel.userInfo.getClientID(), from, to, statusFilter)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
            final DistributionReportObserver observer = new DistributionReportObserver(viewModel);
            request.subscribeWith(observer);
            // Adding the observer to the view model's CompositeDisposable ties the request's
            // lifetime to that container.
            disposables.add(observer);
        } else if(reportId == R.string.task_heatmap_report) {
            viewModel.loading.setValue(1);
            final String from = fromDate + " 00:00:00";
            final String to = DateUtils.concat(toDate, " 23:59:59");
            Log.d("DeliveryApiCall", "TaskHeatMap Report performed = FromDate: " + from + " & Todate:" + to);
            final CompositeDisposable disposables = viewModel.disposables;
            // Unlike the distribution request, this call sends no statusFilter, so spinner changes
            // only reload the same heatmap data.
            final Single<List<TaskHeatMapReport>> request = viewModel.apiService
                    .getHeatmapReport(viewModel.userInfo.getClientID(), from, to)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
            final HeatMapObserver observer = new HeatMapObserver(viewModel);
            request.subscribeWith(observer);
            disposables.add(observer);
        }
    }

    public final void renderTaskDistribution(List<TaskDistributionReport> list) {
        if(map != null) {
            // Clearing removes the previous markers, the centre marker from onMapReady and any
            // heatmap overlay, so only the new result is shown.
            map.clear();
            if (list != null) {
                MarkerOptions marker;
                for (TaskDistributionReport report : list) {
                    marker = new MarkerOptions();
                    marker.position(new LatLng(report.getLatitude(), report.getLongitude()));
                    marker.title(report.getName());
                    // IconGenerator draws the task count as text onto the circular background set
                    // in onViewCreated, creating a new bitmap for each marker.
                    marker.icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(String.valueOf(report.getTaskCount()))));
                    // A zIndex of 1 draws these markers above any marker left at the default
                    // zIndex of 0.
                    marker.zIndex(1.0f);
                    map.addMarker(marker);
                }
            }
        }
    }

    public final void renderHeatMap(List<TaskHeatMapReport> list) {
        if(map != null) {
            // The builder's weightedData rejects an empty list, so an empty or null result only
            // clears the map.
            if(list != null && !list.isEmpty()) {
                map.clear();
                heatmapPoints.clear();
                for (TaskHeatMapReport report : list)
                    heatmapPoints.add(new WeightedLatLng(new LatLng(report.getLatitude(), report.getLongitude()), report.getWeight()));

                // An empty list throws IllegalArgumentException in weightedData.
                heatmapProvider = new HeatmapTileProvider.Builder().weightedData(heatmapPoints).build();
                heatmapProvider.setGradient(HeatmapTileProvider.DEFAULT_GRADIENT);
                heatmapProvider.setOpacity(0.7);
                // Opacity 0.7 keeps the base map visible under the heat colours; the radius is the
                // blur radius in pixels.
                heatmapProvider.setRadius(20);
                final TileOverlayOptions options = new TileOverlayOptions().tileProvider(heatmapProvider);

                final TileOverlay overlay = map.addTileOverlay(options);
                heatmapOverlay = overlay;
                // Clearing the tile cache makes the overlay redraw its tiles from the new provider
                // data.
                overlay.clearTileCache();
            } else {
                map.clear();
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the order of filterOptions: 0 All becomes -1, 1 Completed becomes 3, 2
        // Cancelled becomes 4; any other position leaves the previous value.
        if (position == 0)
            statusFilter = -1;
        else if (position == 1)
            statusFilter = 3;
        else if (position == 2)
            statusFilter = 4;

        // Every selection reloads, including the initial selection the spinner reports once it is
        // laid out.
        loadReport();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }

    @Override
    public void onClick(View view) {
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // Any dialog already shown under the "FilterDate" tag is removed first, so two date
        // dialogs cannot stack.
        Fragment prev = getChildFragmentManager().findFragmentByTag("FilterDate");
        if (prev != null) {
            transaction.remove(prev);
        }

        transaction.addToBackStack(null);
        // The dialog opens with the current range type and dates; it receives this fragment as its
        // callback after it is shown.
        filterDialog = DateFilterBottomDialog.newInstance(dateRangeType, fromDate, toDate);
        filterDialog.show(transaction, "FilterDate");
        filterDialog.callback = this;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Dates are restored only when both keys are present; a missing "isToday" key then gives
        // range type 0, which is treated as a custom range.
        if(savedInstanceState != null &&
           savedInstanceState.containsKey("FromDate") &&
           savedInstanceState.containsKey("ToDate")) {

            dateRangeType = savedInstanceState.getInt("isToday");
            fromDate = savedInstanceState.getString("FromDate");
            toDate = savedInstanceState.getString("ToDate");
        }

        // For range types other than 1 and -1, the bundle must be non-null and is read for
        // DisplayFromDate and DisplayToDate; a missing key shows "null" in the label.
        binding.label.setText(dateRangeType == 1 ? getString(R.string.today) : dateRangeType == -1 ? getString(R.string.yesterday) : savedInstanceState.getString("DisplayFromDate") + " - " + savedInstanceState.getString("DisplayToDate"));
        // Every restore reloads the report with the dates now in fromDate and toDate.
        loadReport();
    }
}
