/*
 * Drives the flight search form and its two calendar dialogs through DeviceTestBase's act and
 * actAll commands, each of which returns the resulting screen as text. Every test opens the form
 * from the dashboard, picks days by tapping month arrows and day numbers, and checks field values,
 * toasts and error lines in that text. Dates are computed from the current day, so the expected
 * values move with the calendar.
 */
package com.sollerix.travel.activities;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.darwindeveloper.onecalendar.clases.Day;
import com.darwindeveloper.onecalendar.views.OneCalendarView;
import com.sollerix.travel.console.DeviceTestBase;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J11: the calendar dialogs of the flight search form. */
public class FlightsCalenderDialogActivityTest extends DeviceTestBase {

    /**
     * Dates appear on screen in this US medium form, e.g. "Mar 15, 2025"; shown adds the quotes
     * the screen text puts around them.
     */
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US);

    private static String shown(LocalDate day) {
        return "\"" + SHOWN.format(day) + "\"";
    }

    /** Opens a date field's calendar, which shows the month of the field's date, and taps the day. */
    private String pickDay(String field, LocalDate fieldDate, LocalDate day) {
        act("tap " + field);
        // Counting between the 1st of each month ignores the days: a field on Jan 31 and a pick of
        // Mar 2 give 2, so ">" is tapped twice, and a negative count taps "<" instead.
        long months = ChronoUnit.MONTHS.between(fieldDate.withDayOfMonth(1), day.withDayOfMonth(1));
        for (long i = 0; i < Math.abs(months); i++) {
            act(months < 0 ? "tap \"<\"" : "tap \">\"");
        }
        // The screen returned is whatever the day tap leads to, normally the form again.
        return act("tap \"" + day.getDayOfMonth() + "\"");
    }

    private void openForm() {
        act("start TravelDashboardActivity");
        act("tap button_newBooking");
    }

    @Test
    public void aFutureDaySetsTheFieldAPastDayIsRefusedCancelCloses() {
        openForm();
        LocalDate today = LocalDate.now();
        String calendar = act("tap editText_departureDate");
        assertTrue(calendar, calendar.contains("=== FlightsCalenderDialogActivity")
                && calendar.contains("[textView_calenderTitle] TextView \"Departure Date\""));
        // The 15th of last month is always past, so the dialog stays open and shows the refusal
        // toast.
        calendar = actAll("tap \"<\"", "tap \"15\"");
        assertTrue(calendar, calendar.contains("=== FlightsCalenderDialogActivity")
                && calendar.contains("toast: \"This date can not be selected!\""));
        LocalDate departure = today.plusMonths(1).withDayOfMonth(15);
        // After that one step back, two steps forward reach next month, whose 15th is always
        // ahead.
        String form = actAll("tap \">\"", "tap \">\"", "tap \"15\"");
        assertTrue(form, form.contains("[editText_departureDate] EditText " + shown(departure)));

        calendar = act("tap editText_returnDate");
        assertTrue(calendar, calendar.contains("[textView_calenderTitle] TextView \"Return Date\""));
        // Cancel returns to the form with "No Date Selected" on screen.
        form = act("tap button_cancel");
        assertTrue(form, form.contains("=== TravelContainerActivity") && form.contains("No Date Selected"));
        // The return field starts on tomorrow, so pickDay counts arrow steps from tomorrow's
        // month.
        form = pickDay("editText_returnDate", today.plusDays(1), departure.withDayOfMonth(20));
        assertTrue(form, form.contains("[editText_returnDate] EditText " + shown(departure.withDayOfMonth(20))));

        // The departure-only twin, started with its extras over the form, picks the same way.
        calendar = act("start CalenderDialogActivity DATE_FORMAT=" + today.getMonthValue() + "#"
                + today.getDayOfMonth() + "#" + today.getYear() + " TITLE=Departure");
        assertTrue(calendar, calendar.contains("=== CalenderDialogActivity") && calendar.contains("\"Departure\""));
        calendar = actAll("tap \"<\"", "tap \"15\"");
        assertTrue(calendar, calendar.contains("=== CalenderDialogActivity")
                && calendar.contains("toast: \"This date can not be selected!\""));
        // The refused pick left this dialog on last month too, so the same two steps reach next
        // month's 16th.
        form = actAll("tap \">\"", "tap \">\"", "tap \"16\"");
        assertTrue(form, form.contains("[editText_departureDate] EditText " + shown(departure.withDayOfMonth(16))));
    }

    /** Both dialogs take today, and a day of the next year that December's grid shows keeps its year. */
    @Test
    public void todayAndADayOfTheNextYearAreTaken() {
        openForm();
        LocalDate today = LocalDate.now();
        LocalDate later = today.plusMonths(1).withDayOfMonth(15);
        pickDay("editText_departureDate", today, later);
        // Stepping back from the later date proves today itself is accepted.
        String form = pickDay("editText_departureDate", later, today);
        assertTrue(form, form.contains("[editText_departureDate] EditText " + shown(today)));
        // Moves the field off today again, so the next dialog's tap on today visibly changes it.
        pickDay("editText_departureDate", today, later);
        act("start CalenderDialogActivity DATE_FORMAT=" + today.getMonthValue() + "#" + today.getDayOfMonth()
                + "#" + today.getYear() + " TITLE=Departure");
        form = act("tap \"" + today.getDayOfMonth() + "\"");
        assertTrue(form, form.contains("[editText_departureDate] EditText " + shown(today)));

        // Jan 2 two years ahead falls in the trailing days of December's grid a year earlier;
        // dateOnClick is called directly on the resumed dialog instead of a tap.
        LocalDate newYear = LocalDate.of(today.getYear() + 2, 1, 2);
        for (String dialog : new String[]{"FlightsCalenderDialogActivity FLIGHT_DATE_FOR=DEPARTURE", "CalenderDialogActivity"}) {
            act("start " + dialog + " DATE_FORMAT=12#1#" + (newYear.getYear() - 1) + " TITLE=Departure");
            ((OneCalendarView.OneCalendarClickListener) ActivityLifecycleMonitorRegistry.getInstance()
                    .getActivitiesInStage(Stage.RESUMED).iterator().next())
                    .dateOnClick(new Day(Date.from(newYear.atStartOfDay(ZoneId.systemDefault()).toInstant())), 36);
            // wait 0 only collects the current screen after that direct call.
            form = act("wait 0");
            assertTrue(form, form.contains("[editText_departureDate] EditText " + shown(newYear)));
        }
    }

    @Test
    public void roundTripDatesAreCheckedAgainstEachOther() {
        openForm();
        LocalDate departure = LocalDate.now().plusMonths(1).withDayOfMonth(20);
        // Departure now falls after the return date of tomorrow, so the ordering error appears.
        String form = pickDay("editText_departureDate", LocalDate.now(), departure);
        assertTrue(form, form.contains("[textinput_error] TextView \"Departure date must be before the return date\""));
        // Setting return equal to departure replaces the ordering error with the same-day error.
        form = pickDay("editText_returnDate", LocalDate.now().plusDays(1), departure);
        assertTrue(form, form.contains("[editText_returnDate] EditText " + shown(departure)));
        assertTrue(form, form.contains("[textinput_error] TextView \"Departure and return dates cannot be the same\""));
        assertFalse(form, form.contains("Departure date must be before the return date"));
        form = pickDay("editText_returnDate", departure, departure.plusDays(2));
        assertFalse(form, form.contains("textinput_error"));

        // A return ten days before departure brings the ordering error back.
        form = pickDay("editText_returnDate", departure.plusDays(2), departure.minusDays(10));
        assertTrue(form, form.contains("[textinput_error] TextView \"Departure date must be before the return date\""));
        // One way removes the return field, and its error goes with it.
        form = act("tap radioButton_oneWay");
        assertFalse(form, form.contains("textinput_error") || form.contains("[editText_returnDate]"));
    }
}
