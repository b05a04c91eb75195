/*
 * Lists inspections in a RecyclerView as data-bound cards. onCreateViewHolder inflates each card,
 * and its holder gives the binding the adapter's context, binds cardView with ButterKnife and
 * listens for taps on it. onBindViewHolder sets the inspection at that position, and a tap reports
 * the card and adapter position to itemClickListener when one is set.
 */
package com.oblavia.fleetroot.fms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Inspection;

import app.databinding.InspectionCardBinding;
import app.callbacks2.ItemClickCallback;

import java.util.List;

public class InspectionsListAdapter extends RecyclerView.Adapter<InspectionsListAdapter.ViewHolder> {
    public List<Inspection> inspections;
    public Context context;
    public ItemClickCallback itemClickListener;
    /**
     * Holds only the binding of the most recently created holder; each holder keeps its own
     * binding.
     */
    public InspectionCardBinding binding;

    public InspectionsListAdapter(Context context, List<Inspection> inspections) {
        this.context = context;
        this.inspections = inspections;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.individual_inspection_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Inspection inspection = inspections.get(position);
        holder.binding.setInspection(inspection);
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so inspections must not be null when the RecyclerView asks for
        // the count.
        return inspections.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cardView)
        public CardView cardView;

        public InspectionCardBinding binding;

        public ViewHolder(InspectionCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.setContext(context);
            // The ButterKnife bind must come before the next line, which uses the cardView it
            // fills.
            ButterKnife.bind(this, binding.getRoot());

            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null)
                itemClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
