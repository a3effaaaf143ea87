/*
 * Stand-in for OneCalendar's OneCalendarView (com.darwindeveloper.onecalendar.views), the
 * library not being served here: a month grid of 42 cells (the shown month with the end of the
 * month before and the start of the month after, greyed and disabled), with previous and next
 * month buttons. A cell shows its day number; tapping one reports its Day and its position
 * (0-41) to the click listener. Selected cells are highlighted.
 */
package com.darwindeveloper.onecalendar.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.darwindeveloper.onecalendar.clases.Day;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class OneCalendarView extends LinearLayout {

    private static final int CELLS = 42;
    private static final int SELECTED = Color.rgb(25, 118, 210);

    public interface OnCalendarChangeListener {
        void prevMonth();

        void nextMonth();
    }

    public interface OneCalendarClickListener {
        void dateOnClick(Day day, int position);

        void dateOnLongClick(Day day, int position);
    }

    private final TextView monthTitle;
    private final TextView[] cells = new TextView[CELLS];
    private final Date[] dates = new Date[CELLS];
    private int month;
    private int year;
    private OnCalendarChangeListener changeListener;
    private OneCalendarClickListener clickListener;

    public OneCalendarView(Context context) {
        this(context, null);
    }

    public OneCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = row();
        Button prev = new Button(context);
        prev.setText("<");
        monthTitle = new TextView(context);
        monthTitle.setGravity(Gravity.CENTER);
        Button next = new Button(context);
        next.setText(">");
        header.addView(prev);
        header.addView(monthTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setMonthYear(month == 0 ? 11 : month - 1, month == 0 ? year - 1 : year);
                if (changeListener != null) {
                    changeListener.prevMonth();
                }
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setMonthYear(month == 11 ? 0 : month + 1, month == 11 ? year + 1 : year);
                if (changeListener != null) {
                    changeListener.nextMonth();
                }
            }
        });

        String[] weekdays = new DateFormatSymbols(Locale.US).getShortWeekdays();
        LinearLayout names = row();
        for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
            names.addView(cell(weekdays[i].substring(0, 2)), cellParams());
        }
        LinearLayout week = null;
        for (int i = 0; i < CELLS; i++) {
            if (i % 7 == 0) {
                week = row();
            }
            final int position = i;
            TextView cell = cell("");
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.dateOnClick(new Day(dates[position]), position);
                    }
                }
            });
            cell.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (clickListener != null) {
                        clickListener.dateOnLongClick(new Day(dates[position]), position);
                    }
                    return true;
                }
            });
            cells[i] = cell;
            week.addView(cell, cellParams());
        }
        Calendar today = Calendar.getInstance();
        setMonthYear(today.get(Calendar.MONTH), today.get(Calendar.YEAR));
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        return cell;
    }

    private static LayoutParams cellParams() {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    }

    public void setOnCalendarChangeListener(OnCalendarChangeListener listener) {
        changeListener = listener;
    }

    public void setOneCalendarClickListener(OneCalendarClickListener listener) {
        clickListener = listener;
    }

    /** Shows a month; month is zero-based, as Calendar.MONTH. Clears the selection. */
    public void setMonthYear(int month, int year) {
        this.month = month;
        this.year = year;
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, month, 1);
        monthTitle.setText(new DateFormatSymbols(Locale.US).getMonths()[month] + " " + year);
        day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        for (int i = 0; i < CELLS; i++) {
            dates[i] = day.getTime();
            boolean inMonth = day.get(Calendar.MONTH) == month;
            TextView cell = cells[i];
            cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            cell.setEnabled(inMonth);
            cell.setClickable(inMonth);
            cell.setLongClickable(inMonth);
            mark(cell, false);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /** Highlights the cell at a grid position (0-41); other positions are ignored. */
    public void addDaySelected(int position) {
        if (position >= 0 && position < CELLS) {
            mark(cells[position], true);
        }
    }

    /** The grid position of today's day of the month within the shown month. */
    public int getCurrentDayMonth() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month, 1);
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        return offset + Math.min(today, first.getActualMaximum(Calendar.DAY_OF_MONTH)) - 1;
    }

    public int getYear() {
        return year;
    }

    private void mark(TextView cell, boolean selected) {
        cell.setSelected(selected);
        cell.setBackgroundColor(selected ? SELECTED : Color.TRANSPARENT);
        cell.setTextColor(selected ? Color.WHITE : cell.isEnabled() ? Color.BLACK : Color.LTGRAY);
    }
}
