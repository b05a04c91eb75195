/*
 * Lists ignition or stoppage report rows from one layout that holds both an ignition section and a
 * stoppage section. stoppageMode chooses which section a new holder makes visible and which fields
 * onBindViewHolder fills. reportType decides whether ignition rows show distance and duration.
 * Location texts prefer the reported place name and fall back to formatted coordinates. Taps on
 * the start and end location views go to the optional listener.
 */
package app.adapter;

import android.content.Context;
import android.location.Geocoder;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.IgnitionStoppageReport;

import app.callbacks2.ItemClickCallback;
import app.util.FleetDisplayUtils;

import java.util.List;
import java.util.Locale;

public class IgnitionStoppageAdapter extends RecyclerView.Adapter<IgnitionStoppageAdapter.ViewHolder> {

    public List<IgnitionStoppageReport> reports;
    public Context context;
    public ItemClickCallback listener;
    /**
     * Read when a holder is created and again at each bind, so it should be set before any holder
     * exists. Holders created earlier keep the section chosen at their creation.
     */
    public boolean stoppageMode = false;
    /**
     * Must be non-null when stoppageMode is false, because the ignition branch calls contains on
     * it.
     */
    public String reportType;

    public IgnitionStoppageAdapter(Context context, List<IgnitionStoppageReport> reports, String reportType) {
        this.context = context;
        this.reports = reports;
        this.reportType = reportType;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.indi_report_ignition_stoppage_new,
                parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IgnitionStoppageReport report = reports.get(position);
        holder.vehicleNameView.setText(report.getVehicleName());
        holder.dateView.setText(FleetDisplayUtils
                .formatDateWithPattern(report.getReportOn(),
                        "dd MMM yyyy"));

        // The driver line is hidden when the name is empty or contains "-", so a placeholder such
        // as "-" is not shown.
        if (!TextUtils.isEmpty(report.getDriverName()) && !report.getDriverName().contains("-")) {
            holder.driverNameView.setVisibility(View.VISIBLE);
            holder.driverNameView.setText(report.getDriverName());
        } else {
            holder.driverNameView.setVisibility(View.GONE);
        }

        if (stoppageMode) {
            holder.startEndTimeView.setText(FleetDisplayUtils
                    .formatDateWithPattern(report.getStartOn(),
                            "hh:mm a").concat(" - ".concat(FleetDisplayUtils
                    .formatDateWithPattern(report.getEndOn(),
                            "hh:mm a"))));

            // A place name is used only when it is longer than one character; otherwise the
            // latitude and longitude are formatted instead. Either value then goes through
            // Html.fromHtml and back to plain text via String.valueOf.
            String address = report.getLocationName() != null && report.getLocationName().length() > 1 ? report.getLocationName() : FleetDisplayUtils.formatCoordinates(report.getLatitude(), report.getLongitude());
            holder.locationView.setText(String.valueOf(Html.fromHtml(address)));
            holder.stoppedDurationView.setText(String.valueOf(report.getDuration()));

        } else {
            holder.ignitionStartView.setText(FleetDisplayUtils
                    .formatDateWithPattern(report.getStartOn(),
                            "dd MMM yy hh:mm a"));
            holder.ignitionEndView.setText(FleetDisplayUtils
                    .formatDateWithPattern(report.getEndOn(),
                            "dd MMM yy hh:mm a"));
            // Report types containing "POI" hide distance and duration. Other types get the
            // duration, and the distance formatted with the "#0.0" pattern followed by a space and
            // the kms string.
            if (!reportType.contains("POI")) {

                holder.durationView.setText(String.valueOf(report.getDuration()));
                holder.kilometersView.setText(app.util.AppUtils.formatDecimal(report.getDistance(), "#0.0").concat(new StringBuilder().append(" ").append(context.getString(R.string.kms)).toString()));

            } else {
                holder.kilometersView.setVisibility(View.GONE);
                holder.durationView.setVisibility(View.GONE);
            }
            // Unlike the stoppage branch, only a null start or end location triggers the
            // coordinate fallback; an empty string is shown as it is.
            String startAddress = report.getStartLocation() != null ? report.getStartLocation() : FleetDisplayUtils.formatCoordinates(report.getStartLatitude(), report.getStartLongitude());
            holder.startLocationView.setText(String.valueOf(Html.fromHtml(startAddress)));
            holder.startLocationView.setTextColor(context.getResources().getColor(R.color.toolbar_blue));
            String endAddress = report.getEndLocation() != null ? report.getEndLocation() : FleetDisplayUtils.formatCoordinates(report.getEndLatitude(), report.getEndLongitude());
            holder.endLocationView.setText(String.valueOf(Html.fromHtml(endAddress)));
            holder.endLocationView.setTextColor(context.getResources().getColor(R.color.toolbar_blue));
            // Raw coordinates are shown beside the start and end place names, whichever text the
            // location views received.
            holder.startLatLngView.setText(FleetDisplayUtils.formatCoordinates(report.getStartLatitude(), report.getStartLongitude()));
            holder.endLatLngView.setText(FleetDisplayUtils.formatCoordinates(report.getEndLatitude(), report.getEndLongitude()));

        }


    }

    @Override
    public int getItemCount() {
        // reports must be non-null.
        return reports.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView vehicleNameView,
                dateView,
                driverNameView,
                ignitionStartView,
                ignitionEndView,

                durationView,
                startLocationView,
                startLatLngView,
                endLocationView,
                kilometersView,
                endLatLngView,
                stoppedDurationView,
                locationView,
                startEndTimeView;

        public LinearLayout contentLayout;
        public RelativeLayout stoppageLayout, ignitionLayout;

        public ViewHolder(View view) {
            super(view);
            contentLayout = view.findViewById(R.id.linearLayout1);

            // Only one of the two sections is made visible, picked by stoppageMode at creation;
            // the other keeps the visibility the layout gives it.
            stoppageLayout = view.findViewById(R.id.rlStoppageReport);
            ignitionLayout = view.findViewById(R.id.rlIgnitionReport);

            (stoppageMode ? stoppageLayout : ignitionLayout).setVisibility(View.VISIBLE);


            if (Build.VERSION.SDK_INT >= 21)
                contentLayout.setElevation(4);

            vehicleNameView = view.findViewById(R.id.tvIgsVehicleName);
            dateView = view.findViewById(R.id.tvIgsDate);
            driverNameView = view.findViewById(R.id.tvIgsDriverName);
            ignitionStartView = view.findViewById(R.id.tvIgsIgnitionStartOn);
            ignitionEndView = view.findViewById(R.id.tvIgsIgnitionEndOn);


            startLocationView = view.findViewById(R.id.tvIgsLocationStart);
            endLocationView = view.findViewById(R.id.tvIgsLocationEnd);
            startLatLngView = view.findViewById(R.id.tvIgsLatlngStart);
            endLatLngView = view.findViewById(R.id.tvIgsLatlngEnd);
            durationView = view.findViewById(R.id.tvDuration);

            stoppedDurationView = view.findViewById(R.id.tvDurationStopped);
            locationView = view.findViewById(R.id.tvLocation);
            startEndTimeView = view.findViewById(R.id.tvStartEndTime);
            kilometersView = view.findViewById(R.id.tvKms);

            // Only the four location views forward clicks, and the listener receives the tapped
            // view itself, so it can tell them apart.
            startLocationView.setOnClickListener(this);
            endLocationView.setOnClickListener(this);
            startLatLngView.setOnClickListener(this);
            endLatLngView.setOnClickListener(this);


            new Geocoder(context, Locale.getDefault());


        }

        @Override
        public void onClick(View v) {
            // Here the listener is optional: a tap with no listener set does nothing.
            if (listener != null) listener.onItemClick(v, getAdapterPosition());
        }


    }


}
