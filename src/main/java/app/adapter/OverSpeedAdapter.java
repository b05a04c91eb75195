/*
 * Binds a list of over-speed reports to RecyclerView rows, one row per report in list order.
 * onCreateViewHolder inflates the row layout and the holder looks up its text views once.
 * onBindViewHolder then fills those views from the report at that position. Taps on a row's
 * location text are passed to itemClickListener with the adapter position, if a listener has been
 * set.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.OverSpeedReport;

import app.callbacks2.ItemClickCallback;
import app.util.DateUtils;
import app.util.FleetDisplayUtils;
import app.util.AppUtils;

import java.util.List;

public class OverSpeedAdapter extends RecyclerView.Adapter {
    //Declare member variables
    public Context context;
    /**
     * The field refers to the caller's list, so changes made to it must be followed by a notify
     * call on the adapter; getItemCount reads its size directly.
     */
    public List<OverSpeedReport> reports;
    /**
     * Optional; while it is null, taps on the location text do nothing.
     */
    public ItemClickCallback itemClickListener;

    //Create the constructor and initialize
    public OverSpeedAdapter(Context context, List<OverSpeedReport> reports)
    {
        super();
        this.context=context;
        this.reports=reports;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= DateUtils.inflateView(parent,R.layout.individual_over_speed_report,parent,false);
        return new OverSpeedViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OverSpeedViewHolder overSpeedViewHolder=(OverSpeedViewHolder)holder;
        OverSpeedReport overSpeedReport=reports.get(position);
        overSpeedViewHolder.vehicleName.setText(overSpeedReport.getVehicleName());
        // Any group name containing a hyphen hides the group label. The text is still set below,
        // so the view holds the value but is not shown; the else branch restores visibility on
        // recycled rows.
        if (overSpeedReport.getVehicleGroup().contains("-")){
            overSpeedViewHolder.vehicleGroup.setVisibility(View.GONE);
        }
        else {
            overSpeedViewHolder.vehicleGroup.setVisibility(View.VISIBLE);
        }


        overSpeedViewHolder.driverName.setText(AppUtils.toDisplayText(overSpeedReport.getDriverName()));
        overSpeedViewHolder.vehicleGroup.setText(overSpeedReport.getVehicleGroup());
        // Speeds are shown as the number, a space and the kmph string resource; a limit of 60
        // becomes "60 " followed by that string.
        overSpeedViewHolder.speedLimit.setText(String.valueOf(overSpeedReport.getSpeedLimit()).concat(DateUtils.newBuilder(" ").append(context.getString(R.string.kmph)).toString()));
        overSpeedViewHolder.actualSpeed.setText(String.valueOf(overSpeedReport.getActualSpeed()).concat(DateUtils.newBuilder(" ").append(context.getString(R.string.kmph)).toString()));
        // Both time and date come from the same reportOn value: the first uses only "hh:mm a" (for
        // example "03:45 PM"), and the second adds day, month and year.
        overSpeedViewHolder.time.setText(FleetDisplayUtils.formatDateWithPattern(overSpeedReport.getReportOn(),"hh:mm a"));
        overSpeedViewHolder.date.setText(FleetDisplayUtils.formatDateWithPattern(overSpeedReport.getReportOn(),"dd MMM yy hh:mm a"));
        // Without a location name, the row falls back to raw coordinates joined by a comma;
        // latitude 12.5 and longitude 77.25 give "12.5,77.25".
        if (!TextUtils.isEmpty(overSpeedReport.getLocationName()))
        {
            overSpeedViewHolder.location.setText(overSpeedReport.getLocationName());
        }
        else {
            overSpeedViewHolder.location.setText(String.valueOf(overSpeedReport.getLatitude()).concat(",").concat(String.valueOf(overSpeedReport.getLongitude())));
        }
        // The span text is worked out in DateUtils from the start and end timestamps, which are
        // parsed with the pattern given here.
        overSpeedViewHolder.overSpeedSpan.setText(DateUtils.formatTimeDifference(overSpeedReport.getStartOn(),overSpeedReport.getEndOn(),"yyyy-MM-dd'T'HH:mm:ss",context));

    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    /**
     * The holder is an inner class, so onClick can read the adapter's current itemClickListener
     * rather than a copy taken at creation.
     */
    public class OverSpeedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public TextView vehicleName,vehicleGroup,driverName, speedLimit,actualSpeed,time,location,overSpeedSpan,date;
        public OverSpeedViewHolder(View itemView)
        {
            super(itemView);
            vehicleName=(TextView)itemView.findViewById(R.id.tvVehicleName);
            vehicleGroup=(TextView)itemView.findViewById(R.id.tvVehicleGroupName);
            driverName=(TextView)itemView.findViewById(R.id.tvDriver);
            time=(TextView)itemView.findViewById(R.id.tvTime);
            date =(TextView)itemView.findViewById(R.id.tvDate);
            speedLimit=(TextView)itemView.findViewById(R.id.tvLimit);
            actualSpeed=(TextView)itemView.findViewById(R.id.tvActual);
            location=(TextView)itemView.findViewById(R.id.tvLocation);
            location.setOnClickListener(this);
            TextView speedLimit=(TextView)itemView.findViewById(R.id.tvLimitLabel);
            TextView acctualLabel=(TextView)itemView.findViewById(R.id.tvLimitLabel1);
            overSpeedSpan=(TextView)itemView.findViewById(R.id.tvOverSpeedSpan);

        }

        @Override
        public void onClick(View v) {
            // The position passed is the holder's adapter position at the moment of the tap, which
            // lines up with the index into reports.
            if(itemClickListener!=null)
                itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
