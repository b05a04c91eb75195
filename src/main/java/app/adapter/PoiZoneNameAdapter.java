/*
 * Lists POI zone names as tappable dropdown rows. Each row shows the zone's name. A tap on the
 * row's layout is reported to itemClickListener with the tapped position, which matches the index
 * into pois.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.POIZone;

import app.callbacks2.ItemClickCallback;
import app.util.DateUtils;

import java.util.List;

public class PoiZoneNameAdapter  extends RecyclerView.Adapter {
    public List<POIZone> pois;
    /**
     * Must be set before any row is tapped, because onClick calls it without a null check.
     */
    public ItemClickCallback itemClickListener;
    public PoiZoneNameAdapter(List<POIZone> pois)
    {
        super();
        this.pois=pois;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= DateUtils.inflateView(parent,R.layout.individual_dropdown,parent,false);
        return new PoiZoneNameViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PoiZoneNameViewHolder poiZoneNameViewHolder=(PoiZoneNameViewHolder)holder;
        String name = pois.get(position).getName();

        // Null or empty names are shown as "NA", so a row never shows blank text.
        if (name!=null && !TextUtils.isEmpty(name))
            poiZoneNameViewHolder.name.setText(name);
        else
            poiZoneNameViewHolder.name.setText("NA");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if(this.pois!=null)
            return pois.size();
        return 0;
    }

    public class PoiZoneNameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public LinearLayout namesLayout;
        public TextView name;
        public PoiZoneNameViewHolder(View itemView)
        {
            super(itemView);
            namesLayout=(LinearLayout)itemView.findViewById(R.id.linearVehicleNames);
            name=(TextView)itemView.findViewById(R.id.tvName);
            // The listener is on the enclosing layout, so taps anywhere in that layout are
            // reported, not just taps on the text.
            namesLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            itemClickListener.onItemClick(v,getAdapterPosition());
        }
    }
}
