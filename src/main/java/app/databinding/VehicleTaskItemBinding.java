/*
 * Binds a task row card to a Task, filling title, driver name, vehicle number, vehicle group,
 * status label and a colored time line, and forwards card clicks to an ItemClickCallback with the
 * row position. Each of the four setters sets one dirty bit and requests a rebind. executeBindings
 * takes the bits, reads the task, observes its Vehicle in slot 0 and writes only the views whose
 * inputs changed. The Vehicle reports changes through onFieldChange, so its texts refresh without
 * a new setTask call, while presenter and position are read only by handleClick when the card is
 * tapped.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Driver;
import com.oblavia.fleetroot.model.Task;
import com.oblavia.fleetroot.model.TaskTrackingStatus;
import com.oblavia.fleetroot.model.Vehicle;

import app.ui.listener.BindingClickListener;
import app.callbacks2.ItemClickCallback;
import app.util.AppUtils;
import app.util.DateUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VehicleTaskItemBinding extends TaskBinding implements BindingClickListener.ClickHandler {

    /**
     * Bits: 0x1 and 0x20 for vehicle field changes, 0x2 presenter, 0x4 task, 0x8 position, 0x10
     * context, 0x40 full invalidation; bits from 0x80 up record, within one pass, which branch of
     * each condition was taken.
     */
    public long dirtyFlags = -1L;
    
    public final MaterialCardView cardView;
    
    public final TextView groupNameText;
    
    /**
     * A single listener with source id 1 that calls back into handleClick, so the card reads
     * presenter and position only at tap time.
     */
    public final View.OnClickListener clickListener;
    
    public VehicleTaskItemBinding(DataBindingComponent bindingComponent, View root) {
        // No id table is passed: slot 0 is the card and slots 1 to 7 are the text views cast
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }
    
    private VehicleTaskItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            ,(TextView) bindings[3]
            ,(TextView) bindings[1]
            ,(TextView) bindings[2]
            ,(TextView) bindings[4]
            ,(TextView) bindings[7]
            ,(TextView) bindings[5]
            );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.assigneeText.setTag(null);
        this.dateText.setTag(null);
        this.descriptionText.setTag(null);
        this.groupNameText = (TextView) bindings[6];
        this.groupNameText.setTag(null);
        this.locationText.setTag(null);
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created before invalidateAll so the first pass, driven by bit 0x40, has a listener to
        // attach to the card.
        this.clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask in executeBindings, so it alone rewrites all
                // views and reattaches the click listener.
                dirtyFlags = 0x40L;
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
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Four variable ids are recognised and unknown ids return false; a null position fails
        // when the Integer is unboxed to int.
        if (11 == variableId) {
            setPresenter((ItemClickCallback) variable);
        }
        else if (84 == variableId) {
            setTask((Task) variable);
        }
        else if (65 == variableId) {
            setPosition((Integer) variable);
        }
        else if (15 == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(ItemClickCallback Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 appears in no mask of executeBindings, so a new presenter rewrites no view;
            // the same holds for position bit 0x8.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setTask(Task Task) {
        this.mTask = Task;
        synchronized(this) {
            // Bit 0x4 lies in every task-dependent mask, so a new task refreshes all text views.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setContext(Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // Bit 0x10 only reaches the status label, which is built from the status code and this
            // context under mask 0x54.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the task's Vehicle registered in executeBindings; its property
                // changes arrive here.
                return onChangeTask((Vehicle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTask(Vehicle Task, int fieldId) {
        // Field id 0 sets 0x1, which refreshes vehicle number and group name; field id 98 sets
        // 0x20, which lies in masks 0x75 and 0x65 but not 0x45, so only the vehicle number is
        // rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View view) {

        // Values are read at click time, so a reused row reports its latest position; with no
        // presenter the click is ignored.
        final ItemClickCallback presenter = this.mPresenter;
        final int position = this.mPosition;

        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(view, position);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so bits set during this pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Task task = this.mTask;
        Context context = this.mContext;
        int trackingStatusStatus = 0;
        int taskDelay;
        String taskTimeLine;
        boolean taskIsEarly;
        String vehicleNoText;
        String groupNameValue;
        TaskTrackingStatus taskTrackingStatus;
        boolean isRunning;
        String driverNameText;
        String taskName;
        int timeLineVisibility;
        int groupNameVisibility;

        // Mask 0x75 joins every input that feeds a view; when none is set all derived values keep
        // their defaults.
        if ((dirtyFlags & 0x75L) != 0) {
                if ((dirtyFlags & 0x44L) != 0) {
                        Driver taskDriver;
                        if (task != null) {
                            taskDriver = task.getDriver();
                            taskName = task.getName();
                            // The returned delay is signed: below zero marks the task early, above
                            // zero late, zero on time.
                            taskDelay = task.isDelay(locationText);
                            taskTimeLine = task.getTimeLine(locationText);
                        } else {
                            taskTimeLine = null;
                            taskDriver = null;
                            taskName = null;
                            taskDelay = 0;
                        }
                        String driverName = taskDriver != null ? taskDriver.getName() : null;
                        // Recording 0x10000 for early or 0x8000 otherwise lets later steps choose
                        // a color without testing taskDelay again.
                        boolean ahead = taskDelay < 0;
                        driverNameText = AppUtils.toDisplayText(driverName);
                        taskIsEarly = safeUnbox(ahead);
                    if((dirtyFlags & 0x44L) != 0) {
                        if(taskIsEarly) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                } else {
                        taskTimeLine = null;
                        driverNameText = null;
                        taskName = null;
                        taskDelay = 0;
                        taskIsEarly = false;
                }
                if ((dirtyFlags & 0x65L) != 0) {
                        Vehicle taskVehicle;
                        if (task != null) {
                            taskVehicle = task.getVehicle();
                        } else {
                            taskVehicle = null;
                        }
                        // Registering the current task's vehicle in slot 0 on each pass moves
                        // observation away from a previous task's vehicle.
                        updateRegistration(0, taskVehicle);
                        vehicleNoText = AppUtils.textOrEmpty(taskVehicle != null ? taskVehicle.getVehicleNo() : null);
                        if ((dirtyFlags & 0x45L) != 0) {
                                String vehicleGroupName;
                                if (taskVehicle != null) {
                                    vehicleGroupName = taskVehicle.getGroupName();
                                } else {
                                    vehicleGroupName = null;
                                }
                                boolean hasGroupName = vehicleGroupName != null;
                                groupNameValue = AppUtils.textOrEmpty(vehicleGroupName);
                            if((dirtyFlags & 0x45L) != 0) {
                                // The group name view is hidden with GONE when the vehicle has no
                                // group name; bits 0x400 and 0x200 record which case applied.
                                dirtyFlags |= hasGroupName ? 0x400L : 0x200L;
                            }
                                groupNameVisibility = hasGroupName ? View.VISIBLE : View.GONE;
                        } else {
                                groupNameValue = null;
                                groupNameVisibility = 0;
                        }
                } else {
                        groupNameValue = null;
                        vehicleNoText = null;
                        groupNameVisibility = 0;
                }
                if ((dirtyFlags & 0x54L) != 0) {
                        if (task != null) {
                            taskTrackingStatus = task.getTrackingStatus();
                        } else {
                            taskTrackingStatus = null;
                        }
                        // Without a tracking status the code stays 0, which is neither running nor
                        // a visible time line.
                        if (taskTrackingStatus != null) {
                            trackingStatusStatus = taskTrackingStatus.getStatus();
                        }
                        if ((dirtyFlags & 0x44L) != 0) {
                                // Only status 3 shows the time line; every other code, including
                                // running status 1, hides it with GONE. The running result sets
                                // 0x4000 or 0x2000, which choose the timestamp read below.
                                boolean statusIsThree = trackingStatusStatus == 3;
                                isRunning = trackingStatusStatus == 1;
                            if((dirtyFlags & 0x44L) != 0) {
                                if(isRunning) {
                                        dirtyFlags |= 0x4000L;
                                }
                                else {
                                        dirtyFlags |= 0x2000L;
                                }
                            }
                                boolean showTimeLine = safeUnbox(statusIsThree);
                            if((dirtyFlags & 0x44L) != 0) {
                                dirtyFlags |= showTimeLine ? 0x1000L : 0x800L;
                            }
                                timeLineVisibility = showTimeLine ? View.VISIBLE : View.GONE;
                        } else {
                                isRunning = false;
                                timeLineVisibility = 0;
                        }
                } else {
                        taskTrackingStatus = null;
                        isRunning = false;
                        trackingStatusStatus = 0;
                        timeLineVisibility = 0;
                }
        } else {
                groupNameValue = null;
                vehicleNoText = null;
                driverNameText = null;
                taskTimeLine = null;
                taskTrackingStatus = null;
                taskName = null;
                isRunning = false;
                trackingStatusStatus = 0;
                taskDelay = 0;
                taskIsEarly = false;
                timeLineVisibility = 0;
                groupNameVisibility = 0;
        }
        // The format is needed only when the date text is rewritten under mask 0x44.
        String timeFormat = (dirtyFlags & 0x44L) != 0 ? "hh:mm a" : null;
        String statusLabel = (dirtyFlags & 0x54L) != 0 ? AppUtils.getStatusText(trackingStatusStatus, context) : null;
        // Each timestamp is read only when its branch bit was set in this pass, so the unused one
        // stays null.
        String taskTaskOn = (dirtyFlags & 0x4000L) != 0 && task != null ? task.getTaskOn() : null;
        String trackingStatusModifiedOn = (dirtyFlags & 0x2000L) != 0 && taskTrackingStatus != null ? taskTrackingStatus.getModifiedOn() : null;
        int delayColor;
        // Worked values: taskDelay 7 sets 0x100 and red, taskDelay 0 sets 0x80 and black; an early
        // task never enters here and is colored green below.
        if ((dirtyFlags & 0x8000L) != 0) {
                boolean taskIsLate = safeUnbox(taskDelay > 0);
                dirtyFlags |= taskIsLate ? 0x100L : 0x80L;
                delayColor = getColorFromResource(locationText, taskIsLate ? R.color.red : R.color.black);
        } else {
                delayColor = 0;
        }
        long dirtyTaskFlags = dirtyFlags & 0x44L;
        int timeLineColor;
        String taskTime;
        if (dirtyTaskFlags != 0) {
                // a running task shows its start time, any other one the time of its last status change
                String taskTimeSource = isRunning ? taskTaskOn : trackingStatusModifiedOn;
                // The chosen timestamp is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss and
                // rewritten in the 12-hour hh:mm a pattern.
                timeLineColor = taskIsEarly ? getColorFromResource(locationText, R.color.green) : delayColor;
                taskTime = DateUtils.reformatDateLocale(taskTimeSource, "yyyy-MM-dd'T'HH:mm:ss", timeFormat);
        } else {
                taskTime = null;
                timeLineColor = 0;
        }

        // The listener is attached only on a full invalidation, which the constructor triggers
        // once.
        if ((dirtyFlags & 0x40L) != 0) {

            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.groupNameText, groupNameValue);
            this.groupNameText.setVisibility(groupNameVisibility);
        }
        // Title, driver, date and the time line's text, color and visibility are written together
        // under the task mask.
        if (dirtyTaskFlags != 0) {

            TextViewBindingAdapter.setText(this.titleText, taskName);
            TextViewBindingAdapter.setText(this.assigneeText, driverNameText);
            TextViewBindingAdapter.setText(this.dateText, taskTime);
            TextViewBindingAdapter.setText(this.locationText, taskTimeLine);
            this.locationText.setTextColor(timeLineColor);
            this.locationText.setVisibility(timeLineVisibility);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, statusLabel);
        }
        // The vehicle number lands in descriptionText and, unlike the group name, also refreshes
        // on vehicle field 98 changes.
        if ((dirtyFlags & 0x65L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, vehicleNoText);
        }
    }
}
