/*
 * Shows a numbered list of POI zones, each row with the zone name, a type label and a type icon.
 * The zone's integer POI type is used twice: as an index into the poiTypes label list, and as the
 * input for the icon lookup in FleetDisplayUtils.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.POIZone;

import app.util.FleetDisplayUtils;
import app.util.DateUtils;

import java.util.List;

public class PoiFenceAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<POIZone> pois;
    public List<String> poiTypes;
    public PoiFenceAdapter(List<POIZone> pois,List<String>poiTypes,Context context)
    {
        super();
       this.pois=pois;
       this.poiTypes=poiTypes;
       this.context=context;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= DateUtils.inflateView(parent,R.layout.individual_poi_fence,parent,false);
        return new PoiFenceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PoiFenceViewHolder poiFenceViewHolder=(PoiFenceViewHolder)holder;

   poiFenceViewHolder.description.setText(pois.get(position).getName());
        try {
            // The POI type is used as a position in poiTypes, so type 2 shows poiTypes.get(2). Any
            // exception here is caught and dropped, and the label keeps whatever text the view
            // already had.
            poiFenceViewHolder.poiType.setText(poiTypes.get(pois.get(position).getPOIType()));

        }
        catch (Exception E)
        {
        }
        poiFenceViewHolder.poiIcon.setImageDrawable(context.getResources().getDrawable(FleetDisplayUtils.getLocationTypeIcon(pois.get(position).getPOIType())));
       // Row numbers start at one, so position 0 shows "1".
       poiFenceViewHolder.index.setText(String.valueOf(position+1));
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 when the list is null, so an adapter built before data
        // arrives shows no rows.
        if (pois!=null)
        {
            if (!(pois.size() == 0))
            {
                return pois.size();
            }
                return 0;
        }
                return 0;
    }

    public class PoiFenceViewHolder extends RecyclerView.ViewHolder
    {
        public TextView index,description,poiType;
        public ImageView poiIcon;
        public PoiFenceViewHolder(View itemView)
        {
            super(itemView);
            index=(TextView)itemView.findViewById(R.id.tvIndex);
            poiType=(TextView)itemView.findViewById(R.id.tvPOIType);
            description=(TextView)itemView.findViewById(R.id.tvDescription);
            poiIcon=(ImageView)itemView.findViewById(R.id.ivPoiType);

        }
    }
}
