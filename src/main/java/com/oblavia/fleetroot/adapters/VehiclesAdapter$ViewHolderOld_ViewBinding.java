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

import e.c.c_2;

/**
 * Fills ViewHolderOld's fields from views found by id in source, and clears them again in
 * unbind(). Each field assigned here must also be set to null in unbind().
 */
public class VehiclesAdapter$ViewHolderOld_ViewBinding implements Unbinder {

  public VehiclesAdapter.ViewHolderOld target;

  public VehiclesAdapter$ViewHolderOld_ViewBinding(VehiclesAdapter.ViewHolderOld viewHolderOld,
      View source) {
    this.target = viewHolderOld;
    viewHolderOld.tvVehicleNumber = c_2.c(source, R.id.tvVehicleNumber, "field 'tvVehicleNumber'", TextView.class);
    viewHolderOld.ivVehicleType = c_2.c(source, R.id.ivVehicleType, "field 'ivVehicleType'", ImageView.class);
    viewHolderOld.tvVehicleLocation = c_2.c(source, R.id.tvVehicleLocation, "field 'tvVehicleLocation'", TextView.class);
    LinearLayout llLocation = c_2.c(source, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    ImageView ivOdometerKm = c_2.c(source, R.id.ivOdometerKm, "field 'ivOdometerKm'", ImageView.class);
    viewHolderOld.tvVehicleOdometer = c_2.c(source, R.id.tvVehicleOdometer, "field 'tvVehicleOdometer'", TextView.class);
    viewHolderOld.tvVehicleSpeed = c_2.c(source, R.id.tvVehicleSpeed, "field 'tvVehicleSpeed'", TextView.class);
    viewHolderOld.tvFuelLevel = c_2.c(source, R.id.tvFuelLevel, "field 'tvFuelLevel'", TextView.class);
    viewHolderOld.tvTimeStamp = c_2.c(source, R.id.tvTimeStamp, "field 'tvTimeStamp'", TextView.class);
    LinearLayout llMiddle = c_2.c(source, R.id.llMiddle, "field 'llMiddle'", LinearLayout.class);
    viewHolderOld.ivMenu = c_2.c(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    viewHolderOld.ivAllVehicleStatus = c_2.c(source, R.id.ivAllVehicleStatus, "field 'ivAllVehicleStatus'", ImageView.class);
    viewHolderOld.tvAllTimeStamp = c_2.c(source, R.id.tvAllTimeStamp, "field 'tvAllTimeStamp'", TextView.class);
    RelativeLayout llTimeAndStatus = c_2.c(source, R.id.llTimeAndStatus, "field 'llTimeAndStatus'", RelativeLayout.class);
    viewHolderOld.cardView = c_2.c(source, R.id.cardView, "field 'cardView'", CardView.class);
    viewHolderOld.view = c_2.c(source, R.id.view, "field 'view'", RelativeLayout.class);
    viewHolderOld.tvTemperature1 = c_2.c(source, R.id.tvTemperature1, "field 'tvTemperature1'", TextView.class);
    viewHolderOld.tvTemperature1L = c_2.c(source, R.id.tvTemperature1L, "field 'tvTemperature1L'", TextView.class);
    viewHolderOld.tvTemperature2L = c_2.c(source, R.id.tvTemperature2L, "field 'tvTemperature2L'", TextView.class);
    viewHolderOld.tvTemperature3L = c_2.c(source, R.id.tvTemperature3L, "field 'tvTemperature3L'", TextView.class);
    viewHolderOld.llTemp1 = c_2.c(source, R.id.llTemp1, "field 'llTemp1'", LinearLayout.class);
    viewHolderOld.tvTemperature2 = c_2.c(source, R.id.tvTemperature2, "field 'tvTemperature2'", TextView.class);
    viewHolderOld.llTemp2 = c_2.c(source, R.id.llTemp2, "field 'llTemp2'", LinearLayout.class);
    viewHolderOld.tvTemperature3 = c_2.c(source, R.id.tvTemperature3, "field 'tvTemperature3'", TextView.class);
    viewHolderOld.llTemp3 = c_2.c(source, R.id.llTemp3, "field 'llTemp3'", LinearLayout.class);
    viewHolderOld.llIoTSensors = c_2.c(source, R.id.llIoTSensors, "field 'llIoTSensors'", LinearLayout.class);
    viewHolderOld.llTemperatureSensor = c_2.c(source, R.id.llTemperatureSensor, "field 'llTemperatureSensor'", LinearLayout.class);
    viewHolderOld.ivAirCon = c_2.c(source, R.id.ivAirCon, "field 'ivAirCon'", ImageView.class);
    viewHolderOld.ivSeatBelt = c_2.c(source, R.id.ivSeatBelt, "field 'ivSeatBelt'", ImageView.class);
    viewHolderOld.ivDoorOpen = c_2.c(source, R.id.ivDoorOpen, "field 'ivDoorOpen'", ImageView.class);
    viewHolderOld.ivFav = c_2.c(source, R.id.ivFav, "field 'ivFav'", ImageButton.class);
    viewHolderOld.llFuel = c_2.c(source, R.id.llFuel, "field 'llFuel'", LinearLayout.class);
    viewHolderOld.llSpeed = c_2.c(source, R.id.llSpeed, "field 'llSpeed'", LinearLayout.class);
    // The field is named llOdometer but the layout id is llOdeometer. The id must keep the
    // layout's spelling.
    viewHolderOld.llOdometer = c_2.c(source, R.id.llOdeometer, "field 'llOdometer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VehiclesAdapter.ViewHolderOld viewHolderOld = this.target;
    // Only one unbind is allowed. A second call throws because target is already null.
    if (viewHolderOld == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so a repeated call fails without touching the holder.
    this.target = null;

    // Dropping every view reference lets the views be collected while the holder object stays
    // alive.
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
