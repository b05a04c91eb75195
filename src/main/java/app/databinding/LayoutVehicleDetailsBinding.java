/*
 * Holds the base binding for a screen of vehicle readings, status texts, images and section
 * layouts. A subclass looks up every view and passes them to the constructor in one fixed order.
 * The constructor forwards the binding component, root view and local field count to
 * ViewDataBinding, then keeps the swipe refresh layout as a final field for code that needs it
 * after inflation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Abstract binding for the home layout. The swipe refresh layout is its only exposed field, and it
 * is final, so it cannot be swapped after construction.
 */
public abstract class LayoutVehicleDetailsBinding extends ViewDataBinding {

  /**
   * Assigned once, from the constructor argument of the same name, which sits between rlAlert and
   * textView12 in the parameter list.
   */
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The view arguments are positional. Many share a type, so passing two of them in the wrong
   * order still compiles but hands the wrong view to the binding.
   */
  public LayoutVehicleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
       ImageView expenseImage, ImageView gpsImage, ImageView imageFuel, ImageView imgBattery, ImageView imgBatteryVolt, ImageView imgTemperature, ImageView imgThrottle, ImageView imgTorque, ImageView imageViewReport, ImageView imageview5, ImageView imageview8, LinearLayout layoutBattery, LinearLayout layoutEngine, LinearLayout layoutGPS, LinearLayout layoutLight, LinearLayout layoutMail, LinearLayout layoutMileage, LinearLayout layoutOil, LinearLayout layoutPower, RelativeLayout layoutRLAlert, LinearLayout layoutTemperature, LinearLayout layoutThrottle, RelativeLayout layouttracking, RelativeLayout layouttyre, RelativeLayout layouttyre2, RelativeLayout layouttyre3, LinearLayout legalExpenseLayout, RelativeLayout maintainanceLayout, RelativeLayout otherExpenseLayout, RelativeLayout rlAlert, SwipeRefreshLayout swipeRefresh, TextView textView12, TextView textView21, TextView textView3,
      TextView textView5, TextView textView8, TextView textView9, TextView tvBattery, TextView tvBatteryUnit,
      TextView tvOil, TextView tvOilUnit, TextView tvPowerT, TextView tvPowerV, TextView tvRPM, TextView tvSensorStatusSpeed, TextView tvSensorStatusSpeedLabel, TextView tvSensorStatusTemperature, TextView tvSensorStatusTemperatureLabel, TextView tvSpeed, TextView tvStatus,
      TextView tvStatusSpeed, TextView tvStatusTemperature, TextView tvTemperature, TextView tvTemperatureUnit, TextView tvTemperatureValue, TextView tvTorque, TextView tvTorqueUnit, TextView tvVanRegNo, TextView txtAlert, TextView txtBatteryVoltage, TextView txtBatteryVoltageUnit, TextView txtMileage) {
    // Must run before any field is assigned. It records the binding component, root view and
    // observed field count that later binding passes rely on.
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
  }

}
