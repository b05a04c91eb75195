/*
 * Shows change-location history for a school over a date range. onCreate prepares the date formats
 * and the request-format range. onActivityCreated builds the view models, the header label and the
 * adapter, and the school spinner's HistorySchoolSelectListener stores selectedSchool and requests
 * "GetAllHistory". The date filter dialog reports its choice back through restoreState, which
 * copies the new range into the view model and reloads. Results are filtered by the selected
 * school's id into the list the adapter was built on.
 */
package app.valdanix.changelocation;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.dialogs.DateFilterBottomDialog;
import com.oblavia.fleetroot.model.ChangeLocation;
import com.oblavia.fleetroot.model.School;

import app.callbacks2.ItemClickCallback;
import app.callbacks2.StateRestoreCallback;
import app.databinding.ItemListBaseBinding;
import app.valdanix.AttentionViewModel;
import f.f.a.d0.adapters.ChangeLocationAdapter;
import app.util.AppUtils;
import app.util.ProgressFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChangeLocationHistoryFragment extends ProgressFragment implements View.OnClickListener, AdapterView.OnItemClickListener, StateRestoreCallback,ItemClickCallback {
    public ChangeLocationViewModel viewModel;
    public AttentionViewModel sharedViewModel;
    public ItemListBaseBinding binding;
    public String reportId;
    public ChangeLocationAdapter adapter;
    public List<ChangeLocation> changeLocations;
    public Context context;

    /**
     * MM/dd/yyyy strings are sent in the request; dd MMM yyyy strings are only shown in the
     * header.
     */
    public SimpleDateFormat requestDateFormat;
    public SimpleDateFormat displayDateFormat;
    public String fromDate;
    public String toDate;
    public Date today;

    public DateFilterBottomDialog dateFilterDialog;
    //Filter data
    public int dateFilter = 0; //0 - from,1 today -1 yesterday

    public School selectedSchool;

    public ChangeLocationHistoryFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_location_requestes,
                container, false);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    public void showSchools(List schools) {
        if (schools != null) {
            // Uses the Context captured in onAttach.
            binding.headerBinding.spinner.setAdapter(new ArrayAdapter(context,
                    android.R.layout.simple_list_item_1, schools));
            // Each selection stores the chosen school and reloads history for it.
            binding.headerBinding.spinner.setOnItemSelectedListener(new HistorySchoolSelectListener(this, schools));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("ReportID")) {
            reportId = AppUtils.orDefault(bundle.getString("ReportID"), null);
        }

        binding.headerBinding.rootLayout.setVisibility(View.VISIBLE);
        // These locals shadow the fields: the header shows display-format dates, while the fields
        // keep the request-format range set in onCreate.
        String fromDate = displayDateFormat.format(addToCalendar(Calendar.MONTH, -1).getTime());
        String toDate = displayDateFormat.format(new Date());
        binding.headerBinding.labelText.setText(new StringBuilder(fromDate).append(" - ").append(toDate).toString());
        binding.headerBinding.iconView.setOnClickListener(this);

        viewModel = new ViewModelProvider(this).get(ChangeLocationViewModel.class);
        // Scoped to this fragment, so its constructor starts a fresh school load for this screen's
        // spinner.
        sharedViewModel = new ViewModelProvider(this).get(AttentionViewModel.class);


        // The view model needs the range before any load, because fetchChangeLocations sends
        // FromDate and ToDate for history paths.
        viewModel.fromDate = this.fromDate;
        viewModel.toDate = this.toDate;

        sharedViewModel.schools.observe(getViewLifecycleOwner(), this::showSchools);
        // changeLocations was created in onCreate, so the adapter and the observer below work on
        // one list.
        adapter = new ChangeLocationAdapter(changeLocations,context,reportId);
        binding.setItem(adapter);
        binding.setCallback(this);
        adapter.notifyDataSetChanged();

        viewModel.statusData.observe(getViewLifecycleOwner(), integer -> {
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
        viewModel.changeLocationsData.observe(getViewLifecycleOwner(), incidents -> {
            changeLocations.clear();
            if (incidents != null) {
                for (ChangeLocation incident : incidents) {
                    try {
                        // Same substring id match as the pending screen. A request without a
                        // student or school throws and is skipped, and so does every request while
                        // no school is selected.
                        if (incident.getStudent().getSchool().getSchoolID().contains(selectedSchool.getSchoolID())) {
                            changeLocations.add(incident);
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            }
            adapter.notifyDataSetChanged();
            binding.setItem(adapter);
        });

    }

    @Override
    public void onClick(View v) {
        // Any earlier filter dialog is removed and the transaction goes on the back stack, so Back
        // closes the dialog. The callback is set on the new dialog so that its choice reaches
        // restoreState.
        if (v.getId() == R.id.tvFilterDate) {
            FragmentManager fmgr = getChildFragmentManager();
            FragmentTransaction trans = fmgr.beginTransaction();
            Fragment prev = getChildFragmentManager().findFragmentByTag("FilterDate");
            if (prev != null) {
                trans.remove(prev);
            }
            trans.addToBackStack(null);
            dateFilterDialog = DateFilterBottomDialog.newInstance(dateFilter, fromDate, toDate);
            dateFilterDialog.show(trans, "FilterDate");
            dateFilterDialog.callback = this;

        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void restoreState(Bundle savedState) {

        if (savedState != null) {
            dateFilter = savedState.getInt("isToday");
            fromDate = savedState.getString("FromDate");
            toDate = savedState.getString("ToDate");
        }
        binding.headerBinding.labelText.setText(dateFilter == 1
                ? getString(R.string.today) : (dateFilter == -1
                ? getString(R.string.yesterday) :
                savedState.getString("DisplayFromDate") + " - " + savedState.getString("DisplayToDate")));

        viewModel.fromDate = fromDate;
        viewModel.toDate = toDate;

        // If no school has been chosen yet, selectedSchool is null and loadChangeLocations sends
        // no request.
        viewModel.loadChangeLocations(selectedSchool, "GetAllHistory");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long
            id) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        changeLocations = new ArrayList<>();
        requestDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        displayDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        today = new Date();
        toDate = requestDateFormat.format(today);
        fromDate = requestDateFormat.format(addToCalendar(Calendar.MONTH, -1).getTime());
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the view model's subscriptions when the fragment leaves for good, but not during
        // a configuration change while the activity is being recreated.
        if (viewModel != null && (getActivity() == null || !getActivity().isChangingConfigurations())) {
            viewModel.onCleared();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Keeps the progress dialog from outliving a stopped screen.
        dismissProgressDelayed();
    }
}
