/*
 * Connects the view fields of VehiclesAdapter.ViewHolderOld to views in an inflated row, in the
 * form ButterKnife uses. The constructor looks up each view by resource id inside the given source
 * view and writes it into the holder's public fields. unbind later sets those same fields back to
 * null. Construction needs an existing holder, and unbind may succeed only once per binding
 * object.
 */
package com.oblavia.fleetroot.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.oblavia.fleetroot.R;

import butterknife.internal.Utils;

/**
 * Holds the one holder it filled so that unbind can clear it. An instance is single-use, because
 * target becomes null after the first unbind.
 */
public class VehiclesAdapter$ViewHolderOld_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  public VehiclesAdapter.ViewHolderOld target;

  /**
   * Each lookup throws when its id is absent under source or the view is not of the requested
   * class, and the quoted field text goes into that message. A layout change that drops or retypes
   * one of these views therefore makes holder construction fail instead of leaving a field null.
   */
  public VehiclesAdapter$ViewHolderOld_ViewBinding(VehiclesAdapter.ViewHolderOld viewHolderOld,
      View source) {
    this.target = viewHolderOld;
    viewHolderOld.tvVehicleNumber = Utils.findRequiredViewAsType(source, R.id.tvVehicleNumber, "field 'tvVehicleNumber'", TextView.class);
    viewHolderOld.ivVehicleType = Utils.findRequiredViewAsType(source, R.id.ivVehicleType, "field 'ivVehicleType'", ImageView.class);
    viewHolderOld.tvVehicleLocation = Utils.findRequiredViewAsType(source, R.id.tvVehicleLocation, "field 'tvVehicleLocation'", TextView.class);
    // Looked up so the view must exist, but kept only in a local. The holder gets no field for it
    // and unbind has nothing to clear; the same holds for ivOdometerKm, llMiddle and
    // llTimeAndStatus.
    LinearLayout llLocation = Utils.findRequiredViewAsType(source, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    ImageView ivOdometerKm = Utils.findRequiredViewAsType(source, R.id.ivOdometerKm, "field 'ivOdometerKm'", ImageView.class);
    viewHolderOld.tvVehicleOdometer = Utils.findRequiredViewAsType(source, R.id.tvVehicleOdometer, "field 'tvVehicleOdometer'", TextView.class);
    viewHolderOld.tvVehicleSpeed = Utils.findRequiredViewAsType(source, R.id.tvVehicleSpeed, "field 'tvVehicleSpeed'", TextView.class);
    viewHolderOld.tvFuelLevel = Utils.findRequiredViewAsType(source, R.id.tvFuelLevel, "field 'tvFuelLevel'", TextView.class);
    viewHolderOld.tvTimeStamp = Utils.findRequiredViewAsType(source, R.id.tvTimeStamp, "field 'tvTimeStamp'", TextView.class);
    LinearLayout llMiddle = Utils.findRequiredViewAsType(source, R.id.llMiddle, "field 'llMiddle'", LinearLayout.class);
    viewHolderOld.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    viewHolderOld.ivAllVehicleStatus = Utils.findRequiredViewAsType(source, R.id.ivAllVehicleStatus, "field 'ivAllVehicleStatus'", ImageView.class);
    viewHolderOld.tvAllTimeStamp = Utils.findRequiredViewAsType(source, R.id.tvAllTimeStamp, "field 'tvAllTimeStamp'", TextView.class);
    RelativeLayout llTimeAndStatus = Utils.findRequiredViewAsType(source, R.id.llTimeAndStatus, "field 'llTimeAndStatus'", RelativeLayout.class);
    viewHolderOld.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    viewHolderOld.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", RelativeLayout.class);
    viewHolderOld.tvTemperature1 = Utils.findRequiredViewAsType(source, R.id.tvTemperature1, "field 'tvTemperature1'", TextView.class);
    viewHolderOld.tvTemperature1L = Utils.findRequiredViewAsType(source, R.id.tvTemperature1L, "field 'tvTemperature1L'", TextView.class);
    viewHolderOld.tvTemperature2L = Utils.findRequiredViewAsType(source, R.id.tvTemperature2L, "field 'tvTemperature2L'", TextView.class);
    viewHolderOld.tvTemperature3L = Utils.findRequiredViewAsType(source, R.id.tvTemperature3L, "field 'tvTemperature3L'", TextView.class);
    viewHolderOld.llTemp1 = Utils.findRequiredViewAsType(source, R.id.llTemp1, "field 'llTemp1'", LinearLayout.class);
    viewHolderOld.tvTemperature2 = Utils.findRequiredViewAsType(source, R.id.tvTemperature2, "field 'tvTemperature2'", TextView.class);
    viewHolderOld.llTemp2 = Utils.findRequiredViewAsType(source, R.id.llTemp2, "field 'llTemp2'", LinearLayout.class);
    viewHolderOld.tvTemperature3 = Utils.findRequiredViewAsType(source, R.id.tvTemperature3, "field 'tvTemperature3'", TextView.class);
    viewHolderOld.llTemp3 = Utils.findRequiredViewAsType(source, R.id.llTemp3, "field 'llTemp3'", LinearLayout.class);
    viewHolderOld.llIoTSensors = Utils.findRequiredViewAsType(source, R.id.llIoTSensors, "field 'llIoTSensors'", LinearLayout.class);
    viewHolderOld.llTemperatureSensor = Utils.findRequiredViewAsType(source, R.id.llTemperatureSensor, "field 'llTemperatureSensor'", LinearLayout.class);
    viewHolderOld.ivAirCon = Utils.findRequiredViewAsType(source, R.id.ivAirCon, "field 'ivAirCon'", ImageView.class);
    viewHolderOld.ivSeatBelt = Utils.findRequiredViewAsType(source, R.id.ivSeatBelt, "field 'ivSeatBelt'", ImageView.class);
    viewHolderOld.ivDoorOpen = Utils.findRequiredViewAsType(source, R.id.ivDoorOpen, "field 'ivDoorOpen'", ImageView.class);
    viewHolderOld.ivFav = Utils.findRequiredViewAsType(source, R.id.ivFav, "field 'ivFav'", ImageButton.class);
    viewHolderOld.llFuel = Utils.findRequiredViewAsType(source, R.id.llFuel, "field 'llFuel'", LinearLayout.class);
    viewHolderOld.llSpeed = Utils.findRequiredViewAsType(source, R.id.llSpeed, "field 'llSpeed'", LinearLayout.class);
    // The layout id is llOdeometer while the field is llOdometer, so a rename has to keep both
    // spellings in step with the layout and the holder's annotation.
    viewHolderOld.llOdometer = Utils.findRequiredViewAsType(source, R.id.llOdeometer, "field 'llOdometer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing it, so the holder's fields can still be reached
    // after target is set to null.
    VehiclesAdapter.ViewHolderOld viewHolderOld = this.target;
    if (viewHolderOld == null) {
      // A second unbind lands here, because the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clears each field the constructor assigned, so the holder no longer references the row's
    // views; the four views kept only in locals need no clearing.
    viewHolderOld.tvVehicleNumber = null;
    viewHolderOld.ivVehicleType = null;
    viewHolderOld.tvVehicleLocation = null;
    viewHolderOld.tvVehicleOdometer = null;
    viewHolderOld.tvVehicleSpeed = null;
    viewHolderOld.tvFuelLevel = null;
    viewHolderOld.tvTimeStamp = null;
    viewHolderOld.ivMenu = null;
    viewHolderOld.ivAllVehicleStatus = null;
    viewHolderOld.tvAllTimeStamp = null;
    viewHolderOld.cardView = null;
    viewHolderOld.view = null;
    viewHolderOld.tvTemperature1 = null;
    viewHolderOld.tvTemperature1L = null;
    viewHolderOld.tvTemperature2L = null;
    viewHolderOld.tvTemperature3L = null;
    viewHolderOld.llTemp1 = null;
    viewHolderOld.tvTemperature2 = null;
    viewHolderOld.llTemp2 = null;
    viewHolderOld.tvTemperature3 = null;
    viewHolderOld.llTemp3 = null;
    viewHolderOld.llIoTSensors = null;
    viewHolderOld.llTemperatureSensor = null;
    viewHolderOld.ivAirCon = null;
    viewHolderOld.ivSeatBelt = null;
    viewHolderOld.ivDoorOpen = null;
    viewHolderOld.ivFav = null;
    viewHolderOld.llFuel = null;
    viewHolderOld.llSpeed = null;
    viewHolderOld.llOdometer = null;
  }
}
