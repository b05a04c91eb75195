/*
 * Binds the new-service form's views into NewServiceFragment and handles its add button. The
 * constructor stores each required view on the fragment. It then attaches a click handler that
 * validates the form against the selection fields the fragment keeps. If validation passes, the
 * handler builds a ServiceReminder from the form and sends it to the server; otherwise it shows a
 * toast naming the first failed check. unbind clears the fields and the button listener, and may
 * be called only once.
 */
package com.oblavia.fleetroot.service_and_maintenance.adding_new;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.ServiceReminder;
import com.oblavia.fleetroot.model.ServiceType;
import com.oblavia.fleetroot.model.Vehicle;

import app.util.AppUtils;
import app.fleet.reminders.forms.AddServiceCallback;
import app.util.ApiClient;
import app.util.PreferenceStore;
import app.callbacks3.CreateServiceReminderCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NewServiceFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a second unbind throw.
   */
  public NewServiceFragment target;

  /**
   * The add button, kept so unbind can detach its listener.
   */
  public View buttonView;

  public NewServiceFragment_ViewBinding(final NewServiceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, so a mismatched
    // layout fails binding at once.
    target.etSelectVehicle = Utils.findRequiredViewAsType(source, R.id.etSelectVehicle, "field 'etSelectVehicle'", AutoCompleteTextView.class);
    target.aCServiceType = Utils.findRequiredViewAsType(source, R.id.aCServiceType, "field 'aCServiceType'", AutoCompleteTextView.class);
    target.ilServiceType = Utils.findRequiredViewAsType(source, R.id.ilServiceType, "field 'ilServiceType'", TextInputLayout.class);
    target.etOdometer = Utils.findRequiredViewAsType(source, R.id.etServiceOdometer, "field 'etOdometer'", EditText.class);
    target.linearOdometer = Utils.findRequiredViewAsType(source, R.id.linearOdometer, "field 'linearOdometer'", LinearLayout.class);
    target.etEngine = Utils.findRequiredViewAsType(source, R.id.etServiceHours, "field 'etEngine'", EditText.class);
    target.linearEngine = Utils.findRequiredViewAsType(source, R.id.linearEngineHours, "field 'linearEngine'", LinearLayout.class);
    target.etServiceOn = Utils.findRequiredViewAsType(source, R.id.etServiceOn, "field 'etServiceOn'", EditText.class);
    target.linearDates = Utils.findRequiredViewAsType(source, R.id.linearDates, "field 'linearDates'", LinearLayout.class);
    // tvRemindMe is looked up only so that its absence fails binding; it is not stored.
    Utils.findRequiredViewAsType(source, R.id.tvRemindMe, "field 'tvRemindMe'", TextView.class);
    target.etDueOdometer = Utils.findRequiredViewAsType(source, R.id.etDueServiceOdometer, "field 'etDueOdometer'", EditText.class);
    target.linearDueOdometer = Utils.findRequiredViewAsType(source, R.id.linearDueOdometer, "field 'linearDueOdometer'", LinearLayout.class);
    target.etDueEngine = Utils.findRequiredViewAsType(source, R.id.etDueServiceHours, "field 'etDueEngine'", EditText.class);
    target.linearDueEngine = Utils.findRequiredViewAsType(source, R.id.linearDueEngineHours, "field 'linearDueEngine'", LinearLayout.class);
    target.etDueServiceOn = Utils.findRequiredViewAsType(source, R.id.etDueServiceNextOn, "field 'etDueServiceOn'", EditText.class);
    target.linearDueDates = Utils.findRequiredViewAsType(source, R.id.linearDueServiceDates, "field 'linearDueDates'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.btnAddService, "field 'btnAddService' and method 'onViewClicked'");
    Utils.castView(view, R.id.btnAddService, "field 'btnAddService'", Button.class);
    buttonView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks on the add button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        if (clicked.getId() == R.id.btnAddService) {
          // Validate the form, then send the service reminder to the server
          String message;
          // Names are matched case-insensitively against the field text, so a pick later edited by
          // hand, or never made (null), fails.
          if (target.selectedVehicleNo == null
              || !target.selectedVehicleNo.toLowerCase().equals(target.etSelectVehicle.getText().toString().toLowerCase())) {
            message = target.getString(R.string.please_select_vehicle);
          } else if (target.selectedServiceName == null
              || !target.selectedServiceName.toLowerCase().equals(target.aCServiceType.getText().toString().toLowerCase())) {
            message = target.getString(R.string.select_service_type);
          } else if (target.linearDates.getVisibility() == View.VISIBLE
              && TextUtils.isEmpty(target.etServiceOn.getText())) {
            message = target.getString(R.string.select_the_next_service_date);
          } else if (target.linearEngine.getVisibility() == View.VISIBLE
              && TextUtils.isEmpty(target.etEngine.getText())) {
            message = target.getString(R.string.enter_engine_hours);
          } else if (target.linearOdometer.getVisibility() == View.VISIBLE
              && TextUtils.isEmpty(target.etOdometer.getText())) {
            message = target.getString(R.string.enter_odometer_due);
          } else {
            target.showProgressDialog(target.context);
            // Only the service type's name and id and the vehicle id go into the nested objects;
            // the vehicle number serves validation only.
            ServiceType type = new ServiceType();
            type.setName(target.selectedServiceName);
            type.setServiceTypeId(target.selectedServiceTypeId);
            Vehicle vehicle = new Vehicle();
            vehicle.setVehicleID(target.selectedVehicleId);
            ServiceReminder reminder = new ServiceReminder();
            reminder.setClientID(PreferenceStore.getClientId(target.context));
            reminder.setPartnerID(PreferenceStore.getPartnerId(target.context));
            reminder.setVehicle(vehicle);
            reminder.setServiceType(type);
            // The due date is the date text, a space, then the current time, such as 14:05:09.
            reminder.setDueDate(target.etServiceOn.getText().toString().concat(" ")
                .concat(new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date())));
            // etOdometer feeds dueKms and etEngine feeds engineHours. The three due fields feed
            // the reminder-before values for kms, engine hours and days, each through
            // AppUtils.parseNumber.
            reminder.setDueKms(AppUtils.parseNumber(target.etOdometer.getText()));
            reminder.setEngineHours(AppUtils.parseNumber(target.etEngine.getText()));
            reminder.setReminderBeforeKms(AppUtils.parseNumber(target.etDueOdometer.getText()));
            reminder.setReminderBeforeEngineHrs(AppUtils.parseNumber(target.etDueEngine.getText()));
            reminder.setReminderBeforeDays(AppUtils.parseNumber(target.etDueServiceOn.getText()));
            Context localContext = target.context;
            // AddServiceCallback gets the fragment and is wrapped in CreateServiceReminderCallback
            // for the async request. Returning here keeps the toast for failed checks only.
            AddServiceCallback callback = new AddServiceCallback(target);
            ApiClient.createService(localContext).createServiceReminder(reminder).enqueue(new CreateServiceReminderCallback(callback));
            return;
          }
          target.showToast(message);
        }
      }
    });
    // Bound during ButterKnife.bind in onCreateView, before onViewCreated sets its end-icon
    // listener.
    target.ilNextServiceOn = Utils.findRequiredViewAsType(source, R.id.ilNextServiceOn, "field 'ilNextServiceOn'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    NewServiceFragment target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSelectVehicle = null;
    target.aCServiceType = null;
    target.ilServiceType = null;
    target.etOdometer = null;
    target.linearOdometer = null;
    target.etEngine = null;
    target.linearEngine = null;
    target.etServiceOn = null;
    target.linearDates = null;
    target.etDueOdometer = null;
    target.linearDueOdometer = null;
    target.etDueEngine = null;
    target.linearDueEngine = null;
    target.etDueServiceOn = null;
    target.linearDueDates = null;
    target.ilNextServiceOn = null;

    // Removing the listener drops the handler's captured reference to the fragment.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
