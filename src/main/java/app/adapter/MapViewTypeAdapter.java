/*
 * Shows four map display types as rows, pairing names from the layers string array with four
 * drawable icons by index. The selected type's name is drawn in the toolbar blue and the others in
 * light grey. A tap on the row layout or the card stores the new selection in the adapter and
 * reports it to an optional listener. The adapter sends no notify call itself, so the highlight
 * moves only when the rows are rebound.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;

import app.callbacks2.ItemClickCallback;

public class MapViewTypeAdapter extends RecyclerView.Adapter<MapViewTypeAdapter.MapViewTypeViewHolder> {

    public Context context;
    public String[] mapTypeNames;
    /**
     * Read by position together with mapTypeNames, so the layers string array needs at least four
     * entries.
     */
    public int[] mapTypeIcons = new int[]{R.drawable.defult_map_type, R.drawable.settelite_map_type, R.drawable.hybrid_view, R.drawable.t_map_type};
    public ItemClickCallback listener;
    /**
     * Position of the highlighted type, from 0 to 3; starts as the mapType passed to the
     * constructor.
     */
    public int selectedMapType;

    public MapViewTypeAdapter(Context context, int mapType) {
        this.context = context;
        this.mapTypeNames = context.getResources().getStringArray(R.array.layers_array);
        this.selectedMapType = mapType;
    }

    @NonNull
    @Override
    public MapViewTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.individual_map_view_type, parent, false);
        return new MapViewTypeViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull MapViewTypeViewHolder holder, int position) {
        holder.mapTypeText.setText(mapTypeNames[position]);
        holder.mapTypeIcon.setImageDrawable(context.getResources().getDrawable(mapTypeIcons[position]));
        // Only the text colour changes with the selection; the icon is the same in both states.
        if (selectedMapType != position) {
            holder.mapTypeText.setTextColor(Color.LTGRAY);
        } else {
            holder.mapTypeText.setTextColor(context.getResources().getColor(R.color.toolbar_blue));
        }
    }

    @Override
    public int getItemCount() {
        // A fixed count matching the four icons; a names array with fewer than four entries would
        // throw ArrayIndexOutOfBoundsException on bind.
        return 4;
    }

    public class MapViewTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView mapTypeIcon;
        public TextView mapTypeText;
        public LinearLayout layoutLayout;
        public CardView cardView;

        public MapViewTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            mapTypeIcon = itemView.findViewById(R.id.ivMapViewType);
            mapTypeText = itemView.findViewById(R.id.tvMapViewType);
            layoutLayout = itemView.findViewById(R.id.llLayout);
            // Both the inner layout and the card forward taps here, so a tap anywhere on the row
            // selects it.
            layoutLayout.setOnClickListener(this);
            cardView = itemView.findViewById(R.id.cardView);
            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only stores the selection; the colours change once the rows are rebound, e.g. after
            // the owner calls notifyDataSetChanged.
            selectedMapType = getAdapterPosition();
            if (listener != null) {
                listener.onItemClick(view, selectedMapType);
            }
        }
    }
}
