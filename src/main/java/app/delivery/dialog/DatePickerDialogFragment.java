/*
 * Shows a DatePickerDialog opening on today, optionally limited by "MinDate" and "MaxDate" strings
 * in MM/dd/yyyy, and reports the chosen date to the listener in that same format. newInstance
 * reuses one static instance and replaces its arguments. The dialog is built with the context
 * saved in onAttach, and the listener must be set before a date is picked.
 */
package app.delivery.dialog;

import androidx.fragment.app.DialogFragment;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDialogFragment extends DialogFragment {
    public static DatePickerDialogFragment instance;
    public OnDateSelectedListener listener;
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the context and the static reference on detach lets the next newInstance build
        // a fresh fragment.
        context = null;
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // context comes from onAttach, which runs before onCreateDialog.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, dateSetListener, year, month, day);
        datePickerDialog.show();
        Date MaxDate = null, MinDate = null;
        // newInstance always puts both keys, even with null values, so containsKey is true and the
        // parser may receive null.
        if (bundle != null && bundle.containsKey("MaxDate")) {
            MaxDate = app.util.DateUtils.parseDateOrNow(bundle.getString("MaxDate"), "MM/dd/yyyy", false);
        }
        if (bundle != null && bundle.containsKey("MinDate")) {
            MinDate = app.util.DateUtils.parseDateOrNow(bundle.getString("MinDate"), "MM/dd/yyyy", false);
        }
        if (MaxDate != null) {
            // The picker takes limits as epoch milliseconds.
            datePickerDialog.getDatePicker().setMaxDate(MaxDate.getTime());
        }
        if (MinDate != null) {
            datePickerDialog.getDatePicker().setMinDate(MinDate.getTime());
        }
        return datePickerDialog;
    }

    public DatePickerDialog.OnDateSetListener dateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int selectedYear,
                                      int selectedMonth, int selectedDay) {
                    // month is zero-based
                    int month = selectedMonth + 1;
                    // Month and day are zero-padded to two digits; selectedMonth 2 and day 7 give
                    // "03/07/" followed by the year.
                    listener.onDateSelected((month < 10 ? "0" : "") + month + "/" + (selectedDay < 10 ? "0" : "") + selectedDay + "/" + selectedYear);
                }
            };

    /**
     * The argument order is min then max, the reverse of the order they are stored below.
     */
    public static DatePickerDialogFragment newInstance(String min, String max) {
        Bundle bundle = new Bundle();
        if (instance == null) {
            instance = new DatePickerDialogFragment();
        }
        bundle.putString("MaxDate", max);
        bundle.putString("MinDate", min);
        instance.setArguments(bundle);
        return instance;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }
}
