/*
 * Shows one incident report and its response form. newInstance packs the report and a history flag
 * into the arguments, onCreate reads them back, and onCreateView binds the report as passed.
 * onViewCreated then requests the full report, binds what selectedReport delivers, and links the
 * view model's progress, update result and validation errors to the form. The history flag picks
 * the endpoint and whether the form is editable.
 */
package app.incident.report;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.google.gson.Gson;
import app.util.FleetDisplayUtils;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.ParentIncidentReport;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ReportFormBinding;

import app.util.DateUtils;
import app.util.ProgressFragment;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

public class IncidentViewFragment extends ProgressFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public ParentIncidentReport report;
    /**
     * Stays false without arguments or without the key.
     */
    public boolean isHistory;

    public IncidentViewModel viewModel;

    public ReportFormBinding binding;
    public IncidentViewFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment IncidentViewFragment.
     */

    public static IncidentViewFragment newInstance(ParentIncidentReport report, Boolean isHistory) {
        IncidentViewFragment fragment = new IncidentViewFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, report);
        args.putBoolean(ARG_PARAM2, isHistory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, report stays null and filling the request fields in onViewCreated
        // fails inside its try block.
        if (getArguments() != null) {
            report = getArguments().getParcelable(ARG_PARAM1);
            isHistory = getArguments().getBoolean(ARG_PARAM2);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_incident_view, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        // Binds the report from the arguments at once, so the form shows it before the server copy
        // arrives.
        binding.setReport(report);
        // Inflate the layout for this fragment
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so its requests and LiveData are separate from the list
        // screen's view model.
        viewModel = new ViewModelProvider(this).get(IncidentViewModel.class);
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
        // History reports are looked up by incident date, current ones by school and student
        String path;
        if (!isHistory) {
            path = "GetByID";
        } else {
            path = "GetHistoryByID";
        }
        HashMap params = new HashMap();
        // An exception while filling stops at that key, but the request below is still sent with
        // the keys put so far.
        try {
            params.put("ClientID", viewModel.userInfo.getClientID());
            if (!isHistory) {
                params.put("SchoolID", report.getSchoolID());
                params.put("StudentID", report.getStudentID());
            } else {
                params.put("FromDate", FleetDisplayUtils.formatDateWithPattern(report.getIncidentDate(), "yyyy-MM-dd'T'HH:mm:ss"));
            }
            params.put("Id", report.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows the progress dialog through the observer above before the request starts.
        viewModel.networkMessage.postValue(1);
        String requestParams = new Gson().toJson(params);
        Log.d("GetIncidentReport", path + " Request Param = " + requestParams);
        // The observer goes into the view model's CompositeDisposable, so clearing the view model
        // cancels a lookup still running.
        CompositeDisposable disposables = viewModel.disposables;
        Single<ParentIncidentReport> request = viewModel.apiService.getParentIncidentReportBy(path, requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        ReportIncidentObserver observer = new ReportIncidentObserver(viewModel);
        request.subscribeWith(observer);
        disposables.add(observer);
        viewModel.selectedReport.observe(getViewLifecycleOwner(), report -> {
            // A null value is ignored, leaving the report already bound.
            if (report != null) {
                this.report = report;
                binding.setReport(report);
            }
        });
        viewModel.updateResult.observe(getViewLifecycleOwner(), response -> {
            // Only a valid reply closes the screen by popping the back stack; a null value shows
            // nothing.
            if (response != null && response.isValid()) {
                showToast(getString(R.string.sucessfully));
                getParentFragmentManager().popBackStack();
            } else if (response != null) {
                showToast(getString(R.string.something_went_wrong));
            }
        });
        viewModel.validationError.observe(getViewLifecycleOwner(), integer -> {
            // 1 marks the title input and 2 the description input; each case clears the other
            // layout's error so only one error shows.
            if (integer == 1) {
                binding.titleLayout.setError(getString(R.string.enter_valid_remark));
                binding.descriptionLayout.setError("");
                binding.descriptionLayout.setErrorEnabled(false);
                binding.titleInput.setFocusable(true);
            } else if (integer == 2) {
                binding.descriptionLayout.setError(getString(R.string.enter_valid_remark));
                binding.titleLayout.setError("");
                binding.titleLayout.setErrorEnabled(false);
                binding.descriptionInput.setFocusable(true);
            }
        });
        binding.setInputModel(viewModel);
        // The form is editable only for history reports.
        binding.setEditable(isHistory);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Emptying the menu keeps items already in it off this screen.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }
}
