/*
 * Walks a hotel room booking for two adults and a child from sign-in through the guest rows, the
 * billing form and the confirm screen to the payment page, reading screen text after each action.
 * toGuests reaches the guests screen, guest saves one row through its dialog, and toBilling saves
 * every row and continues. Billing tests pick country, state and city from lists the server
 * serves. Other tests replace server routes to count list requests or to return null and
 * unreadable replies, and expect the loader closed with an error shown.
 */
package com.sollerix.travel.fragments;

import com.google.gson.JsonObject;
import com.sollerix.travel.console.DeviceTestBase;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J21-J23: a Dubai room for two adults and a child, booked through the guests, billing and booking screens. */
public class HotelBookingTest extends DeviceTestBase {

    /** Amina signs in and picks a room for next month's 15th: the guests screen. */
    private String toGuests() {
        // The room 1 taps add an adult and a child, giving two adults and a child; the first
        // hotel, its first room and continue lead to the guests screen.
        return actAll("start WelcomeActivity", "wait 2", "grant", "pick countryName_spinner Somalia",
                "type mobileNumber_editTxt 615550101", "tap button_verify", "tap button_newHotelBooking",
                "pick destinationsTextInputEditText Dubai", "tap editText_departureDate", "tap \">\"", "tap \"15\"",
                "tap imageView_room1AdultPlus", "tap imageView_room1ChildPlus", "tap button_searchHotels",
                "row availableHotelList_recyclerView 0", "row roomListRecyclerView 0", "tap button");
    }

    private String guest(String row, String first, String dob) {
        // Guests are saved with names and a birth date only; dob is given year-month-day to the
        // date action.
        return actAll("tap \"" + row + "\"", "type editText_firstName " + first, "type editText_lastName Hassan",
                "tap editText_dob", "date " + dob, "tap button_save");
    }

    private String toBilling() {
        toGuests();
        guest("Amina", "Amina", "1990-05-01");
        guest("2-Adult", "Omar", "1988-02-03");
        guest("1-Child", "Hodan", "2018-07-09");
        // The guests screen reuses the flight continue button's id.
        return act("tap button_bookFlights");
    }

    @Test
    public void everyGuestRowIsSavedThroughItsDialogBeforeBilling() {
        String rows = toGuests();
        // Two adult rows, the first carrying the account's first name, and one child row, with no
        // adult saved yet.
        assertTrue(rows, rows.contains("[textView_adultCounter] TextView \"0/2 Adults\"")
                && rows.contains("[textView_adultNumber] TextView \"Amina\"") && rows.contains("TextView \"2-Adult\"")
                && rows.contains("[textView_childNumber] TextView \"1-Child\""));
        String dialog = act("tap \"Amina\"");
        assertTrue(dialog, dialog.contains("[editText_firstName] EditText \"Amina\"")
                && dialog.contains("[editText_lastName] EditText \"Hassan\""));
        dialog = actAll("tap editText_dob", "date 1990-05-01");
        // Shown as day-month-year without zero padding.
        assertTrue(dialog, dialog.contains("[editText_dob] EditText \"1-5-1990\""));
        assertTrue(act("tap button_save").contains("\"1/2 Adults\""));
        // Saving a row again still counts it once.
        assertTrue(guest("Amina", "Amina", "1990-05-01").contains("\"1/2 Adults\""));

        // Saving the second adult empty shows the required-field error; the typing that follows
        // completes the same open dialog.
        dialog = actAll("tap \"2-Adult\"", "tap button_save");
        assertTrue(dialog, dialog.contains("[textinput_error] TextView \"This field is required\""));
        rows = actAll("type editText_firstName Omar", "type editText_lastName Hassan", "tap editText_dob",
                "date 1988-02-03", "tap button_save");
        assertTrue(rows, rows.contains("\"2/2 Adults\"") && rows.contains("[textView_adultNumber] TextView \"Omar\""));
        // The child row is still unsaved, so continue stays on the guests screen with the warning.
        String refused = act("tap button_bookFlights");
        assertTrue(refused, refused.contains("\"Passenger Details\"") && refused.contains("Information Not completed!"));

        assertTrue(guest("1-Child", "Hodan", "2018-07-09").contains("\"1/1 Children\""));
        String billing = act("tap button_bookFlights");
        assertTrue(billing, billing.startsWith("=== TravelContainerActivity  \"Billing Information\""));
    }

    @Test
    public void billingIsPrefilledLoadsTheCountrysStatesAndCitiesAndChecksTheEmail() {
        String billing = toBilling();
        assertTrue(billing, billing.contains("[editText_firstName] EditText \"Amina\"")
                && billing.contains("[editText_lastName] EditText \"Hassan\"")
                && billing.contains("[editText_emailAddress] EditText \"amina.hassan@example.com\"")
                && billing.contains("[editText_phoneNumber] PrefixEditText \"252615550101\""));
        // Picking a country loads its states, and a state its cities.
        billing = actAll("pick spinner_country Kenya", "pick spinner_state Nairobi", "pick spinner_city Karen");
        assertTrue(billing, billing.contains("[spinner_state] SearchableSpinner \"Nairobi\"")
                && billing.contains("[spinner_city] SearchableSpinner \"Karen\""));
        // Going back to the first country replaces the state list: a state of the other country is
        // not found and the state spinner falls back to its hint.
        billing = actAll("pick spinner_country Somalia", "pick spinner_state Nairobi");
        assertTrue(billing, billing.contains("(no item \"Nairobi\"") && billing.contains("[spinner_state] SearchableSpinner hint="));
        // An email without @ keeps the form on billing with the field error; a valid one moves on
        // to Confirm Booking.
        billing = actAll("pick spinner_state Banaadir", "pick spinner_city Mogadishu", "type editText_zipCode 00252",
                "type editText_address1 Maka Al Mukarama Road 4", "type editText_emailAddress amina.example.com", "tap button");
        assertTrue(billing, billing.contains("\"Billing Information\"") && billing.contains("error=\"Invalid email\""));
        String booking = actAll("type editText_emailAddress amina.hassan@example.com", "tap button");
        assertTrue(booking, booking.startsWith("=== TravelContainerActivity  \"Confirm Booking\""));
    }

    @Test
    public void theBookingIsHeldAndItsPaymentPageShownBackTwiceLeaves() {
        // Taken first, so the new booking sits at this index afterwards.
        int before = server.hotelBookings.size();
        toBilling();
        // The mobile account type is picked before continuing, and the payment page must name it.
        String page = actAll("pick spinner_country Somalia", "pick spinner_state Banaadir", "pick spinner_city Mogadishu",
                "type editText_zipCode 00252", "type editText_address1 Maka Al Mukarama Road 4",
                "pick accountType_spinner Mobile Account", "tap button");
        // Exactly one hotel booking is added, on hold, with the prefilled email and the chosen
        // room's hotel name.
        assertEquals(before + 1, server.hotelBookings.size());
        JsonObject booking = server.hotelBookings.get(before);
        String pnr = booking.get("pnr_no").getAsString();
        assertEquals("HOLD", booking.get("booking_status").getAsString());
        assertEquals("amina.hassan@example.com", booking.get("customer_email").getAsString());
        assertEquals("Marina Pearl Resort", booking.get("hotel_name").getAsString());
        assertTrue(page, page.contains("[credit_card_webView] WebView url=" + server.baseUrl() + "/page/pay-" + pnr));
        assertTrue(server.pages.get("pay-" + pnr).contains("by Mobile Account"));

        // The first back only warns with a toast; the second leaves for the dashboard.
        String warned = act("back");
        assertTrue(warned, warned.contains("\"Confirm Booking\"") && warned.contains("toast: \"Please press back again to exit!\""));
        assertTrue(act("back").startsWith("=== TravelDashboardActivity"));
    }

    /** A title can be picked again after Ms, and the edits in an open dialog outlast a visit to another screen. */
    @Test
    public void theGuestDialogKeepsTheTitleAndTheEditsThatTheUserMakes() {
        toGuests();
        // A title picked after Ms replaces it.
        String dialog = actAll("tap \"2-Adult\"", "pick spinner_title Ms", "pick spinner_title Mrs");
        assertTrue(dialog, dialog.contains("[spinner_title] Spinner selected=\"Mrs\""));
        actAll("tap button_cancel", "tap \"Amina\"", "type editText_firstName Hawa");
        // Opening another activity and coming back must keep the unsaved name typed into the open
        // dialog.
        dialog = actAll("start ManageBookingActivity", "back");
        assertTrue(dialog, dialog.contains("[editText_firstName] EditText \"Hawa\""));
    }

    /** An empty list is not asked for again, a refused or unreadable one closes the loader, a bracketed state or country is found. */
    @Test
    public void billingListsLoadOnceEachAndTheirErrorsCloseTheLoader() {
        toBilling();
        // incrementAndGet() is always above zero, so these routes always reply with an empty list
        // and the counters only record how many calls were made.
        AtomicInteger states = new AtomicInteger();
        AtomicInteger cities = new AtomicInteger();
        server.route("POST", "/general/getCitiesListMobile", call -> cities.incrementAndGet() > 0 ? "{\"cities\": []}" : null);
        // Kenya's states come from the default route; Nairobi's empty city list is asked for
        // exactly once and leaves no loader up.
        act("pick spinner_country Kenya");
        String billing = act("pick spinner_state Nairobi");
        assertEquals(billing, 1, cities.get());
        assertNoLoading(billing);

        // A null city reply must also close the loader.
        server.route("POST", "/general/getCitiesListMobile", call -> null);
        billing = act("pick spinner_state Mombasa");
        assertNoLoading(billing);

        server.route("POST", "/general/getStatesListMobile", call -> states.incrementAndGet() > 0 ? "{\"states\": []}" : null);
        // Uganda's empty state list is asked for once.
        billing = act("pick spinner_country Uganda");
        assertEquals(billing, 1, states.get());
        assertNoLoading(billing);

        // A null reply and an unreadable body both close the loader; only the unreadable one is
        // checked for the error text.
        server.route("POST", "/general/getStatesListMobile", call -> null);
        billing = act("pick spinner_country Somalia");
        assertNoLoading(billing);
        server.route("POST", "/general/getStatesListMobile", call -> "not json");
        billing = act("pick spinner_country Kenya");
        assertNoLoading(billing, "Unable to get states from Server");

        // The single bracketed state must be found by the picker and cause one more city request,
        // bringing the count to two.
        server.route("POST", "/general/getStatesListMobile", call -> "{\"states\": [{\"id\": \"SO-WO\", \"name\": \"Woqooyi Galbeed (Somaliland)\"}]}");
        server.route("POST", "/general/getCitiesListMobile", call -> cities.incrementAndGet() > 0 ? "{\"cities\": []}" : null);
        actAll("pick spinner_country Somalia", "pick spinner_state Woqooyi Galbeed (Somaliland)");
        assertEquals(2, cities.get());
        // A country list with a bracketed name is routed before a visit to another activity and
        // back; picking that country asks for states once more.
        server.route("GET", "/general/getMobilephonecode", call -> "[{\"name\": \"Congo (Kinshasa)\", \"iso_country_code\": \"CD\"}]");
        server.route("POST", "/general/getStatesListMobile", call -> states.incrementAndGet() > 0 ? "{\"states\": []}" : null);
        actAll("start ManageBookingActivity", "back", "pick spinner_country Congo (Kinshasa)");
        assertEquals(2, states.get());
    }

    @Test
    public void eachRefusedBookingStepShowsItsErrorAndClosesTheLoader() {
        // Routes pile up across the three calls and each run expects the newest failure's error,
        // so the steps must run add to cart, cart fetch, checkout and stop at the first refusal.
        server.route("POST", "/booking/checkoutHotelMobile", call -> null);
        assertConfirmFails("Unable to add Passenger Details");
        server.route("GET", "/cart/", call -> null);
        assertConfirmFails("Unable to get Booking Details from Server");
        server.route("POST", "/hotel/addToCartMobile", call -> null);
        assertConfirmFails("Unable to perform add to cart");
    }

    private void assertConfirmFails(String error) {
        // Each call restarts the whole flow from sign-in, with the routes of earlier calls still
        // in force.
        toBilling();
        String booking = actAll("pick spinner_country Somalia", "pick spinner_state Banaadir", "pick spinner_city Mogadishu",
                "type editText_zipCode 00252", "type editText_address1 Maka Al Mukarama Road 4", "tap button");
        assertNoLoading(booking, error);
    }
}
