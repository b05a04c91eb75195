/*
 * Lists miscellaneous expenses through data binding and fills each row's chip group with one chip
 * per expense type. The bound layout shows the expense's own fields, while the chips are built by
 * hand on every bind. Chips are created with the parent's context captured in onCreateViewHolder,
 * and their colours are read with the context given to the constructor. Every chip is disabled and
 * not clickable, with square corners and an indigo fill and stroke.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.MiscExpense;
import com.oblavia.fleetroot.model.MiscExpenseType;

import java.util.List;

public class MiscExpenseAdapter extends RecyclerView.Adapter<MiscExpenseAdapter.MiscExpenseViewHolder> {
    /**
     * Kept by reference and read on every bind and count, so it must be non-null.
     */
    public List<MiscExpense> expenses;

    public MiscExpenseAdapter(Context context, List<MiscExpense> miscExpenses) {
        this.context = context;
        this.expenses = miscExpenses;
    }

    @NonNull
    @Override
    public MiscExpenseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which builds chips with it; RecyclerView creates a holder
        // before binding it, so this is set by then.
        this.viewContext = parent.getContext();
        ViewDataBinding view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_miscell_expense, parent, false);
        return new MiscExpenseViewHolder(view);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onBindViewHolder(@NonNull final MiscExpenseViewHolder holder, final int position) {
        final MiscExpense miscExpense = expenses.get(position);
        // Hands the expense to the layout under the numeric binding variable id 26, which has to
        // match the layout's variable for its fields to fill.
        holder.binding.setVariable(26, miscExpense);
        // Recycled holders still carry the previous expense's chips, so the group is cleared
        // first; without it chips would pile up across binds.
        holder.chipGroup.removeAllViews();
        // The type list must be non-null; an empty list leaves the chip group empty.
        for (MiscExpenseType type : miscExpense.getMiscExpenseTypes()) {
            Chip chip = new Chip(viewContext,null);
            // Each chip gets its own drawable built from the Material filter chip style, which is
            // then recoloured below.
            ChipDrawable drawable =
                    ChipDrawable.createFromAttributes(
                            viewContext, null, 0, R.style.Widget_MaterialComponents_Chip_Filter);
            drawable.setChipBackgroundColor(ColorStateList.valueOf(context.getResources().getColor(R.color.indigo)));
            drawable.setChipStrokeColor(ColorStateList.valueOf(context.getResources().getColor(R.color.indigo)));
            drawable.setChipStrokeWidth(1);
            // Square corners
            drawable.setShapeAppearanceModel(drawable.getShapeAppearanceModel().withCornerSize(0.0F));
            // Requests a redraw after the fill, stroke and shape have been changed.
            drawable.invalidateSelf();
            drawable.setChipStartPadding(4);
            drawable.setChipEndPadding(4);

            chip.setChipDrawable(drawable);
            chip.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Unchecked, disabled and not clickable, so the chips only label the expense types and
            // cannot be toggled.
            chip.setChecked(false);
            chip.setTextColor(Color.WHITE);
            chip.setEnabled(false);
            chip.setClickable(false);
            chip.setTextSize(12);
            chip.setTextColor(ColorStateList.valueOf(Color.WHITE));
            chip.setText(type.getName());
            holder.chipGroup.addView(chip);

        }


    }

    @Override
    public int getItemCount() {
        return expenses.size();
    }

    public class MiscExpenseViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;
        public ChipGroup chipGroup;

        public MiscExpenseViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            chipGroup = binding.getRoot().findViewById(R.id.chipGroup);
            // Flushes pending bindings once at creation; the expense for each position is set
            // later in onBindViewHolder.
            itemView.executePendingBindings();
        }
    }

    /**
     * context serves the colour lookups, while viewContext is the parent's context captured in
     * onCreateViewHolder and is used to build chips.
     */
    public Context context,viewContext;
}
