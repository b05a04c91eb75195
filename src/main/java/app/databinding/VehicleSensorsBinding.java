/*
 * Keeps only the sensors RelativeLayout, from a layout whose constructor receives thirty-six
 * views: image views, sensor rows, horometer and air-con rows, text views and two plain views. The
 * other views are not stored in fields and are reachable only through the root view. No variables
 * or setters are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VehicleSensorsBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout rlVehicleSensors;

    public VehicleSensorsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAirCon, ImageView ivAirCon1, ImageView ivAirCon2
        , ImageView ivAirCon3, ImageView ivAirCon4, ImageView ivAirCon5
        , android.widget.LinearLayout llSensor1, android.widget.LinearLayout llSensor2, android.widget.LinearLayout llSensor3
        , android.widget.LinearLayout llSensor4, android.widget.RelativeLayout rlAirCon, android.widget.RelativeLayout rlVehicleSensors
        , android.widget.RelativeLayout rlHorometer, android.widget.RelativeLayout rlHorometer1, TextView tvAir
        , TextView tvAir1, TextView tvAir2, TextView tvAir3
        , TextView tvAir4, TextView tvAir5, TextView tvAir6
        , TextView tvAir7, TextView tvAir8, TextView tvAir9
        , TextView tvAir_1, TextView tvEngineAlert, TextView tvEngineAlert2
        , TextView tvEngineAlert3, TextView tvEngineAlert4, TextView tvEngineAlert5
        , TextView tvHorometer, TextView tvHorometer2, TextView tvHorometer3
        , TextView tvHorometer4, View vwEnd, View vwSeparator
    ) {
        // Only the base arguments go to ViewDataBinding; the view parameters serve just to pick
        // out rlVehicleSensors by position.
        super(_bindingComponent, _root, _localFieldCount);
        this.rlVehicleSensors = rlVehicleSensors;
    }
}
