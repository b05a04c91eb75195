/*
 * Lists trip stoppages as groups only: getChildrenCount returns 0, so no group ever shows children
 * and getChildView is never asked for a row. Each group row shows the POI name, expected and
 * actual arrival times, and, when an actual arrival exists, a coloured minutes-early or
 * minutes-late label. getGroupView reads its item through getGroup, which returns the list element
 * at that position.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.TripStoppages;

import java.util.List;

import static app.util.FleetDisplayUtils.formatTime;
import static app.util.FleetDisplayUtils.getMinutesDifference;

public class TripStoppagesAdapter extends BaseExpandableListAdapter {

    public List<TripStoppages> stoppages;
    public Context context;
    /**
     * Always null; it is passed as the inflate root, so each row is returned unattached to any
     * parent.
     */
    public final ViewGroup parent = null;

    public TripStoppagesAdapter(Context context, List<TripStoppages> stoppages) {
        this.context = context;
        this.stoppages = stoppages;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Returns the group's own stoppage whatever the child position, since groups have no
        // separate children.
        return this.stoppages.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // Returns the recycled view unchanged; with zero children per group, no child rows are
        // requested.
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.stoppages.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.stoppages.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The position serves as the id, which changes when the list changes, in line with
        // hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // A fresh view is inflated on every call and convertView is ignored, so no field can carry
        // over from a recycled row.
        convertView = layoutInflater.inflate(R.layout.individual_trip_stoppages, this.parent);
        TextView tripStoppageName = convertView.findViewById(R.id.tvStoppageName);
        TextView tripMinDiff = convertView.findViewById(R.id.tvMinDiff);
        TripStoppages stoppage = (TripStoppages) getGroup(groupPosition);
        // Serialises the whole stoppage to JSON and logs it at warning level on every bind.
        Log.w("Stopaage", new Gson().toJson(stoppage));
        tripStoppageName.setText(stoppage.getPOIName());
        TextView eta_time = convertView.findViewById(R.id.tvETATime);
        TextView ata_time = convertView.findViewById(R.id.tvATATime);

        eta_time.setText(formatTime(stoppage.getExpectedArrivalTime(), "hh:mm a"));
        ata_time.setText(formatTime(stoppage.getActualArrivalTime(), "hh:mm a"));

        // Both times are reduced to "hh:mm a" before comparing, so only clock time counts and the
        // date is dropped. Without an actual arrival, the difference view keeps the layout's
        // default text.
        if (stoppage.getActualArrivalTime() != null) {
            int min = getMinutesDifference(formatTime(stoppage.getExpectedArrivalTime(),
                    "hh:mm a"),
                    formatTime(stoppage.getActualArrivalTime(),
                            "hh:mm a"));

            // A positive result is labelled as a delay in red. A negative one is labelled early in
            // blue with the sign removed, so -3 reads "3 mins early". Zero shows "0 mins" in
            // green.
            if (min > 0) {
                tripMinDiff.setText(String.valueOf(min + " mins delay"));
                tripMinDiff.setTextColor(context.getResources().getColor(R.color.red));
            } else if (min < 0) {
                tripMinDiff.setText(String.valueOf(-min + " mins early"));
                tripMinDiff.setTextColor(context.getResources().getColor(R.color.blue));
            } else {
                tripMinDiff.setText("0 mins");
                tripMinDiff.setTextColor(context.getResources().getColor(R.color.green));
            }
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

}
