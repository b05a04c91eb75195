/*
 * Abstract binding base for the assign-driver layout that owns the shared Task and Driver
 * variables, two buttons, two spinners and four text views. AssignDriverBinding extends it,
 * passing the views it finds in the layout to this constructor and implementing setTask() and
 * setDriver(). Because the view fields are final and set only here, a subclass must supply every
 * view on construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.Task;

public abstract class TaskDriverBinding extends ViewDataBinding {

    /**
     * Written by setTask() in AssignDriverBinding and read during its executeBindings().
     */
    public Task mTask;
    /**
     * Written by setDriver(); its group and allocated vehicle drive the team and vehicle views.
     */
    public Driver mDriver;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final Spinner spDriver;
    @NonNull
    public final Spinner spTeam;
    @NonNull
    public final TextView tvTeam;
    @NonNull
    public final TextView tvTaskName;
    @NonNull
    public final TextView tvTaskDate;
    @NonNull
    public final TextView tvVehicleNo;

    public TaskDriverBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel,
                             Button btnSubmit, Spinner spDriver, Spinner spTeam, TextView tvTeam,
                             TextView tvTaskName, TextView tvTaskDate, TextView tvVehicleNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.spDriver = spDriver;
        this.spTeam = spTeam;
        this.tvTeam = tvTeam;
        this.tvTaskName = tvTaskName;
        this.tvTaskDate = tvTaskDate;
        this.tvVehicleNo = tvVehicleNo;
    }

    /**
     * Null is allowed; AssignDriverBinding then shows null text for the task name and date.
     */
    public abstract void setTask(@Nullable Task task);

    /**
     * Null is allowed; AssignDriverBinding then shows " - " for team and vehicle number.
     */
    public abstract void setDriver(@Nullable Driver driver);
}
