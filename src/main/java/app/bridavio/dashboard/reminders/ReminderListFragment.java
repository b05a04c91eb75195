/*
 * Shows one reminder tab of the dashboard pager. The server procedure named in ARG_PARAM1 is
 * queried on every resume, ReminderCallback stores the reply, and refreshList fills the list
 * according to the selected filter. onCreate reads the arguments and creates items, which
 * onViewCreated hands to the adapter. The list therefore exists only when the fragment was given
 * arguments, as the dashboard always does. The filter choice survives reloads because selectedTab
 * is kept on the fragment and reapplied to each new reply.
 */
package app.bridavio.dashboard.reminders;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.CommonValues;
import com.oblavia.fleetroot.model.Reminder;

import androidx.databinding.DataBindingUtil;

import app.adapter.ReminderAdapter;
import app.databinding.ReminderListBinding;
import app.util.ApiClient;
import app.util.DateUtils;
import app.util.PreferenceStore;
import app.util.ProgressFragment;

import java.util.ArrayList;
import java.util.List;

public class ReminderListFragment extends ProgressFragment implements View.OnClickListener {

    public ReminderListBinding binding;
    /**
     * Created in onCreate only when arguments exist. The adapter holds this same list, so
     * refreshList mutates it rather than replacing it.
     */
    public List<CommonValues> items;
    public ReminderAdapter adapter;
    public Reminder reminder;
    public String emptyGuid = "00000000-0000-0000-0000-000000000000";
    public String procedureName = "";
    /**
     * selectedTab is the filter (0 all, 1 overdue, 2 due soon). tabType is the panel type from
     * ARG_PARAM2 and is passed to the layout.
     */
    public int selectedTab = 0, tabType = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_reminders, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        // The layout receives the tab type so it can vary its content per panel.
        binding.setTabType(tabType);
        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The fetch runs on every resume, so returning to the page reloads the counts.
        showProgressDialog(requireActivity());
        final FragmentActivity activity = requireActivity();


        final ReminderCallback callback = new ReminderCallback(this);
        final String clientId = PreferenceStore.getClientId(activity);
        final String partnerId = PreferenceStore.getPartnerId(activity);
        Log.d("Dashboard", "TollTraffic ClientId: " + clientId + "PartnerId: " + partnerId);
        // The result comes back through app.callbacks3.ReminderCallback to this package's
        // ReminderCallback, which calls refreshList.
        ApiClient.createService(activity).getVehicleReminder(procedureName, emptyGuid,
                clientId, partnerId).enqueue(new app.callbacks3.ReminderCallback(callback));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.allFilter.setOnClickListener(this);
        binding.overDueFilter.setOnClickListener(this);
        binding.dueSoonFilter.setOnClickListener(this);

        // The adapter and layout manager are attached here, after onCreateView, so items must
        // already exist from onCreate.
        adapter = new ReminderAdapter(items, requireActivity());
        binding.reminderList.setAdapter(adapter);
        binding.reminderList.setLayoutManager(new LinearLayoutManager(requireActivity()));
    }

    // tab 0 lists due-soon and overdue reminders, tab 1 only overdue, any other only due-soon
    public final void refreshList() {
        // Before the first reply, reminder is null and nothing changes. In tab 0, due-soon rows
        // come before overdue rows.
        if (reminder != null) {
            items.clear();
            if (selectedTab == 0) {
                items.addAll(reminder.getDueSoonByType());
                items.addAll(reminder.getOverDueByType());
            } else if (selectedTab == 1) {
                items.addAll(reminder.getOverDueByType());
            } else {
                items.addAll(reminder.getDueSoonByType());
            }
            // The selected filter is bound so the layout can highlight it.
            binding.setSelectedTab(selectedTab);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        // Only llAll and llOverDue map to 0 and 1; any other clicked view selects 2, the due-soon
        // filter.
        selectedTab = view.getId() == R.id.llAll ?
                0 : view.getId() == R.id.llOverDue ?
                1 : 2;
        refreshList();
    }

    public ReminderListFragment() {
        // Required empty public constructor
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            items = new ArrayList<>();
            // The procedure name decides which reminder type the server returns; the type decides
            // the layout variant.
            procedureName = getArguments().getString(ARG_PARAM1);
            tabType = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroyView() {
        DateUtils.release();
        super.onDestroyView();
    }
}
