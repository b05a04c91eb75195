/*
 * Renders one card per DailySummary: vehicle, rounded distance, trips, fuel, date, the
 * first-to-last active time span, event counts and four duration fields. Each duration string goes
 * through formatHours, which turns the "(s)" plural marker into "s" and falls back to "0" when the
 * value is missing. Holders look up every view once in the constructor, so onBindViewHolder only
 * sets text.
 */
package app.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.DailySummary;

import app.util.FleetDisplayUtils;

import java.util.List;

public class DailySummaryAdapter extends RecyclerView.Adapter<DailySummaryAdapter.ViewHolder> {


    public List<DailySummary> summaries;
    public Context context;

    public DailySummaryAdapter(Context context, List<DailySummary> summaries) {
        this.context = context;
        this.summaries = summaries;

    }

    @Override
    public DailySummaryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.indi_report_daily_summary_new,
                parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(DailySummaryAdapter.ViewHolder holder, int position) {

        // Guards against an empty list, although getItemCount already returns zero in that case
        // and no row would be bound.
        if (summaries.size() > 0) {

            DailySummary summary = summaries.get(position);

            holder.vehicleNameView.setText(summary.getVehicleName());
            holder.distanceView.setText(String.valueOf(app.util.AppUtils.roundOff(summary.getDistance())));
            holder.tripsView.setText(String.valueOf(summary.getTrips()));
            holder.fuelUsedView.setText(String.valueOf(summary.getFuelUsed()));
            holder.dateView.setText(FleetDisplayUtils
                    .formatDateWithPattern(summary.getReportOn(),
                            "dd MMM yy"));
            // Both times use hh:mm a and are joined with " - ", giving a span such as "09:15 AM -
            // 06:40 PM".
            holder.activeTimeView.setText(FleetDisplayUtils
                    .formatDateWithPattern(summary.getFirstActiveOn(),
                            "hh:mm a") + " - " + FleetDisplayUtils
                    .formatDateWithPattern(summary.getLastActiveOn(),
                            "hh:mm a"));
            holder.overSpeedView.setText(String.valueOf(summary.getOverSpeedEventCount()));
            holder.rashDrivingView.setText(String.valueOf(summary.getRashDrivingEventCount()));
            holder.movingView.setText(formatHours(summary.getMovingHours()));
            holder.idleView.setText(formatHours(summary.getIdleHours()));
            holder.stoppedView.setText(formatHours(summary.getStoppageHours()));
            holder.engineView.setText(formatHours(summary.getEngineHours()));

        }

    }

    /**
     * Rewrites a duration string for display: "(s)" becomes "s", then the space-separated words
     * are rejoined, each with a space in front. For "2 hour(s) 5 min(s)" the result is " 2 hours 5
     * mins", with a leading space. Null or empty input returns "0".
     */
    public final String formatHours(String time) {
        String[] splitted = null;
        if (time != null && time.length() != 0) {
            time = time.replace("(s)", "s");
            splitted = time.split(" ");
        } else {
            return "0";
        }
        StringBuilder sb = new StringBuilder();
        for (String str : splitted) {
            sb.append(" ").append(str);
        }

        // split drops trailing empty strings, so the array is empty only when the input is nothing
        // but spaces, for example " ". That case returns "0 hrs".
        return splitted.length == 0 ? "0 hrs" : String.valueOf(sb);

    }

    @Override
    public int getItemCount() {
        // summaries must be non-null.
        return summaries.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView vehicleNameView,
                distanceView,
                tripsView,
                fuelUsedView,
                dateView,
                activeTimeView,
                overSpeedView,
                rashDrivingView,
                movingView,
                idleView,
                stoppedView,
                engineView;
        public LinearLayout layout;

        public ViewHolder(View view) {
            super(view);
            dateView = view.findViewById(R.id.tvDate);
            layout = view.findViewById(R.id.linearLayout1);
            // setElevation exists only from API 21, so older devices keep the flat card.
            if (Build.VERSION.SDK_INT >= 21)
                layout.setElevation(4);
            vehicleNameView = view.findViewById(R.id.tvDsVehicleName);
            distanceView = view.findViewById(R.id.tvDsDistance);
            tripsView = view.findViewById(R.id.tvDsTrips);
            fuelUsedView = view.findViewById(R.id.tvDsFuelUsed);
            overSpeedView = view.findViewById(R.id.tvDsEventOverSpeed);
            rashDrivingView = view.findViewById(R.id.tvDsEventRashDriving);
            movingView = view.findViewById(R.id.tvDsDurationMoving);
            idleView = view.findViewById(R.id.tvDsDurationIdle);
            stoppedView = view.findViewById(R.id.tvDsDurationStopped);
            engineView = view.findViewById(R.id.tvDsDurationEngine);
            activeTimeView = view.findViewById(R.id.tvActiveTime);

        }

        /**
         * Nothing is handled here, and the constructor registers this holder on no view.
         */
        @Override
        public void onClick(View v) {

        }


    }


}
