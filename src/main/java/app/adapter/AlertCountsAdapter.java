/*
 * Binds each AlertCounts entry to a data-bound card inflated from individual_alert_settting, and
 * passes the row position to the binding as the alert type. Each binding's click handler is the
 * adapter's listener field as it stands when that holder is created, so the listener must be
 * assigned before the RecyclerView creates its first holders.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.AlertCounts;

import app.callbacks2.ItemClickCallback;
import app.databinding.AlertCountsBinding;

import java.util.List;

/**
 * Adapter to set data to the alert count cards.
 */

public class AlertCountsAdapter extends RecyclerView.Adapter<AlertCountsAdapter.ViewHolder> {

    public ItemClickCallback listener;
    public List<AlertCounts> counts;

    /**
     * The context is not kept; the list is stored as given and read again on every bind.
     */
    public AlertCountsAdapter(Context applicationContext, List list) {
        counts = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        AlertCountsBinding binding = DataBindingUtil.inflate(inflater, R.layout.individual_alert_settting, parent, false);
        return new ViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AlertCounts model = counts.get(position);
        holder.binding.setAlertCounts(model);
        // The position itself serves as the alert type, so reordering the counts list changes the
        // type value each card receives.
        holder.binding.setAlertType(position);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return counts != null ? counts.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AlertCountsBinding binding;


        public ViewHolder(AlertCountsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.setHandler(listener);


        }

        @Override
        public void onClick(View v) {
            // Forwards the tapped view and the holder's current adapter position to the shared
            // listener.
            listener.onItemClick(v, getAdapterPosition());
        }
    }
}
