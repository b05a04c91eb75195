/*
 * Lets the user write a broadcast message, pick a trip schedule, and choose delivery channels and
 * recipients, then posts it to the server. onCreateDialog builds the view and starts an
 * asynchronous request whose results TripFilterListListener writes into allTrips and
 * filteredTrips. It also wires both dropdowns to onItemClick, where a trip-type pick rebuilds
 * filteredTrips and a trip pick stores its schedule ID. On send, onClick copies the form into
 * broadcast and hands the reply to BroadcastSendListener, which calls listener so the host can
 * close the dialog; the cancel button reaches the same listener.
 */
package app.trip.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Broadcast;
import com.oblavia.fleetroot.model.TripFilter;

import app.util.ApiClient;
import app.util.PreferenceStore;
import app.callbacks2.ItemClickCallback;
import app.callbacks3.FleetrootStatusCallback;
import app.callbacks3.TripFilterCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Broadcast dialog fragment.
 */
public class BroadcastDialogFragment extends DialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    public EditText messageInput;
    public CheckBox emailCheckBox;
    public CheckBox notificationCheckBox;
    public CheckBox smsCheckBox;
    public RadioGroup notifyTypeGroup;
    public Button sendButton;
    public Button cancelButton;
    /**
     * Request body, created anew in each onCreateDialog with the client ID already set; onClick
     * fills in the remaining fields just before sending.
     */
    public Broadcast broadcast;
    /**
     * Set by the host. It is called with the clicked view on cancel and with a null view once a
     * send completes or fails; while null, both are ignored.
     */
    public ItemClickCallback listener;
    public View dialogView;
    public AutoCompleteTextView tripsInput;
    public AutoCompleteTextView tripTypeInput;
    public AlertDialog alertDialog;
    /**
     * Backed directly by filteredTrips, so clearing or adding to that list and then calling
     * notifyDataSetChanged updates the trip dropdown.
     */
    public ArrayAdapter<TripFilter> tripFilterAdapter;
    public ArrayAdapter<String> tripTypeAdapter;
    /**
     * Context for toasts and adapters; it is null when the framework recreates the fragment
     * through the no-argument constructor, and onCreateDialog then falls back to getActivity().
     */
    public Activity activity;

    @SuppressLint("ValidFragment")
    public BroadcastDialogFragment(Activity activity) {
        this.activity = activity;
    }

    /**
     * Instantiates a new Broadcast dialog fragment.
     */
    public BroadcastDialogFragment() {
    }

    /**
     * Holds at most one ID, because each trip pick clears it first; if no trip was picked it stays
     * empty and is sent as an empty list.
     */
    public List<String> selectedScheduleIds = new ArrayList<>();
    public List<TripFilter> filteredTrips = new ArrayList<>();
    public List<TripFilter> allTrips;
    public TripFilter selectedTrip;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnSubmit: {
                // Rejects an empty or whitespace-only message: for example "   " trims to length
                // 0, so a toast appears and the dialog stays open without sending.
                if (TextUtils.isEmpty(messageInput.getText()) || messageInput.getText().toString().trim().length() <= 0) {
                    Toast.makeText(activity, getString(R.string.enter_message), Toast.LENGTH_SHORT).show();
                    return;
                }
                broadcast.setNotifyUsingNotification(notificationCheckBox.isChecked());
                broadcast.setNotifyUsingEmail(emailCheckBox.isChecked());
                broadcast.setNotifyUsingSms(smsCheckBox.isChecked());
                broadcast.setMessage(messageInput.getText().toString());
                broadcast.setTripScheduleIds(selectedScheduleIds);
                // Both recipient flags come from one radio group, so at most one is true; with no
                // button checked both are false.
                broadcast.setNotifyToDriver(notifyTypeGroup.getCheckedRadioButtonId() == R.id.rbDriver);
                broadcast.setNotifyToParent(notifyTypeGroup.getCheckedRadioButtonId() == R.id.rbParent);
                ApiClient.createService(getContext()).sendBroadcastByTripSchedule(broadcast)
                        .enqueue(new FleetrootStatusCallback(new BroadcastSendListener(BroadcastDialogFragment.this)));
            }
            break;
            // Reached by the cancel button, the only other view registered here; control passes to
            // the host, which decides whether to close the dialog.
            default: {
                if (listener != null) {
                    listener.onItemClick(v, 0);
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterView == null) {
            return;
        }

        if (adapterView.getAdapter() == tripTypeAdapter) {
            filteredTrips.clear();
            // Position 0 is the "all" entry. Positions 1 and 2 are compared directly with each
            // trip's type, so pickup trips match only with type 1 and drop-off trips only with
            // type 2.
            if (position != 0) {
                if (allTrips != null) {
                    for (TripFilter filter : allTrips) {
                        if (filter.getTripType() == position) {
                            filteredTrips.add(filter);
                        }
                    }
                }

            } else {
                filteredTrips.addAll(allTrips);
            }
            tripFilterAdapter.notifyDataSetChanged();
        } else {
            // The position indexes the adapter's currently shown items, so the trip is read from the adapter.
            selectedScheduleIds.clear();
            selectedTrip = (TripFilter) adapterView.getItemAtPosition(position);
            selectedScheduleIds.add(selectedTrip.getTripScheduleID());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog existingDialog = getDialog();
        if (existingDialog != null) {
            // Keeps the soft keyboard up while the dialog window shows, ready for the message
            // field.
            existingDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) {
            activity = getActivity();
        }
        Dialog existingDialog = getDialog();
        if (existingDialog != null) {
            existingDialog.setTitle("");
        }
        broadcast = new Broadcast();
        broadcast.setClientID(PreferenceStore.getUserInfo(activity).getClientID());
        LayoutInflater factory = LayoutInflater.from(getActivity());
        dialogView = factory.inflate(R.layout.dialog_broadcast_message, null);
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setView(dialogView);

        List<String> tripTypeList = new ArrayList<>();
        // The order here fixes the positions that onItemClick compares against trip types: 0 all,
        // 1 pickup, 2 drop off.
        tripTypeList.add(getString(R.string.all));
        tripTypeList.add(getString(R.string.pickup));
        tripTypeList.add(getString(R.string.drop_off));

        allTrips = new ArrayList<>();
        Context context = getContext();
        // Only the client ID is set on this filter; Gson turns it into the JSON string that the
        // trip-list request takes.
        TripFilter filterArgs = new TripFilter();
        filterArgs.setClientID(PreferenceStore.getClientId(context));
        String filter = new Gson().toJson(filterArgs);
        ApiClient.createService(context).getTripScheduleIdAndName(filter)
                .enqueue(new TripFilterCallback(new TripFilterListListener(this)));

        sendButton = dialogView.findViewById(R.id.btnSubmit);
        notifyTypeGroup = dialogView.findViewById(R.id.rbNotifyType);
        RadioButton driverRadio = dialogView.findViewById(R.id.rbDriver);
        RadioButton parentRadio = dialogView.findViewById(R.id.rbParent);
        cancelButton = dialogView.findViewById(R.id.btnCancel);
        emailCheckBox = dialogView.findViewById(R.id.cbEmail);
        notificationCheckBox = dialogView.findViewById(R.id.cbNotification);
        smsCheckBox = dialogView.findViewById(R.id.cbSMS);
        cancelButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        tripTypeInput = dialogView.findViewById(R.id.etTripType);
        tripsInput = dialogView.findViewById(R.id.etTrips);
        messageInput = dialogView.findViewById(R.id.etMessage);
        tripFilterAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, filteredTrips);
        tripFilterAdapter.setDropDownViewResource(com.karumi.dexter.R.layout.support_simple_spinner_dropdown_item);
        tripsInput.setAdapter(tripFilterAdapter);

        tripTypeAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, tripTypeList);
        tripTypeAdapter.setDropDownViewResource(com.karumi.dexter.R.layout.support_simple_spinner_dropdown_item);
        tripTypeInput.setAdapter(tripTypeAdapter);
        tripTypeInput.setOnItemClickListener(this);
        tripsInput.setOnItemClickListener(this);
        alertDialog = dialog.create();
        // Back presses and outside taps do not close the dialog, so closing is left to listener.
        alertDialog.setCancelable(false);
        alertDialog.show();

        return alertDialog;
    }
}
