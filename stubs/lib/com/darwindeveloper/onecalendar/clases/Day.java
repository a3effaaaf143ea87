/*
 * Stand-in for OneCalendar's Day (com.darwindeveloper.onecalendar.clases.Day), the library not
 * being served here: the date of one cell of OneCalendarView.
 */
package com.darwindeveloper.onecalendar.clases;

import java.util.Date;

public class Day {

    private final Date date;

    public Day(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
