/*
 * Shows TrafficFine items through data binding, with all field formatting done by the layout. Each
 * holder's binding receives the adapter's context once when it is created, and then a new
 * TrafficFine on each bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.TrafficFine;

import app.databinding.TrafficFineBinding;

import java.util.List;

public class TrafficFineAdapter extends RecyclerView.Adapter<TrafficFineAdapter
        .ViewHolder> {

    public Context context;
    public List<TrafficFine> fines;


    public TrafficFineAdapter(Context context, List<TrafficFine> fines) {
        this.context = context;
        this.fines = fines;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TrafficFineBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.individual_traffic_fine,
                parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TrafficFine fine = fines.get(position);
        // Setting the variable is the whole bind; the binding layout decides what is displayed.
        holder.binding.setTrafficFine(fine);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return (fines != null) ? fines.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TrafficFineBinding binding;

        public ViewHolder(TrafficFineBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // Uses the adapter's context at the moment the holder is created, so that field must
            // be set before the first holder is made.
            binding.setContext(context);
        }
    }

}
