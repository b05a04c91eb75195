/*
 * Pages through one day of ignition reports as cards for a ViewPager. The first and last pages
 * link to the previous and next day, even pages in between show a trip, and odd pages show the
 * stop around it. Each page inflates the same layout and reveals one of three sections. Indexing
 * assumes the caller's list follows that order: the day cards read index 2 and size minus 3, and
 * stop cards read their neighbouring trips. Stop cards write their duration back into their own
 * report, and taps on the day links go to the click callback.
 */
package app.callbacks;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.IgnitionStoppageReport;

import app.util.AppUtils;
import app.util.FleetDisplayUtils;
import app.util.DateUtils;
import app.callbacks2.ItemClickCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TripReportPagerAdapter extends PagerAdapter
        implements View.OnClickListener {
    /**
     * Filled by the caller; the items at index 0 and the last index are counted as pages but never
     * read here.
     */
    public List<IgnitionStoppageReport> reports = new ArrayList<>();
    public Context context;
    /**
     * Optional; when null, taps on the day links do nothing.
     */
    public ItemClickCallback clickListener;

    public TripReportPagerAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {
        return reports.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.individual_trip_bottom, container, false);
        container.addView(view);
        CardView cardView = view.findViewById(R.id.cardView);
        LinearLayout llTripDetails = view.findViewById(R.id.llDataAvailable);
        LinearLayout llNoTrips = view.findViewById(R.id.llDataUnavailable);
        LinearLayout llStopInfo = view.findViewById(R.id.llStop);


        // Example with 7 reports: page 0 is the previous-day card, page 6 the next-day card, pages
        // 2 and 4 are trips, and pages 1, 3 and 5 are stops.
        if (position == 0 || position >= reports.size() - 1) {
            TextView dateTime = cardView.findViewById(R.id.tvTripDate);
            TextView tvPrevLabel = cardView.findViewById(R.id.tvPrevLabel);
            TextView tvPrevNext = cardView.findViewById(R.id.tvPrevDate);
            tvPrevNext.setOnClickListener(this);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd MMM yy", Locale.getDefault());

            Date selectedDate;
            // The next-day card dates itself one day after the start of the last trip, which is
            // two pages back at size minus 3.
            if (position != 0) {
                //for next date
                selectedDate = adjustDay(reports.get(position - 2).getStartOn(), position);
                dateTime.setText(dateFormat.format(selectedDate));
                tvPrevNext.setText(dateFormat1.format(selectedDate));
                tvPrevLabel.setText(context.getString(R.string.next_day));

                String today = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
                // Adding a day to now gives tomorrow. If the shown next day equals tomorrow in
                // dd-MM-yyyy, the listed day is today, so the link is flagged as the last date and
                // greyed.
                Date toady = adjustDay(today, 1);
                boolean isToday = dateFormat.format(selectedDate).contains(dateFormat.format(toady));
                // The flag is stored on the last trip's report and read back at once to choose the
                // link colour.
                reports.get(position - 2).setLastDate(isToday);

                if (!reports.get(position - 2).isLastDate()) {
                    tvPrevNext.setTextColor(context.getResources().getColor(R.color.toolbar_blue));
                } else {
                    tvPrevNext.setTextColor(context.getResources().getColor(R.color.gray_400));
                }

            } else {
                //for prev date
                selectedDate = adjustDay(reports.get(position + 2).getStartOn(), position);
                // Position is 0 here, so adjustDay moves one day back from the first trip's start
                // at index 2.
                tvPrevLabel.setText(context.getString(R.string.previous_day));
                dateTime.setText(dateFormat.format(selectedDate));
                tvPrevNext.setText(dateFormat1.format(selectedDate));
            }

            // Day cards show only the no-data section; INVISIBLE keeps the other two sections'
            // layout space.
            llNoTrips.setVisibility(View.VISIBLE);
            llTripDetails.setVisibility(View.INVISIBLE);
            llStopInfo.setVisibility(View.INVISIBLE);
            return cardView;
        } else if (position % 2 == 0 && position < reports.size() - 2) {

            // Even pages before size minus 2 are trips. Page size minus 2, even or odd, falls
            // through to the stop branch as the end-of-day stop.
            IgnitionStoppageReport tripReport = reports.get(position);

            TextView tripDate = cardView.findViewById(R.id.tvTripDate);
            TextView tripStart = cardView.findViewById(R.id.tvTripsStartLocation);
            TextView driverName = cardView.findViewById(R.id.tvDriverName);
            driverName.setText(tripReport.getDriverName() != null ? tripReport.getDriverName() : " - ");
            TextView tripEnd = cardView.findViewById(R.id.tvTripsEndLocation);
            TextView startTime = cardView.findViewById(R.id.tvTripsStartDate);
            TextView endTime = cardView.findViewById(R.id.tvTripsEndDate);
            TextView distance = cardView.findViewById(R.id.tvTripsDistance);
            TextView duration = cardView.findViewById(R.id.tvRunningDuration);
            TextView runningMileage = cardView.findViewById(R.id.tvRunningMileage);

            String distanceValue = AppUtils.formatDecimal(tripReport.getDistance(), "0.00");
            // If the formatted text contains ".0", the integer part is shown instead, so a
            // distance formatted as 12.00 or 12.05 shows as 12.
            distanceValue = (distanceValue.contains(".0")) ? String.valueOf((int) tripReport.getDistance()) : distanceValue;
            distance.setText(distanceValue + " " + context.getString(R.string.kms));
            duration.setText(tripReport.getDuration());
            tripDate.setText(FleetDisplayUtils.formatDateWithPattern(tripReport.getStartOn(), "dd MMM yyyy").concat(" - ").concat(FleetDisplayUtils.formatDateWithPattern(tripReport.getEndOn(), "dd MMM yyyy")));
            String tripslocation = tripReport.getStartLocation() != null ? String.valueOf(Html.fromHtml(tripReport.getStartLocation())) : FleetDisplayUtils.formatCoordinates(tripReport.getStartLatitude(), tripReport.getStartLongitude());
            tripStart.setText(tripslocation);
            String endLocation = tripReport.getEndLocation() != null ? String.valueOf(Html.fromHtml(tripReport.getEndLocation())) : FleetDisplayUtils.formatCoordinates(tripReport.getEndLatitude(), tripReport.getEndLongitude());
            tripEnd.setText(endLocation);
            startTime.setText(String.valueOf(FleetDisplayUtils.formatDateWithPattern(tripReport.getStartOn(), "HH:mm")));
            endTime.setText(FleetDisplayUtils.formatDateWithPattern(tripReport.getEndOn(), "HH:mm"));
            // Minutes come from hh:mm a times only, so the calendar dates of start and end play no
            // part.
            float durationInMins = FleetDisplayUtils.getMinutesDifference(FleetDisplayUtils.formatDateWithPattern(tripReport.getStartOn(), "hh:mm a"), FleetDisplayUtils.formatDateWithPattern(tripReport.getEndOn(), "hh:mm a"));
            String strRunningMileage;

            // A distance below 1 km casts to 0 and shows 0 kmph without dividing by the duration.
            if ((int) tripReport.getDistance() != 0) {
                // Average speed is distance over hours: 30 km in 45 minutes gives 30 / 0.75 = 40
                // kmph, cast down to an int.
                String formattedSpeed = String.valueOf((int) (tripReport.getDistance() / (durationInMins / 60f)));
                strRunningMileage = formattedSpeed + " " + context.getString(R.string.kmph);
            } else {
                strRunningMileage = 0 + " " + context.getString(R.string.kmph);
            }
            runningMileage.setText(strRunningMileage);

            llTripDetails.setVisibility(View.VISIBLE);
            llNoTrips.setVisibility(View.INVISIBLE);
            llStopInfo.setVisibility(View.INVISIBLE);
        } else {

            TextView tvStoppedDate = cardView.findViewById(R.id.tvTripDate);
            TextView stoppedLocation = cardView.findViewById(R.id.tvStoppedLocation);
            TextView stoppedDuration = cardView.findViewById(R.id.tvStoppedDuration);

            // Page 1 is the stop from the start of the day until the first trip at index 2.
            if (position == 1) {

                IgnitionStoppageReport report = reports.get(position + 1);

                // The duration runs from 00:01 AM to the first trip's start; the resulting label
                // text is also saved on this stop's own report.
                stoppedDuration.setText(FleetDisplayUtils.getDurationText("00:01 AM", FleetDisplayUtils.formatDateWithPattern(report.getStartOn(), "hh:mm a"), stoppedDuration));
                reports.get(position).setStoppedDuration(stoppedDuration.getText().toString());
                tvStoppedDate.setText("00:01".concat(" - ").concat(FleetDisplayUtils.formatDateWithPattern(report.getStartOn(), "HH:mm")));
                String stLocation = (report.getStartLocation() == null) ? FleetDisplayUtils.formatCoordinates(report.getStartLatitude(), report.getStartLongitude()) :
                        String.valueOf(Html.fromHtml(report.getStartLocation()));
                stoppedLocation.setText(stLocation);
            } else if (position == reports.size() - 2) {
                // Page size minus 2 is the stop after the last trip at size minus 3, shown at that
                // trip's end location.
                IgnitionStoppageReport report = reports.get(position - 1);

                String endLocation = report.getEndLocation() != null ? String.valueOf(Html.fromHtml(report.getEndLocation())) : FleetDisplayUtils.formatCoordinates(report.getEndLatitude(), report.getEndLongitude());
                stoppedLocation.setText(endLocation);
                String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
                // If the last trip's end timestamp lacks today's yyyy-MM-dd, the stop lasts until
                // 23:59. Otherwise the duration is fixed at 0 with the seconds unit, and the label
                // shows only the end date and time.
                if (!report.getEndOn().contains(today)) {
                    tvStoppedDate.setText(FleetDisplayUtils.formatDateWithPattern(report.getEndOn(), "HH:mm").concat(" - ").concat("23:59"));
                    stoppedDuration.setText(FleetDisplayUtils.getDurationText(FleetDisplayUtils.formatDateWithPattern(report.getEndOn(), "hh:mm a"), "11:59 PM", stoppedDuration));
                    reports.get(position).setStoppedDuration(stoppedDuration.getText().toString());

                } else {
                    stoppedDuration.setText("0".concat(" " + context.getString(R.string.sec)));
                    reports.get(position).setStoppedDuration(stoppedDuration.getText().toString());
                    tvStoppedDate.setText(FleetDisplayUtils.formatDateWithPattern(report.getEndOn(), "dd MMM yy HH:mm"));

                }


            } else {

                // Any other odd page is the stop between the trips on either side. It is timed
                // from the earlier trip's end to the later trip's start and placed at the later
                // trip's start location.
                IgnitionStoppageReport stRepot = reports.get(position - 1);
                IgnitionStoppageReport endReport = reports.get(position + 1);

                tvStoppedDate.setText(FleetDisplayUtils.formatDateWithPattern(stRepot.getEndOn(), "HH:mm").concat(" - ").concat(FleetDisplayUtils.formatDateWithPattern(endReport.getStartOn(), "HH:mm")));
                // Both timestamps are parsed with the same yyyy-MM-dd'T'HH:mm:ss pattern that
                // adjustDay uses.
                stoppedDuration.setText(DateUtils.formatTimeDifference(stRepot.getEndOn(), endReport.getStartOn(), "yyyy-MM-dd'T'HH:mm:ss", context));
                reports.get(position).setStoppedDuration(stoppedDuration.getText().toString());

                String stLocation = endReport.getStartLocation() == null ? FleetDisplayUtils.formatCoordinates(endReport.getStartLatitude(), endReport.getStartLongitude()) :
                        String.valueOf(Html.fromHtml(endReport.getStartLocation()));
                stoppedLocation.setText(stLocation);
            }
            llStopInfo.setVisibility(View.VISIBLE);
            llTripDetails.setVisibility(View.INVISIBLE);
            llNoTrips.setVisibility(View.INVISIBLE);

        }

        return cardView;
    }

    /**
     * Parses a yyyy-MM-dd'T'HH:mm:ss timestamp and moves it one whole day forward for any nonzero
     * position, or one day back for position 0. If parsing fails, the stack trace is printed and
     * the current time is returned unshifted.
     */
    public Date adjustDay(String dateStr, int position) {
        Calendar cal = Calendar.getInstance();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

        try {
            cal.setTime(format.parse(dateStr));
            if (position != 0)
                cal.add(Calendar.DAY_OF_WEEK, 1);
            else cal.add(Calendar.DAY_OF_WEEK, -1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cal.getTime();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // Only the two day-link labels use this listener. The callback gets the tapped view
            // and a fixed position of 0, so the view alone tells previous from next.
            clickListener.onItemClick(v, 0);
        }
    }
}
