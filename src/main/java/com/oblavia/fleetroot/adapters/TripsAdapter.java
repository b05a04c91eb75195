/*
 * Fills a list of trip rows from a list of ignition and stoppage reports, one row per report. For
 * each position, onBindViewHolder fills the running part of the row: start and end place, times,
 * distance, duration and average speed. It also fills a stoppage part whose bounds come from
 * neighbouring reports: the previous trip's end or the start of the day, and the next trip's start
 * or the end of the day. The isTripRunning flag decides how an open stoppage after the final
 * report is shown. Clicks on three sections of a row are passed, with the row position, to the
 * shared listener.
 */
package com.oblavia.fleetroot.adapters;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.IgnitionStoppageReport;

import androidx.fragment.app.FragmentActivity;

import app.util.DateUtils;
import app.util.AppUtils;
import app.util.FleetDisplayUtils;
import app.callbacks2.ItemClickCallback;

import java.util.List;

public class TripsAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The list given to the constructor is stored as is, not copied, so its size at bind time
     * drives the row count and the neighbour lookups.
     */
    public List<IgnitionStoppageReport> reports;

    /**
     * Receives clicks from every holder. Callers assign it directly, and it has to be non-null by
     * the time a row is tapped, since onClick calls it without a check.
     */
    public ItemClickCallback listener;
    /**
     * Defaults to true. It is read only for the stoppage after the last report: when true, that
     * stoppage is open, its duration is hidden and its end reads 00:00 instead of 23:59.
     */
    public boolean isTripRunning = true;
    public TripsAdapter(FragmentActivity context, List<IgnitionStoppageReport> list) {

        this.context = context;
        this.reports = list;
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        // Rows are numbered from 1 in tvIndex, so position 0 shows 1.
        final IgnitionStoppageReport report = reports.get(i);
        ((ViewHolder) holder).tvIndex.setText(String.valueOf(i + 1));
        // The end place comes from the next report's start place only when at least two reports
        // follow. For example, with 5 reports, positions 0 to 2 use the next start, while
        // positions 3 and 4 use their own end place. A null place name falls back to formatted
        // coordinates, and String.valueOf turns the parsed HTML into plain text.
        if (i < (reports.size() - 2)) {
            IgnitionStoppageReport e = reports.get(i + 1);
            ((ViewHolder) holder).tvTripsEndLocation.setText(String.valueOf(e.getStartLocation() != null ? Html.fromHtml(e.getStartLocation()) :
                    FleetDisplayUtils.formatCoordinates(e.getStartLatitude(), e.getStartLongitude())));
        } else {
            ((ViewHolder) holder).tvTripsEndLocation.setText(String.valueOf(report.getEndLocation() != null ? Html.fromHtml(report.getEndLocation()) :
                    FleetDisplayUtils.formatCoordinates(report.getEndLatitude(), report.getEndLongitude())));
        }
        // When the formatted distance contains a '.', the distance is shown as its truncated
        // integer part, so 12.7 shows as 12 followed by the kms text. Otherwise the formatted text
        // is shown unchanged.
        String distance = AppUtils.formatDecimal(report.getDistance(), "00.0");
        ((ViewHolder) holder).tvTripsDistance.setText(String.valueOf(distance.contains(".") ? (int) report.getDistance() : distance).concat(" ").concat(context.getString(R.string.kms)));
        ((ViewHolder) holder).tvRunningDuration.setText(report.getDuration());
        ((ViewHolder) holder).tvTripsStartLocation.setText(String.valueOf(report.getStartLocation() != null ? Html.fromHtml(report.getStartLocation()) :
                FleetDisplayUtils.formatCoordinates(report.getStartLatitude(), report.getStartLongitude())));
        ((ViewHolder) holder).tvRunningFromTime.setText(FleetDisplayUtils.formatDateWithPattern(report.getStartOn(), "HH:mm"));
        ((ViewHolder) holder).tvRunningToTime.setText(FleetDisplayUtils.formatDateWithPattern(report.getEndOn(), "HH:mm"));

        // Every branch sets the visibility of llStartLocation and tvStoppedDuration itself,
        // because RecyclerView reuses holders and a value left from an earlier row would otherwise
        // remain. Durations are computed from 12-hour 'hh:mm a' strings, while the displayed times
        // use 24-hour 'HH:mm'. The middle branch also removes the first occurrence of the
        // R.string.ago text from its duration.
        if (i == 0) {
            // First trip: also show the stoppage from the start of the day
            ((ViewHolder) holder).llStartLocation.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvStartStoppageDuration.setText(FleetDisplayUtils.getDurationText("00:01 AM", FleetDisplayUtils.formatDateWithPattern(report.getStartOn(), "hh:mm a"), ((ViewHolder) holder).tvStoppedDuration));
            ((ViewHolder) holder).tvStoppedStartTime.setText("00:01");
            ((ViewHolder) holder).tvStoppedEndTime.setText(FleetDisplayUtils.formatDateWithPattern(report.getStartOn(), "HH:mm"));
            ((ViewHolder) holder).tvStoppedFromTime.setText(FleetDisplayUtils.formatDateWithPattern(report.getEndOn(), "HH:mm"));
            // When a later report exists, the stoppage after this trip ends at that report's
            // start. With a single report it runs to the end of the day: a trip ending at 18:30
            // that is not running gets a stoppage measured from 06:30 PM to 11:59 PM.
            if (reports.size() > (i + 1)) {
                ((ViewHolder) holder).tvStoppedDuration.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvStoppedToTime.setText(FleetDisplayUtils.formatDateWithPattern(reports.get(i + 1).getStartOn(), "HH:mm"));

                ((ViewHolder) holder).tvStoppedDuration.setText(FleetDisplayUtils
                        .getDurationText(FleetDisplayUtils.formatDateWithPattern(report.getEndOn(), "hh:mm a"), FleetDisplayUtils.formatDateWithPattern(reports.get(i + 1).getStartOn(), "hh:mm a"), ((ViewHolder) holder).tvStoppedDuration));

            } else {
                // Only a finished lone trip gets an end-of-day stoppage duration. The same flag
                // picks the end label just below.
                if (!isTripRunning) {
                    ((ViewHolder) holder).tvStoppedDuration.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).tvStoppedDuration.setText(FleetDisplayUtils
                            .getDurationText(FleetDisplayUtils.formatDateWithPattern(report.getEndOn(), "hh:mm a"), "11:59 PM", ((ViewHolder) holder).tvStoppedDuration));
                } else {
                    ((ViewHolder) holder).tvStoppedDuration.setVisibility(View.GONE);
                }
                ((ViewHolder) holder).tvStoppedToTime.setText(isTripRunning ? "00:00" : "23:59");
            }
        } else if (i == (reports.size() - 1)) {
            // Last trip: the stoppage runs until the end of the day
            ((ViewHolder) holder).llStartLocation.setVisibility(View.GONE);
            // Only reached with at least two reports, since position 0 is handled above, so
            // reports.get(i - 1) is always in range here.
            if (isTripRunning) {
                ((ViewHolder) holder).tvStoppedDuration.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).tvStoppedDuration.setVisibility(View.VISIBLE);
            }

            ((ViewHolder) holder).tvStoppedStartTime.setText(FleetDisplayUtils.formatDateWithPattern(reports.get(i - 1).getEndOn(), "HH:mm"));
            ((ViewHolder) holder).tvStoppedEndTime.setText(FleetDisplayUtils.formatDateWithPattern(report.getStartOn(), "HH:mm"));
            ((ViewHolder) holder).tvStoppedFromTime.setText(FleetDisplayUtils.formatDateWithPattern(report.getEndOn(), "HH:mm"));
            ((ViewHolder) holder).tvStoppedToTime.setText(isTripRunning ? "00:00" : "23:59");
            ((ViewHolder) holder).tvStoppedDuration.setText(FleetDisplayUtils
                    .getDurationText(FleetDisplayUtils.formatDateWithPattern(report.getEndOn(), "hh:mm a"), "11:59 PM", ((ViewHolder) holder).tvStoppedDuration));
        } else {
            ((ViewHolder) holder).tvStoppedStartTime.setText(FleetDisplayUtils.formatDateWithPattern(reports.get(i - 1).getEndOn(), "HH:mm"));
            ((ViewHolder) holder).tvStoppedEndTime.setText(FleetDisplayUtils.formatDateWithPattern(report.getStartOn(), "HH:mm"));
            ((ViewHolder) holder).tvStoppedFromTime.setText(FleetDisplayUtils.formatDateWithPattern(report.getEndOn(), "HH:mm"));
            ((ViewHolder) holder).tvStoppedToTime.setText(FleetDisplayUtils.formatDateWithPattern(reports.get(i + 1).getStartOn(), "HH:mm"));
            ((ViewHolder) holder).llStartLocation.setVisibility(View.GONE);
            ((ViewHolder) holder).tvStoppedDuration.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvStoppedDuration.setText(FleetDisplayUtils
                    .getDurationText(FleetDisplayUtils.formatDateWithPattern(report.getEndOn(), "hh:mm a"), FleetDisplayUtils.formatDateWithPattern(reports.get(i + 1).getStartOn(), "hh:mm a")
                            , ((ViewHolder) holder).tvStoppedDuration).replaceFirst(context.getString(R.string.ago), ""));
        }
        ((ViewHolder) holder).tvDriverName.setText(report.getDriverName());

        // The minutes between start and end, taken from the 12-hour formatted times, feed the
        // average speed below.
        float minutesDiff = (FleetDisplayUtils.getMinutesDifference(FleetDisplayUtils
                .formatDateWithPattern(report.getStartOn(), "hh:mm a"), FleetDisplayUtils.formatDateWithPattern(report.getEndOn(), "hh:mm a")));
        // Speed is distance divided by hours, truncated to an int: 30 km over 45 minutes gives 30
        // / 0.75 = 40 kmph. The check uses the truncated distance, so any distance under 1 km,
        // such as 0.8, shows 0 kmph.
        if ((int) report.getDistance() != 0) {
            ((ViewHolder) holder).tvRunningMileage.setText(String.valueOf((int) (report.getDistance() / (minutesDiff / 60))).concat(" ").concat(context.getString(R.string.kmph)));
        } else {
            ((ViewHolder) holder).tvRunningMileage.setText("0 ".concat(context.getString(R.string.kmph)));
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type i is not consulted, so every position uses the same individual_trip row
        // layout.
        View view = DateUtils.inflateView(viewGroup, R.layout.individual_trip, viewGroup, false);
        return new ViewHolder(view);
    }


    /**
     * Holds one row's views. Butter Knife fills the annotated fields in the constructor, so each
     * of these ids must exist in the row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvRunningFromTime)
        public TextView tvRunningFromTime;
        @BindView(R.id.tvRunningToTime)
        public TextView tvRunningToTime;
        @BindView(R.id.llRunning)
        public LinearLayout llRunning;
        @BindView(R.id.tvA)
        public ImageView tvA;
        @BindView(R.id.tvDriverName)
        public TextView tvDriverName;
        @BindView(R.id.tvIndex)
        public TextView tvIndex;
        @BindView(R.id.tvTripsStartLocation)
        public TextView tvTripsStartLocation;
        @BindView(R.id.tvTripsEndLocation)
        public TextView tvTripsEndLocation;
        @BindView(R.id.tvStoppedStartTime)
        public TextView tvStoppedStartTime;
        @BindView(R.id.tvStartStoppageDuration)
        public TextView tvStartStoppageDuration;
        @BindView(R.id.tvStoppedDuration)
        public TextView tvStoppedDuration;
        @BindView(R.id.tvStoppedFromTime)
        public TextView tvStoppedFromTime;
        @BindView(R.id.tvStoppedToTime)
        public TextView tvStoppedToTime;
        @BindView(R.id.tvStoppedEndTime)
        public TextView tvStoppedEndTime;

        @BindView(R.id.tvTripsDistance)
        public TextView tvTripsDistance;
        @BindView(R.id.tvRunningDuration)
        public TextView tvRunningDuration;
        @BindView(R.id.tvRunningMileage)
        public TextView tvRunningMileage;
        @BindView(R.id.llStartLocation)
        public LinearLayout llStartLocation;
        @BindView(R.id.llEndLocation)
        public LinearLayout llEndLocation;

        public ViewHolder(View view) {
            super(view);
            // Binding has to happen before the listeners are attached, since the three layouts are
            // null until bind fills them.
            ButterKnife.bind(this, view);

            llRunning.setOnClickListener(this);
            llEndLocation.setOnClickListener(this);
            llStartLocation.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // getAdapterPosition() gives the row's current adapter position, which can be
            // RecyclerView.NO_POSITION (-1) while a data change is pending. That value is passed
            // on unchanged along with the clicked view.
            listener.onItemClick(view, getAdapterPosition());
        }

    }
}
