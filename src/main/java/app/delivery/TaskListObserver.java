package app.delivery;

import com.oblavia.fleetroot.model.Task;

import g.a.o.a;

import java.util.List;

public class TaskListObserver extends a<List<Task>> {

    private final DeliveryViewModel viewModel;
    private final String fromDate,groupId;

    public TaskListObserver(DeliveryViewModel viewModel,String fromDate,String groupId) {
        this.viewModel = viewModel;
        this.fromDate = fromDate;
        this.groupId = groupId;
    }

    @Override
    public void a(List<Task> taskList) {
        viewModel.loading.i(0);
        if (taskList != null)
            viewModel.tasks.i(taskList);
        // Drivers for the same day and group load after the tasks, and only when a driver is
        // selected. An error skips this and leaves tasks unchanged.
        if (viewModel.driverId != null)
            viewModel.fetchDriversWithTask(fromDate, viewModel.workStatus, groupId);
    }

    @Override
    public void c(Throwable throwable) {
        viewModel.loading.i(0);
    }
}
