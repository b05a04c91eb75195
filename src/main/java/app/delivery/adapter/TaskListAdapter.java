/*
 * Binds each Task to a list row and tints the status label with a color chosen from the task's
 * tracking status. It also passes the row position and the Context into the binding. Clicks go to
 * itemListener, which the constructor receives and each holder hands to its binding as the
 * presenter.
 */
package app.delivery.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Task;

import app.callbacks2.ItemClickCallback;
import app.databinding.TaskBinding;
import androidx.databinding.DataBindingUtil;
import app.util.AppUtils;

import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter {
	public List<Task> tasks;
	public ItemClickCallback itemListener;
	/**
	 * This context is used to resolve the tint color and is also handed to every row binding, so
	 * it must stay valid while the list is shown.
	 */
	public Context context;

	public TaskListAdapter(ItemClickCallback itemListener, Context context, List<Task> list) {
		this.itemListener = itemListener;
		this.context = context;
		tasks = list;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new TaskViewHolder((TaskBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_task_list, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
		taskViewHolder.binding.setTask(tasks.get(position));
		// Background tint lists exist only from API 21 on. On older versions the label keeps the
		// background from its layout.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// AppUtils maps the status code to a color resource id, which the context then
			// resolves. A task without a tracking status throws here.
			taskViewHolder.binding.statusText.setBackgroundTintList(
					ColorStateList.valueOf(context.getResources().getColor(AppUtils.getTaskStatusColor(tasks.get(position).getTrackingStatus().getStatus()))));
		}
		taskViewHolder.binding.setPosition(position);
		taskViewHolder.binding.setContext(context);
	}

	@Override
	public int getItemCount() {
		return tasks != null ? tasks.size() : 0;
	}

	public class TaskViewHolder extends RecyclerView.ViewHolder {
		public TaskBinding binding;

		public TaskViewHolder(TaskBinding customDocumentBinding) {
			super(customDocumentBinding.getRoot());
			binding = customDocumentBinding;
			// The listener comes from the adapter field, which the constructor sets before any
			// holder exists.
			binding.setPresenter(itemListener);
		}
	}
}
