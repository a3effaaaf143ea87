/*
 * Signs in through the welcome screen and opens the booking lists, then checks the flight and
 * hotel tabs, a booking's voucher and the cancel dialog. voucherAndCancel serves both the flight
 * and hotel cases. It expects row 0 on hold without Cancel and row 1 cancellable, then confirms
 * the cancel. It checks the result in the server's booking records through status and on the
 * refreshed list. The other tests re-route the cancel or list endpoints to null or a custom reply
 * and check that the booking stays Confirmed.
 */
package com.sollerix.travel.fragments;

import com.google.gson.JsonObject;
import com.sollerix.travel.console.DeviceTestBase;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J24 (the booking lists), J25 (a flight booking), J26 (a hotel booking) of Amina, signed in as a user does. */
public class ManageReservationsFragmentTest extends DeviceTestBase {

    /**
     * Returns the dump of the bookings screen, which opens on the flights tab.
     */
    private String manageBookings() {
        actAll("start WelcomeActivity", "wait 2", "grant", "pick countryName_spinner Somalia",
                "type mobileNumber_editTxt 615550101", "tap button_verify");
        return act("tap button_allBookingList");
    }

    /**
     * Scans the server's booking records for a matching pnr_no and returns its booking_status, or
     * null when no record matches.
     */
    private static String status(List<JsonObject> bookings, String pnr) {
        for (JsonObject b : bookings) {
            if (pnr.equals(b.get("pnr_no").getAsString())) {
                return b.get("booking_status").getAsString();
            }
        }
        return null;
    }

    @Test
    public void tabsListTheFlightAndHotelBookings() {
        String flights = manageBookings();
        // The flights tab shows five rows with their status, PNR, airport codes and time.
        assertTrue(flights, flights.contains("GetReservationsFragment") && flights.contains("(5 rows)"));
        assertTrue(flights, flights.contains("\"HOLD\"") && flights.contains("\"F2H6P5X\"") && flights.contains("\"HGA\"")
                && flights.contains("\"13:15\"") && flights.contains("\"F9T3W8L\"") && flights.contains("\"DXB\""));
        String hotels = act("tap \"Hotels\"");
        assertTrue(hotels, hotels.contains("GetHotelReservationsFragment") && hotels.contains("(4 rows)"));
        assertTrue(hotels, hotels.contains("\"Savannah Gate Hotel\"") && hotels.contains("\"H1Q5M3T\"")
                && hotels.contains("\"Oasis Garden Hotel\""));
        // The hotels tab lists no flight PNR.
        assertFalse(hotels, hotels.contains("F2H6P5X"));
    }

    /**
     * Row 0, on hold, shows its voucher without Cancel; row 1, confirmed, is cancelled with the
     * stand-in's charge and refund, and the list then shows it cancelled.
     */
    private void voucherAndCancel(String holdVoucher, String confirmedVoucher, String pnr, String charges,
            List<JsonObject> bookings) {
        String hold = act("row getReservationsRecyclerView 0");
        assertTrue(hold, hold.contains(holdVoucher));
        // A booking on hold shows no Cancel button.
        assertFalse(hold, hold.contains("button_cancelBooking"));
        act("back");
        String confirmed = act("row getReservationsRecyclerView 1");
        assertTrue(confirmed, confirmed.contains(confirmedVoucher) && confirmed.contains("[button_cancelBooking]"));
        // Cancel first asks for confirmation, and OK sends the request and shows the reply text
        // with its charge and refund.
        assertTrue(act("tap button_cancelBooking").contains("\"Are you sure?\""));
        assertTrue(act("tap ok_btn").contains("\"Booking " + pnr + " is cancelled. " + charges + "\""));
        // After dismissing the result, the voucher no longer offers Cancel.
        assertFalse(act("tap ok_btn").contains("button_cancelBooking"));
        // The server's record is updated as well as the screen.
        assertEquals("Cancelled", status(bookings, pnr));
        String list = act("back");
        // Whitespace is collapsed so the status and PNR views can be matched as neighbours across
        // the dump's line breaks.
        assertTrue(list, list.replaceAll("\\s+", " ").contains("\"Cancelled\" [textView_bookingId] TextView \"" + pnr + "\""));
    }

    @Test
    public void flightBookingShowsItsVoucherAndCancels() {
        manageBookings();
        voucherAndCancel("url=https://booking.example/booking/voucherMobile/RjJINlA1WA", "voucherMobile/RjlUM1c4TA",
                "F9T3W8L", "Cancellation charge: USD 78.00. Refund: USD 702.00.", server.flightBookings);
    }

    @Test
    public void hotelBookingShowsItsVoucherAndCancels() {
        manageBookings();
        act("tap \"Hotels\"");
        voucherAndCancel("url=https://booking-portal.example/booking/voucherMobile/SDFRNU0zVA", "voucherMobile/SDRXOEU2Tg",
                "H4W8E6N", "Cancellation charge: USD 80.00. Refund: USD 160.00.", server.hotelBookings);
    }

    /** No sends nothing; a refusal shows the server's reason and keeps the booking and its Cancel. */
    @Test
    public void cancelRefusedOrDeclinedKeepsTheBooking() {
        manageBookings();
        // Row 3 is a departed flight that still offers Cancel; the server refuses it.
        String departed = act("row getReservationsRecyclerView 3");
        assertTrue(departed, departed.contains("voucherMobile/RjVCMko3RA") && departed.contains("[button_cancelBooking]"));
        act("tap button_cancelBooking");
        // Declining closes the dialog without opening another one.
        String declined = act("tap cancel_btn");
        assertFalse(declined, declined.contains("--- dialog"));
        act("tap button_cancelBooking");
        // The refusal reason from the server is shown as it came.
        assertTrue(act("tap ok_btn").contains("\"Flight F5B2J7D has already departed and can no longer be cancelled.\""));
        String after = act("tap ok_btn");
        assertTrue(after, after.contains("[button_cancelBooking]") && !after.contains("--- dialog"));
        // The refused cancel leaves the server record Confirmed.
        assertEquals("Confirmed", status(server.flightBookings, "F5B2J7D"));
    }

    @Test
    public void aHotelCancelTheServerFailsShowsAnErrorAndKeepsTheBooking() {
        manageBookings();
        actAll("tap \"Hotels\"", "row getReservationsRecyclerView 1", "tap button_cancelBooking");
        // Re-routed after the confirm dialog is open, so only the cancel call itself fails.
        server.route("POST", "/hotel/CancelPnrHotelBookingMobile", call -> null);
        String failed = act("tap ok_btn");
        assertTrue(failed, failed.contains("Unable to Cancel Booking") && failed.contains("[button_cancelBooking]"));
    }

    /** A cancel refused with an error status or answered without a status, and a refused list, each say so. */
    @Test
    public void refusedCancelsAndListsShowAnError() {
        manageBookings();
        act("row getReservationsRecyclerView 1");
        // A null cancel reply gives the generic "Unable to Cancel Booking" message.
        server.route("POST", "/flight/CancelPnrBookingMobile", call -> null);
        act("tap button_cancelBooking");
        String s = act("tap ok_btn");
        assertTrue(s, s.contains("\"Unable to Cancel Booking. Please Try again...\""));
        // A reply with response text but no status shows that text.
        server.route("POST", "/flight/CancelPnrBookingMobile", call -> Map.of("response", "Cancelling is paused."));
        actAll("tap ok_btn", "tap button_cancelBooking");
        assertTrue(act("tap ok_btn").contains("\"Cancelling is paused.\""));
        assertEquals("Confirmed", status(server.flightBookings, "F9T3W8L"));
        // The booking list request fails, so reopening the list must show "No bookings found" with
        // the loader closed.
        server.route("POST", "/general/getCustomerBooking", call -> null);
        s = actAll("tap ok_btn", "back", "back", "tap button_allBookingList");
        assertNoLoading(s, "\"No bookings found\"");
    }
}
