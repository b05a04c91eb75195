/*
 * Shows one delivery task and its route points. onViewCreated reads the task, record id, report
 * date and status from the arguments, builds the route point adapter and calls refreshTask.
 * refreshTask loads the task either by report date (fetchTasksOn) or by id (fetchTaskById), and
 * each response rebinds the task, status label, adapter and assign menu item. The assign item
 * opens a shared driver dialog, and tapping a route point hands a RouteInfoFragment to the host
 * through FragmentCallback.
 */
package app.delivery.dashboard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Task;
import com.oblavia.fleetroot.model.UserInfo;

import app.util.AppUtils;
import app.databinding.FragmentTaskDetailsBinding;
import app.delivery.adapter.RoutePointAdapter;
import app.delivery.dialog.AssignDriverDialog;
import app.delivery.dialog.DatePickerDialogFragment;
import app.callbacks2.ConnectivityReceiver;
import app.callbacks2.FragmentCallback;
import app.callbacks2.ItemClickCallback;
import app.callbacks3.TaskCallback;
import app.callbacks3.TaskReplyCallback;
import app.util.ApiClient;
import app.util.PreferenceStore;
import app.util.ProgressFragment;
import app.util.ResponseCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as its own click, date, list item and adapter item listener, so the child dialogs and the
 * route adapter call back into it.
 */
public class TaskDetailsFragment extends ProgressFragment
                                 implements View.OnClickListener,
                                            DatePickerDialogFragment.OnDateSelectedListener,
                                            AdapterView.OnItemClickListener,
                                            ItemClickCallback
{
    /**
     * Inflated in onCreateView and used by every later step, including the network callbacks, so
     * it must exist before onViewCreated runs.
     */
    public FragmentTaskDetailsBinding binding;
    /**
     * Set in onAttach only when the host implements FragmentCallback; while it is null, tapping a
     * route point does nothing.
     */
    public FragmentCallback callbacks;
    /**
     * Filled in onCreateOptionsMenu; updateMenuTitle leaves the menu untouched while it is still
     * null.
     */
    public MenuItem assignMenuItem;
    public Task task;

    public DatePickerDialogFragment datePicker;
    public AssignDriverDialog reassignDialog;
    public RoutePointAdapter routeAdapter;

    public String taskId = "00000000-0000-0000-0000-000000000000";
    /**
     * With this default, refreshTask skips every date-based branch and loads the task by id.
     */
    public String trackingStatus = "-1";
    public String taskOn = "";

    /**
     * Set only when a "RecordID" argument is present; it changes which statuses refreshTask loads
     * by report date.
     */
    public boolean hasRecordId = false;

    public TaskDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Sets the status text and, on API 21 or later, tints the label background with the colour for
     * that status; nothing changes when the task or its tracking status is null.
     */
    public static void bindStatus(TaskDetailsFragment fragment) {
        if(fragment.task != null && fragment.task.getTrackingStatus() != null) {
            // The status is shown only when the task has a tracking status.
            fragment.binding.taskNoteView.setText(AppUtils.getStatusText(fragment.task.getTrackingStatus().getStatus(), fragment.binding.taskNoteView.getContext()));
            if(fragment.task != null)
                if(Build.VERSION.SDK_INT >= 21) {
                    fragment.binding.taskNoteView.setBackgroundTintList(ColorStateList.valueOf(fragment.binding.taskNoteView.getResources().getColor(AppUtils.getTaskStatusColor(fragment.task.getTrackingStatus().getStatus()))));
                }
        }
    }

    /**
     * The item is made visible for statuses below 2, 5 and 6. Status 0 is titled assign and 1 or 6
     * reassign, while 5 keeps its current title. For example, status 3 leaves the item exactly as
     * the menu resource set it, because this method never hides it.
     */
    public static void updateMenuTitle(TaskDetailsFragment fragment) {
        if (fragment.task != null && fragment.task.getTrackingStatus() != null &&
                (fragment.task.getTrackingStatus().getStatus() < 2 ||
                        fragment.task.getTrackingStatus().getStatus() == 5 ||
                        fragment.task.getTrackingStatus().getStatus() ==6)){
            if (fragment.assignMenuItem != null) {
                fragment.assignMenuItem.setVisible(true);
                if(fragment.task.getTrackingStatus().getStatus() == 0)
                    fragment.assignMenuItem.setTitle(R.string.assign);
                else if(fragment.task.getTrackingStatus().getStatus() == 1 || fragment.task.getTrackingStatus().getStatus() == 6)
                    fragment.assignMenuItem.setTitle(R.string.reassign);
            }
        }
    }

    /**
     * Without a network connection this returns at once, with no progress dialog and no request.
     */
    public final void fetchTasksOn(String taskOn) {
        if(ConnectivityReceiver.isNetworkAvailable()) {
            showProgressDialog(getContext());
            final Context context = getContext();
            ResponseCallback callback = new ResponseCallback(){
                @Override
                public void onResponse(Object response) {
                    // A null response still reaches the binding, but it leaves the adapter and
                    // menu unchanged.
                    task = (Task) response;
                    binding.setTask(task);
                    bindStatus(TaskDetailsFragment.this);
                    {
                        if(task != null && task.getRoutePoints() != null) {
                            // The adapter gets both the new task and its route points, so rows
                            // read from the fresh task.
                            routeAdapter.task = task;
                            routeAdapter.routePoints = task.getRoutePoints();
                            routeAdapter.notifyDataSetChanged();
                        }
                        updateMenuTitle(TaskDetailsFragment.this);
                    }
                    dismissProgressDelayed();
                }

                @Override
                public void onError(String message) {
                    showToast(message);
                    dismissProgressDelayed();
                }
            };

            UserInfo dt = PreferenceStore.getUserInfo(context);
            // The client and partner ids come from the stored user info, and the date string
            // selects the task record.
            ApiClient.createService(context).getTaskHistoryById(dt.getClientID(), dt.getPartnerID(), taskOn)
                    .enqueue(new TaskReplyCallback(callback));
        }
    }

    public final void fetchTaskById(String taskId) {
        if(ConnectivityReceiver.isNetworkAvailable()) {
            showProgressDialog(getContext());
            final Context context = getContext();
            // A null id falls back to the id of the task already shown.
            if(taskId == null && task != null)
                taskId = task.getTaskID();
            ResponseCallback callback = new ResponseCallback(){
                @Override
                public void onResponse(Object response) {
                    task = (Task) response;
                    binding.setTask(task);
                    bindStatus(TaskDetailsFragment.this);
                    {
                        if(task != null && task.getRoutePoints() != null) {
                            // Only the route point list is replaced; the adapter keeps the task
                            // object it was built with.
                            routeAdapter.routePoints = task.getRoutePoints();
                            routeAdapter.notifyDataSetChanged();
                        }
                        updateMenuTitle(TaskDetailsFragment.this);
                    }
                    dismissProgressDelayed();
                }

                @Override
                public void onError(String message) {
                    showToast(message);
                    dismissProgressDelayed();
                }
            };

            UserInfo dt = PreferenceStore.getUserInfo(context);
            ApiClient.createService(context).getTaskDetailBy(dt.getClientID(), dt.getPartnerID(), taskId)
                    .enqueue(new TaskCallback(callback));
        }
    }

    @Override
    public void onClick(View view) {
        // Dismissing the previous picker keeps at most one date dialog open from repeated clicks.
        if(datePicker != null)
            datePicker.dismiss();

        datePicker = DatePickerDialogFragment.newInstance(null,null);
        datePicker.show(getChildFragmentManager(), "DatePickerFragment");
        // A chosen date is delivered to onDateSelected through this listener.
        datePicker.listener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        ApiClient.createService(context);
        PreferenceStore.getUserInfo(context);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_details, container, false);
        // Lets the layout's bound values follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.item_assign) {
            final FragmentManager fragManager = getChildFragmentManager();
            try {
                // Removes any dialog still registered under "ReassignDialog" so that showing it
                // again below does not add a second one with the same tag.
                FragmentTransaction fragTrans = fragManager.beginTransaction();
                Fragment fragment = fragManager.findFragmentByTag("ReassignDialog");
                if(fragment != null)
                    fragTrans.remove(fragment);
                fragTrans.addToBackStack(null);
                fragTrans.commit();
            }
            catch (Exception ex) {
                // A failed transaction is only logged, and the dialog is still shown.
                ex.printStackTrace();
            }
            {
                // The dialog is kept as a single shared instance and gets the current task as argument
                if(AssignDriverDialog.instance == null)
                    AssignDriverDialog.instance = new AssignDriverDialog();
                // The single shared dialog gets fresh arguments each time, so it always receives
                // the task currently shown here.
                Bundle args = new Bundle();
                args.putParcelable("Task", task);
                AssignDriverDialog.instance.setArguments(args);
                AssignDriverDialog fragment = AssignDriverDialog.instance;
                reassignDialog = fragment;
                fragment.listener = this;
                fragment.show(getChildFragmentManager(), "ReassignDialog");
            }
        }
        // Returns the superclass result even when the assign item was handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.hasRecordId = false;
        Bundle bundle = getArguments();
        // Each key overwrites shared fields, so when "Task" and "RecordID" or "TaskStatus" are
        // both given, the key visited last decides taskId or trackingStatus.
        for(String key : bundle.keySet()) {
            switch (key) {
                case "Task":
                    task = bundle.getParcelable(key);
                    // If the task or its tracking status is null, the exception is logged and
                    // fields already set keep their values. For example, with no tracking status,
                    // taskOn and taskId are set, trackingStatus stays "-1", and the task is loaded
                    // by id.
                    try {
                        taskOn = task.getTaskOn();
                        taskId = task.getTaskID();
                        trackingStatus = String.valueOf(task.getTrackingStatus().getStatus());
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;

                case "RecordID":
                    this.hasRecordId = true;
                    taskId = bundle.getString(key);
                    break;

                case "ReportOn":
                    taskOn = bundle.getString(key);
                    break;

                case "TaskStatus":
                    trackingStatus = bundle.getString(key);
                    break;
            }
        }

        // The adapter starts with no route points; they are filled from the argument task at once
        // when present.
        routeAdapter = new RoutePointAdapter(this, null, task);
        binding.taskList.setAdapter(routeAdapter);
        if(task != null && task.getRoutePoints() != null) {
            routeAdapter.routePoints = task.getRoutePoints();
            routeAdapter.notifyDataSetChanged();
        }
        binding.setTask(task);
        // The task is reloaded from the server even when it already came complete in the
        // arguments.
        refreshTask();
    }

    // Loads the task by its report date for some statuses, otherwise by its id
    public final void refreshTask() {
        // A non-numeric status throws, the exception is logged, and nothing is fetched. With a
        // record id, status 2 and a parseable taskOn, the task loads by date; if taskOn does not
        // parse, it loads by id. Without a record id, status 4 loads by date, while status 2 loads
        // by id.
        try {
            int status = Integer.parseInt(trackingStatus);
            if(status != -1) {
                if(this.hasRecordId) {
                    if(status == 2 || status == 3) {
                        if(AppUtils.parseDate(this.taskOn, null) != null) {
                            fetchTasksOn(taskOn);
                            return;
                        }
                    }
                }
                else if(status == 3 || status == 4 || status == 7) {
                    fetchTasksOn(taskOn);
                    return;
                }
            }

            fetchTaskById(taskId);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement FragmentCallback throws here; the exception is logged
            // and callbacks stays null.
            callbacks = (FragmentCallback) context;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and assignMenuItem stays null.
        setHasOptionsMenu(true);
        SimpleDateFormat dayFormatter = new SimpleDateFormat("dd", Locale.getDefault());
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String report = formatter.format(new Date());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items already in the menu, so only delivery_menu's entries appear.
        menu.clear();
        inflater.inflate(R.menu.delivery_menu, menu);
        // If a fetch finished before the menu existed, the title stays unset until the next
        // refresh calls updateMenuTitle.
        assignMenuItem = menu.findItem(R.id.item_assign);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDateSelected(String date) {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int id, long itemID) {    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(View view, int position) {
        // A negative position reloads the task through refreshTask instead of opening a route
        // point.
        if(position > -1) {
            Fragment fragment = new RouteInfoFragment();
            if(callbacks != null && task != null && task.getRoutePoints() != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("Task", task);
                // The position indexes the task's route point list, so it must be below that
                // list's size or get throws.
                bundle.putParcelable("Route", task.getRoutePoints().get(position));
                fragment.setArguments(bundle);

                // The host decides how RouteInfoFragment is displayed.
                callbacks.onFragmentReady(fragment);
            }
        }
        else {
            refreshTask();
        }
    }
}
