package app.report.analytics;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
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
import d.m.d.i0;
import d.p.y;
import d.v.u;

import f.c.a.b.e.n.q;
import f.c.a.b.j.i.n;
import f.c.a.b.j.i.z;
import app.util.AppUtils;
import f.c.d.a.h.b;
import f.c.d.a.h.c_2;

import g.a.h_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows either the task distribution map or the task heatmap, chosen by the ReportID argument, for
 * a date range and a status filter.
 */
public class DeliveryAnalyticsFragment extends ProgressFragment
        implements f.c.a.b.j.d_2,
                     View.OnClickListener,
                     StateRestoreCallback,
                     AdapterView.OnItemSelectedListener {
    /**
     * Holds a string resource id taken from the "ReportID" argument. Any value other than the two
     * report ids makes loadReport do nothing.
     */
    public int reportId = 0;
    public String fromDate, toDate;
    public SimpleDateFormat dateFormat;
    /**
     * A statusFilter of -1 means no status filter. Only the distribution request sends
     * statusFilter.
     */
    public int statusFilter = -1, dateRangeType = 0;
    public List<String> filterOptions;

    public SpinnerCardBinding binding;
    public SupportMapFragment mapFragment;
    public f.c.a.b.j.b map;

    public f.c.d.a.k.b iconFactory;
    public f.c.a.b.j.i.m_2 heatmapOverlay;
    public b heatmapProvider;
    public List<c_2> heatmapPoints;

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
        iconFactory = new f.c.d.a.k.b(requireActivity());
        heatmapPoints = new ArrayList<>();
        // filterOptions is built in onCreate, which runs before this, so the spinner list is
        // already filled here.
        final ArrayAdapter filterAdapter = new ArrayAdapter<String>(requireActivity(), android.R.layout.simple_spinner_item, filterOptions);
        binding.spinner.setAdapter(filterAdapter);
        binding.spinner.setOnItemSelectedListener(this);

        // The heatmap request ignores statusFilter, and this view is hidden for that report.
        if(reportId == R.string.task_heatmap_report)
            binding.container.setVisibility(View.GONE);

        final View customView = LayoutInflater.from(requireActivity()).inflate(R.layout.individual_task_distribustion_marker, null);
        iconFactory.c(customView);
        iconFactory.b(this.getResources().getDrawable(R.drawable.bg_circle_border_purple));

        viewModel = new y(this).a(DeliveryViewModel.class);

        // The observers are tied to the view lifecycle, so they stop when the view is destroyed
        // while the ViewModel lives on.
        viewModel.taskDistributionReports.observe(getViewLifecycleOwner(), this::renderTaskDistribution);
        viewModel.heatMapReports.observe(getViewLifecycleOwner(), this::renderHeatMap);
        viewModel.loading.observe(getViewLifecycleOwner(), this::showMessage);

        // o is called back once the map is ready. Until then map stays null, and both render
        // methods skip drawing.
        mapFragment = (SupportMapFragment) getChildFragmentManager().H(R.id.map);
        if (mapFragment != null) {
            mapFragment.v(this);
        }

        binding.icon.setOnClickListener(this);

        // Both ends start with the same value, so the first load covers a single day unless the
        // arguments override it.
        fromDate = toDate = f.a.a.a.a.l(dateFormat);
        // The arguments may carry a date range. restoreState also triggers the first load.
        restoreState(getArguments());
    }

    @Override
    public void o(f.c.a.b.j.b map) {
        this.map = map;

        LatLng latLng;
        int zoom;

        portalSettings = AppUtils.getPortalSettings(requireContext());

        // A latitude or longitude of 0 counts as unset. In that case the map falls back to the
        // fixed center with zoom 16.
        if (portalSettings != null && portalSettings.getMapCenterLatitude() != 0
                                   && portalSettings.getMapCenterLongitude() != 0) {
            final f.c.a.b.j.i.g_2 marker = new f.c.a.b.j.i.g_2();

            marker.b(new LatLng(portalSettings.getMapCenterLatitude(),
                                portalSettings.getMapCenterLongitude()));

            map.b(marker);

            latLng = new LatLng(portalSettings.getMapCenterLatitude(),
                                portalSettings.getMapCenterLongitude());

            zoom = portalSettings.getMapZoomLevel();
        } else {
            final f.c.a.b.j.i.g_2 marker = new f.c.a.b.j.i.g_2();
            LatLng ADD_LAT_LNG = new LatLng(25.2048, 55.2708);
            marker.b(ADD_LAT_LNG);
            map.b(marker);
            latLng = new LatLng(25.2048, 55.2708);
            zoom = 16;
        }

        map.j(u.S(latLng,zoom));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        filterOptions = new ArrayList<>();
        filterOptions.add(getString(R.string.all));
        filterOptions.add(getString(R.string.completed));
        filterOptions.add(getString(R.string.cancelled));
        // Locale.US keeps the digits and separators of the request dates the same whatever the
        // device locale is.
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
            viewModel.loading.i(1);
            Log.d("DeliveryApiCall", "TaskDistribustionReport performed = FromDate: " + fromDate + " & Todate:" + toDate);
            // Each date is widened to a whole day. " 00:00:00" is appended to fromDate and "
            // 23:59:59" to toDate, so both end days are included.
            final String from = fromDate + " 00:00:00";
            final String to = f.a.a.a.a.g(toDate, " 23:59:59");
            final g.a.k.a disposables = viewModel.disposables;
            final h_2<List<TaskDistributionReport>> request = viewModel.apiService
                    .getTaskDistributionReport(viewModel.user.getClientID(), from, to, statusFilter)
                    .a(g.a.j.a.a.a()).d(g.a.p.a.a_5);
            final DistributionReportObserver observer = new DistributionReportObserver(viewModel);
            request.b(observer);
            // Adding the observer to viewModel.disposables ties the request's lifetime to the
            // ViewModel rather than to this fragment.
            disposables.c(observer);
        } else if(reportId == R.string.task_heatmap_report) {
            viewModel.loading.i(1);
            final String from = fromDate + " 00:00:00";
            final String to = f.a.a.a.a.g(toDate, " 23:59:59");
            Log.d("DeliveryApiCall", "TaskHeatMap Report performed = FromDate: " + from + " & Todate:" + to);
            final g.a.k.a disposables = viewModel.disposables;
            final h_2<List<TaskHeatMapReport>> request = viewModel.apiService
                    .getTaskHeatMapReport(viewModel.user.getClientID(), from, to)
                    .a(g.a.j.a.a.a()).d(g.a.p.a.a_5);
            final HeatMapObserver observer = new HeatMapObserver(viewModel);
            request.b(observer);
            disposables.c(observer);
        }
    }

    public final void renderTaskDistribution(List<TaskDistributionReport> list) {
        if(map != null) {
            // Earlier markers are cleared before every redraw. A null list leaves the map empty.
            map.e();
            if (list != null) {
                f.c.a.b.j.i.g_2 marker;
                for (TaskDistributionReport report : list) {
                    marker = new f.c.a.b.j.i.g_2();
                    marker.b(new LatLng(report.getLatitude(), report.getLongitude()));
                    marker.k = report.getName();
                    // The marker icon is the task count rendered as text by iconFactory.
                    marker.m = u.w(iconFactory.a(String.valueOf(report.getTaskCount())));
                    marker.w = 1.0f;
                    map.b(marker);
                }
            }
        }
    }

    public final void renderHeatMap(List<TaskHeatMapReport> list) {
        if(map != null) {
            if(list != null) {
                map.e();
                // The points are rebuilt from scratch on every result.
                heatmapPoints.clear();
                for (TaskHeatMapReport report : list)
                    heatmapPoints.add(new c_2(new LatLng(report.getLatitude(), report.getLongitude()), report.getWeight()));

                final b.b_2 builder = new b.b_2();
                builder.a = heatmapPoints;
                // An empty list reaches this check and throws IllegalArgumentException.
                if (builder.a.isEmpty()) {
                    throw new IllegalArgumentException("No input points.");
                }
                if (builder.a == null) {
                    throw new IllegalStateException("No input data: you must use either .data or .weightedData before building");
                }
                heatmapProvider = new b(builder, null);
                heatmapProvider.d(b.m);
                heatmapProvider.i = 0.7;
                heatmapProvider.d(heatmapProvider.f_4);
                heatmapProvider.e = 20;
                // The second argument is derived from the value stored in e: 20 / 3.0 ≈ 6.67. j is
                // recomputed from e next, so change e, this call and j together.
                heatmapProvider.h = b.b(20, 20 / 3.0);
                heatmapProvider.j = heatmapProvider.c(heatmapProvider.e);
                final n options = new n();
                q.i(heatmapProvider, "tileProvider must not be null.");
                options.j = new z(heatmapProvider);

                // Adds the heatmap tile overlay through the map delegate
                f.c.a.b.j.i.m_2 overlay;
                try {
                    q.i(options, "TileOverlayOptions must not be null.");
                    // A RemoteException from the map delegate is rethrown as the unchecked k_2.
                    final f.c.a.b.h.g.g_2 delegate = map.a.T0(options);
                    if (delegate != null) {
                        overlay = new f.c.a.b.j.i.m_2(delegate);
                    } else {
                        overlay = null;
                    }
                } catch (RemoteException e) {
                    throw new f.c.a.b.j.i.k_2(e);
                }
                heatmapOverlay = overlay;
                try {
                    overlay.a.zze();
                } catch (RemoteException e) {
                    throw new f.c.a.b.j.i.k_2(e);
                }
            } else {
                map.e();
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // These positions follow the order of filterOptions from onCreate: all → -1, completed →
        // 3, cancelled → 4. Reorder both together.
        if (position == 0)
            statusFilter = -1;
        else if (position == 1)
            statusFilter = 3;
        else if (position == 2)
            statusFilter = 4;

        loadReport();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }

    @Override
    public void onClick(View view) {
        final i0 transaction = new d.m.d.a(getChildFragmentManager());

        // An earlier dialog under the "FilterDate" tag is passed to the transaction before the new
        // dialog is shown.
        Fragment prev = getChildFragmentManager().I("FilterDate");
        if (prev != null) {
            transaction.h(prev);
        }

        transaction.c(null);
        filterDialog = DateFilterBottomDialog.newInstance(dateRangeType, fromDate, toDate);
        filterDialog.z(transaction, "FilterDate");
        // This fragment receives the dialog's result as a StateRestoreCallback.
        filterDialog.callback = this;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // The dates are replaced only when both keys are present. "isToday" holds the range type:
        // 1 labels the range as today, -1 as yesterday, and any other value uses DisplayFromDate
        // and DisplayToDate.
        if(savedInstanceState != null &&
           savedInstanceState.containsKey("FromDate") &&
           savedInstanceState.containsKey("ToDate")) {

            dateRangeType = savedInstanceState.getInt("isToday");
            fromDate = savedInstanceState.getString("FromDate");
            toDate = savedInstanceState.getString("ToDate");
        }

        binding.label.setText(dateRangeType == 1 ? getString(R.string.today) : dateRangeType == -1 ? getString(R.string.yesterday) : savedInstanceState.getString("DisplayFromDate") + " - " + savedInstanceState.getString("DisplayToDate"));
        loadReport();
    }
}
