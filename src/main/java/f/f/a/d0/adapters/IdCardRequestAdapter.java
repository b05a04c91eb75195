/*
 * Shows NewIDCard requests in a RecyclerView and reports card taps back to the caller. Each row is
 * bound to its card plus the adapter's shared label, which it uses as the search query. Taps go
 * from the view holder to the adapter's listener field together with the row's adapter position.
 */
package f.f.a.d0.adapters;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.NewIDCard;

import app.callbacks2.ItemClickCallback;
import app.databinding.IdCardBinding;

import java.util.List;

public class IdCardRequestAdapter extends RecyclerView.Adapter<IdCardRequestAdapter.IdCardRequestViewHolder> {

    public List<NewIDCard> cards;
    /**
     * The constructor does not set this, so a caller assigns it directly; taps are dropped while
     * it is null.
     */
    public ItemClickCallback listener;
    public String label;
    public boolean editable;

    public IdCardRequestAdapter(List<NewIDCard> cards, Context context, String label, boolean editable) {
        this.cards = cards;
        this.label = label;
        this.editable = editable;

    }

    @Override
    public IdCardRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IdCardBinding card = (IdCardBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_id_card_request, parent, false);
        return new IdCardRequestViewHolder(card);
    }

    @Override
    public void onBindViewHolder(IdCardRequestViewHolder holder, int position) {
        NewIDCard card = cards.get(position);
        holder.binding.setCard(card);
        // The same label goes to every row, bound as the search query rather than as a per-card
        // value.
        holder.binding.setSearchQuery(label);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never reached with a null list.
        if (cards!=null) {
            return cards.size();
        }
        else {
            return 0;
        }

    }

    /**
     * The holder is an inner class, so onClick reads the adapter's current listener at tap time
     * rather than a copy taken when the holder was built.
     */
    public class IdCardRequestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public IdCardBinding binding;

        public IdCardRequestViewHolder(IdCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Only the cardView inside the row is registered, with the holder itself as the
            // listener.
            binding.cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition is read at tap time, so it reflects the list as it stands
                // then, not the position the row was last bound at.
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
