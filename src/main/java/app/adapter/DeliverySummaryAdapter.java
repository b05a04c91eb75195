/*
 * Shows a list of DeliveryPerformanceSummary items in a RecyclerView by handing each item to a
 * data-bound row layout. onCreateViewHolder builds the binding through DateUtils.inflateBinding.
 * The holder keeps that binding, and onBindViewHolder pushes the summary at the current position
 * into binding variable 59.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.DeliveryPerformanceSummary;

import app.util.DateUtils;

import java.util.List;

public class DeliverySummaryAdapter extends RecyclerView.Adapter<DeliverySummaryAdapter.SummaryViewHolder> {
    public List<DeliveryPerformanceSummary> summaries;

    /**
     * The list parameter is raw-typed, so its elements are only checked as summaries when
     * onBindViewHolder assigns one to a DeliveryPerformanceSummary variable.
     */
    public DeliverySummaryAdapter(List summaries) {
        this.summaries = summaries;
    }

    @Override
    public DeliverySummaryAdapter.SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SummaryViewHolder(DateUtils.inflateBinding(parent, R.layout.individual_delivery_performance_summary, parent, false));
    }

    @Override
    public void onBindViewHolder(DeliverySummaryAdapter.SummaryViewHolder trip, int position) {
        DeliveryPerformanceSummary summary = summaries.get(position);
        trip.binding.setVariable(59,summary);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before its data is set.
        return summaries != null ? summaries.size() : 0;
    }

    public static class SummaryViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public SummaryViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
