/*
 * Renders a trip's students as an expandable list. Each StudentsByTripModel is one group row,
 * showing name, number, date and an attendance label coloured according to tripMode. Each group
 * has exactly one child row with the bus-in and bus-out times, stop names and an optional note.
 * Both row types are inflated fresh on every call and read the same students list by group
 * position. updateStudents swaps in a new list and calls notifyDataSetChanged so the list redraws.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.StudentsByTripModel;
import com.oblavia.fleetroot.model.Trip;

import app.util.AppUtils;
import app.util.FleetDisplayUtils;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TripStudentsAdapter extends BaseExpandableListAdapter {

    public Context context;
    public List<StudentsByTripModel> students;

    public String date;
    public int tripMode;

    /**
     * The trip argument is not stored; only date and tripMode affect the rows.
     */
    public TripStudentsAdapter(Context context, List<StudentsByTripModel> students, String date, Trip trip, int tripMode) {
        this.context = context;
        this.students = students;
        this.date = date;
        this.tripMode = tripMode;
    }

    public void updateStudents(List<StudentsByTripModel> students) {
        this.students = new ArrayList<>();
        this.students = students;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return students.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Every student has exactly one child, the detail row built by getChildView.
        return 1;
    }

    @Override
    public Object getGroup(int i) {
        return students.get(i);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child object is the group's own model, since the detail row shows more of the same
        // student.
        return students.get(groupPosition);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Group and child ids are positions rather than anything tied to a student, so they are
        // reported as unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new row is inflated on each call instead of reusing convertView. This means no colour
        // or visibility set for an earlier student carries over, such as a gray name or a hidden
        // attendance label.
        convertView = DateUtils.inflateView(parent,R.layout.individual_student_trip, parent, false);
        CardView rlTop = (CardView) convertView.findViewById(R.id.rlTop);
        View viewExpand = convertView.findViewById(R.id.viewExpand);
        ImageView ivExpand = (ImageView) convertView.findViewById(R.id.ivExpand);
        TextView tvDate = (TextView) convertView.findViewById(R.id.tvDate);
        TextView tvStudentName = (TextView) convertView.findViewById(R.id.tvStudentName);
        TextView tvStudentNo = (TextView) convertView.findViewById(R.id.tvStudentNo);
        TextView tvAttendance = (TextView) convertView.findViewById(R.id.tvAttendance);

        StudentsByTripModel model = students.get(groupPosition);

        // In mode 1 the attendance label starts hidden. The mode 1 and 3 branch below only
        // recolours it and never makes it visible.
        if (tripMode == 1) {
            tvAttendance.setVisibility(View.GONE);

        }

        String studentNo = context.getString(R.string.student_no);

        // Without a student number the label is just the student_no string. With number "S12" it
        // becomes that string followed by " S12".
        tvStudentNo.setText(model.getStudent().getStudentNo() != null ? studentNo.concat(" ").concat(model.getStudent().getStudentNo()) : studentNo);
        tvStudentName.setText(model.getStudent().getName());

        tvDate.setText(AppUtils.textOrEmpty(date));
        // This is the label text for modes other than 2. Every mode 2 branch below either
        // overwrites it or hides it.
        tvAttendance.setText(FleetDisplayUtils.getAttendanceStatus(model.getStudentTripStatus(), context));

        if (tripMode == 2) {
            // Mode 2 reads only actual times. An in-time without an out-time shows on_boarded in
            // green, and both times show present in toolbar_blue. Anything else grays the name and
            // hides the label, including an out-time with no in-time. getBusInDetail and
            // getBusOutDetail must both be non-null here.
            if (model.getBusInDetail().getActualTime() != null && model.getBusOutDetail().getActualTime() == null) {
                tvAttendance.setVisibility(View.VISIBLE);
                tvAttendance.setText(context.getString(R.string.on_boarded));
                setTextColorRes(tvAttendance, R.color.green);

            } else if (model.getBusInDetail().getActualTime() != null && model.getBusOutDetail().getActualTime() != null) {
                tvAttendance.setVisibility(View.VISIBLE);
                tvAttendance.setText(context.getString(R.string.present));
                setTextColorRes(tvAttendance, R.color.toolbar_blue);
            } else {
                tvStudentName.setTextColor(context.getResources().getColor(R.color.gray_300));
                tvAttendance.setVisibility(View.GONE);
            }
        } else if (tripMode == 3 || tripMode == 1) {
            // A status of 1 keeps the name black with a green label. A status of 2 or 3 grays the
            // name and turns the label red. Any other value leaves the layout's default colours.
            if (model.getStudentTripStatus() == 1) {
                setTextColorRes(tvStudentName, R.color.black);
                setTextColorRes(tvAttendance, R.color.green);
            } else if (model.getStudentTripStatus() == 2 || model.getStudentTripStatus() == 3) {
                tvStudentName.setTextColor(context.getResources().getColor(R.color.gray_300));
                setTextColorRes(tvAttendance, R.color.red);
            }
        }

        // The expand bar is toolbar_blue for an open group and white for a closed one.
        viewExpand.setBackgroundColor(context.getResources().getColor(isExpanded ? R.color.toolbar_blue : R.color.white));

        float toRotation1 = isExpanded ? 180f : 0f;

        // Animate the expand arrow's rotation
        if (isExpanded) {
            // Because the row is newly inflated, the arrow starts from the layout's rotation each
            // time. Opening a group animates it to 180 degrees.
            ViewPropertyAnimatorCompat animation = ViewCompat.animate(ivExpand);
            animation.rotation(toRotation1);
            animation.start();
        } else {
            if (ivExpand.getRotation() == 180f) {
                ViewPropertyAnimatorCompat animation = ViewCompat.animate(ivExpand);
                animation.rotation(180f);
                animation.start();
            }
        }


        return convertView;
    }

    /**
     * Each call looks the colour up through the context's resources, so res must be a colour
     * resource id.
     */
    public final void setTextColorRes(TextView textView, int res) {
        textView.setTextColor(context.getResources().getColor(res));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        StudentsByTripModel model;
        // Like the group row, the child row is inflated anew on every call and convertView is not
        // reused.
        convertView = DateUtils.inflateView(parent, R.layout.layout_students_trip_child, parent, false);
        LinearLayout llBottom = (LinearLayout) convertView.findViewById(R.id.llBottom);
        TextView tvNote = (TextView) convertView.findViewById(R.id.tvNote);
        TextView tvInTime = (TextView) convertView.findViewById(R.id.tvInTime);
        TextView tvOutTime = (TextView) convertView.findViewById(R.id.tvOutTime);
        TextView tvInTimeDelay = (TextView) convertView.findViewById(R.id.tvInTimeDelay);
        TextView tvOutTimeDelay = (TextView) convertView.findViewById(R.id.tvOutTimeDelay);
        TextView tvBusInLocation = (TextView) convertView.findViewById(R.id.tvBusInLocation);
        TextView tvBusOutLocation = (TextView) convertView.findViewById(R.id.tvBusoutLocation);

        model = students.get(groupPosition);

        tvNote.setText(AppUtils.textOrEmpty(model.getNote()));
        // When an actual bus-in time exists, the actual time and actual stop name are shown in
        // coal. Otherwise the expected time and allocated stop are shown in gray_500, so planned
        // values appear as lighter text.
        if (model.getBusInDetail().getActualTime() != null) {
            setTextColorRes(tvBusInLocation, R.color.coal);
            setTextColorRes(tvInTime, R.color.coal);
            // A time of two characters or fewer shows "--:--". Longer values go through formatTimeWithFallback
            // with the "hh:mm a" and "HH:mm:ss" patterns.
            tvInTime.setText(AppUtils.textOrEmpty(model.getBusInDetail().getActualTime()).length() > 2 ? FleetDisplayUtils.formatTimeWithFallback(model.getBusInDetail().getActualTime(), "hh:mm a", "HH:mm:ss") : "--:--");
            tvBusInLocation.setText(model.getBusInDetail().getActualPoiName());
        } else {
            setTextColorRes(tvBusInLocation, R.color.gray_500);
            setTextColorRes(tvInTime, R.color.gray_500);
            // The "--:--" rule applies to expected times as well. For example, an empty expected
            // time shows "--:--", while "07:45:00" is passed to the formatter.
            tvInTime.setText(AppUtils.textOrEmpty(model.getBusInDetail().getExpectedTime()).length() > 2 ? FleetDisplayUtils.formatTimeWithFallback(model.getBusInDetail().getExpectedTime(), "hh:mm a", "HH:mm:ss") : "--:--");
            tvBusInLocation.setText(model.getBusInDetail().getAllocatedPoiName());
        }

        // The bus-out half applies the same rules to the out detail's actual or expected values.
        if (model.getBusOutDetail().getActualTime() != null) {
            setTextColorRes(tvBusOutLocation, R.color.coal);
            setTextColorRes(tvOutTime, R.color.coal);
            tvOutTime.setText(AppUtils.textOrEmpty(model.getBusOutDetail().getActualTime()).length() > 2 ? FleetDisplayUtils.formatTimeWithFallback(model.getBusOutDetail().getActualTime(), "hh:mm a", "HH:mm:ss") : "--:--");
            tvBusOutLocation.setText(model.getBusOutDetail().getActualPoiName());
        } else {
            setTextColorRes(tvBusOutLocation, R.color.gray_500);
            setTextColorRes(tvOutTime, R.color.gray_500);
            tvOutTime.setText(AppUtils.textOrEmpty(model.getBusOutDetail().getExpectedTime()).length() > 2 ? FleetDisplayUtils.formatTimeWithFallback(model.getBusOutDetail().getExpectedTime(), "hh:mm a", "HH:mm:ss") : "--:--");
            tvBusOutLocation.setText(model.getBusOutDetail().getAllocatedPoiName());
        }
        // Both delay labels are always hidden, because this adapter computes no delay value.
        tvInTimeDelay.setVisibility(View.GONE);
        tvOutTimeDelay.setVisibility(View.GONE);
        // The note section is shown only when the note text is non-empty, so rows without a note
        // leave no space for it.
        llBottom.setVisibility(TextUtils.isEmpty(AppUtils.textOrEmpty(model.getNote())) ? View.GONE : View.VISIBLE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Detail rows are display-only, so the list does not treat them as selectable.
        return false;
    }
}
