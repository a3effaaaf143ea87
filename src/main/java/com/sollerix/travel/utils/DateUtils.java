package com.sollerix.travel.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates in the app's three text forms: the API form month#day#year, unpadded (e.g. "3#7#2025",
 * as the calendar screens and the date pickers write it), the view form of the date fields
 * (DateFormat.MEDIUM in Locale.US, e.g. "Mar 7, 2025") and the passenger form day-month-year
 * (e.g. "7-3-2025"). A text that is null or does not parse gives null (false for
 * isDateCurrentDate).
 */
public class DateUtils {

    private static DateFormat apiFormat() {
        return new SimpleDateFormat("M#d#yyyy", Locale.US);
    }

    private static DateFormat viewFormat() {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US);
    }

    private static Date parse(DateFormat format, String text) {
        if (text == null) {
            return null;
        }
        try {
            return format.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Date today(int daysAhead) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, daysAhead);
        return calendar.getTime();
    }

    /**
     * The same day at 00:00:00.000, so that dates compare by day alone.
     */
    public static Date getZeroTimeDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Today in the API form.
     */
    public static String currentDateDeparture() {
        return apiFormat().format(today(0));
    }

    /**
     * Today in the view form.
     */
    public static String currentDateDepartureView() {
        return viewFormat().format(today(0));
    }

    /**
     * Tomorrow in the API form.
     */
    public static String nextDayReturn() {
        return apiFormat().format(today(1));
    }

    /**
     * Tomorrow in the view form.
     */
    public static String nextDayReturnView() {
        return viewFormat().format(today(1));
    }

    /**
     * The day after a view-form date, in the view form.
     */
    public static String getNextDay(String viewDate) {
        Date date = parse(viewFormat(), viewDate);
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);
        return viewFormat().format(calendar.getTime());
    }

    /**
     * A view-form date in the API form.
     */
    public static String changeApiDateFormat(String viewDate) {
        Date date = parse(viewFormat(), viewDate);
        return date == null ? null : apiFormat().format(date);
    }

    /**
     * An API-form date in the passenger form.
     */
    public static String travelDateFormat(String apiDate) {
        Date date = parse(apiFormat(), apiDate);
        return date == null ? null : new SimpleDateFormat("d-M-yyyy", Locale.US).format(date);
    }

    /**
     * Whether an API-form date is today.
     */
    public static boolean isDateCurrentDate(String apiDate) {
        Date date = parse(apiFormat(), apiDate);
        return date != null && getZeroTimeDate(date).equals(getZeroTimeDate(today(0)));
    }
}
