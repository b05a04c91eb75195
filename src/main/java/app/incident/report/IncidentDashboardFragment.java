/*
 * Shows incident reports for one school and lets the user filter by date, open a report or open
 * the history screen. onCreate creates the list, the default date range and the history flag.
 * onCreateView inflates the binding. onActivityCreated reads the arguments, creates both view
 * models, builds the adapter on the incidents list and observes schools, load status and reports.
 * Each school list fills the toolbar spinner and triggers loadIncidents, and each reports emission
 * refills incidents in place. The order matters: incidents must exist before the adapter is built,
 * and binding before any observer fires.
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
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;
import com.oblavia.fleetroot.model.ParentIncidentReport;
import com.oblavia.fleetroot.model.School;

import app.callbacks2.FragmentCallback;
import app.callbacks2.ItemClickCallback;
import app.callbacks2.StateRestoreCallback;
import app.databinding.IncidentBinding;
import f.f.a.d0.adapters.IncidentReportAdapter;
import app.valdanix.AttentionViewModel;
import app.util.ProgressFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Lists incident reports for the school picked in the toolbar spinner. It also opens the date
 * filter dialog and, outside history mode, a history menu item.
 */
public class IncidentDashboardFragment extends ProgressFragment
        implements View.OnClickListener,
        AdapterView.OnItemClickListener,
        StateRestoreCallback, ItemClickCallback {


    /**
     * Set in onAttach and used to build the spinner adapter and the report adapter.
     */
    public Context context;
    /**
     * Receives the fragments to show next: the history screen and a report's detail screen.
     */
    public FragmentCallback navigator;
    public IncidentBinding binding;
    public IncidentViewModel viewModel;

    /**
     * Created once in onCreate and shared with the adapter. Replacing it would leave the adapter
     * showing the old list.
     */
    public List<ParentIncidentReport> incidents;
    public IncidentReportAdapter adapter;

    // Filter Variables
    public int filterType = 0;
    /**
     * Uses Locale.US, so the range strings have the same form whatever the device locale is.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Passed to the date filter dialog as the current range.
     */
    public String fromDate, toDate;
    public Date today;

    public DateFilterBottomDialog filterDialog;

    /**
     * schoolId starts at a fixed default. Only a different value, supplied through a SchoolID
     * argument, makes populateSchools preselect a school and load it.
     */
    public String recordId, schoolId = "00000000-0000-0000-0000-000000000000";
    /**
     * Set from the spinner or by applyArguments. It may still be null when loadIncidents is first
     * called.
     */
    public School selectedSchool;
    public boolean isHistoryMode = false;
    public AttentionViewModel schoolViewModel;

    public IncidentDashboardFragment() {
        // Required empty public constructor
    }

    /**
     * incidents is the same list the adapter was built on, so it is refilled in place rather than
     * replaced. A null list, which the view model sends on error, leaves it empty.
     */
    public void updateReports(List<ParentIncidentReport> reports) {
        incidents.clear();
        // The adapter's label follows recordId, which applyArguments may have changed since the
        // adapter was built.
        adapter.label = recordId;
        if (reports != null) {
            incidents.addAll(reports);
            adapter.notifyDataSetChanged();
            // Hands the same adapter back to the layout after its data has changed.
            binding.setPresenter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            incidents.clear();
            binding.setPresenter(adapter);
        }

    }

    /**
     * Puts the schools into the toolbar spinner, preselects and loads the school matching
     * schoolId, then routes later selections to loadIncidents. It runs for every non-null schools
     * emission.
     */
    public final void populateSchools(List<School> schools) {


        // The spinner shows each School through its toString, in the platform's one-line list item
        // layout.
        ArrayAdapter<School> schoolArrayAdapter = new ArrayAdapter<School>(context, android.R.layout.simple_list_item_1, schools);
        binding.toolbar.spinner.setAdapter(schoolArrayAdapter);

        // An empty list still gets the adapter and the listener, but no preselection and no load.
        if (schools.size() != 0) {
            if (schoolId != null && !schoolId.contains("00000000-0000-0000-0000-000000000000")) {
                int pos = 0;

                Spinner sp = binding.toolbar.spinner;

                // Matching uses contains, so the first school whose id contains schoolId wins.
                // With no match, pos stays 0 and selectedSchool keeps its earlier value, possibly
                // null, which makes loadIncidents fetch nothing.
                for (int i = 0; i < schools.size(); i++) {
                    if (schools.get(i).getSchoolID().contains(schoolId)) {
                        pos = i;
                        selectedSchool = schools.get(i);
                        break;
                    }
                }

                // Example: if schoolId is found in the third school's id, pos is 2 and that item
                // is selected without animation.
                sp.setSelection(pos, false);
                sp.setSelected(true);

                // This call loads the preselected school. The item-selected listener is only
                // attached further down.
                viewModel.loadIncidents(selectedSchool, "GetAll");
            }
        }

        binding.toolbar.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // schools is the list from this call. Each new list replaces both the adapter and
                // this listener.
                selectedSchool = schools.get(i);
                viewModel.loadIncidents(selectedSchool, "GetAll");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    /**
     * Runs after onCreateView, so binding already exists when the presenter and observers are set
     * here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // isChange is false because viewModel does not exist yet. recordId must be read before the
        // adapter is built below, since the adapter takes it.
        applyArguments(getArguments(), false);

        // Both providers use this fragment as owner, so the instances live as long as the
        // fragment's view model store.
        viewModel = new ViewModelProvider(this).get(IncidentViewModel.class);
        schoolViewModel = new ViewModelProvider(this).get(AttentionViewModel.class);

        // Bound to the view lifecycle, so these observers are removed when the view is destroyed.
        schoolViewModel.schools.observe(getViewLifecycleOwner(), new Observer<List<School>>() {
            @Override
            public void onChanged(List<School> schools) {
                if (schools != null) {
                    populateSchools(schools);
                }
            }
        });


        // Built after applyArguments, so the adapter receives the current recordId.
        adapter = new IncidentReportAdapter(incidents, context, recordId, false);
        // Lets the adapter report item clicks back to this fragment.
        adapter.listener = this;
        binding.setPresenter(adapter);
        adapter.notifyDataSetChanged();


        // 0 = finished, 1 = loading, anything else is a message string resource
        viewModel.listStatus.observe(getViewLifecycleOwner(), status -> {
            // Any value other than 0 or 1 is passed to getString as a string resource id.
            if (status != 0 && status != 1) {
                showToast(getString(status));
            } else {
                if (status == 1) {
                    // requireActivity throws if the fragment has no activity when status 1
                    // arrives.
                    showProgressDialog(requireActivity());
                } else {
                    dismissProgressDelayed();
                }
            }
        });
        // Every emitted list, including null, goes straight to updateReports.
        viewModel.reports.observe(getViewLifecycleOwner(), this::updateReports);

    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;

        try {
            // If the host does not implement FragmentCallback, the cast fails and navigator stays
            // null. Every navigation call checks for null.
            navigator = (FragmentCallback) context;

        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The only assignment of incidents. It happens before onActivityCreated hands the list to
        // the adapter.
        incidents = new ArrayList<>();

        // Filter Variable Init
        dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        SimpleDateFormat dateFormatDisplay = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        today = new Date();
        toDate = dateFormat.format(today);

        // Load Parameters
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("Param1")) {
                // History mode hides the history menu item. The history screen is opened with this
                // flag set to true.
                isHistoryMode = bundle.getBoolean("Param1");
            }
        }

        // The default range runs from addToCalendar with a -1 month offset up to today, both
        // formatted MM/dd/yyyy.
        fromDate = dateFormat.format(addToCalendar(Calendar.MONTH, -1).getTime());

        // Without this call, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);

    }


    /**
     * RecordID and ReportID both set recordId. If both keys are present, whichever one the bundle
     * iterates last wins. Reloading happens only when isChange is true and viewModel already
     * exists.
     */
    public void applyArguments(Bundle arguments, boolean isChange) {
        if (arguments != null) {

            Set<String> keys = arguments.keySet();

            for (String key : keys) {
                switch (key) {
                    case "RecordID":
                    case "ReportID":
                        // getString can return null, and a null value then replaces recordId.
                        recordId = arguments.getString(key);
                        break;
                    case "SchoolID":
                        // Replacing the default here is what allows populateSchools to preselect a
                        // school.
                        schoolId = arguments.getString(key);
                        break;
                    case "NotificationType":
                        arguments.putString("NotificationType", arguments.getString(key));
                        break;
                }
            }


        }

        // The first call passes false, so it only records the values. Later calls with true reload
        // at once using the new schoolId.
        if (isChange) {
            if (viewModel != null) {
                if (selectedSchool == null) {
                    // When a school is already selected, its object from the spinner list gets its
                    // id overwritten here, not a copy.
                    selectedSchool = new School();
                }
                selectedSchool.setSchoolID(schoolId);
                viewModel.loadIncidents(selectedSchool, "GetAll");
            }
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.incidents_home_fragment, container, false);

        // Sends clicks from the views wired to the click listener, such as tvFilterDate, to
        // onClick.
        binding.setClickListener(this);

        // Applies the pending bindings now, so the returned view already has the click listener
        // wired.
        binding.executePendingBindings();
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    @Override
    public void onClick(View view) {
        // Only tvFilterDate is handled. Any other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.tvFilterDate:
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // Removing a dialog left under the same tag in the same transaction keeps two
                // filter dialogs from stacking.
                Fragment prev = getChildFragmentManager().findFragmentByTag("FilterDate");
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);

                // Show Dialog
                filterDialog = DateFilterBottomDialog.newInstance(filterType, fromDate, toDate);
                // show commits ft, including the back stack entry, so back dismisses the dialog.
                filterDialog.show(ft, "FilterDate");
                // show only commits the transaction, so the callback is set before the dialog's
                // view is created.
                filterDialog.callback = this;

                break;

        }
    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The menu is cleared so only this fragment's item shows. In history mode the menu stays
        // empty.
        menu.clear();
        if (!isHistoryMode) {
            inflater.inflate(R.menu.menu_school_history, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == R.id.item_history) {

            if (navigator != null) {

                Fragment fragment = new IncidentHomeFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("Param1", true);
                fragment.setArguments(bundle);
                // The navigator decides how the new fragment is shown.
                navigator.onFragmentReady(fragment);
            }


        }
        // The super result is returned even when the history item was handled here.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }


    @Override
    public void onItemClick(View view, int position) {
        // Negative positions such as -1 are ignored.
        if (position > -1) {
            // incidents is the list the adapter shows, so the clicked position indexes the same
            // report the user tapped.
            IncidentViewFragment fragment = IncidentViewFragment.newInstance(incidents.get(position), Boolean.FALSE);
            if (navigator != null) {
                navigator.onFragmentReady(fragment);
            }
        }

    }

    @Override
    public void restoreState(Bundle bundle) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Skipped during a configuration change, because the recreated fragment reuses the same
        // view model.
        if (viewModel != null && (getActivity() == null || !getActivity().isChangingConfigurations())) {
            // This disposes the view model's disposables. Any request added to it afterwards is
            // disposed as soon as it is added.
            viewModel.onCleared();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissed here so the progress dialog does not outlive the visible fragment.
        dismissProgressDelayed();
    }

}
