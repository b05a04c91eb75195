/*
 * Drives an expandable list whose groups are POI fleet distributions and whose children are the
 * GpsRecord vehicles inside each one. Group rows show the POI name with a type icon, the vehicle
 * count, an integer percentage and a progress bar that ignores touches. Tapping a group's card
 * reports its group position to itemClickListener. Child rows show status and engine icons, the
 * vehicle name, the driver and a "since" time measured against a timestamp fixed in the
 * constructor. getGroup and getChild return null and every id is 0, so callers read the
 * distributions list directly.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.GpsRecord;
import com.oblavia.fleetroot.model.PoiWiseFleetDistribution;

import app.callbacks2.ItemClickCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static app.util.FleetDisplayUtils.getLocationTypeIcon;
import static app.util.FleetDisplayUtils.getStatusColor;
import static app.util.FleetDisplayUtils.getStatusIcon;
import static app.util.FleetDisplayUtils.getTimeAgoForView;

public class PoiDistributionAdapter extends BaseExpandableListAdapter implements View.OnTouchListener {

    public List<PoiWiseFleetDistribution> distributions;
    public Context context;
    /**
     * These five view fields are reassigned on every getGroupView call, so they refer only to the
     * group row bound most recently.
     */
    public TextView countText;
    public TextView percentText;
    public ProgressBar percentBar;
    public CardView poiCard;
    public TextView poiNameText;
    public ItemClickCallback itemClickListener;
    /**
     * Captured once, so every child's elapsed time is measured from when the adapter was built,
     * not from when the row is drawn.
     */
    public String isoOffsetTimestamp;

    public PoiDistributionAdapter(List<PoiWiseFleetDistribution> distributions,
                                  Context context) {
        this.distributions = distributions;
        this.context = context;
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ",
                Locale.getDefault());
        // The pattern yields 19 characters of date and time followed by a 5-character offset such
        // as +0530, so index 22 splits the offset between hours and minutes; the split relies on
        // that fixed length.
        String timestamp = isoFormat.format(new Date());
        // Insert a colon into the zone offset, e.g. +0530 becomes +05:30
        isoOffsetTimestamp = timestamp.substring(0, 22) + ":" + timestamp.substring(22);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View view, ViewGroup parent) {
        // A recycled child view is reused as is, since every child uses the same layout; all
        // fields below are rewritten on each call.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.individual_child_vehicle_list, parent, false);
        }
        // Children come from the group's getVehicles list, the same list whose size
        // getChildrenCount reports.
        GpsRecord record = distributions.get(groupPosition).getVehicles().get(childPosition);
        ImageView statusIcon = view.findViewById(R.id.ivStatus);
        ImageView engineStatusIcon = view.findViewById(R.id.isEngineOn);
        TextView vehicleNumber = view.findViewById(R.id.tvVehicleNumber);
        TextView driverName = view.findViewById(R.id.tvDriverName);
        TextView timeStamp = view.findViewById(R.id.tvTimeStamp);
        // Only a null driver hides the view; an empty string stays visible with no text.
        driverName.setVisibility(record.getDriver() == null ? View.GONE : View.VISIBLE);
        driverName.setText(record.getDriver());
        statusIcon.setImageDrawable(context.getResources()
                .getDrawable(getStatusIcon(record.getTrackingStatus())));
        engineStatusIcon.setImageDrawable(context.getResources()
                .getDrawable(record.isEngineOn() ? R.drawable.ic_power_green : R.drawable.ic_power_red));
        // Background tint exists only from API 21, so older devices show the status icon without
        // the status colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusIcon.setBackgroundTintList(ColorStateList.valueOf(
                    context.getResources().getColor(getStatusColor(record.getTrackingStatus()))));
        }
        vehicleNumber.setText(record.getVehicleName());
        timeStamp.setText(context.getString(R.string.since)
                .concat(new StringBuilder(" ")
                        .append(getTimeAgoForView(record.getInStatusFrom(),
                                isoOffsetTimestamp, timeStamp))
                        .toString()));
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // getVehicles must be non-null for every group, or counting children fails.
        return distributions.get(groupPosition).getVehicles().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        // A null list yields no groups.
        return (distributions != null) ? distributions.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.individual_poi_distribution, parent, false);
        }
        percentBar = view.findViewById(R.id.strokeWidthSeekBar);
        percentBar.setOnTouchListener(this);
        countText = view.findViewById(R.id.tvCount);
        ImageView ivExpand = view.findViewById(R.id.ivExpand);
        // The expand indicator appears only while the group is open.
        ivExpand.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        percentText = view.findViewById(R.id.tvPercent);
        poiCard = view.findViewById(R.id.cardView);
        // A new listener is attached on every bind, capturing the current groupPosition, so a
        // recycled group view reports the group it now shows.
        poiCard.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, groupPosition);
            }
        });
        poiNameText = view.findViewById(R.id.tvPOI);
        PoiWiseFleetDistribution distribution = distributions.get(groupPosition);
        poiNameText.setText(distribution.getName());
        poiNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                context.getResources().getDrawable(getLocationTypeIcon(distribution.getPoiType())),
                null, null, null);
        countText.setText(String.valueOf(distribution.getCount()));
        // The percentage is truncated, not rounded: 45.9 shows as 45% and sets the bar to 45.
        percentText.setText(String.valueOf((int) distribution.getPercent()).concat("%"));
        percentBar.setProgress((int) distribution.getPercent());
        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are all 0, so they cannot be stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected, so taps on vehicles produce no child click.
        return false;
    }

    // Consumes touches so the progress bar cannot be dragged
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
