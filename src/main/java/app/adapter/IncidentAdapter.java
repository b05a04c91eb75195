/*
 * Renders incidents as RecyclerView rows that show the vehicle number, a formatted report time,
 * the description, a location and an icon and label picked by the integer incident type. The
 * adapter keeps the list it is given by reference and reads it on every bind and count.
 * setIncidents swaps that reference and redraws every row. Taps on the location or coordinate
 * views go, with the row's adapter position, to an optional listener.
 */
package app.adapter;

import android.annotation.SuppressLint;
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
import com.oblavia.fleetroot.model.Incident;

import app.callbacks2.ItemClickCallback;
import app.util.FleetDisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class IncidentAdapter extends RecyclerView.Adapter<IncidentAdapter.IncidentViewHolder> {

    public Context context;
    public List<Incident> incidents;
    /**
     * Assigned from outside after construction; while it stays null, taps on the location views
     * are ignored.
     */
    public ItemClickCallback listener;

    public IncidentAdapter(Context context, List<Incident> incidents) {
        this.context = context;
        this.incidents = incidents;
    }

    @NonNull
    @Override
    public IncidentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.individual_incident_report, parent, false);
        return new IncidentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull IncidentViewHolder holder, int position) {
        // The position comes from RecyclerView and stays within 0 to getItemCount() - 1; the
        // incident's vehicle must be non-null for the next line.
        Incident currentIncident = incidents.get(position);
        holder.vehicleNameText.setText(currentIncident.getVehicle().getVehicleNo());
        // The report time is shown with day, short month, two-digit year and a 12-hour clock,
        // using the pattern passed to FleetDisplayUtils.
        holder.reportOnText.setText(FleetDisplayUtils.formatDateWithPattern(currentIncident.getReportOn(), "dd MMM yy hh:mm a"));
        holder.descriptionText.setText(currentIncident.getDescription());
        // When the location name is null or empty, the text falls back to the coordinates joined
        // by concatenation, e.g. latitude 12.5 and longitude 77.1 give "12.5, 77.1".
        holder.locationText.setText(TextUtils.isEmpty(currentIncident.getLocationName()) ? String.valueOf(currentIncident.getLatitude() + ", " + currentIncident.getLongitude()) : currentIncident.getLocationName());
        // tvIncidentType shows the incident type name.
        holder.incidentTypeText.setText(FleetDisplayUtils.getEventTypeMap(context).get(currentIncident.getIncidentType()));
        // The running icon is the default for any type outside 1 to 4, e.g. type 0 or 7 keeps it.
        int incidentTypeIcon = R.drawable.icon_running1;
        switch (currentIncident.getIncidentType()) {
            case 1:
                incidentTypeIcon = R.drawable.icon_ignition;
                break;
            case 2:
                incidentTypeIcon = R.drawable.ic_power_red;
                break;
            case 3:
                incidentTypeIcon = R.drawable.idling;
                break;
            case 4:
                incidentTypeIcon = R.drawable.icon_stopped1;
                break;
        }
        holder.incidentTypeIcon.setImageDrawable(context.getResources().getDrawable(incidentTypeIcon));

    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list show on the
     * next bind; notifyDataSetChanged rebinds every visible row.
     */
    public void setIncidents(List<Incident> incidents) {
        this.incidents = new ArrayList<>();
        this.incidents = incidents;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; the constructor and setIncidents store whatever is passed.
        return incidents.size();
    }


    /**
     * An inner class, so onClick can read the adapter's current listener field.
     */
    public class IncidentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView reportOnText;
        public TextView descriptionText;
        public TextView incidentTypeText;
        public TextView locationText;
        public TextView latLongText;
        public ImageView incidentTypeIcon;
        public TextView vehicleNameText;
        public LinearLayout linearLayout;

        @SuppressLint("NewApi")
        public IncidentViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            // Elevation is set only on API 21 and above, where View.setElevation exists; the
            // NewApi suppression covers this guarded call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                linearLayout.setElevation(4);
            }

            vehicleNameText = itemView.findViewById(R.id.tvVehicleName);
            reportOnText = itemView.findViewById(R.id.tvReportOn);
            incidentTypeText = itemView.findViewById(R.id.tvIncidentType);
            descriptionText = itemView.findViewById(R.id.tvDescription);
            locationText = itemView.findViewById(R.id.tvLocation);
            // The location and coordinate views share this holder as their click handler, so the
            // listener receives the tapped view and can tell them apart by id.
            locationText.setOnClickListener(this);
            latLongText = itemView.findViewById(R.id.tvLatLong);
            latLongText.setOnClickListener(this);
            incidentTypeIcon = itemView.findViewById(R.id.ivIncidentType);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a row is being
            // laid out or removed; that value is passed on unchanged.
            if (listener != null)
                listener.onItemClick(view, getAdapterPosition());
        }
    }
}
