/*
 * Publishes a task list and, when the view model holds a driverId, follows up with
 * fetchDriversWithTask for fromDate using the current workStatus and group. That chained call sets
 * loading back to 1 right after this one clears it.
 */
package app.delivery;

import com.oblavia.fleetroot.model.Task;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class TaskListObserver extends DisposableSingleObserver<List<Task>> {

    private final DeliveryViewModel viewModel;
    private final String fromDate,groupId;

    public TaskListObserver(DeliveryViewModel viewModel,String fromDate,String groupId) {
        this.viewModel = viewModel;
        this.fromDate = fromDate;
        this.groupId = groupId;
    }

    @Override
    public void onSuccess(List<Task> taskList) {
        viewModel.loading.setValue(0);
        if (taskList != null)
            viewModel.tasks.setValue(taskList);
        if (viewModel.driverId != null)
            viewModel.fetchDriversWithTask(fromDate, viewModel.workStatus, groupId);
    }

    /**
     * Only loading resets here; the tasks list keeps its old value.
     */
    @Override
    public void onError(Throwable throwable) {
        viewModel.loading.setValue(0);
    }
}
