/*
 * Shows driver log reports as an expandable list in which each report is a group with exactly one
 * child. The group row shows the driver's name, code, role label and creation time. The child row
 * shows RFID number, fuel, distance and location. Both rows read the same DriverLogReport from
 * driverLogs by group position, and every row is inflated anew on each call, so nothing carries
 * over between calls.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.activities.TripViewMenuDetailsActivity;
import com.oblavia.fleetroot.model.DriverLogReport;

import app.util.AppUtils;
import app.util.FleetDisplayUtils;
import app.util.DateUtils;

import java.util.List;

public class DriverLogAdapter extends BaseExpandableListAdapter {

    /**
     * Passed to AppUtils.openMap when a coordinate-only location is tapped.
     */
    public Activity activity;
    /**
     * Backing list. The group count and every lookup index straight into it, so positions must
     * stay within its size while the adapter is attached.
     */
    public List<DriverLogReport> driverLogs;
    public Context context;

    public DriverLogAdapter(TripViewMenuDetailsActivity activity,Context context , List<DriverLogReport> driverLogs) {
        this.activity = activity;
        this.context=context;
        this.driverLogs = driverLogs;
    }

    @Override
    public int getGroupCount() {
        return driverLogs.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each report expands into a single detail row, so the child position is always 0.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return driverLogs.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Ignores childPosition and returns the report itself, which matches the single child per
        // group.
        return driverLogs.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is discarded and a fresh row is inflated each time, so the text, colours and
        // listeners below always start from the layout defaults.
        convertView= DateUtils.inflateView(parent, R.layout.individual_driver_log, parent, false);
        TextView tvDriverName=(TextView)convertView.findViewById(R.id.tvDriverName);
        TextView tvDriverCode=(TextView)convertView.findViewById(R.id.tvDriverCode);
        TextView tvDate=(TextView)convertView.findViewById(R.id.tvDate);
        TextView tvType=(TextView)convertView.findViewById(R.id.tvType);
        RelativeLayout relativeLayout=(RelativeLayout)convertView.findViewById(R.id.relativeLayout);
        DriverLogReport driverLogReport=driverLogs.get(groupPosition);

        tvDriverName.setText(driverLogReport.getDriver().getName());
        tvDriverCode.setText(driverLogReport.getDriver().getDriverCode());
        tvType.setText(FleetDisplayUtils.getCrewRoleLabel(driverLogReport.getDriver().getDriverType(),context));
        // The pattern gives a two-digit day and year, an abbreviated month, 12-hour time and an
        // AM/PM marker.
        String formattedDate= FleetDisplayUtils.formatDateWithPattern(driverLogReport.getCreatedOn(),"dd MMM yy hh:mm a");
        tvDate.setText(formattedDate);
        // White marks an expanded group and gray_100 a collapsed one, so the background follows
        // the expand state on every redraw.
        relativeLayout.setBackgroundColor(context.getResources().getColor(isExpanded?R.color.white:R.color.gray_100));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        convertView=DateUtils.inflateView(parent, R.layout.layout_driver_log_child, parent, false);

        TextView tvLocation=(TextView)convertView.findViewById(R.id.tvLocation);
        TextView tvRFIDNumber=(TextView)convertView.findViewById(R.id.tvRFIDNumber);
        TextView tvFuel=(TextView)convertView.findViewById(R.id.tvFuel);
        TextView tvKm=(TextView)convertView.findViewById(R.id.tvKM);
        final DriverLogReport log =driverLogs.get(groupPosition);

        tvRFIDNumber.setText(log.getDriver().getRFIDNo());
        // Shows the raw fuel value plus the unit, e.g. 12.5 gives "12.5 Ltr".
        tvFuel.setText(String.valueOf(log.getFuel()).concat(" Ltr"));
        tvKm.setText(String.valueOf(FleetDisplayUtils.formatTwoDecimals(log.getKm())).concat(" Kms"));

        // textOrEmpty lets a null location count as empty, so the coordinate branch covers both
        // null and "".
        if(!TextUtils.isEmpty(AppUtils.textOrEmpty(log.getLocation()))){
            tvLocation.setText(log.getLocation());
            tvLocation.setTextColor(context.getResources().getColor(R.color.gray_700));
            // Named places are plain gray text; only coordinate rows open a map.
            tvLocation.setOnClickListener(null);
        }else {
            // Builds "lat,lng" from the raw doubles, e.g. 12.9 and 77.6 give "12.9,77.6".
            tvLocation.setText(String.valueOf(log.getLattitude()).concat(",").concat(String.valueOf(log.getLongitude())));
            tvLocation.setTextColor(context.getResources().getColor(R.color.blue));
            tvLocation.setClickable(true);
            // log is final, so the listener keeps this row's report and a tap sends its
            // coordinates to AppUtils.openMap with the activity.
            tvLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.openMap(activity,log.getLattitude(),log.getLongitude());
                }
            });

        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows have no selection action; the location text handles its own clicks.
        return false;
    }
}
