/*
 * Binds the new-renewal form's views into NewRenewalFragment and handles its add button. The
 * constructor looks up each required view by id and stores it on the fragment. It then attaches a
 * click handler that checks the typed text against the vehicle and renewal type the fragment
 * recorded as picked. It either shows a toast for the first failed check or builds a
 * RenewalReminder and sends it to the server. unbind releases the views and the listener, and may
 * run only once per binding.
 */
package com.oblavia.fleetroot.service_and_maintenance.adding_new;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.RenewalReminder;
import com.oblavia.fleetroot.model.RenewalType;
import com.oblavia.fleetroot.model.Vehicle;

import app.fleet.reminders.forms.RenewalSaveCallback;
import app.util.ApiClient;
import app.util.PreferenceStore;
import app.callbacks3.AddRenewalReminderCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NewRenewalFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  public NewRenewalFragment target;

  /**
   * The add button, kept so unbind can remove its click listener.
   */
  public View buttonView;

  public NewRenewalFragment_ViewBinding(final NewRenewalFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is missing or the view is of another class, so
    // a layout without one of these fields fails here rather than later.
    target.etSelectVehicle = Utils.findRequiredViewAsType(source, R.id.etSelectVehicle, "field 'etSelectVehicle'", AutoCompleteTextView.class);
    target.etRenewalType = Utils.findRequiredViewAsType(source, R.id.etRenewalType, "field 'etRenewalType'", AutoCompleteTextView.class);
    target.etValidFrom = Utils.findRequiredViewAsType(source, R.id.etValidFrom, "field 'etValidFrom'", EditText.class);
    target.etValidUpto = Utils.findRequiredViewAsType(source, R.id.etValidUpto, "field 'etValidUpto'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btnAddRenewal, "field 'btnAddRenewal' and method 'onViewClicked'");
    Utils.castView(view, R.id.btnAddRenewal, "field 'btnAddRenewal'", Button.class);
    buttonView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks on the add button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        if (clicked.getId() == R.id.btnAddRenewal) {
          // Validate the form, then send the renewal reminder to the server
          String message;
          // Picked values are compared case-insensitively with the field text: picking AB12 and
          // showing "ab12" passes. Editing the text after picking, or never picking (null), fails.
          if (target.vehicleNo == null
              || !target.vehicleNo.toLowerCase().equals(target.etSelectVehicle.getText().toString().toLowerCase())) {
            message = target.getString(R.string.please_select_vehicle);
          } else if (target.renewalTypeName == null
              || !target.renewalTypeName.toLowerCase().equals(target.etRenewalType.getText().toString().toLowerCase())) {
            message = target.getString(R.string.select_renewal_type);
          } else if (TextUtils.isEmpty(target.etValidFrom.getText()) || TextUtils.isEmpty(target.etValidUpto.getText())) {
            message = target.getString(R.string.select_the_next_service_date);
          } else {
            target.showProgressDialog(target.context);
            // Only the ids and names recorded at pick time go into the nested Vehicle and
            // RenewalType objects.
            Vehicle vehicle = new Vehicle();
            vehicle.setVehicleID(target.vehicleId);
            vehicle.setVehicleNo(target.vehicleNo);
            RenewalType type = new RenewalType();
            type.setRenewalTypeID(target.renewalTypeId);
            type.setName(target.renewalTypeName);
            RenewalReminder reminder = new RenewalReminder();
            reminder.setClientID(PreferenceStore.getClientId(target.context));
            reminder.setVehicle(vehicle);
            reminder.setRenewalType(type);
            // Each date gets the current time of day appended, as the field text, a space, then a
            // time such as 14:05:09. The time is read separately for each date, so the two can
            // differ by a second.
            reminder.setDueDate(target.etValidFrom.getText().toString().concat(" ")
                .concat(new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date())));
            reminder.setExpiryDate(target.etValidUpto.getText().toString().concat(" ")
                .concat(new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date())));
            Context localContext = target.context;
            RenewalSaveCallback callback = new RenewalSaveCallback(target);
            // The request runs asynchronously with RenewalSaveCallback wrapped in
            // AddRenewalReminderCallback. Returning here means the toast below runs only when a
            // check failed.
            ApiClient.createService(localContext).addRenewalReminder(reminder).enqueue(new AddRenewalReminderCallback(callback));
            return;
          }
          target.showToast(message);
        }
      }
    });
    // Looked up only so that a layout without ilRenewalType fails binding; the result is not
    // stored.
    Utils.findRequiredViewAsType(source, R.id.ilRenewalType, "field 'ilRenewalType'", TextInputLayout.class);
    target.ilValidFrom = Utils.findRequiredViewAsType(source, R.id.ilValidFrom, "field 'ilValidFrom'", TextInputLayout.class);
    target.ilValidUpto = Utils.findRequiredViewAsType(source, R.id.ilValidUpto, "field 'ilValidUpto'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    NewRenewalFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSelectVehicle = null;
    target.etRenewalType = null;
    target.etValidFrom = null;
    target.etValidUpto = null;
    target.ilValidFrom = null;
    target.ilValidUpto = null;

    // Removing the listener drops the anonymous handler's captured reference to the fragment.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
