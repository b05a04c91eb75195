/*
 * Lists a task's route points and marks each row as reached or not. The first row's flag comes
 * from the task's tracking status being 2; each later row's flag comes from whether the previous
 * point has an actual start time. Binding also writes this flag back into the RoutePoint through
 * setStatus, so the models change as rows are bound. Because routePoints starts null, it must be
 * assigned and notifyDataSetChanged called before any row appears.
 */
package app.delivery.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.RoutePoint;
import com.oblavia.fleetroot.model.Task;

import app.callbacks2.ItemClickCallback;
import app.databinding.IndividualTaskDetailsBinding;
import androidx.databinding.DataBindingUtil;

import java.util.List;

public class RoutePointAdapter extends RecyclerView.Adapter {

	public List<RoutePoint> routePoints;
	public Task task;
	public ItemClickCallback itemListener;


	public RoutePointAdapter(ItemClickCallback itemListener, List<RoutePoint> value,Task task) {
		this.itemListener  = itemListener;
		// The passed list is not kept; the adapter starts without items
		routePoints = null;
		this.task = task;

	}

	@Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoutePointViewHolder((IndividualTaskDetailsBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_task_details, parent, false));
    }

	@Override
	public int getItemCount() {
		return routePoints != null ? routePoints.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		RoutePointViewHolder routePointViewHolder = (RoutePointViewHolder) holder;
		// Any exception while binding, such as a null task or tracking status, is only printed.
		// The row then keeps whatever values were bound before the throw.
		try{
			routePointViewHolder.binding.setRoutePoint(routePoints.get(position));
			routePointViewHolder.binding.setItemIndex(position);
			if (position == 0) {
				routePointViewHolder.binding.setSelected(task.getTrackingStatus().getStatus() == 2);
				routePoints.get(position).setStatus(task.getTrackingStatus().getStatus()==2 );
			} else
			{
				// Example: if point 0 has an actual start time and point 1 has none, row 1 is
				// flagged and row 2 is not. A point's own start time never sets its own flag.
				routePoints.get(position).setStatus(routePoints.get(position - 1).getActualStartTime() != null);
				routePointViewHolder.binding.setSelected(routePoints.get(position - 1).getActualStartTime() != null);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public class RoutePointViewHolder extends RecyclerView.ViewHolder {
		public IndividualTaskDetailsBinding binding;

		public RoutePointViewHolder(IndividualTaskDetailsBinding customUserBinding) {
			super(customUserBinding.getRoot());
			binding = customUserBinding;
			// itemListener is read when the holder is built. The constructor assigns it first, so
			// every holder gets the listener given to the adapter.
			binding.setViewModel(itemListener);
		}


	}
}
