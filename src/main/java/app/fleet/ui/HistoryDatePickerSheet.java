/*
 * Bottom sheet that collects a date range, a start and end time and an animate flag for a
 * vehicle's GPS history, then hands them to a listener. onCreateView wires every clickable view to
 * onClick and sets both dates to today, with times 00:00 to 23:59. The date and time pickers write
 * the chosen values into the fromDate, toDate, fromTime and toTime fields and their labels. The
 * submit branch of onClick packs those fields into a Bundle for listener.onViewReady. gpsRecord
 * must be assigned before the view is created.
 */
package app.fleet.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.GpsRecord;

import app.callbacks2.ViewCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HistoryDatePickerSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    public View rootView;
    /**
     * onDestroy clears this static handle only when it still refers to this instance, so a
     * different sheet stored there is not lost.
     */
    public static HistoryDatePickerSheet instance;
    public TextView vehicleNameText;
    public CheckBox animateCheckBox;
    public TextView fromDateText;
    public TextView toDateText;
    public TextView fromDateDisplay;
    public TextView toDateDisplay;
    public TextView startTimeText;
    public TextView endTimeText;
    public Button submitButton;
    public ImageView closeButton;
    public ViewCallback listener;
    public GpsRecord gpsRecord;
    /**
     * fromDate and toDate hold MM/dd/yyyy strings built by format(); fromTime and toTime hold
     * HH:mm strings from formatTime().
     */
    public String fromDate;
    public String toDate;
    public String fromTime;
    public String toTime;
    /**
     * The start time is also kept as numbers so the end-time picker can compare against it; both
     * begin at 0, matching the default fromTime of 00:00.
     */
    public int startHour;
    public int startMinute;


    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    /**
     * Parses and writes the MM/dd/yyyy strings stored in fromDate and toDate, so it must stay in
     * step with format() and with the min-date parser in showDatePicker.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    /**
     * Longer label shown under each date: weekday, month name and year, in the device locale.
     */
    public SimpleDateFormat displayDateFormat = new SimpleDateFormat("EEE, MMMM yyyy", Locale.getDefault());
    private SimpleDateFormat fromDateFormat = new SimpleDateFormat("DD", Locale.US);

    @Override
    public void onClick(View view) {
        // The type argument 1 targets the start (from) fields and 2 the end (to) fields, in both
        // the date and the time pickers.
        switch (view.getId()) {

            case R.id.ivClose:
                dismiss();
                break;

            case R.id.tvFromDate:
                showDatePicker(fromDateText,1);
                break;

            case R.id.tvToDate:
                showDatePicker(toDateText,2);
                break;

            case R.id.tvAlertStartTime:
                showTimePicker(1,startTimeText);
                break;

            case R.id.tvAlertEndTime:
                showTimePicker(2,endTimeText);
                break;

            case R.id.btnSubmit:
                // Submit does not dismiss the sheet, and with no listener set it does nothing.
                // Speed is always 1000, and isAnimate is read from the checkbox at the moment of
                // the click.
                if (listener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("GpsRecord", gpsRecord);
                    bundle.putString("FromDate", fromDate);
                    bundle.putString("ToDate", toDate);
                    bundle.putString("FromTime", fromTime);
                    bundle.putString("ToTime", toTime);
                    bundle.putBoolean("isAnimate", animateCheckBox.isChecked());
                    bundle.putInt("Speed", 1000);
                    listener.onViewReady(submitButton, bundle);
                }
                break;
        }
    }

    public HistoryDatePickerSheet() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bottom_history_date_picker, container, false);
        vehicleNameText = rootView.findViewById(R.id.tvAlertVehicle);
        animateCheckBox = rootView.findViewById(R.id.cbAnimate);

        fromDateText = rootView.findViewById(R.id.tvFromDate);
        fromDateText.setOnClickListener(this);
        toDateText = rootView.findViewById(R.id.tvToDate);
        toDateText.setOnClickListener(this);
        fromDateDisplay = rootView.findViewById(R.id.tvAlertFromDate);
        toDateDisplay = rootView.findViewById(R.id.tvAlertToDate);

        startTimeText = rootView.findViewById(R.id.tvAlertStartTime);
        startTimeText.setOnClickListener(this);
        endTimeText = rootView.findViewById(R.id.tvAlertEndTime);
        endTimeText.setOnClickListener(this);

        submitButton = rootView.findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(this);
        closeButton = rootView.findViewById(R.id.ivClose);
        closeButton.setOnClickListener(this);

        // Both ends default to today, so submitting without touching a picker asks for the current
        // day from 00:00 to 23:59.
        Date currentDate = new Date();
        fromDate = dateFormat.format(currentDate);
        toDate = dateFormat.format(currentDate);

        startHour = 0;
        startMinute = 0;
        fromTime = "00:00";
        toTime = "23:59";

        // The large date labels show only the day of the month; the weekday, month and year go
        // into the display labels below them.
        fromDateText.setText(String.valueOf(Calendar.getInstance().get(Calendar.DATE)));
        toDateText.setText(String.valueOf(Calendar.getInstance().get(Calendar.DATE)));
        fromDateDisplay.setText(displayDateFormat.format(currentDate));
        toDateDisplay.setText(displayDateFormat.format(currentDate));

        // gpsRecord must be non-null here, because its vehicle name is read for the title.
        vehicleNameText.setText(getContext().getString(R.string.history).concat(" - ").concat(gpsRecord.getVehicleName()));
        animateCheckBox.setChecked(false);
        return rootView;
    }

    public void showDatePicker(final TextView from, final int type) {

        Calendar cal = Calendar.getInstance();

        // year holds the day of the month (Calendar.DATE). Together with supportYear and the
        // zero-based supportMonth, it opens the dialog on today.
        int year = cal.get(Calendar.DATE);
        int supportYear = cal.get(Calendar.YEAR);
        int supportMonth = cal.get(Calendar.MONTH);
        // On selection, the clicked label gets the day number and the matching fromDate or toDate
        // field gets the MM/dd/yyyy string. That string is then parsed back through dateFormat to
        // fill the longer display label; a parse failure only logs the stack trace.
        DatePickerDialog datePicker = new DatePickerDialog(getContext(), (datePicker1, selectedYear, selectedMonth, selectedDay) -> {
            from.setText(String.valueOf(selectedDay));
            String date = format(selectedMonth, selectedDay, selectedYear);
            if (type == 1)
                fromDate = date;
            else
                toDate = date;

            try {
                Date d = dateFormat.parse(date);
                String dateString = displayDateFormat.format(d);
                if (type == 1)
                    fromDateDisplay.setText(dateString);
                else
                    toDateDisplay.setText(dateString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, supportYear, supportMonth, year);
        // No day after the current moment can be picked. For the end date (type 2), the earliest
        // selectable day is fromDate parsed at midnight, so the end cannot precede the start. If
        // fromDate fails to parse, the minimum is simply not set.
        datePicker.getDatePicker().setMaxDate(new Date().getTime());
        if (type == 2) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                Date date = formatter.parse(fromDate);
                datePicker.getDatePicker().setMinDate(date.getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        datePicker.show();
    }

    /**
     * Builds the MM/dd/yyyy string from DatePicker values, whose month is zero-based, and pads
     * single digits to two. For example, month 0 and day 7 give "01/07/" followed by the year.
     */
    public final String format(int monthOfYear, int dayOfMonth, int year) {
        monthOfYear++;
        String monthOfYearStr = monthOfYear < 10 ? "0" + monthOfYear : String.valueOf(monthOfYear);
        String dayOfMonthStr = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
        return monthOfYearStr + "/" + dayOfMonthStr + "/" + year;
    }

    /**
     * Normalizes the H:m string built from the time picker into two-digit HH:mm by parsing and
     * reformatting it. For example, hour 9 and minute 5 arrive as "9:5" and come out as "09:05".
     */
    public String formatTime(String timeString) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.US);
        Date date = null;
        try {
            date = formatter.parse(timeString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatter.format(date);
    }

    public final void showTimePicker(int type, TextView textView) {
        Calendar calendar = Calendar.getInstance();
        // The dialog opens in 24-hour mode at the current Calendar.HOUR value, which is the
        // 12-hour field (0 to 11), and the current minute.
        int hours = calendar.get(Calendar.HOUR);
        int minutes = calendar.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), (timePicker, selectedHour, selectedMinute) -> {
            switch (type) {
                // The start time is always accepted, and its hour and minute are stored for later
                // checks. An end time already chosen is not compared again.
                case 1:
                    fromTime = formatTime(selectedHour + ":" + selectedMinute);
                    this.startHour = selectedHour;
                    this.startMinute = selectedMinute;
                    textView.setText(fromTime);
                    break;

                case 2:
                    // An end time equal to the start shows a toast and leaves toTime and its label
                    // unchanged, since neither later-time branch below matches. Example: with a
                    // start of 10:30, picking 10:15 is the same hour with an earlier minute, so
                    // the wrong-timing toast appears; picking 11:00 is accepted as 11:00.
                    if (startHour == selectedHour && startMinute == selectedMinute) {
                        showToast(getString(R.string.start_end_time_same));
                    }

                    // toTime changes only for a later hour, or the same hour with a later
                    // minute; otherwise the earlier toTime stays.
                    if (startHour < selectedHour) {
                        toTime = formatTime(selectedHour + ":" + selectedMinute);
                        textView.setText(toTime);
                    } else if (startHour == selectedHour) {
                        if (startMinute < selectedMinute) {
                            toTime = formatTime(selectedHour + ":" + selectedMinute);
                            textView.setText(toTime);
                        } else if (startMinute > selectedMinute) {
                            showToast(getString(R.string.selected_wrong_timing));
                        }
                    }
                    if (startHour > selectedHour) {
                        showToast(getString(R.string.selected_wrong_timing));
                    }
                    break;
            }
        }, hours, minutes, true);

        timePickerDialog.show();
    }

    /**
     * Short toast in the sheet's context, used for the end-time validation messages.
     */
    public void showToast(String toastMessage) {
        Toast.makeText(getContext(), toastMessage, Toast.LENGTH_SHORT).show();
    }

}
