/*
 * Renders trip report rows from TripModel, reading most values through getTrip() and its schedule
 * and vehicle. The bind step turns the "hours:minutes" duration into a label, formats times with
 * formatTime, and maps the trip status to both a text label and an icon. selectedPosition is
 * shared by all holders. Tapping a note records that row and redraws the whole list. The bind step
 * then flips the selected row's note between 2 and 4 lines and collapses every other note to 2
 * lines.
 */
package app.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.TripModel;

import java.util.List;

import static app.util.FleetDisplayUtils.formatDateWithPattern;
import static app.util.FleetDisplayUtils.formatTime;
import static app.util.FleetDisplayUtils.getPickupTypeLabel;
import static app.util.FleetDisplayUtils.getTripStatusLabel;

public class TripReportAdapter extends RecyclerView.Adapter<TripReportAdapter.ViewHolder> {

    public List<TripModel> trips;
    public Context context;
    /**
     * -1 means no row is selected, so every note starts collapsed.
     */
    public int selectedPosition = -1;

    public TripReportAdapter(Context context, List<TripModel> trips) {
        this.context = context;
        this.trips = trips;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.individual_trip_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TripModel model = trips.get(position);
        // Trip, trip schedule and, below, its vehicle must all be non-null, since the getters are
        // chained without checks.
        holder.vehicleNameText.setText(model.getTrip().getTripSchedule().getName());
        holder.tripTypeText.setText(getPickupTypeLabel(model.getTrip()
                .getTripSchedule().getTripType(), context));
        holder.tripOnText.setText(formatDateWithPattern(model.getTrip().getTripOn(),
                "dd MMM yy hh:mm a"));
        holder.driverNameText
                .setText(model.getTrip().getTripSchedule().getVehicle().getDriverName());
        // Duration comes as "hours:minutes"
        String duration = model.getDuration();
        String durationLabel;
        // Traces: "2:15" becomes "2 hrs 15 min"; "0:45" becomes "45 min"; "5" has no minutes part
        // and becomes "0 hrs 0 min"; an empty or null value also becomes "0 hrs 0 min".
        if (duration != null && duration.length() != 0) {
            int hours;
            // A non-numeric hour part, such as "x:10", is caught and treated as 0 hours, so it
            // shows as "10 min".
            try {
                hours = Integer.parseInt(duration.split(":")[0]);
            } catch (Exception e) {
                e.printStackTrace();
                hours = 0;
            }
            // The printed parts come from the raw string, not the parsed int, so "02:05" shows as
            // "02 hrs 05 min".
            if (duration.split(":").length >= 2) {
                durationLabel = hours != 0
                        ? duration.split(":")[0] + " hrs " + duration.split(":")[1] + " min"
                        : duration.split(":")[1] + " min";
            } else {
                durationLabel = "0 hrs 0 min";
            }
        } else {
            durationLabel = "0 hrs 0 min";
        }
        holder.durationText.setText(String.valueOf(durationLabel));
        holder.absentText.setText(String.valueOf(model.getTrip().getAbsent()));
        holder.totalSeatsText.setText(String.valueOf(model.getTrip().getTotalSeats()));
        holder.bookedSeatsText.setText(String.valueOf(model.getTrip().getBookedSeats()));
        holder.onBoardText.setText(String.valueOf(model.getTrip().getOnBoarded()));
        holder.offBoardText.setText(String.valueOf(model.getTrip().getOffBoarded()));
        holder.actualStartText.setText(formatTime(model.getTrip().getActualStartOn(),
                "hh:mm a"));
        holder.actualEndText.setText(formatTime(model.getTrip().getActualEndOn(),
                "hh:mm a"));
        holder.expectedStartText.setText(formatTime(model.getTrip().getExpectedStartOn(),
                "hh:mm a"));
        holder.expectedEndText.setText(formatTime(model.getTrip().getExpectedEndOn(),
                "hh:mm a"));
        holder.noteText.setText(model.getTrip().getNote());
        // The flip is based on the holder's current maxLines, so each rebind of the selected row
        // toggles it again: 2 lines become 4, and a second tap brings 4 back to 2.
        if (selectedPosition == position) {
            holder.noteText
                    .setMaxLines(holder.noteText.getMaxLines() == 2 ? 4 : 2);
        } else {
            holder.noteText.setMaxLines(2);
        }
        // Only the collapsed note gets a trailing ellipsis; the expanded note is not ellipsized.
        holder.noteText
                .setEllipsize(holder.noteText.getMaxLines() == 2 ? TextUtils.TruncateAt.END : null);
        holder.statusText.setText(getTripStatusLabel(model.getTrip().getTripStatus(), context));

        // Map the trip status to its icon
        int tripStatusIcon = model.getTrip().getTripStatus();
        // Statuses 0 to 4 map to no trip, scheduled, running, completed and cancelled icons.
        switch (tripStatusIcon) {
            case 0:
                tripStatusIcon = R.drawable.ic_no_trip;
                break;
            case 1:
                tripStatusIcon = R.drawable.ic_scheduled;
                break;
            case 2:
                tripStatusIcon = R.drawable.ic_sports_car;
                break;
            case 3:
                tripStatusIcon = R.drawable.ic_completed;
                break;
            case 4:
                tripStatusIcon = R.drawable.ic_cancel_black_24dp;
                break;
        }
        holder.statusIcon.setImageDrawable(
                context.getResources().getDrawable(tripStatusIcon));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; there is no null check here.
        return trips.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public LinearLayout layout;
        public TextView vehicleNameText;
        public TextView tripTypeText;
        public TextView driverNameText;
        public TextView durationText;
        public TextView absentText;
        public TextView noteText;
        public ImageView statusIcon;
        public TextView totalSeatsText;
        public TextView bookedSeatsText;
        public TextView onBoardText;
        public TextView offBoardText;
        public TextView statusText;
        public TextView expectedStartText;
        public TextView expectedEndText;
        public TextView actualStartText;
        public TextView actualEndText;
        public TextView tripOnText;

        // Tapping the note toggles it between collapsed and expanded
        @Override
        public void onClick(View view) {
            // notifyDataSetChanged rebinds every row, which collapses the previously selected note
            // and toggles the newly selected one.
            selectedPosition = getAdapterPosition();
            notifyDataSetChanged();
        }

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.linearLayout);
            // setElevation exists only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                layout.setElevation(4.0f);
            }
            vehicleNameText = itemView.findViewById(R.id.tvVehicleName);
            tripTypeText = itemView.findViewById(R.id.tvTripType);
            tripOnText = itemView.findViewById(R.id.tvTripOn);
            driverNameText = itemView.findViewById(R.id.tvDriverName);
            durationText = itemView.findViewById(R.id.tvDuration);
            totalSeatsText = itemView.findViewById(R.id.tvTotalSeats);
            bookedSeatsText = itemView.findViewById(R.id.tvBookedSeats);
            onBoardText = itemView.findViewById(R.id.tvOnBoard);
            offBoardText = itemView.findViewById(R.id.tvOffBoardSeats);
            statusText = itemView.findViewById(R.id.tvStatus);
            absentText = itemView.findViewById(R.id.tvAbsent);
            noteText = itemView.findViewById(R.id.tvNote);
            statusIcon = itemView.findViewById(R.id.ivStatus);
            expectedStartText = itemView.findViewById(R.id.tvExpectedStartTime);
            expectedEndText = itemView.findViewById(R.id.tvExpectedEndTime);
            actualStartText = itemView.findViewById(R.id.tvActualStartTime);
            actualEndText = itemView.findViewById(R.id.tvActualEndTime);
            // Only the note view is wired to this holder, so taps elsewhere on the row do not
            // change selection.
            noteText.setOnClickListener(this);
        }
    }
}
