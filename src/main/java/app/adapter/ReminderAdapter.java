/*
 * Fills dashboard reminder cards from a list of CommonValues through a typed CommonValuesBinding.
 * Each bind sets the model, then toggles the card's contentView so that the first entry's content
 * is hidden and every later entry's content is shown.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.CommonValues;

import app.databinding.CommonValuesBinding;

import java.util.List;

/**
 * Adapter to set data to the dashboard reminder cards.
 */

public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ViewHolder> {

    public List<CommonValues> reminders;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        CommonValuesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.individual_dashboard_reminder, parent, false);
        // Flushes pending bindings on the fresh layout before any model is set.
        binding.executePendingBindings();
        return new ViewHolder(binding);

    }

    /**
     * Constructor for ReminderAdapter
     *
     * @param reminders          List of common values model for which data must be set
     * @param applicationContext Context of the application
     */
    public ReminderAdapter(List<CommonValues> reminders, Context applicationContext) {
        // The context parameter is not stored.
        this.reminders = reminders;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommonValues model = reminders.get(position);
        holder.binding.setCommonValues(model);
        // position < size always holds for a bound row, so only position > 0 decides the outcome:
        // position 0 gets GONE and positions 1 and up get VISIBLE.
        holder.binding.contentView.setVisibility((position > 0 && position < (reminders.size())) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return reminders != null ? reminders.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public CommonValuesBinding binding;

        public ViewHolder(CommonValuesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }


}
