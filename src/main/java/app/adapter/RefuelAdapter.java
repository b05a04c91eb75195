/*
 * Binds refuel reports to rows that show the litres filled, the level before refuelling, where it
 * happened and when. The holder hides the share and map sections of the row layout. Only the
 * location text is clickable, and its taps go to itemClickListener with the row position.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.RefuelReport;

import app.callbacks2.ItemClickCallback;
import app.util.FleetDisplayUtils;
import app.util.DateUtils;

import java.util.List;

public class RefuelAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<RefuelReport> reports;
    /**
     * Must be set before a location is tapped, because onClick calls it without a null check.
     */
    public ItemClickCallback itemClickListener;
    public RefuelAdapter(FragmentActivity context, List<RefuelReport> reports)
    {
        super();
        this.context=context;
        this.reports=reports;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= DateUtils.inflateView(parent,R.layout.indi_refuel,parent,false);
        return new  RefuelViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
     RefuelViewHolder refuelViewHolder=(RefuelViewHolder)holder;
     RefuelReport report=reports.get(position);
     // The concat calls bind to " : " before the + runs, so the result reads as the refuel label,
     // " : ", the filled amount rounded by roundToInt, a space and the liters label; for example,
     // a rounded amount of 25 gives "<refuel> : 25 <liters>".
     refuelViewHolder.refuel.setText(context.getString(R.string.refuel)+" : "
     .concat(String.valueOf(FleetDisplayUtils.roundToInt(report.getFuelFilled()))).concat(" ")+context.getString(R.string.liters));

        // Same layout for the fuel level before refuelling: the label and " : " are joined first,
        // then the rounded amount, a space and the liters label.
        refuelViewHolder.before.setText(String.valueOf(context.getString(R.string.before)+" : ")
                .concat(String.valueOf(FleetDisplayUtils.roundToInt(report.getBeforeRefuel()))).concat(" ")+context.getString(R.string.liters));

     // A non-empty location is parsed as HTML, so markup in it is rendered rather than shown as
     // text. A null or empty location falls back to coordinates formatted by FleetDisplayUtils.
     if (report.getLocation()!=null && !report.getLocation().isEmpty())
     {
         refuelViewHolder.location.setText(Html.fromHtml(report.getLocation()));
     }else{
         refuelViewHolder.location.setText(FleetDisplayUtils.formatCoordinates(report.getLatitude(), report.getLongitude()));

     }

        refuelViewHolder.time.setText(FleetDisplayUtils.formatDateWithPattern(report.getFilledOn(),"dd MMM yy hh:mm a"));
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }
    public class RefuelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public TextView refuel,time,location,before;
        public LinearLayout viewMapLayout,shareLayout;
        public RefuelViewHolder(View itemView)
        {
            super(itemView);
            shareLayout=(LinearLayout)itemView.findViewById(R.id.linearShare);
            // The share and map sections are hidden once per holder, so every row shows only the
            // text fields.
            shareLayout.setVisibility(View.GONE);
            viewMapLayout=(LinearLayout)itemView.findViewById(R.id.lienarViewMap);
            viewMapLayout.setVisibility(View.GONE);

            refuel=(TextView)itemView.findViewById(R.id.tvRefuel);
            time=(TextView)itemView.findViewById(R.id.tvRefuelTime);
            location=(TextView)itemView.findViewById(R.id.tvRefuelLocation);
            before=(TextView)itemView.findViewById(R.id.tvRefuelBefore);
            // Only the location text reacts to taps; onClick passes the tapped view and the row
            // position.
            location.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            itemClickListener.onItemClick(v,getAdapterPosition());
        }
    }
}
