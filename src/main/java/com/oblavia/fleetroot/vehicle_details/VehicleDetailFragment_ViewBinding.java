/*
 * Binds the vehicle-detail fragment's widgets to the fragment's fields and routes six clickable
 * widgets to the fragment's single onViewClicked handler. The constructor looks up each widget by
 * its resource id in the inflated source view, casts it and stores it on the fragment. It keeps
 * every widget that got a click listener in a field of its own, so that unbind can later detach
 * the listeners. The constructor must run first, and unbind may then be called once: it clears the
 * fragment's widget fields and listeners, and a second call throws.
 */
package com.oblavia.fleetroot.vehicle_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblavia.fleetroot.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can release the bindings when the fragment's
 * view goes away.
 */
public class VehicleDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  public VehicleDetailFragment target;

  /**
   * Each of the six click-view fields holds a widget that received a click listener, kept so
   * unbind can set its listener back to null; the history-icon widget is never stored on the
   * fragment, so this binding holds the only reference to it.
   */
  public View liveClickView;
  public View callClickView;
  public View locationClickView;
  public View favClickView;
  public View historyIconClickView;
  public View historyClickView;

  /**
   * Runs after the fragment's layout is inflated; source must be that layout's root, since every
   * id is looked up beneath it. Any required id missing from the layout, or of the wrong widget
   * type, makes ButterKnife throw with the quoted field description in the message, so a layout
   * change that drops or retypes one of these ids breaks construction.
   */
  public VehicleDetailFragment_ViewBinding(
      final VehicleDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step; the quoted string is used only in the
    // error message.
    target.ivVehiType =
        Utils.findRequiredViewAsType(source, R.id.ivVehiType, "field 'ivVehiType'", ImageView.class);
    target.tvVehicleStatus =
        Utils.findRequiredViewAsType(source, R.id.tvVehicleStatus, "field 'tvVehicleStatus'",
            TextView.class);
    // Clickable widgets are found as plain Views first, so the same reference can be cast for the
    // field and also kept for listener removal; the shared local view is reused for each clickable
    // widget in turn.
    View view =
        Utils.findRequiredView(source, R.id.llLive, "field 'llLive' and method 'onViewClicked'");
    target.llLive = Utils.castView(view, R.id.llLive, "field 'llLive'", LinearLayout.class);
    liveClickView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled. The listener forwards the clicked view, so onViewClicked has to tell the six
    // sources apart, for example by the view's id.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.llFuel = Utils.findRequiredViewAsType(source, R.id.llFuel, "field 'llFuel'", LinearLayout.class);
    target.tvLastRunning =
        Utils.findRequiredViewAsType(source, R.id.tvLastRunning, "field 'tvLastRunning'",
            TextView.class);
    target.tvOdometer = Utils.findRequiredViewAsType(source, R.id.tvOdometer, "field 'tvOdometer'",
        TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'",
        TextView.class);
    // The id is still required here, so this lookup throws if the layout lacks it, even though the
    // result is kept only in a local.
    LinearLayout linearDetailsFooter =
        Utils.findRequiredViewAsType(source, R.id.linearDetailsFooter, "field 'linearDetailsFooter'",
            LinearLayout.class);
    target.tvVehicleStatusTime =
        Utils.findRequiredViewAsType(source, R.id.tvVehicleStatusTime, "field 'tvVehicleStatusTime'",
            TextView.class);
    target.tvVehicleUpdatedTime =
        Utils.findRequiredViewAsType(source, R.id.tvVehicleUpdatedTime, "field 'tvVehicleUpdatedTime'",
            TextView.class);
    target.tvVehicleSpeed =
        Utils.findRequiredViewAsType(source, R.id.tvVehicleSpeed, "field 'tvVehicleSpeed'",
            TextView.class);
    target.tvFuelLevel =
        Utils.findRequiredViewAsType(source, R.id.tvFuelLevel, "field 'tvFuelLevel'", TextView.class);
    target.tvHorometer =
        Utils.findRequiredViewAsType(source, R.id.tvHorometer, "field 'tvHorometer'", TextView.class);
    target.tvAir = Utils.findRequiredViewAsType(source, R.id.tvAir, "field 'tvAir'", TextView.class);
    target.tvSeatBelt =
        Utils.findRequiredViewAsType(source, R.id.tvSeatBelt, "field 'tvSeatBelt'", TextView.class);
    target.tvDoorOpen =
        Utils.findRequiredViewAsType(source, R.id.tvDoorOpen, "field 'tvDoorOpen'", TextView.class);
    target.tvEngineTemp =
        Utils.findRequiredViewAsType(source, R.id.tvEngineTemp, "field 'tvEngineTemp'", TextView.class);
    target.tvEngineRPM =
        Utils.findRequiredViewAsType(source, R.id.tvEngineRPM, "field 'tvEngineRPM'", TextView.class);
    TextView tvIOTSensors =
        Utils.findRequiredViewAsType(source, R.id.tvIOTSensors, "field 'tvIOTSensors'", TextView.class);
    target.tvHummiditySensor =
        Utils.findRequiredViewAsType(source, R.id.tvHummiditySensor, "field 'tvHummiditySensor'",
            TextView.class);
    target.tvSignalSensor =
        Utils.findRequiredViewAsType(source, R.id.tvSignalSensor, "field 'tvSignalSensor'", TextView.class);
    target.tvBattary =
        Utils.findRequiredViewAsType(source, R.id.tvBattary, "field 'tvBattary'", TextView.class);
    LinearLayout llIoTSensors =
        Utils.findRequiredViewAsType(source, R.id.llIoTSensors, "field 'llIoTSensors'", LinearLayout.class);
    target.tvSatellite =
        Utils.findRequiredViewAsType(source, R.id.tvSatellite, "field 'tvSatellite'", TextView.class);
    TextView tvTemperature =
        Utils.findRequiredViewAsType(source, R.id.tvTemperature, "field 'tvTemperature'", TextView.class);
    ImageView ivTemperature =
        Utils.findRequiredViewAsType(source, R.id.ivTemperature, "field 'ivTemperature'", ImageView.class);
    target.tvTemperatureLabel1 =
        Utils.findRequiredViewAsType(source, R.id.tvTemperatureLabel1, "field 'tvTemperatureLabel1'",
            TextView.class);
    target.tvTemperature1 =
        Utils.findRequiredViewAsType(source, R.id.tvTemperature1, "field 'tvTemperature1'", TextView.class);
    // The four temperature rows follow one pattern, with a label, a value and a RelativeLayout
    // container per slot numbered 1 to 4. The fragment can show or hide each slot on its own.
    target.llTemp1 =
        Utils.findRequiredViewAsType(source, R.id.llTemp1, "field 'llTemp1'", RelativeLayout.class);
    target.tvTemperatureLabel2 =
        Utils.findRequiredViewAsType(source, R.id.tvTemperatureLabel2, "field 'tvTemperatureLabel2'",
            TextView.class);
    target.tvTemperature2 =
        Utils.findRequiredViewAsType(source, R.id.tvTemperature2, "field 'tvTemperature2'", TextView.class);
    target.llTemp2 =
        Utils.findRequiredViewAsType(source, R.id.llTemp2, "field 'llTemp2'", RelativeLayout.class);
    target.tvTemperatureLabel3 =
        Utils.findRequiredViewAsType(source, R.id.tvTemperatureLabel3, "field 'tvTemperatureLabel3'",
            TextView.class);
    target.tvTemperature3 =
        Utils.findRequiredViewAsType(source, R.id.tvTemperature3, "field 'tvTemperature3'", TextView.class);
    target.llTemp3 =
        Utils.findRequiredViewAsType(source, R.id.llTemp3, "field 'llTemp3'", RelativeLayout.class);
    target.tvTemperatureLabel4 =
        Utils.findRequiredViewAsType(source, R.id.tvTemperatureLabel4, "field 'tvTemperatureLabel4'",
            TextView.class);
    target.tvTemperature4 =
        Utils.findRequiredViewAsType(source, R.id.tvTemperature4, "field 'tvTemperature4'", TextView.class);
    target.llTemp4 =
        Utils.findRequiredViewAsType(source, R.id.llTemp4, "field 'llTemp4'", RelativeLayout.class);
    target.llTemp =
        Utils.findRequiredViewAsType(source, R.id.llTemp, "field 'llTemp'", LinearLayout.class);
    target.rlVehicleSensors =
        Utils.findRequiredViewAsType(source, R.id.rlVehicleSensors, "field 'rlVehicleSensors'",
            RelativeLayout.class);
    // This is the second clickable widget; its listener is remembered in callClickView.
    view = Utils.findRequiredView(source, R.id.ivCall, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = Utils.castView(view, R.id.ivCall, "field 'ivCall'", ImageView.class);
    callClickView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.tvDriverName =
        Utils.findRequiredViewAsType(source, R.id.tvDriverName, "field 'tvDriverName'", TextView.class);
    // The location text is both displayed and clickable, so it is bound to a field and also kept
    // in locationClickView.
    view =
        Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    locationClickView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    RelativeLayout rlhorometer =
        Utils.findRequiredViewAsType(source, R.id.rlhorometer, "field 'rlhorometer'", RelativeLayout.class);
    target.ivAirCon =
        Utils.findRequiredViewAsType(source, R.id.ivAirCon, "field 'ivAirCon'", ImageView.class);
    target.ivSeatBelt =
        Utils.findRequiredViewAsType(source, R.id.ivSeatBelt, "field 'ivSeatBelt'", ImageView.class);
    target.ivDoorOpen =
        Utils.findRequiredViewAsType(source, R.id.ivDoorOpen, "field 'ivDoorOpen'", ImageView.class);
    // The favourite icon sends its clicks to the same handler as the others.
    view =
        Utils.findRequiredView(source, R.id.ivFav, "field 'ivFav' and method 'onViewClicked'");
    target.ivFav = Utils.castView(view, R.id.ivFav, "field 'ivFav'", ImageView.class);
    favClickView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.llTodayKms =
        Utils.findRequiredViewAsType(source, R.id.llTodayKms, "field 'llTodayKms'", LinearLayout.class);
    target.llOdometer =
        Utils.findRequiredViewAsType(source, R.id.llOdometer, "field 'llOdometer'", LinearLayout.class);
    target.llHorometer =
        Utils.findRequiredViewAsType(source, R.id.llHorometer, "field 'llHorometer'", LinearLayout.class);
    LinearLayout llSpeed =
        Utils.findRequiredViewAsType(source, R.id.llSpeed, "field 'llSpeed'", LinearLayout.class);
    target.tvVehicleNumber =
        Utils.findRequiredViewAsType(source, R.id.tvVehicleNumber, "field 'tvVehicleNumber'",
            TextView.class);
    ImageView ivLiveTracking =
        Utils.findRequiredViewAsType(source, R.id.ivLiveTracking, "field 'ivLiveTracking'",
            ImageView.class);
    // The history icon is cast only to check its type; the fragment gets no field for it, and the
    // click wiring goes through historyIconClickView.
    view = Utils.findRequiredView(source, R.id.ivHistory, "field 'ivHistory' and method 'onViewClicked'");
    ImageView ivHistory = Utils.castView(view, R.id.ivHistory, "field 'ivHistory'", ImageView.class);
    historyIconClickView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // The history container is a separate click source from the history icon above, so both can
    // trigger the same handler.
    view =
        Utils.findRequiredView(source, R.id.llHistory, "field 'llHistory' and method 'onViewClicked'");
    target.llHistory = Utils.castView(view, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
    historyClickView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    LinearLayout llLiveHistory =
        Utils.findRequiredViewAsType(source, R.id.llLiveHistory, "field 'llLiveHistory'", LinearLayout.class);
    target.ivVehicleStatus =
        Utils.findRequiredViewAsType(source, R.id.ivVehicleStatus, "field 'ivVehicleStatus'",
            ImageView.class);
    RelativeLayout llSince =
        Utils.findRequiredViewAsType(source, R.id.llSince, "field 'llSince'", RelativeLayout.class);
    ImageView ivSync =
        Utils.findRequiredViewAsType(source, R.id.ivSync, "field 'ivSync'", ImageView.class);
    // The field name refreshLayout differs from the layout id swipeRefresh; the error text uses
    // the field name.
    target.refreshLayout =
        Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'refreshLayout'",
            SwipeRefreshLayout.class);
  }

  /**
   * Reverses the constructor's work. The fragment's fields are nulled so the detached widgets can
   * be garbage collected, and each listener is cleared so a widget no longer refers back to the
   * fragment through its listener.
   */
  @Override
  public void unbind() {
    VehicleDetailFragment target = this.target;
    // A second call finds target already null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so if a later step throws, a retry still fails
    // at the check above rather than running again.
    this.target = null;

    // Only widgets stored on the fragment are nulled here; widgets kept only in constructor locals
    // need no clearing.
    target.ivVehiType = null;
    target.tvVehicleStatus = null;
    target.llLive = null;
    target.llFuel = null;
    target.tvLastRunning = null;
    target.tvOdometer = null;
    target.tvDistance = null;
    target.tvVehicleStatusTime = null;
    target.tvVehicleUpdatedTime = null;
    target.tvVehicleSpeed = null;
    target.tvFuelLevel = null;
    target.tvHorometer = null;
    target.tvAir = null;
    target.tvSeatBelt = null;
    target.tvDoorOpen = null;
    target.tvEngineTemp = null;
    target.tvEngineRPM = null;
    target.tvHummiditySensor = null;
    target.tvSignalSensor = null;
    target.tvBattary = null;
    target.tvSatellite = null;
    target.tvTemperatureLabel1 = null;
    target.tvTemperature1 = null;
    target.llTemp1 = null;
    target.tvTemperatureLabel2 = null;
    target.tvTemperature2 = null;
    target.llTemp2 = null;
    target.tvTemperatureLabel3 = null;
    target.tvTemperature3 = null;
    target.llTemp3 = null;
    target.tvTemperatureLabel4 = null;
    target.tvTemperature4 = null;
    target.llTemp4 = null;
    target.llTemp = null;
    target.rlVehicleSensors = null;
    target.ivCall = null;
    target.tvDriverName = null;
    target.tvLocation = null;
    target.ivAirCon = null;
    target.ivSeatBelt = null;
    target.ivDoorOpen = null;
    target.ivFav = null;
    target.llTodayKms = null;
    target.llOdometer = null;
    target.llHorometer = null;
    target.tvVehicleNumber = null;
    target.llHistory = null;
    target.ivVehicleStatus = null;
    target.refreshLayout = null;

    // Listeners are removed through the saved click views rather than the fragment's fields, which
    // are already null at this point and do not include the history icon.
    liveClickView.setOnClickListener(null);
    liveClickView = null;
    callClickView.setOnClickListener(null);
    callClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    favClickView.setOnClickListener(null);
    favClickView = null;
    historyIconClickView.setOnClickListener(null);
    historyIconClickView = null;
    historyClickView.setOnClickListener(null);
    historyClickView = null;
  }
}
