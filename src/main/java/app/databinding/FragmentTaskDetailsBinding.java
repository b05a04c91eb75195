/*
 * Abstract base for the task details layout, holding a task list, four task text views and a task
 * variable that concrete bindings fill through setTask.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.model.Task;

public abstract class FragmentTaskDetailsBinding extends ViewDataBinding {
    // variables
    public Task task;
    // views
    public final RecyclerView taskList;
    public final TextView taskDateView;
    public final TextView taskNoteView;
    public final TextView taskStatusView;
    public final TextView taskTitleView;

    /**
     * Keeps the list and the four text views as final fields. The task variable is set only
     * through setTask, which each concrete binding implements.
     */
    public FragmentTaskDetailsBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView taskList, TextView taskDateView, TextView taskNoteView,
            TextView taskStatusView, TextView taskTitleView) {
        super(bindingComponent, root, localFieldCount);
        this.taskList = taskList;
        this.taskDateView = taskDateView;
        this.taskNoteView = taskNoteView;
        this.taskStatusView = taskStatusView;
        this.taskTitleView = taskTitleView;
    }

    public abstract void setTask(Task task);
}
