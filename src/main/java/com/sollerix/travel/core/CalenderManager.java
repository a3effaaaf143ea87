/*
 * Keeps one shared instance that forwards date-picker events (departure date, return date, cancel)
 * to the single registered calendar listener. A listener must be registered before any of the
 * forwarding methods is called.
 */
package com.sollerix.travel.core;

import com.sollerix.travel.view.TravelViewContractor;

public class CalenderManager {

    private static CalenderManager instance;

    private TravelViewContractor.CalenderListener calenderListener;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static CalenderManager getInstance() {
        if (instance == null) {
            instance = new CalenderManager();
        }
        return instance;
    }

    /**
     * Replaces any earlier listener, so only the most recently registered one receives events.
     */
    public void registerCalenderListener(TravelViewContractor.CalenderListener calenderListener) {
        this.calenderListener = calenderListener;
    }

    // Date selection
    public void onDepartureDateSelection(String dateShort, String dateLong, int position) {
        calenderListener.onDepartureDate(dateShort, dateLong, position);
    }

    public void onReturnDateSelection(String dateShort, String dateLong, int position) {
        calenderListener.onReturnDate(dateShort, dateLong, position);
    }

    public void onCancel() {
        calenderListener.onCancel();
    }
}
