/*
 * Shows a month calendar in a dialog-style activity and lets the user pick a travel date that is
 * not before today. The intent extras supply a title, a start date string in month#day#year form
 * and a position to preselect. onStart wires the listeners and moves the calendar to the start
 * month. Tapping an allowed day sends the date to the shared CalenderManager and closes the
 * activity, and cancel sends onCancel instead; tapping a past day only shows a toast.
 */
package com.sollerix.travel.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.darwindeveloper.onecalendar.clases.Day;
import com.darwindeveloper.onecalendar.views.OneCalendarView;
import com.sollerix.travel.R;
import com.sollerix.travel.core.CalenderManager;
import com.sollerix.travel.utils.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalenderDialogActivity extends AppCompatActivity implements OneCalendarView.OnCalendarChangeListener, OneCalendarView.OneCalendarClickListener, Button.OnClickListener {

    @BindView(R.id.oneCalendar)
    OneCalendarView oneCalendarView;

    @BindView(R.id.textView_calenderTitle)
    TextView calenderTitleTxtView;

    @BindView(R.id.button_cancel)
    Button cancelBtn;

    private Context mContext;
    private String setDateString;
    private String dateFormat;
    private String title;
    /**
     * datePosition picks the day to highlight: -1 means the calendar's current day, -2 means the
     * day after it, and any other value is passed to addDaySelected unchanged.
     */
    private int datePosition, day;
    /**
     * Starts true, but dateOnClick sets it on every tap before reading it, because its three
     * comparisons cover after, before and equal.
     */
    private boolean isDateBlocked = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_flights_calender);
        // Touching outside the window does not close it, so the only ways out are a date tap or
        // the cancel button.
        setFinishOnTouchOutside(false);
        // Assigns the three @BindView fields, which stay null until this runs.
        ButterKnife.bind(this);
        mContext = this;

        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            setDateString = extra.getString("DATE_FORMAT");
            datePosition = extra.getInt("DATE_POSITION");
            title = extra.getString("TITLE");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // These are set in onStart, so they are applied again, and the start date is reselected,
        // each time the activity becomes visible.
        oneCalendarView.setOnCalendarChangeListener(this);
        oneCalendarView.setOneCalendarClickListener(this);
        cancelBtn.setOnClickListener(this);
        calenderTitleTxtView.setText(title);
        travelDateFormat(setDateString);
    }

    /**
     * Parses the start string with # as the separator: for example 03#15 followed by a year gives
     * Calendar month index 2 and day 15. It moves the calendar to that month and applies the
     * preselection 300 ms later, posted on the calendar view.
     */
    private void travelDateFormat(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM#dd#yyyy");
        Date mDateSelect;
        try {
            mDateSelect = sdf.parse(dateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mDateSelect);
            int mMonth = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            int mYear = calendar.get(Calendar.YEAR);
            String formattedDate = day + "-" + (mMonth + 1) + "-" + mYear;
            // setMonthYear receives the zero-based month straight from Calendar.
            oneCalendarView.setMonthYear(mMonth, mYear);
            oneCalendarView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // -1 and -2 are relative to the calendar's current day and do not depend
                        // on the parsed start date.
                        if (datePosition == -1) {
                            int currentDate = oneCalendarView.getCurrentDayMonth();
                            oneCalendarView.addDaySelected(currentDate);
                        }else if (datePosition == -2) {
                            int nextDay = oneCalendarView.getCurrentDayMonth() + 1;
                            oneCalendarView.addDaySelected(nextDay);
                        } else {
                            oneCalendarView.addDaySelected(datePosition);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }, 300);

        } catch (ParseException ex) {
            ex.printStackTrace();
        }
    }

    /*
     * Calender item click listener.
     * */
    @Override
    public void dateOnClick(Day day, int position) {
        // Builds today and the tapped day as unpadded year-month-day strings and parses them back
        // with yyyy-MM-dd, so both start at midnight. For example, month 3 and day 5 become
        // "-3-5", which the parse still accepts. getZeroTimeDate is then applied before each
        // comparison.
        try {
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            // Calendar months are zero-based, so adding 1 gives the 1 to 12 month used in the
            // strings; the same applies to selectedMonth.
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
            String currentDate = String.valueOf(currentYear) + "-" + String.valueOf(currentMonth) + "-" + String.valueOf(currentDay);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date dates = day.getDate();
            Calendar calenderCheck = Calendar.getInstance();
            calenderCheck.setTime(dates);
            int selectedDay = calenderCheck.get(Calendar.DAY_OF_MONTH);
            int selectedMonth = calenderCheck.get(Calendar.MONTH) + 1;
            // Day, month and year all come from the tapped Day.
            int selectedYear = calenderCheck.get(Calendar.YEAR);
            Date selectedDate = sdf.parse(String.valueOf(selectedYear) + "-" + String.valueOf(selectedMonth) + "-" + String.valueOf(selectedDay));
            Date today = sdf.parse(currentDate);
            // A day after today, or today itself, unblocks the tap, and only a day before today
            // blocks it.
            if (DateUtils.getZeroTimeDate(selectedDate).after(DateUtils.getZeroTimeDate(today))) {
                isDateBlocked = false;
            } else if (DateUtils.getZeroTimeDate(selectedDate).before(DateUtils.getZeroTimeDate(today))) {
                isDateBlocked = true;
            } else if (DateUtils.getZeroTimeDate(selectedDate).equals(DateUtils.getZeroTimeDate(today))) {
                // the current day can be selected
                isDateBlocked = false;
            }
            if (!isDateBlocked) {
                Calendar cal = Calendar.getInstance();
                // Resetting to epoch zero clears the milliseconds, which set() below leaves
                // untouched, so chosenDate falls exactly at midnight.
                cal.setTimeInMillis(0);
                cal.set(selectedYear, selectedMonth - 1, selectedDay, 0, 0, 0);
                Date chosenDate = cal.getTime();
                // US medium style, with an abbreviated month name, gives the display form of the
                // date sent alongside dateFormat.
                DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US);
                String formatedDate = df.format(chosenDate);
                // Uses the same unpadded month#day#year layout that travelDateFormat parses.
                dateFormat = selectedMonth + "#" + selectedDay + "#" + selectedYear;
                // The manager is notified before finish(), with the # form, the display form and
                // the tapped position.
                CalenderManager.getInstance().onDepartureDateSelection(dateFormat, formatedDate, position);
                finish();
            } else {
                // runOnUiThread runs the toast at once when called on the main thread, and posts
                // it there otherwise.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, "This date can not be selected!", Toast.LENGTH_SHORT).show();
                    }
                });
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Long clicks and month paging need no action here, but the listener interfaces still require
     * these methods.
     */
    @Override
    public void dateOnLongClick(Day day, int position) {

    }

    @Override
    public void nextMonth() {

    }

    @Override
    public void prevMonth() {

    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered with this listener; it sends onCancel and then
        // closes the activity.
        if (v.getId() == R.id.button_cancel) {
            /** button cancel click **/
            CalenderManager.getInstance().onCancel();
            finish();
        }
    }
}
