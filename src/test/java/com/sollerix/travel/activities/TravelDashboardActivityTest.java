/*
 * Both tests sign in through the welcome screen, the permission grant, the country and a number
 * whose device is already verified, which opens the dashboard without a code. The first test
 * checks the enrolment flag and profile values saved in SharedPreferencesWaafi. The second opens
 * each of the three dashboard buttons' screens and leaves them, then turns the network off and
 * checks that no tap leaves the dashboard.
 */
package com.sollerix.travel.activities;

import com.sollerix.travel.console.DeviceTestBase;
import com.sollerix.travel.preferences.SharedPreferencesWaafi;
import com.sollerix.travel.preferences.SharedPreferencesWaafi.Key;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J8 (the dashboard's start) and J9 (its three buttons), after a real sign-in. */
public class TravelDashboardActivityTest extends DeviceTestBase {

    /** Signs in Amina (her device is verified) as a user does; the dashboard's screen. */
    private String signIn() {
        // wait 2 lets the welcome screen's delayed permission request appear before grant answers
        // it.
        return actAll("start WelcomeActivity", "wait 2", "grant", "pick countryName_spinner Somalia",
                "type mobileNumber_editTxt 615550101", "tap button_verify");
    }

    @Test
    public void startEnrolsLogsInAndKeepsTheProfile() {
        assertTrue(signIn().startsWith("=== TravelDashboardActivity"));
        SharedPreferencesWaafi prefs = SharedPreferencesWaafi.getInstance();
        // These values come from the server's answer for the signed-in number; the name is stored
        // as first and last joined by a comma.
        assertTrue(prefs.getBoolean(Key.ENROLLED));
        assertEquals("amina.hassan@example.com", prefs.getString(Key.USER_UNIQUE_EMAIL_STR));
        assertEquals("Amina,Hassan", prefs.getString(Key.USER_FIRST_LAST_NAME));
        assertEquals("500101", prefs.getString(Key.WAAFI_SUBSCRIBER_ID));
    }

    @Test
    public void buttonsOpenTheContainerOnlyOnline() {
        signIn();
        String flight = act("tap button_newBooking");
        assertTrue(flight, flight.startsWith("=== TravelContainerActivity  \"New Booking\""));
        // Navigate up is found as the up button's content description.
        assertTrue(flight.contains("CreateFlightBookingFragment") && flight.contains("desc=\"Navigate up\""));
        assertTrue(act("tap \"Navigate up\"").startsWith("=== TravelDashboardActivity"));
        String hotel = act("tap button_newHotelBooking");
        assertTrue(hotel, hotel.contains("CreateHotelBookingFragment") && hotel.contains("desc=\"Navigate up\""));
        // Back returns to the dashboard just as Navigate up did for the flight screen.
        act("back");
        String manage = act("tap button_allBookingList");
        assertTrue(manage, manage.contains("ManageReservationsFragment") && manage.contains("desc=\"Navigate up\""));
        act("back");

        // Offline, every tap must leave the dashboard on top, so no container may open.
        act("network off");
        for (String button : new String[]{"button_newBooking", "button_newHotelBooking", "button_allBookingList"}) {
            assertTrue(act("tap " + button).startsWith("=== TravelDashboardActivity"));
        }
    }
}
