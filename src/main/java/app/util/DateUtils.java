/*
 * Static helpers that convert date strings between patterns and put time spans into words, plus
 * small view, logging and feature-check shortcuts. The reformat methods parse with a pattern the
 * caller gives. They return "NA" for null input, for text containing "0001", or for anything that
 * cannot be parsed. formatTimeDifference parses two strings and passes the dates to
 * formatDuration, which reduces the span to at most two units, led by the largest nonzero one.
 * displayFormat is shared state that parseDateOrNow re-patterns on every call.
 */
package app.util;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.fleetroot.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils
{
    /**
     * Its pattern is overwritten by parseDateOrNow, so it holds "dd MMM yyyy" only until that
     * method first runs.
     */
    public static SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);

    /**
     * Parses dateValue with dateFormat and rewrites it as yyyy-MM-dd HH:mm:ss, using the US locale
     * for both steps.
     */
    public static String reformatDateUs(String dateValue, String dateFormat)
    {
        Date date = new Date();
        SimpleDateFormat sourceFormat = new SimpleDateFormat(dateFormat, Locale.US);

        // Any value containing "0001" anywhere, not only in the year, is treated as missing and
        // yields "NA".
        if (dateValue == null || dateValue.contains("0001")) {
            dateValue = "NA";
        } else {
            try {
                date = sourceFormat.parse(dateValue);
                dateValue = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
            } catch (Exception e) {
                e.printStackTrace();
                dateValue = "NA";
            }
        }

        return dateValue;
    }

    /**
     * Same flow as reformatDateUs, but the output pattern comes from the caller, and both parse
     * and format use the device's default locale, so month names must match that locale.
     */
    public static String reformatDateLocale(String dateValue, String sourceDateFormat, String targetDateFormat)
    {
        Date date = new Date();
        SimpleDateFormat sourceFormat = new SimpleDateFormat(sourceDateFormat, Locale.getDefault());

        if (dateValue == null || dateValue.contains("0001")) {
            dateValue = "NA";
        } else {
            try {
                date = sourceFormat.parse(dateValue);
                dateValue = new SimpleDateFormat(targetDateFormat, Locale.getDefault()).format(date);
            } catch (Exception e) {
                e.printStackTrace();
                dateValue = "NA";
            }
        }

        return dateValue;
    }

    /**
     * Returns null on a parse failure unless useCurrentTimeOnError is true, in which case it
     * returns the current time.
     */
    public static Date parseDateOrNow(String dateValue, String dateFormat, boolean useCurrentTimeOnError)
    {
        // Changes the shared static formatter's pattern, and the new pattern stays for every later
        // use of displayFormat.
        displayFormat.applyPattern(dateFormat);
        Date date = null;

        try {
            date = displayFormat.parse(dateValue);
        } catch (Exception e) {
            e.printStackTrace();
            if (useCurrentTimeOnError) {
                date = new Date();
            }
        }

        return date;
    }

    /**
     * Parses both strings with the same US-locale pattern; if either one fails, the result is zero
     * seconds instead of an exception.
     */
    public static String formatTimeDifference(String startDate, String endDate, String inputFormat, Context context)
    {
        SimpleDateFormat parser = new SimpleDateFormat(inputFormat, Locale.US);
        String previousString = "";

        try {
            Date startTime = parser.parse(startDate);
            Date endTime = parser.parse(endDate);
            previousString = formatDuration(startTime, endTime, context);
        } catch (Exception e) {
            e.printStackTrace();
            previousString = "0 " + context.getString(R.string.sec);
        }

        return previousString;
    }

    public static String formatDuration(Date start, Date end, Context context)
    {
        // Each unit comes from the signed difference before Math.abs, so swapping start and end
        // gives the same wording. Example: 5,400,000 ms gives 0 days, 1 hour, 30 minutes and 0
        // seconds, so the hours branch returns hours followed by minutes.
        long totalMillis = end.getTime() - start.getTime();
        long days = (totalMillis / (1000 * 60 * 60 * 24));

        long hours = (totalMillis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (totalMillis % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (totalMillis % (1000 * 60)) / 1000;
        days = Math.abs(days);
        hours = Math.abs(hours);
        minutes = Math.abs(minutes);
        seconds = Math.abs(seconds);

        // Only the leading units are shown: days with hours, or hours with minutes, and minutes
        // alone drop the seconds. When the second unit is zero, the result ends with a trailing
        // space.
        if (days > 0) {
            return FleetDisplayUtils.formatCountWithUnit(days, " " + context.getString(R.string.days))
                    + " " + (hours > 0 ? FleetDisplayUtils.formatCountWithUnit(hours, " " + context.getString(R.string.hrs)) : "");
        } else if (days == 0 && hours > 0) {
            return FleetDisplayUtils.formatCountWithUnit(hours, " " + context.getString(R.string.hrs))
                    + " " + (minutes > 0 ? FleetDisplayUtils.formatCountWithUnit(minutes, " " + context.getString(R.string.mins)) : "");
        } else if (days == 0 && hours == 0 && minutes > 0) {
            return FleetDisplayUtils.formatCountWithUnit(minutes, " " + context.getString(R.string.mins));
        } else if (seconds > 0) {
            return String.valueOf(seconds) + " " + context.getString(R.string.sec);
        } else {
            return "0 " + context.getString(R.string.sec);
        }
    }

    /**
     * Adds the days to today's date, going back for negative counts, and returns the result as
     * MM-dd-yyyy.
     */
    public static String getDateAfterDays(int daysToAdd)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, daysToAdd);

        return new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(calendar.getTime());
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * String.valueOf turns a null first argument into "null", and string concatenation does the
     * same for a null second argument.
     */
    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String formatToday(SimpleDateFormat format) {
        return format.format(new Date());
    }

    /** The current time in the given format: the "now" that FleetDisplayUtils.getTimeAgo measures from. */
    public static String patternOf(SimpleDateFormat format) {
        return format.format(new Date());
    }

    /**
     * Despite the method name, the orientation and the reversal both come from the arguments; the
     * layout manager uses the RecyclerView's own context.
     */
    public static void setVerticalLayout(int orientation, boolean reverse, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, reverse));
    }

    /**
     * The inflater comes from parent's context, while the view is inflated against root, which may
     * be a different group or null.
     */
    public static View inflateView(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static <T extends ViewDataBinding> T inflateBinding(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, root, attach);
    }

    /**
     * Message and value are joined with no separator.
     */
    public static void log(String message, String value, String tag) {
        Log.d(tag, message + value);
    }

    public static boolean isScreenEnabled(app.feature.ScreenType screenType) {
        return FeatureAccess.isFeatureAllowed(screenType);
    }

    // Nothing is held between screens, so there is nothing to free.
    public static void release() {
    }

    /** Whole days from now to a yyyy-MM-dd'T'HH:mm:ss date, negative once it has passed; 0 if unreadable. */
    public static int daysFromToday(String date) {
        // Integer division truncates toward zero. A date 36 hours ahead gives 1 and one 36 hours
        // ago gives -1, while one 12 hours ago gives 0, the same result as an unreadable string.
        try {
            Date target = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(date);
            return (int) ((target.getTime() - System.currentTimeMillis()) / (1000L * 60 * 60 * 24));
        } catch (Exception e) {
            return 0;
        }
    }
}
