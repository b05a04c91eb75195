/*
 * Renders trips as expandable cards that show the schedule name, vehicle number and driver name
 * with the search query highlighted, passenger counts, expected and actual times with their
 * durations, a trip type icon, a status icon and a tinted status label. Tapping the header layout
 * expands or collapses one row at a time: it tracks selectedPosition together with each Trip's
 * clicked flag and then redraws the whole list. Taps on the other wired views go to the optional
 * listener with the adapter position. updateTrips replaces the list and the query together, and
 * the query is applied on every bind. The status colour table is a static map in FleetDisplayUtils
 * that is filled on the first bind on API 21 and above.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.Trip;

import app.callbacks2.ItemClickCallback;
import app.util.AppUtils;
import app.util.FleetDisplayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class TripAdapter extends RecyclerView.Adapter<TripAdapter.TripViewHolder> {

    public Context context;
    public List<Trip> trips;
    public ItemClickCallback listener;
    /**
     * -1 means no row is selected; set by header taps and compared with each bound position.
     */
    public int selectedPosition = -1;
    /**
     * The current search text; null or empty turns highlighting off.
     */
    public String query;

    public TripAdapter(Context context, List<Trip> trips) {
        this.context = context;
        this.trips = trips;
    }

    @NonNull
    @Override
    public TripViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.individual_tripview_details, parent, false);
        return new TripViewHolder(v);
    }


    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull TripViewHolder holder, int position) {
        Trip currentTrip = trips.get(position);
        // Uses the query stored by updateTrips; the trip schedule and its vehicle must be
        // non-null.
        highlightMatch(holder.vehicleNumberText, query, currentTrip.getTripSchedule().getVehicle().getVehicleNo());
        highlightMatch(holder.tripNameText, query, currentTrip.getTripSchedule().getName());
        highlightMatch(holder.driverNameText, query, currentTrip.getTripSchedule().getVehicle().getDriverName());
        // Formats the counts as "absent/onLeave", e.g. 2 absent and 1 on leave show "2/1".
        holder.absentLeaveText.setText(String.valueOf(currentTrip.getAbsent()).concat("/").concat(String.valueOf(currentTrip.getOnLeave())));
        holder.lastStoppageText.setText(AppUtils.textOrEmpty(currentTrip.getLastStoppage()));
        holder.onBoardText.setText(String.valueOf(currentTrip.getOnBoarded()));
        holder.offBoardText.setText(String.valueOf(currentTrip.getOffBoarded()));
        // Shows the in-bus count when it is positive and "0" otherwise, e.g. 0 or -1 both show
        // "0".
        holder.onBusText.setText(String.valueOf(currentTrip.getInBus() > 0 ?currentTrip.getInBus() : "0"));
        holder.expectedStartText.setText(FleetDisplayUtils.formatDateWithPattern(currentTrip.getExpectedStartOn(), "hh:mm a"));
        holder.expectedStartText.setTextColor(Color.LTGRAY);
        holder.expectedEndText.setText(FleetDisplayUtils.formatDateWithPattern(currentTrip.getExpectedEndOn(), "hh:mm a"));
        holder.expectedEndText.setTextColor(Color.LTGRAY);
        holder.actualStartText.setText(FleetDisplayUtils.formatDateWithPattern(currentTrip.getActualStartOn(), "hh:mm a"));
        holder.actualEndText.setText(FleetDisplayUtils.formatDateWithPattern(currentTrip.getActualEndOn(), "hh:mm a"));
        // An actual end whose raw string contains "00:00:00" is drawn light grey, like the
        // expected times; any other value is green. The string must be non-null.
        if (currentTrip.getActualEndOn().contains("00:00:00")) {
            holder.actualEndText.setTextColor(Color.LTGRAY);
        } else {
            holder.actualEndText.setTextColor(context.getResources().getColor(R.color.green));

        }

        if (currentTrip.getActualStartOn().contains("00:00:00"))
            holder.actualStartText.setTextColor(Color.LTGRAY);
        else
            holder.actualStartText.setTextColor(context.getResources().getColor(R.color.green));

        // Built again on every bind; only trip types 1 (pick-up) and 2 (drop-off) have an icon
        // entry.
        TreeMap<Integer, Integer> tripTypeIcons = new TreeMap<>();
        tripTypeIcons.put(1, R.drawable.icon_pick_up);
        tripTypeIcons.put(2, R.drawable.icon_drop_off);
        holder.tripTypeIcon.setImageDrawable(context.getResources().getDrawable(tripTypeIcons.get(currentTrip.getTripSchedule().getTripType())));
        holder.dateText.setText(FleetDisplayUtils.formatDateWithPattern(currentTrip.getTripOn(), "dd MMM, yyyy"));

        // Unknown statuses fall through with the status value itself
        int tripStatusIcon = currentTrip.getTripStatus();
        switch (tripStatusIcon) {
            case 0:
                tripStatusIcon = R.drawable.ic_no_trip;
                break;
            case 1:
                tripStatusIcon = R.drawable.ic_scheduled_trip_icon;
                break;
            case 2:
                tripStatusIcon = R.drawable.ic_running_trip_icon;
                break;
            case 3:
                tripStatusIcon = R.drawable.ic_completed_trip_icon;
                break;
            case 4:
                tripStatusIcon = R.drawable.ic_cancelled_trip_icon;
                break;
        }
        // By this point the variable holds a drawable id, e.g. status 2 has become the
        // running-trip icon.
        holder.tripNameIcon.setImageDrawable(context.getResources().getDrawable(tripStatusIcon));
        holder.tripStatusText.setText(FleetDisplayUtils.getTripStatusLabel(currentTrip.getTripStatus(), context));
        // The tint is applied only on API 21 and above, where setBackgroundTintList exists; older
        // devices keep the layout's own background.
        if (Build.VERSION.SDK_INT >= 21) {
            // Fills the shared static map on first use; later binds, and any other code that reads
            // FleetDisplayUtils.tripStatusColors, reuse it. Key -1 maps to the "all" colour and
            // keys 0 to 4 to the status colours.
            if (FleetDisplayUtils.tripStatusColors == null) {
                FleetDisplayUtils.tripStatusColors = new TreeMap<>();
                FleetDisplayUtils.tripStatusColors.put(-1, R.color.all);
                FleetDisplayUtils.tripStatusColors.put(0, R.color.gray_500);
                FleetDisplayUtils.tripStatusColors.put(1, R.color.trip_scheduled);
                FleetDisplayUtils.tripStatusColors.put(2, R.color.trip_running);
                FleetDisplayUtils.tripStatusColors.put(3, R.color.trip_completed);
                FleetDisplayUtils.tripStatusColors.put(4, R.color.trip_canclled);
            }
            // Looks up the colour resource for the status, resolves it to a colour value, then
            // tints the label with it.
            holder.tripStatusText.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(FleetDisplayUtils.tripStatusColors.get(currentTrip.getTripStatus()))));
        }
        holder.tripNameText.setText(currentTrip.getTripSchedule().getName());
        // The selected item toggles its details section
        if (selectedPosition == position) {
            // The expanded state lives on the Trip itself, so it survives view recycling. Only a
            // header click flips it; a bind just reads it.
            if (!currentTrip.isClicked()) {
                holder.bottomLayout.setVisibility(View.GONE);
            } else {
                holder.bottomLayout.setVisibility(View.VISIBLE);
                // The note row is hidden when the text from AppUtils.textOrEmpty is empty, and
                // shown with that text otherwise.
                holder.noteLayout.setVisibility(TextUtils.isEmpty(AppUtils.textOrEmpty(currentTrip.getNote())) ? View.GONE : View.VISIBLE);
                holder.note.setText(AppUtils.textOrEmpty(currentTrip.getNote()));
            }
        } else {
            // Every row other than the selected one is collapsed, so at most one row is expanded
            // at a time.
            holder.bottomLayout.setVisibility(View.GONE);
        }
        // Durations are worked out from the already formatted "hh:mm a" strings; getDurationText
        // also receives the target TextView.
        holder.actualTimeText.setText(FleetDisplayUtils.getDurationText(FleetDisplayUtils.formatDateWithPattern(currentTrip.getActualStartOn(), "hh:mm a"), FleetDisplayUtils.formatDateWithPattern(currentTrip.getActualEndOn(), "hh:mm a"), holder.actualTimeText));
        holder.expectedTimeText.setText(FleetDisplayUtils.getDurationText(FleetDisplayUtils.formatDateWithPattern(currentTrip.getExpectedStartOn(), "hh:mm a"), FleetDisplayUtils.formatDateWithPattern(currentTrip.getExpectedEndOn(), "hh:mm a"), holder.expectedTimeText));
        holder.expectedTimeText.setTextColor(Color.LTGRAY);


    }

    // Shows the first case-insensitive match of the query in bold black
    public final void highlightMatch(TextView textView, String searchQuery, String matchText) {
        // The colour of the highlighted span.
        int foreGroundColor = Color.BLACK;

        // With no query the plain text is shown, which also clears any span left on a recycled
        // view.
        if (searchQuery == null || searchQuery.isEmpty()) {
            textView.setText(matchText);
            return;
        }

        // Both sides are lowercased with Locale.US so the match ignores case, while the indices
        // still point into the original text, e.g. query "ab" in "XAbY" gives start 1 and end 3,
        // so "Ab" is bolded.
        int startIndex = matchText.toLowerCase(Locale.US).indexOf(searchQuery.toLowerCase(Locale.US));
        // Only used when a match was found; with no match startIndex is -1 and the else branch
        // runs.
        int endIndex = startIndex + searchQuery.length();
        if (startIndex != -1) {
            Spannable spannable = new SpannableString(matchText);
            // A ColorStateList with a single empty state set gives black in every view state.
            ColorStateList fgcsl = new ColorStateList(new int[][]{new int[]{}}, new int[]{foreGroundColor});
            int typeface = Typeface.BOLD;
            // A null family and a size of -1 keep the view's own font family and text size; only
            // the style and colour change.
            TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, typeface, -1, fgcsl, null);
            spannable.setSpan(highlightSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        } else {
            textView.setText(matchText);
        }
    }

    /**
     * Returns the live Trip object; the position must be between 0 and size - 1, so callers need
     * to skip NO_POSITION.
     */
    public Trip getTrip(int position) {
        return trips.get(position);
    }

    /**
     * Stores the query before the redraw so every rebound row highlights against it; the list
     * itself is kept by reference.
     */
    public void updateTrips(List<Trip> trips, String query) {
        this.query = query;
        this.trips = new ArrayList<>();
        this.trips = trips;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Requires a non-null trips list.
        return trips.size();
    }


    /**
     * An inner class, so clicks can read and change selectedPosition, trips and listener on the
     * adapter.
     */
    public class TripViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView actualStartText;
        public TextView actualEndText;
        public TextView vehicleNumberText;
        public TextView tripNameText;
        public TextView absentLeaveText;
        public TextView lastStoppageText;
        public TextView onBoardText;
        public TextView offBoardText;
        public TextView onBusText;
        public TextView expectedStartText;
        public TextView expectedEndText;
        public ImageView tripNameIcon;
        public TextView expectedTimeText;
        public TextView actualTimeText;
        public TextView dateText;
        public ImageView tripTypeIcon;
        public ImageView menuIcon;
        public TextView note;
        public RelativeLayout noteLayout;
        public TextView tripStatusText;
        public RelativeLayout clickLayout;
        public TextView driverNameText;
        public LinearLayout onBoardLayout;
        public LinearLayout offBoardLayout;
        public LinearLayout bottomLayout;

        public TripViewHolder(@NonNull View itemView) {
            super(itemView);
            note = itemView.findViewById(R.id.tvNote);
            noteLayout = itemView.findViewById(R.id.rlNote);
            tripStatusText = itemView.findViewById(R.id.tvTripStatus);
            vehicleNumberText = itemView.findViewById(R.id.tvVehicleNumber);
            clickLayout = itemView.findViewById(R.id.relativeLayout);
            driverNameText = itemView.findViewById(R.id.tvDriverName);
            expectedTimeText = itemView.findViewById(R.id.tvExpectedTime);
            actualTimeText = itemView.findViewById(R.id.tvActualTime);
            expectedStartText = itemView.findViewById(R.id.tvExpectedStart);
            expectedEndText = itemView.findViewById(R.id.tvExpectedEnd);
            actualStartText = itemView.findViewById(R.id.tvActualStart);
            actualEndText = itemView.findViewById(R.id.tvActualEnd);
            tripNameText = itemView.findViewById(R.id.tvTripName);
            absentLeaveText = itemView.findViewById(R.id.tvAbsentLeave);
            lastStoppageText = itemView.findViewById(R.id.tvLastStoppage);
            offBoardLayout = itemView.findViewById(R.id.llOffBoard);
            // The on-board, off-board, on-bus, menu and bottom-layout taps all reach the listener;
            // only the header layout expands rows.
            offBoardLayout.setOnClickListener(this);
            onBoardLayout = itemView.findViewById(R.id.llOnBoard);
            onBoardLayout.setOnClickListener(this);
            onBoardText = itemView.findViewById(R.id.tvOnBoard);
            offBoardText = itemView.findViewById(R.id.tvOffBoard);
            onBusText = itemView.findViewById(R.id.tvOnBus);
            onBusText.setOnClickListener(this);
            dateText = itemView.findViewById(R.id.tvDate);
            menuIcon = itemView.findViewById(R.id.ivMenu);
            ImageView tripStatusIcon = itemView.findViewById(R.id.ivTripStatus);
            tripNameIcon = itemView.findViewById(R.id.ivTripName);
            tripTypeIcon = itemView.findViewById(R.id.ivTripType);
            bottomLayout = itemView.findViewById(R.id.llBottom);
            clickLayout.setOnClickListener(this);
            menuIcon.setOnClickListener(this);
            bottomLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Any wired view other than the header is passed to the listener with the adapter
            // position.
            if(view.getId() != R.id.relativeLayout){
            if (listener != null)
                listener.onItemClick(view, getAdapterPosition());}
            else {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // Tapping a new row sets its clicked flag to true; tapping the selected row
                    // again flips the flag, so the second tap collapses it and the third expands
                    // it again.
                    trips.get(position).setClicked(selectedPosition != position || !trips.get(position).isClicked());
                }
                // Also stored when the position is NO_POSITION (-1), which matches no bound row,
                // so every row collapses.
                selectedPosition = position;
                // A full redraw rebinds the previously expanded row so it collapses as well.
                notifyDataSetChanged();
            }
        }
    }
}
