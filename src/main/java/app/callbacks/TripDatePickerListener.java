/*
 * Takes the date chosen in TripViewNotificationActivity's picker and writes it to the activity as
 * a yyyy-MM-dd string. It parses that string back into the Date kept in this listener, then shows
 * it in dd MMM yy form as the toolbar title and as todayDate. It reloads the notifications only
 * after all of these fields are set.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.oblavia.fleetroot.activities.TripViewNotificationActivity;

import app.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TripDatePickerListener implements DatePickerDialog.OnDateSetListener {
    public Date selectedDate;
    public final TripViewNotificationActivity activity;

    public TripDatePickerListener(TripViewNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        sb.append("-");
        String str = "0";
        // Month is zero-based in the picker
        int i4 = month + 1;
        // Values under 10 go through DateUtils.concat with "0", and values of 10 and up are
        // appended unchanged. For example, month index 2 becomes 3 and takes the concat path,
        // while index 10 becomes 11 and is appended as is.
        sb.append(i4 < 10 ? DateUtils.concat(str, i4) : Integer.valueOf(i4));
        sb.append("-");
        sb.append(dayOfMonth < 10 ? DateUtils.concat(str, dayOfMonth) : Integer.valueOf(dayOfMonth));
        activity.selectedDate = sb.toString();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            // Parsed with the same yyyy-MM-dd pattern the string was just built in.
            selectedDate = simpleDateFormat.parse(this.activity.selectedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The toolbar title and todayDate share the "dd MMM yy" pattern in the default locale.
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM yy", Locale.getDefault());
        this.activity.toolbar.setTitle(simpleDateFormat2.format(selectedDate));
        this.activity.todayDate = simpleDateFormat2.format(selectedDate);
        // Runs last, after selectedDate, the toolbar title and todayDate have all been updated.
        this.activity.loadNotifications();
    }
}
