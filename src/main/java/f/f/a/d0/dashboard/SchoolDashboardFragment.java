/*
 * Builds a school dashboard screen: a bus-utilization pie chart, a need-attention summary and four
 * tiles that open other screens. onCreateView inflates the binding that every later callback uses,
 * onViewCreated wires the tiles, and onActivityCreated fetches the two fragment-scoped view models
 * and subscribes to their LiveData. Loading codes drive a progress dialog or toast, and each
 * utilization result is turned into percentage pie slices. Tile taps build a new fragment and hand
 * it to the hosting activity, which onAttach captures as a FragmentCallback.
 */
package f.f.a.d0.dashboard;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.BusUtilization;

import androidx.lifecycle.ViewModelProvider;

import app.callbacks2.FragmentCallback;
import app.databinding.FuelChartBinding;
import app.valdanix.AttentionViewModel;
import app.valdanix.changelocation.ChangeLocationFragment;
import app.idcard.ui.SchoolIdCardListFragment;
import app.incident.report.IncidentDashboardFragment;
import app.valdanix.LeaveFragment;
import app.util.PercentValueFormatter;
import app.util.ProgressFragment;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

public class SchoolDashboardFragment extends ProgressFragment implements View.OnClickListener {

    public SchoolDashboardViewModel viewModel;
    public FragmentCallback host;
    public FuelChartBinding binding;
    public AttentionViewModel reportViewModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProvider(this) scopes both view models to this fragment, so they outlive
        // configuration changes but are not shared with the activity.
        viewModel = new ViewModelProvider(this).get(SchoolDashboardViewModel.class);
        reportViewModel = new ViewModelProvider(this).get(AttentionViewModel.class);
        reportViewModel.loadNeedAttention();

        // The emitted value is ignored; the observer rebinds the whole view model so the layout's
        // expressions re-read it.
        reportViewModel.needAttention.observe(getViewLifecycleOwner(), needAttention -> binding.setChartSummary(reportViewModel));

        // This binds the view model once before the first emission, so the summary has a value
        // even before the load completes.
        binding.setChartSummary(reportViewModel);

        // 1 shows the progress dialog, 0 hides it, any other value is a string resource to show
        viewModel.loadingState.observe(getViewLifecycleOwner(), integer -> {
            if (integer == 1) {
                showProgressDialog(requireActivity());
            }
            else if (integer == 0) {
                dismissProgressDelayed();
            }
            else {
                // Any code other than 0 or 1 must be a valid string resource id, or getString
                // throws.
                showToast(getString(integer));
            }
        });

        viewModel.utilizationLiveData.observe(getViewLifecycleOwner(), this::showUtilizationChart);
        binding.setChartDetails(viewModel);
    }

    /**
     * A null utilization is ignored, so the chart keeps whatever it showed before.
     */
    public final void showUtilizationChart(BusUtilization utilization) {
        if (utilization != null) {
            ArrayList<PieEntry> pieEntries = new ArrayList<>();
            float totalBus = 0;
            float onAvailable = 0;
            float onService = 0;
            float onMaintenance = 0;


            totalBus = utilization.getTotal();
            onAvailable = utilization.getAvailable();
            onService = utilization.getOnService();
            onMaintenance = utilization.getOnWorkOrder();


            // Each count becomes a share of the total, e.g. a total of 40 with 10 available, 24 on
            // service and 6 on work orders gives 25, 60 and 15; a count of 0 skips the division,
            // which keeps it at 0 even when the total is 0.
            onAvailable = onAvailable == 0 ? onAvailable : (onAvailable / totalBus) * 100;
            onService = onService == 0 ? onService : (onService / totalBus) * 100;
            onMaintenance = onMaintenance == 0 ? onMaintenance : (onMaintenance / totalBus) * 100;



            // The integer passed with each slice is attached as the entry's data object, not as a
            // label; slice order fixes which color each gets.
            pieEntries.add(new PieEntry(onAvailable, 1));
            pieEntries.add(new PieEntry(onService, 2));
            pieEntries.add(new PieEntry(onMaintenance, 3));


            //create the data set
            PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
            // Colors are assigned by entry index, so available, service and maintenance take the
            // first three in that order.
            pieDataSet.setColors(Color.rgb(147, 190, 82), Color.rgb(35, 183, 229), Color.rgb(252, 97, 128), Color.rgb(49, 199, 135), Color.rgb(245, 93, 93));
            PieData data = new PieData(pieDataSet);
            PercentValueFormatter formatter = new PercentValueFormatter(true);
            data.setValueFormatter(formatter);

            binding.pieChart.setData(data);
            // The values are already percentages, so the chart's own percent conversion stays off
            // to avoid converting them twice.
            binding.pieChart.setUsePercentValues(false);
            binding.pieChart.setDescription(null);

            binding.pieChart.getLegend().setEnabled(false);

            binding.pieChart.setDrawHoleEnabled(false);
            binding.pieChart.animateY(1000);
            binding.pieChart.setTouchEnabled(true);

            // The text settings are applied after setData, but they still show because invalidate
            // below redraws with the current data.
            data.setValueTextSize(15);
            data.setValueTextColor(Color.WHITE);

            binding.pieChart.invalidate();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is created here and used unguarded by onViewCreated, onActivityCreated and the
        // chart code, which the fragment lifecycle runs after this method.
        binding = (FuelChartBinding) DataBindingUtil.inflate(inflater, R.layout.school_dashboard_fragment, container, false);
        binding.executePendingBindings();
        // The fragment, not its view lifecycle, is the owner that LiveData used in the layout's
        // binding expressions observes against.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // If the activity does not implement FragmentCallback, the ClassCastException is
            // caught and host stays null, so tile taps lead nowhere.
            host = (FragmentCallback) context;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        // LeaveFragment is the fallback for any view id that matches no tile below.
        ProgressFragment fragment = new LeaveFragment();
        switch (view.getId()) {
            case R.id.llLeave:
                fragment = new LeaveFragment();
                break;
            case R.id.rlCardRequest:
                fragment = new SchoolIdCardListFragment();
                break;
            case R.id.rlLocation:
                fragment = new ChangeLocationFragment();
                break;
            case R.id.rlIncident:
                fragment = new IncidentDashboardFragment();
                break;
        }

        if (host != null) {
            // Each tap hands a freshly built fragment to the host; nothing is reused between taps.
            host.onFragmentReady(fragment);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing the menu removes items contributed by the activity or other fragments, so this
        // dashboard shows no options.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The four tiles get this fragment as their click listener.
        binding.includedBinding.llLeave.setOnClickListener(this);
        binding.includedBinding.rlIncident.setOnClickListener(this);
        binding.includedBinding.rlLocation.setOnClickListener(this);
        binding.includedBinding.rlCardRequest.setOnClickListener(this);
    }
}
