/*
 * Lists incident reports for one school over a date range and opens a report on tap. onCreate sets
 * the default range, from one month back to today, in the MM/dd/yyyy form sent to the view model.
 * onActivityCreated copies that range into the IncidentViewModel, binds the adapter and starts
 * observing. Picking a school in the toolbar spinner, or a date filter choice arriving through
 * restoreState, reloads incidents with the GetAllHistory path. The view model's networkMessage
 * drives the progress dialog and toasts, and its reports replace the contents of the incidents
 * list the adapter reads.
 */
package app.incident.report;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;
import com.oblavia.fleetroot.model.ParentIncidentReport;
import com.oblavia.fleetroot.model.School;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtils;
import f.f.a.d0.adapters.IncidentReportAdapter;
import app.databinding.IncidentsHomeFragmentBinding;

import app.valdanix.AttentionViewModel;
import app.callbacks2.FragmentCallback;
import app.callbacks2.ItemClickCallback;
import app.callbacks2.StateRestoreCallback;
import app.util.ProgressFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class IncidentHomeFragment extends ProgressFragment implements View.OnClickListener, AdapterView.OnItemClickListener, StateRestoreCallback, ItemClickCallback {
    private static final String ARG_PARAM1 = "Param1";
    /**
     * Report ID taken from the ReportID argument and handed to the adapter.
     */
    public String reportId;

    public IncidentsHomeFragmentBinding binding;
    /**
     * When true the toolbar and its date label are shown; only when false is the history menu
     * inflated.
     */
    public boolean isHome = true;

    public AttentionViewModel schoolsViewModel;
    public IncidentViewModel viewModel;
    public Context context;
    public FragmentCallback callback;
    public School selectedSchool;
    public List<ParentIncidentReport> incidents;
    public IncidentReportAdapter incidentAdapter;
    /**
     * displayDateFormat is for labels the user reads, apiDateFormat for the fromDate and toDate
     * strings given to the view model.
     */
    public SimpleDateFormat displayDateFormat;
    public SimpleDateFormat apiDateFormat;
    public String fromDate;
    public String toDate;
    public Date today;
    public DateFilterBottomDialog dateFilterDialog;
    /**
     * Starts at 0, a custom range, and is replaced from the dialog's bundle in restoreState.
     */
    public int filterMode = 0;

    public IncidentHomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        incidents = new ArrayList<>();
        // Locale.US keeps digits and month names fixed whatever the device language, so the API
        // strings keep one form.
        apiDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        displayDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        today = new Date();
        toDate = apiDateFormat.format(today);
        fromDate = apiDateFormat.format(addToCalendar(Calendar.MONTH, -1).getTime());
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.incidents_home_fragment, container, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // The argument is read only when the key exists, so reportId stays null otherwise.
        if (args != null && args.containsKey("ReportID")) {
            reportId = AppUtils.orDefault(args.getString("ReportID"), null);
        }
        if (isHome) {
            binding.toolbar.rootLayout.setVisibility(View.VISIBLE);
            // The label is built from fresh dates rather than from fromDate and toDate, showing
            // the same one-month window in display form.
            binding.toolbar.labelText.setText(displayDateFormat.format(addToCalendar(Calendar.MONTH, -1).getTime())
                    .concat(" - " + displayDateFormat.format(new Date())));
        }
        // Clicks go to onClick, which opens the date filter only for a view whose id is
        // tvFilterDate.
        binding.toolbar.iconView.setOnClickListener(this);

        // Both view models are scoped to this fragment. The dates must be copied into the view
        // model before any load, because the view model reads its own fields.
        viewModel = new ViewModelProvider(this).get(IncidentViewModel.class);
        schoolsViewModel = new ViewModelProvider(this).get(AttentionViewModel.class);
        viewModel.fromDate = fromDate;
        viewModel.toDate = toDate;
        schoolsViewModel.schools.observe(getViewLifecycleOwner(), this::showSchools);

        // The adapter holds the same incidents list that showIncidents fills, so a notify after
        // changing that list refreshes it.
        incidentAdapter = new IncidentReportAdapter(incidents, context, reportId, true);
        incidentAdapter.listener = this;
        binding.setPresenter(incidentAdapter);
        incidentAdapter.notifyDataSetChanged();

        // 1 shows the progress dialog, 0 dismisses it, and any other value is a string resource
        // shown as a toast.
        viewModel.networkMessage.observe(getViewLifecycleOwner(), integer -> {
            if (integer == 0 || integer == 1) {
                if (integer == 1) {
                    showProgressDialog(requireActivity());
                } else {
                    dismissProgressDelayed();
                }
            } else {
                showToast(getString(integer));
            }
        });
        viewModel.reports.observe(getViewLifecycleOwner(), this::showIncidents);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The spinner shows each item's toString. The listener gets the same list, so a selected
     * position maps back to the school shown there.
     */
    public void showSchools(List schools) {
        if (schools != null) {
            ArrayAdapter ad = new ArrayAdapter(context, android.R.layout.simple_list_item_1, schools);
            binding.toolbar.spinner.setAdapter(ad);
            binding.toolbar.spinner.setOnItemSelectedListener(new SchoolSpinnerListener(this, schools));
        }
    }

    /**
     * The list is cleared first, so a null result empties the screen instead of keeping the
     * previous school's incidents; the presenter is set again after each change.
     */
    public void showIncidents(List reports) {
        incidents.clear();
        if (reports != null) {
            incidents.addAll(reports);
            incidentAdapter.notifyDataSetChanged();
            binding.setPresenter(incidentAdapter);
        } else {
            incidentAdapter.notifyDataSetChanged();
            incidents.clear();
            binding.setPresenter(incidentAdapter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            // A host that is not a FragmentCallback leaves callback null, which is why each use
            // checks it.
            callback = (FragmentCallback) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (viewModel != null && (getActivity() == null || !getActivity().isChangingConfigurations())) {
            // onCleared runs directly on a detach that is no configuration change, disposing
            // pending requests; across a configuration change the view model is kept for reuse.
            viewModel.onCleared();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes any items already in the menu, so the history item is not shown
        // twice.
        menu.clear();
        if (!isHome) {
            inflater.inflate(R.menu.menu_school_history, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens a new IncidentHomeFragment through the host, with Param1 set to true in its
        // arguments; the call still falls through to super.
        if (item.getItemId() == R.id.item_history) {
            if (callback != null) {
                Fragment fragment = new IncidentHomeFragment();
                Bundle args = new Bundle();
                args.putBoolean(ARG_PARAM1, true);
                fragment.setArguments(args);
                callback.onFragmentReady(fragment);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing here keeps a progress dialog from staying up once the fragment is no longer
        // visible.
        dismissProgressDelayed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvFilterDate) {
            FragmentManager fm = getChildFragmentManager();
            // Removing an earlier FilterDate dialog in the same transaction keeps only one open,
            // and the back stack entry lets Back close it. The dialog gets the current mode and
            // API dates, and this fragment as its callback.
            FragmentTransaction ft = fm.beginTransaction();
            Fragment prev = getChildFragmentManager().findFragmentByTag("FilterDate");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            dateFilterDialog = DateFilterBottomDialog.newInstance(filterMode, fromDate, toDate);
            dateFilterDialog.show(ft, "FilterDate");
            dateFilterDialog.callback = this;
        }
    }

    @Override
    public void restoreState(Bundle savedState) {
        if (savedState != null) {
            filterMode = savedState.getInt("isToday");
            fromDate = savedState.getString("FromDate");
            toDate = savedState.getString("ToDate");
        }
        // 1 means today, -1 yesterday, anything else a custom range
        binding.toolbar.labelText.setText(filterMode == 1 ? getString(R.string.today) : filterMode == -1 ? getString(R.string.yesterday) : savedState.getString("DisplayFromDate") + " - " + savedState.getString("DisplayToDate"));
        viewModel.fromDate = fromDate;
        viewModel.toDate = toDate;
        viewModel.loadIncidents(selectedSchool, "GetAllHistory");
    }

    @Override
    public void onItemClick(View view, int position) {
        // Negative positions are ignored. A valid tap opens the report with isHistory true, which
        // picks the lookup path and makes the form editable.
        if (position > -1) {
            Fragment fragment = IncidentViewFragment.newInstance(incidents.get(position), true);
            if (callback != null) {
                callback.onFragmentReady(fragment);
            }
        }
    }
}
