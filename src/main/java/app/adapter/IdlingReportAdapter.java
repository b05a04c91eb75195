/*
 * Lists idling episodes, one row per IdlingReport, with vehicle, report date, driver, start and
 * end dates and times, location and idle duration. Start and end values are each formatted twice,
 * once as a date and once as a time. Clicks on the location text reach the holder's onClick, which
 * forwards the row position to itemClickListener if one has been assigned. A row with no location
 * name shows its coordinates joined by a comma, for example 12.5,77.6.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.IdlingReport;

import app.callbacks2.ItemClickCallback;

import java.util.List;

import static app.util.FleetDisplayUtils.formatDateWithPattern;

/**
 * Only the location text is clickable. Location names pass through Html.fromHtml, so entities such
 * as &amp; render as &, and String.valueOf then keeps only the plain text without spans.
 */
public class IdlingReportAdapter extends RecyclerView.Adapter<IdlingReportAdapter.ViewHolder> {

    public List<IdlingReport> reports;
    public Context context;
    /**
     * Not set by the constructor; callers assign it afterwards, and until they do, location clicks
     * do nothing.
     */
    public ItemClickCallback itemClickListener;

    public IdlingReportAdapter(Context context, List<IdlingReport> reports) {
        this.context = context;
        this.reports = reports;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.individual_idling_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IdlingReport report = reports.get(position);
        holder.vehicleNameText.setText(report.getVehicleName());
        holder.dateText.setText(formatDateWithPattern(report.getReportOn(), "dd MMM yyyy"));
        // Hidden when empty, null or containing a hyphen. Text is written only in the visible
        // branch, so a hidden recycled view keeps the previous row's text, but it is not shown.
        if (TextUtils.isEmpty(report.getDriverName()) || report.getDriverName().contains("-")) {
            holder.driverNameText.setVisibility(View.GONE);
        } else {
            holder.driverNameText.setVisibility(View.VISIBLE);
            holder.driverNameText.setText(report.getDriverName());
        }
        // getStartOn is formatted here as a date and again below as a 12-hour time; the same
        // applies to getEndOn.
        holder.startDateText.setText(formatDateWithPattern(report.getStartOn(), "dd MMM yyyy"));
        holder.endDateText.setText(formatDateWithPattern(report.getEndOn(), "dd MMM yyyy"));
        // Fall back to the coordinates when no location name is known
        holder.locationText.setText(String.valueOf(Html.fromHtml(!TextUtils.isEmpty(report.getLocationName())
                ? report.getLocationName()
                : new StringBuilder("")
                .append(report.getLatitude())
                .append(",")
                .append(report.getLongitude())
                .toString())));
        holder.startTimeText.setText(formatDateWithPattern(report.getStartOn(),
                "hh:mm a"));
        holder.endTimeText.setText(formatDateWithPattern(report.getEndOn(),
                "hh:mm a"));
        // Duration is shown exactly as String.valueOf renders it, with no units added.
        holder.idleDurationText.setText(String.valueOf(report.getDuration()));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; unlike some sibling adapters, there is no null check here.
        return reports.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView vehicleNameText;
        public TextView dateText;
        public TextView driverNameText;
        public TextView startDateText;
        public TextView endDateText;
        public TextView locationText;
        public TextView startTimeText;
        public TextView endTimeText;
        public TextView idleDurationText;

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the item is being
            // removed, and that value is passed on unchanged.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        public ViewHolder(View itemView) {
            super(itemView);
            vehicleNameText = itemView.findViewById(R.id.tvVehicleNumber);
            dateText = itemView.findViewById(R.id.tvDate);
            driverNameText = itemView.findViewById(R.id.tvDriverName);
            startDateText = itemView.findViewById(R.id.tvStartDate);
            endDateText = itemView.findViewById(R.id.tvEndDate);
            startTimeText = itemView.findViewById(R.id.tvStartTime);
            endTimeText = itemView.findViewById(R.id.tvEndTime);
            idleDurationText = itemView.findViewById(R.id.tvIdleDuration);
            locationText = itemView.findViewById(R.id.tvLocation);
            // Only the location view is wired, so taps elsewhere on the row are not reported.
            locationText.setOnClickListener(this);
        }
    }
}
