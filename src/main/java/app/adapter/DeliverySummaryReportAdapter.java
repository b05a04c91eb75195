/*
 * Binds delivery summary reports to rows inflated from one layout. onCreateViewHolder wraps each
 * new binding in a BindingHolder, and onBindViewHolder sets the report at that position as the
 * binding's variable. All rows share one view type, so any holder can be rebound to any position.
 * getItemCount and onBindViewHolder both read the public reports list, which callers may replace
 * or edit directly.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.DeliverySummaryReport;

import app.util.DateUtils;

import java.util.List;

/**
 * Shows each DeliverySummaryReport through a data-bound row. The list is kept by reference, so
 * changes to it need a notify call before they show.
 */
public class DeliverySummaryReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<DeliverySummaryReport>reports;
    public static class BindingHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that onBindViewHolder can set the row's variable without looking up views again.
         */
        public ViewDataBinding binding;
        public BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public DeliverySummaryReportAdapter(List<DeliverySummaryReport>reports){
        this.reports=reports;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewDataBinding binding = DateUtils.inflateBinding(parent, R.layout.individual_delivery_summary_report, parent, false);

        RecyclerView.ViewHolder holder = new BindingHolder(binding);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns BindingHolder instances.
        final BindingHolder bindingHolder = (BindingHolder) holder;
        // Only reached for positions below getItemCount, so a null list never gets here.
        final DeliverySummaryReport report = reports.get(position);
        // generated data binding variable id
        bindingHolder.binding.setVariable(59, report);
    }


    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return reports!=null?reports.size():0;
    }
}
