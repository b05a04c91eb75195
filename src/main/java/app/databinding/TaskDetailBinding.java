/*
 * Shows one task's details. setTask stores the task, sets dirty bit 1 and schedules a rebind, and
 * invalidateAll sets bit 2 for a full bind. executeBindings reads the time, name, description and
 * tracking note and writes them into four text views, hiding the note view when there is no note.
 * Mask 3 means either bit repaints every text; the list and the tvTaskStatus view are found by id
 * only and receive no data here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.DateUtils;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Task;
import com.oblavia.fleetroot.model.TaskTrackingStatus;

public class TaskDetailBinding extends FragmentTaskDetailsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView dateView;
    public long mDirtyFlags = -1;
    @NonNull
    public final RelativeLayout rootLayout;

    static {
        // Only slots 5 and 6 come from ids. Slots 0 to 4 come from binding tags, which the
        // constructor then clears.
        sViewsWithIds.put(R.id.tvTaskStatus, 5);
        sViewsWithIds.put(R.id.rv, 6);
    }

    public TaskDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TaskDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[6], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[5]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateView = (TextView) bindings[4];
        this.dateView.setTag(null);
        this.taskTitleView.setTag(null);
        this.taskDateView.setTag(null);
        this.taskStatusView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 84 is known; any other id returns false without touching the task.
        if (84 != variableId) {
            return false;
        }
        setTask((Task) variable);
        return true;
    }

    @Override
    public void setTask(@Nullable Task task) {
        this.task = task;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Task task2 = this.task;
        long dirtyFlags = j & 3;
        String taskTime = null;
        String name;
        String description;
        int noteVisibility;
        String note;
        if (dirtyFlags != 0) {
            String taskOn;
            TaskTrackingStatus status;
            if (task2 != null) {
                taskOn = task2.getTaskOn();
                name = task2.getName();
                description = task2.getDescription();
                status = task2.getTrackingStatus();
            } else {
                // A null task binds every text as null, and the note view ends up hidden.
                status = null;
                taskOn = null;
                name = null;
                description = null;
            }
            // Converts a time in the pattern "yyyy-MM-dd'T'HH:mm:ss" to "dd MMM yy hh:mm a", a
            // 12-hour clock with an AM/PM marker. A null time is passed to DateUtils as is.
            String formattedTime = DateUtils.reformatDateLocale(taskOn, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yy hh:mm a");
            String trackingNote = status != null ? status.getNote() : null;
            // The note view is shown (0) only when the tracking status exists and has a non-null
            // note; otherwise it is GONE (8).
            boolean hasNote = trackingNote != null;
            if (dirtyFlags != 0) {
                j |= hasNote ? 8 : 4;
            }
            noteVisibility = hasNote ? 0 : 8;
            note = trackingNote;
            taskTime = formattedTime;
        } else {
            note = null;
            name = null;
            description = null;
            noteVisibility = 0;
        }
        if ((3 & j) != 0) {
            TextViewBindingAdapter.setText(this.dateView, taskTime);
            // The description goes into the title view, the tracking note into taskDateView and
            // the task name into taskStatusView. The formatted time goes into the dateView field
            // this class adds.
            TextViewBindingAdapter.setText(this.taskTitleView, description);
            TextViewBindingAdapter.setText(this.taskDateView, note);
            this.taskDateView.setVisibility(noteVisibility);
            TextViewBindingAdapter.setText(this.taskStatusView, name);
        }
    }
}
