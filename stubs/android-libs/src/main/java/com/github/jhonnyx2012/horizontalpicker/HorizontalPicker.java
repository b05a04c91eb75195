// Stand-in for the horizontal-picker library's HorizontalPicker (not served here): the month over a
// scrolling row of days (the given number of them, starting the offset in days before today) and an
// optional "Today" button. Tapping a day, or setDate, selects it and reports it to the listener.
package com.github.jhonnyx2012.horizontalpicker;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.joda.time.DateTime;

public class HorizontalPicker extends LinearLayout {
    private DatePickerListener listener;
    private int days = 120, offset = 7;
    private int dateSelectedColor = Color.rgb(63, 81, 181), dateSelectedTextColor = Color.WHITE, monthAndYearTextColor = Color.DKGRAY,
            todayButtonTextColor = Color.rgb(63, 81, 181), todayDateTextColor = Color.rgb(63, 81, 181), todayDateBackgroundColor = Color.TRANSPARENT,
            unselectedDayTextColor = Color.DKGRAY, dayOfWeekTextColor = Color.GRAY;
    private boolean showTodayButton = true;
    private TextView month;
    private HorizontalScrollView scroll;
    private LinearLayout row;
    private DateTime first, selected;

    public HorizontalPicker(Context context) {
        this(context, null);
    }

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public HorizontalPicker setListener(DatePickerListener listener) {
        this.listener = listener;
        return this;
    }

    public HorizontalPicker setDays(int days) {
        this.days = days;
        return this;
    }

    public HorizontalPicker setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public HorizontalPicker setDateSelectedColor(int color) {
        dateSelectedColor = color;
        return this;
    }

    public HorizontalPicker setDateSelectedTextColor(int color) {
        dateSelectedTextColor = color;
        return this;
    }

    public HorizontalPicker setMonthAndYearTextColor(int color) {
        monthAndYearTextColor = color;
        return this;
    }

    public HorizontalPicker setTodayButtonTextColor(int color) {
        todayButtonTextColor = color;
        return this;
    }

    public HorizontalPicker showTodayButton(boolean show) {
        showTodayButton = show;
        return this;
    }

    public HorizontalPicker setTodayDateTextColor(int color) {
        todayDateTextColor = color;
        return this;
    }

    public HorizontalPicker setTodayDateBackgroundColor(int color) {
        todayDateBackgroundColor = color;
        return this;
    }

    public HorizontalPicker setUnselectedDayTextColor(int color) {
        unselectedDayTextColor = color;
        return this;
    }

    public HorizontalPicker setDayOfWeekTextColor(int color) {
        dayOfWeekTextColor = color;
        return this;
    }

    /** Builds the views from the settings given so far. */
    public void init() {
        removeAllViews();
        month = new TextView(getContext());
        month.setTextColor(monthAndYearTextColor);
        addView(month);
        if (showTodayButton) {
            TextView today = new TextView(getContext());
            today.setText("Today");
            today.setTextColor(todayButtonTextColor);
            today.setOnClickListener(v -> setDate(new DateTime()));
            addView(today);
        }
        scroll = new HorizontalScrollView(getContext());
        row = new LinearLayout(getContext());
        scroll.addView(row);
        addView(scroll);
        first = new DateTime().withTimeAtStartOfDay().minusDays(offset);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < days; i++) {
            DateTime day = first.plusDays(i);
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(pad, pad / 2, pad, pad / 2);
            cell.setOnClickListener(v -> setDate(day));
            row.addView(cell);
        }
        show();
    }

    public void setDate(DateTime date) {
        selected = date.withTimeAtStartOfDay();
        show();
        if (listener != null) listener.onDateSelected(date);
    }

    /** Colours the days for the selection and today, names the month shown and scrolls to the selection. */
    private void show() {
        if (row == null) return;
        DateTime today = new DateTime().withTimeAtStartOfDay(), shown = selected != null ? selected : today;
        month.setText(shown.toString("MMMM yyyy"));
        for (int i = 0; i < row.getChildCount(); i++) {
            DateTime day = first.plusDays(i);
            boolean isSelected = day.equals(selected), isToday = day.equals(today);
            String weekday = day.dayOfWeek().getAsShortText();
            SpannableString text = new SpannableString(weekday + "\n" + day.getDayOfMonth());
            text.setSpan(new ForegroundColorSpan(isSelected ? dateSelectedTextColor : dayOfWeekTextColor), 0, weekday.length(), 0);
            TextView cell = (TextView) row.getChildAt(i);
            cell.setText(text);
            cell.setTextColor(isSelected ? dateSelectedTextColor : isToday ? todayDateTextColor : unselectedDayTextColor);
            cell.setBackgroundColor(isSelected ? dateSelectedColor : isToday ? todayDateBackgroundColor : Color.TRANSPARENT);
            if (isSelected) scroll.post(() -> scroll.scrollTo(cell.getLeft() - scroll.getWidth() / 2 + cell.getWidth() / 2, 0));
        }
    }
}
