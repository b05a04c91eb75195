package app.bridavio.dashboard.reminders;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.TollTraffic;
import com.oblavia.fleetroot.reports.ReportDetailFragment;

import androidx.databinding.DataBindingUtil;

import app.callbacks2.FragmentCallback;
import app.callbacks3.TollTrafficCallback;
import app.databinding.TollTrafficBinding;
import app.util.ApiClient;
import app.util.DateUtils;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.util.ResponseCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shows one toll or traffic-fine tab. It loads totals for the last 7 or 30 days from the procedure
 * named in its arguments and binds them to the layout. Its View button opens ReportDetailFragment
 * for the same range. loadReport runs on resume and on each period selection, and it sets fromDate
 * and toDate, which onClick reuses. Because of that, the button carries the range of the last
 * load.
 */
public class TollTrafficFragment extends ProgressFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    public TollTraffic tollTraffic;
    public FragmentCallback navigator;
    public String procedureName = "";
    /**
     * reportType 2 marks the traffic-fine panel; the dashboard passes 3 for tolls. daysOffset is
     * -7 or -30, matching the two spinner options.
     */
    public int reportType = 0, daysOffset = -7;
    public TollTrafficBinding binding;
    /**
     * Saved in onAttach for building the spinner adapter in onViewCreated.
     */
    public Context context;
    /**
     * Kept as MM/dd/yyyy strings; written by loadReport and read by onClick.
     */
    public String fromDate, toDate;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_tolls_traffic, container, false);

        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        // The flag is set once when the view is created, from the type read in onCreate.
        binding.setIsTrafficFine(reportType == 2);
        return binding.getRoot();
    }

    public final void loadReport () {

        final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        // toDate is today; fromDate is derived from daysOffset, in the same format.
        toDate = DateUtils.formatToday(dateFormat);
        // daysOffset is negative: the range reaches back from today
        fromDate = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(addToCalendar(Calendar.DATE, daysOffset).getTime());

        showProgressDialog(requireActivity());
        final FragmentActivity activity = requireActivity();

        // The anonymous callback stores and binds the reply, or on error closes the dialog and
        // shows the message. Each load opens its own progress dialog.
        final ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponse(Object object) {
                final TollTraffic tollTraffic = (TollTraffic) object;
                dismissProgressDelayed();
                TollTrafficFragment fragment = TollTrafficFragment.this;
                fragment.tollTraffic = tollTraffic;
                fragment.binding.setTollTraffic(tollTraffic);
            }

            @Override
            public void onError(String s) {
                dismissProgressDelayed();
                showToast(s);
            }
        };
        final String clientId = PreferenceStore.getClientId(activity);
        final String partnerId = PreferenceStore.getPartnerId(activity);
        // The time suffixes make both end days inclusive, from midnight at the start through
        // 23:59:59 at the end.
        final String finalFromDate = this.fromDate.concat(" 00:00:00"), finalToDate = this.toDate.concat(" 23:59:59");
        Log.d("Dashboard", "Reminder ClientId: " + clientId + "PartnerId: " + partnerId);
        // The reply reaches the callback above through TollTrafficCallback.
        ApiClient.createService(activity).getTollTraffic(procedureName, clientId, finalFromDate, finalToDate).enqueue(new TollTrafficCallback(callback));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the period to 7 days each time the view is created, matching the spinner's first
        // item.
        daysOffset = -7;
        final ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(getString(R.string._7_days));
        arrayList.add(getString(R.string._30_days));

        // Index 0 is 7 days and index 1 is 30 days; onItemSelected relies on this order.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, arrayList);
        binding.periodSpinner.setAdapter(arrayAdapter);
        binding.btnView.setOnClickListener(this);
        binding.periodSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            // If the host is not a FragmentCallback, the cast throws, navigator stays null and the
            // View button does nothing.
            navigator = (FragmentCallback) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnView && navigator != null) {
            final Bundle bundle = new Bundle();
            // The bundle carries the stored fromDate and toDate. The display dates are recomputed
            // as dd MMM yyyy from daysOffset and the current time.
            bundle.putInt("ReportStatus", reportType == 2 ? 13 : 14);

            bundle.putString("FromDate", fromDate);
            bundle.putString("ToDate", toDate);
            bundle.putInt("isToday", 0);

            bundle.putString("DisplayFromDate", new SimpleDateFormat("dd MMM yyyy", Locale.US)
                    .format(addToCalendar(Calendar.DATE, daysOffset).getTime()));
            bundle.putString("DisplayToDate", new SimpleDateFormat("dd MMM yyyy", Locale.US)
                    .format(new Date()));
            // ReportID holds a string resource id rather than text, chosen by the same reportType
            // test as ReportStatus.
            bundle.putInt("ReportID", reportType == 2 ? R.string.traffic_fines : R.string.tolls);
            final Fragment fragment = new ReportDetailFragment();
            fragment.setArguments(bundle);
            navigator.onFragmentReady(fragment);
        }
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            new ArrayList<String>();
            procedureName = getArguments().getString(ARG_PARAM1);
            // ARG_PARAM2 sets reportType, which drives the layout flag, the report status and the
            // title resource.
            reportType = getArguments().getInt(ARG_PARAM2);
            final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
        }
    }

    @Override
    public void onDestroyView() {
        DateUtils.release();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume with the current daysOffset.
        loadReport();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 selects 7 days and any other position selects 30; the report then reloads
        // with the new range.
        daysOffset = i == 0 ? -7 : -30;
        loadReport();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

}
