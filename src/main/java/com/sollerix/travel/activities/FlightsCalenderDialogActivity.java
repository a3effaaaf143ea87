/*
 * Shows a month calendar in a dialog-style window for picking a flight departure or return date,
 * and reports the pick to the CalenderManager singleton. onCreate reads the intent extras into
 * fields. onStart wires the listeners, sets the title and calls travelDateFormat, which opens the
 * month of the given date and preselects a day after a short delay. dateOnClick checks the tapped
 * day against today and passes an allowed day to onDepartureDateSelection or
 * onReturnDateSelection, chosen by flightDateFor, then finishes. The cancel button calls onCancel
 * instead.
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

public class FlightsCalenderDialogActivity extends AppCompatActivity implements OneCalendarView.OnCalendarChangeListener,
        OneCalendarView.OneCalendarClickListener,
        View.OnClickListener {


    @BindView(R.id.oneCalendar)
    OneCalendarView oneCalendarView;


    @BindView(R.id.textView_calenderTitle)
    TextView calenderTitleTxtView;

    @BindView(R.id.button_cancel)
    Button cancelBtn;

    private boolean isRoundTrip;
    /**
     * "DEPARTURE" or "RETURN" picks the manager callback; any other value leaves the title unset
     * and makes an allowed tap close nothing.
     */
    private String flightDateFor;
    private String setDateString;
    private int day;
    /**
     * -1 preselects the calendar's current day of month, -2 the day after it, and any other value
     * is used directly as the day to select.
     */
    private int datePosition;
    private String title;
    private Context mContext;
    private String dateFormat;
    /**
     * When true, past days and today can be chosen, so no tap is ever blocked and no toast
     * appears.
     */
    private boolean allBookings;
    /**
     * Starts true; dateOnClick overwrites it on every tap whose dates parse.
     */
    private boolean isDateBlocked = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_flights_calender);
        // Keeps the dialog open on a touch outside it, so it closes through a date pick, the
        // cancel button or back.
        setFinishOnTouchOutside(false);
        ButterKnife.bind(this);
        mContext = this;
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            isRoundTrip = extras.getBoolean("IS_ROUND_TRIP");
            flightDateFor = extras.getString("FLIGHT_DATE_FOR");
            setDateString = extras.getString("DATE_FORMAT");
            datePosition = extras.getInt("DATE_POSITION");
            title = extras.getString("TITLE");
            allBookings = extras.getBoolean("FOR_ALL_BOOKINGS");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        oneCalendarView.setOnCalendarChangeListener(this);
        oneCalendarView.setOneCalendarClickListener(this);
        cancelBtn.setOnClickListener(this);
        // Both branches set the same text from the TITLE extra.
        if (flightDateFor.equals("DEPARTURE")) {
            calenderTitleTxtView.setText(title);
        } else if (flightDateFor.equals("RETURN")) {
            calenderTitleTxtView.setText(title);
        }
        // Runs on every start, so returning to this activity reopens the given month and selects
        // the day again.
        travelDateFormat(setDateString);
    }

    /*
    * set the date and select format
    * */

    private void travelDateFormat(String setDateString) {
        // Parses the DATE_FORMAT extra in the same month#day#year shape that dateOnClick builds. A
        // parse failure is printed and leaves the calendar on its default month with nothing
        // preselected.
        SimpleDateFormat simpledateformat = new SimpleDateFormat("MM#dd#yyyy");
        try {
            Date date = simpledateformat.parse(setDateString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);
            int year = cal.get(Calendar.YEAR);
            String formatedDate = day + "-" + (month + 1) + "-" + year;
            // setMonthYear gets the zero-based month straight from Calendar.
            oneCalendarView.setMonthYear(month, year);
            // The day is selected 300 ms later through the view's message queue. A
            // NullPointerException raised there is caught and printed.
            oneCalendarView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (datePosition == -1) {
                            int day = oneCalendarView.getCurrentDayMonth();
                            oneCalendarView.addDaySelected(day);
                        } else if (datePosition == -2) {
                            // Uses the day after the calendar's current day; for example, 14 gives
                            // 15.
                            int next_day = oneCalendarView.getCurrentDayMonth();
                            oneCalendarView.addDaySelected(next_day + 1);
                        } else {
                            oneCalendarView.addDaySelected(datePosition);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }, 300);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void dateOnClick(Day day, int positionSelected) {
        try {
            Calendar now = Calendar.getInstance();
            int currentYear = now.get(Calendar.YEAR);
            int currentMonth = now.get(Calendar.MONTH) + 1; // Note: zero based!
            int currentDay = now.get(Calendar.DAY_OF_MONTH);
            // Builds today without zero padding. SimpleDateFormat's yyyy-MM-dd still reads single
            // digits, so month 3 and day 5 give a string ending in "-3-5" that parses.
            String currentDate = String.valueOf(currentYear) + "-" + String.valueOf(currentMonth) + "-" + String.valueOf(currentDay);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


            Date date = day.getDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
            int selectedMonth = calendar.get(Calendar.MONTH) + 1; // Note: zero based!
            // The year comes from the tapped Day's date, which may lie in the next or previous year.
            int selectedYear = calendar.get(Calendar.YEAR);
            String selectedDateString = String.valueOf(selectedYear) + "-" + String.valueOf(selectedMonth) + "-" + String.valueOf(selectedDay);
            Date selectedDate = sdf.parse(selectedDateString);
            Date today = sdf.parse(currentDate);

            // The chain covers after, before and equal on every tap. A later day is always
            // allowed, an earlier day only with allBookings, and today either way.
            if (DateUtils.getZeroTimeDate(selectedDate).after(DateUtils.getZeroTimeDate(today))) {
                isDateBlocked = false;
            } else if (DateUtils.getZeroTimeDate(selectedDate).before(DateUtils.getZeroTimeDate(today)) && allBookings) {
                isDateBlocked = false;
            } else if (DateUtils.getZeroTimeDate(selectedDate).equals(DateUtils.getZeroTimeDate(today)) && allBookings) {
                isDateBlocked = false;
            } else if(DateUtils.getZeroTimeDate(selectedDate).before(DateUtils.getZeroTimeDate(today))){
                isDateBlocked=true;
            } else if(DateUtils.getZeroTimeDate(selectedDate).equals(DateUtils.getZeroTimeDate(today))){
                isDateBlocked=false;
            }
            
            if (!isDateBlocked) {
                Calendar cal = Calendar.getInstance();
                // Clearing the millis first matters because set() leaves the millisecond field of
                // the current time in place.
                cal.setTimeInMillis(0);
                cal.set(selectedYear, selectedMonth - 1, selectedDay, 0, 0, 0);
                Date dateDeparture = cal.getTime();
                String formatedDate = DateFormat.getDateInstance(DateFormat.MEDIUM,
                        Locale.US).format(dateDeparture);
                // Unpadded month#day#year, the form travelDateFormat parses. For example, month 3
                // and day 5 give "3#5#" followed by the year.
                dateFormat = selectedMonth + "#" + selectedDay + "#" + selectedYear;
                if (flightDateFor.equals("DEPARTURE")) {
                    // positionSelected is forwarded exactly as the click listener received it,
                    // along with both date strings.
                    CalenderManager.getInstance().onDepartureDateSelection(dateFormat, formatedDate, positionSelected);

                    finish();
                } else if (flightDateFor.equals("RETURN")) {
                    CalenderManager.getInstance().onReturnDateSelection(dateFormat, formatedDate, positionSelected);
                    finish();
                }
            } else {
                // Only reached in normal mode for an earlier day, since allBookings never leaves a
                // day blocked.
                if (!allBookings) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, "This date can not be selected!", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dateOnLongClick(Day day, int i) {
    }

    @Override
    public void nextMonth() {

    }

    @Override
    public void prevMonth() {

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_cancel) {
            // Tells the manager that no date was chosen, then closes.
            CalenderManager.getInstance().onCancel();
            finish();
        }
    }
}
