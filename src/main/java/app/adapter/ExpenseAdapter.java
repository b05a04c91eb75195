/*
 * Shows ExpenseSummary items through data binding: each row's binding receives its summary, and
 * the adapter adds a per-item colour tint on the first text view and a row background. Row shading
 * uses the row position together with rowColorCounter, a field shared across all binds.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.ExpenseSummary;

import app.databinding.AbstractExpenseSummaryBinding;

import java.util.List;

public class ExpenseAdapter extends RecyclerView.Adapter<ExpenseAdapter.ViewHolder> {

    public Context context;
    public List<ExpenseSummary> summaries;
    /**
     * Starts at 0 and only ever grows by 2, so it stays even; it counts shaded binds over the
     * adapter's lifetime and is never reset.
     */
    public int rowColorCounter = 0;

    public ExpenseAdapter(Context context, List<ExpenseSummary> summaries) {
        this.context = context;
        this.summaries = summaries;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AbstractExpenseSummaryBinding summaryBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.individual_expenditure, parent, false);
        return new ViewHolder(summaryBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExpenseSummary summary = summaries.get(position);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // getColor must return a colour string it accepts; the tint is applied only on API 21 and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.binding.textFirst.setBackgroundTintList(ColorStateList.valueOf(
                    Color.parseColor(summary.getColor())));
        }
        // Hands the item to the layout's binding variable, which fills the remaining fields.
        holder.binding.setSummary(summary);
        // Shades every second row, chosen by the row's position
        if (position % 2 == 0) {
            holder.binding.root.setBackgroundColor(context.getResources()
                    .getColor(R.color.gray_background));
            rowColorCounter += 2;
        } else if (position == rowColorCounter) {
            holder.binding.root.setBackgroundColor(context.getResources()
                    .getColor(R.color.gray_background));
            rowColorCounter += 2;
        } else {
            holder.binding.root.setBackgroundColor(context.getResources()
                    .getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as an empty list rather than failing.
        return (summaries != null) ? summaries.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public AbstractExpenseSummaryBinding binding;

        public ViewHolder(AbstractExpenseSummaryBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
