/*
 * Checks the DateUtils conversions between three date strings: the view form like "Mar 7, 2025",
 * the API form month#day#year and the travel form day-month-year. It also checks the helpers that
 * take today and tomorrow from the clock.
 */
package com.sollerix.travel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The date forms the calendar screens, the search requests and the passenger dialogs exchange. */
public class DateUtilsTest {

    @Test
    public void convertsBetweenTheViewApiAndPassengerForms() {
        // Next day handles the leap day of 2028 and the roll over into a new year.
        assertEquals("Mar 1, 2028", DateUtils.getNextDay("Feb 29, 2028"));
        assertEquals("Jan 1, 2027", DateUtils.getNextDay("Dec 31, 2026"));
        // The API form puts the month first ("3#7#2025"); the travel form swaps it to day first
        // ("7-3-2025").
        assertEquals("3#7#2025", DateUtils.changeApiDateFormat("Mar 7, 2025"));
        assertEquals("7-3-2025", DateUtils.travelDateFormat("3#7#2025"));
        // Input in another format, or null, gives null instead of throwing.
        assertNull(DateUtils.getNextDay("2025-03-07"));
        assertNull(DateUtils.changeApiDateFormat(null));
    }

    @Test
    public void todayAndTomorrowFollowTheClock() {
        Calendar today = Calendar.getInstance();
        // The expected value is built from the clock with the same pattern, so the test holds on
        // any day.
        String api = new SimpleDateFormat("M#d#yyyy", Locale.US).format(today.getTime());
        assertEquals(api, DateUtils.currentDateDeparture());
        assertTrue(DateUtils.isDateCurrentDate(api));
        // Tomorrow's return date is not today.
        assertFalse(DateUtils.isDateCurrentDate(DateUtils.nextDayReturn()));
        // The next day of today's view string equals the next-day view helper.
        assertEquals(DateUtils.nextDayReturnView(), DateUtils.getNextDay(DateUtils.currentDateDepartureView()));
        assertFalse(DateUtils.isDateCurrentDate("not a date"));
    }
}
