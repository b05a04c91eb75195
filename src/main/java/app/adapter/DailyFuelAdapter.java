/*
 * Fills a RecyclerView with one card per DailyFuelSummary, showing mileage, vehicle, date, vehicle
 * group, driver, km driven and fuel consumed. Each ViewHolder looks up its TextViews once, and
 * onBindViewHolder copies one summary's values into them. The list passed to the constructor is
 * read directly by getItemCount and onBindViewHolder, so it must be non-null.
 */
package app.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.DailyFuelSummary;

import app.util.AppUtils;

import java.util.List;

import static app.util.FleetDisplayUtils.formatDateWithPattern;
import static app.util.FleetDisplayUtils.formatTwoDecimals;

public class DailyFuelAdapter extends RecyclerView.Adapter<DailyFuelAdapter.ViewHolder> {

    public Context context;
    public List<DailyFuelSummary> summaries;

    public DailyFuelAdapter(List<DailyFuelSummary> summaries) {
        this.summaries = summaries;
    }

    @NonNull
    @Override
    public DailyFuelAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fuel_consumption_summary_adapter, parent, false);
        // Overwritten with the parent's context every time a holder is created, and null until the
        // first holder exists; nothing else in this class reads it.
        context = parent.getContext();
        return new DailyFuelAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DailyFuelAdapter.ViewHolder holder, final int position) {
        DailyFuelSummary data = summaries.get(position);
        // Only mileage goes through formatTwoDecimals; km and fuel below are shown as
        // String.valueOf gives them, with no rounding.
        holder.mileageText.setText(formatTwoDecimals(data.getMileage()));
        holder.vehicleNameText.setText(String.valueOf(data.getVehicleName()));
        // The date pattern gives day, short month, two-digit year and a 12-hour time with AM/PM
        // marker.
        holder.dateText.setText(formatDateWithPattern(data.getDate(), "dd MMM yy hh:mm a"));
        // The group name is hidden whenever AppUtils.textOrEmpty of it contains a hyphen. The same value is still
        // written as text below. Visibility is set on each bind because holders are recycled and
        // may come from a row with the opposite state.
        if (AppUtils.textOrEmpty(data.getVehicleGroupName())
                .contains("-")) {
            holder.groupNameText.setVisibility(View.GONE);
        } else {
            holder.groupNameText.setVisibility(View.VISIBLE);
        }
        // Driver name follows the same rule as the group name: hidden when it contains a hyphen,
        // and its text is still assigned.
        if (AppUtils.textOrEmpty(data.getDriverName())
                .contains("-")) {
            holder.driverNameText.setVisibility(View.GONE);
        } else {
            holder.driverNameText.setVisibility(View.VISIBLE);
        }
        // Text is set after visibility, so a hidden view still holds the current row's value
        // rather than a recycled row's.
        holder.groupNameText.setText(AppUtils.textOrEmpty(data.getVehicleGroupName()));
        holder.kmDrivenText.setText(String.valueOf(data.getTotalKmDriven()));
        holder.fuelConsumedText.setText(String.valueOf(data.getTotalFuelConsumed()));
        holder.driverNameText.setText(AppUtils.textOrEmpty(data.getDriverName()));
    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    /**
     * Inner class rather than static, so it can reach the enclosing adapter if needed; it caches
     * view lookups per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layout;
        public TextView mileageText;
        public TextView groupNameText;
        public TextView driverNameText;
        public TextView fuelConsumedText;
        public TextView kmDrivenText;
        public TextView vehicleNameText;
        public TextView dateText;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.linearLayout);
            mileageText = itemView.findViewById(R.id.tvMileage);
            groupNameText = itemView.findViewById(R.id.tvGroupName);
            driverNameText = itemView.findViewById(R.id.tvDriverName);
            fuelConsumedText = itemView.findViewById(R.id.tvFuelConsumed);
            kmDrivenText = itemView.findViewById(R.id.tvKMDriven);
            vehicleNameText = itemView.findViewById(R.id.tvVehicleName);
            dateText = itemView.findViewById(R.id.tvDate);
            // setElevation exists only from API 21, so older devices keep the layout's flat card.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                layout.setElevation(4.0f);
            }
        }
    }
}
