/*
 * Binds a Task and a Driver into the assign-driver layout, filling the task name, formatted task
 * date, driver group name and allocated vehicle number. The setters and onFieldChange() only
 * record dirty bits in dirtyFlags, and setTask() and setDriver() also schedule a rebind.
 * executeBindings() later takes the bits, clears them and updates only the text views whose mask
 * matches. dirtyFlags is read and written only inside synchronized(this). While bound, the
 * driver's allocated Vehicle is observed as local field 0, so its property changes mark the
 * vehicle bits.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.Task;
import com.oblavia.fleetroot.model.Vehicle;
import com.oblavia.fleetroot.model.VehicleGroup;
import app.delivery.DeliveryViewModel;
import app.util.DateUtils;

public class AssignDriverBinding extends TaskDriverBinding {

    /**
     * Maps the spinner and button view IDs to slots 5 to 8 of the array built by mapBindings; the
     * private constructor reads slots 0 to 8 by index and casts each to its view type.
     */
    public static final SparseIntArray viewIndexMap;

    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces it with 0x20
     * before the first bind.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.spTeam, 5);
        viewIndexMap.put(R.id.spDriver, 6);
        viewIndexMap.put(R.id.btnCancel, 7);
        viewIndexMap.put(R.id.btnSubmit, 8);
    }

    public AssignDriverBinding(DataBindingComponent bindingComponent, View rootLayout) {
        // The nine-slot size covers indices 0 to 8, the highest slot being 8 for btnSubmit.
        this(bindingComponent, rootLayout, ViewDataBinding.mapBindings(bindingComponent, rootLayout, 9, null, viewIndexMap));
    }

    // The views are looked up once and handed on, since super() has to come first.
    private AssignDriverBinding(DataBindingComponent bindingComponent, View rootLayout, Object[] bindings) {
        // A local field count of 1 matches the single local field ID 0 handled in onFieldChange().
        super(bindingComponent, rootLayout, 1, (Button) bindings[7], (Button) bindings[8], (Spinner) bindings[6],
                (Spinner) bindings[5], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared only on the root and the four text views filled in executeBindings().
        this.tvTeam.setTag(null);
        this.tvTaskName.setTag(null);
        this.tvTaskDate.setTag(null);
        this.tvVehicleNo.setTag(null);
        // Storing this binding under the root's dataBinding tag lets the library find the binding
        // again from the root view.
        rootLayout.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules a first full bind, so before any driver is set the team and vehicle views
        // already show " - ".
        invalidateAll();
    }

    // Dirty bits: 0x1 and 0x10 allocated vehicle, 0x2 task, 0x4 driver, 0x20 full rebind.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a setter running during this
        // bind sets fresh bits for the next pass rather than having them wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Task task = mTask;
        Driver driver = mDriver;
        String stringApp_utilDateUtilsReformatDateLocaleSafeUnboxDataTaskOnGetAppDateTimeSimpleFormatDDMMYYYYHHMMSS = null;
        String taskName = null;
        String vehicleNo = null;
        String stringValueOfNoGroupName = null;
        boolean noGroupName = false;
        boolean noVehicleNo = false;
        String stringValueOfDriverGroupGetName = null;

        // 0x22 means the task changed (0x2) or a full rebind (0x20); task values are read only
        // then.
        if ((dirtyFlags & 0x22L) != 0) {
            String taskOn = task != null ? task.getTaskOn() : null;
            taskName = task != null ? task.getName() : null;
            // taskOn, null when task is null, goes to DateUtils.reformatDateLocale with an input
            // and an output pattern, and the result is shown in tvTaskDate.
            stringApp_utilDateUtilsReformatDateLocaleSafeUnboxDataTaskOnGetAppDateTimeSimpleFormatDDMMYYYYHHMMSS = DateUtils.reformatDateLocale(taskOn, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy hh:mm a");
        }
        // 0x35 joins both vehicle bits, the driver bit and the full rebind; e.g. after setDriver()
        // only 0x4 is set, 0x4 & 0x35 = 0x4 but 0x4 & 0x22 = 0, so team and vehicle update while
        // task views stay as they are.
        if ((dirtyFlags & 0x35L) != 0) {
            // The group depends only on the driver, so a vehicle-only change (0x1 or 0x10) skips
            // it.
            if ((dirtyFlags & 0x24L) != 0) {
                VehicleGroup driverGroup = driver != null ? driver.getGroup() : null;
                stringValueOfDriverGroupGetName = driverGroup != null ? driverGroup.getName() : null;
                noGroupName = stringValueOfDriverGroupGetName == null;
                if ((dirtyFlags & 0x24L) != 0) {
                    dirtyFlags |= noGroupName ? 512L : 256L;
                }
            }
            Vehicle allocatedAsset = driver != null ? driver.getAllocatedAsset() : null;
            // Observes the current vehicle as local field 0 so its changes reach onFieldChange();
            // with no driver or no vehicle, null is registered.
            updateRegistration(0, allocatedAsset);
            vehicleNo = allocatedAsset != null ? allocatedAsset.getVehicleNo() : null;
            noVehicleNo = vehicleNo == null;
            if ((dirtyFlags & 0x35L) != 0) {
                dirtyFlags |= noVehicleNo ? 128L : 64L;
            }
        }
        long vehicleFlags = dirtyFlags & 0x35L;
        if (vehicleFlags != 0) {
            if (noVehicleNo) {
                // A missing vehicle or vehicle number is shown as " - " rather than as empty text.
                vehicleNo = " - ";
            }
        } else {
            vehicleNo = null;
        }
        long groupFlags = dirtyFlags & 0x24L;
        if (groupFlags != 0) {
            // The same " - " placeholder covers a missing driver, group or group name.
            stringValueOfNoGroupName = noGroupName ? " - " : stringValueOfDriverGroupGetName;
        }

        if (groupFlags != 0) {
            TextViewBindingAdapter.setText(this.tvTeam, stringValueOfNoGroupName);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.tvTaskName, taskName);
            TextViewBindingAdapter.setText(this.tvTaskDate, stringApp_utilDateUtilsReformatDateLocaleSafeUnboxDataTaskOnGetAppDateTimeSimpleFormatDDMMYYYYHHMMSS);
        }
        if (vehicleFlags != 0) {
            TextViewBindingAdapter.setText(this.tvVehicleNo, vehicleNo);
        }
    }

    /**
     * 0x20 is inside every mask used in executeBindings(), so this rebinds all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * True while any dirty bit remains, including bits set by onFieldChange() that no
     * executeBindings() has consumed yet.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 84 and 21 match the IDs passed to notifyPropertyChanged() in setTask() and setDriver();
        // an unknown ID returns false so the caller knows this layout has no such variable.
        if (84 == variableId) {
            setTask((Task) variable);
        } else if (21 == variableId) {
            setDriver((Driver) variable);
        } else if (100 == variableId) {
            DeliveryViewModel viewModel = (DeliveryViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTask(Task Task) {
        // A null task is accepted; the name and date views then get null text.
        this.mTask = Task;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setDriver(Driver Driver) {
        // Bit 0x4 rebinds team and vehicle and re-registers the vehicle listener for the new
        // driver's vehicle.
        this.mDriver = Driver;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldChangeId) {
        boolean fieldChanged = false;
        switch(localFieldId) {
            case 0 :
                Vehicle localVehicle = (Vehicle) object;
                // Change ID 0 sets 0x1 and ID 98 sets 0x10; both lie inside mask 0x35, so either
                // refreshes tvVehicleNo, and returning true tells the library to schedule a
                // rebind.
                switch (fieldChangeId) {
                    case 0: {
                        synchronized (this) {
                            dirtyFlags |= 0x1L;
                        }
                        return true;
                    }
                    case 98:
                    {
                        synchronized (this) {
                            dirtyFlags |= 0x10L;
                        }
                        return true;
                    }
                    default: {
                        // Any other vehicle property change returns false and leaves the views
                        // unchanged.
                        return fieldChanged;
                    }
                }
            default:  {
                // Only local field 0, the vehicle registered in executeBindings(), is observed.
                return false;
            }
        }
    }
}
