/*
 * Handles a task list reply and chooses the next request from the lists given at construction.
 * When tasks is non-empty and taskStatuses is empty, it loads drivers with tasks, and only if
 * driverId is set and no drivers are held yet. Otherwise it sets loading back to 1, cancels
 * everything in disposables, and requests GetHistory for the single date, handing the reply to
 * TaskListObserver, which may load drivers in turn.
 */
package app.delivery;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import android.util.Log;

import com.google.gson.Gson;
import com.oblavia.fleetroot.model.Task;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public class HistoryObserver extends DisposableSingleObserver<List<Task>> {

    private final DeliveryViewModel viewModel;
    private final String groupId,date;
    private final List tasks;
    private final List taskStatuses;

    public HistoryObserver(DeliveryViewModel viewModel,List tasks,List taskStatuses,String date,String groupId) {
        this.viewModel = viewModel;
        this.tasks = tasks;
        this.taskStatuses = taskStatuses;
        this.date = date;
        this.groupId = groupId;
    }

    @Override
    public void onSuccess(List<Task> taskList) {
        viewModel.loading.setValue(0);
        if (taskList != null)
            viewModel.tasks.setValue(taskList);
        // An empty tasks list takes the else branch even when the statuses are empty; a null list
        // in either field throws here.
        if (tasks.size()!= 0 && taskStatuses.size() == 0){
            if (viewModel.driverId != null && (viewModel.drivers.getValue() == null || viewModel.drivers.getValue().size() == 0))
                viewModel.fetchDriversWithTask(date, viewModel.workStatus,groupId);
        }
        else{
            // Request the task history for the single date
            viewModel.loading.setValue(1);
            String json = new Gson().toJson(viewModel.buildRequestJson(date, date, taskStatuses, groupId)).split("\"nameValuePairs\":")[1];
            json = json.substring(0, json.length() - 1);
            Log.d("DeliveryApiCall", "GetHistory Request = " + json);
            // Clearing disposes every subscription held so far, so their replies no longer arrive,
            // before the new observer is added.
            viewModel.disposables.clear();
            Single<List<Task>> observable = viewModel.apiService.getTaskListById("GetHistory", json).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
            TaskListObserver observer = new TaskListObserver(viewModel, date, groupId);
            observable.subscribeWith(observer);
            viewModel.disposables.add(observer);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        viewModel.tasks.setValue(null);
        viewModel.loading.setValue(0);
    }
}
