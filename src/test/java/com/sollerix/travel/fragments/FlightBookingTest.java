/*
 * Drives the flight booking flow on a simulated device through text actions, from a searched round
 * trip's details through the passenger dialogs, billing, the price summary and the payment page,
 * and checks the rendered screen text. The helpers build on each other: details signs in and opens
 * the first search result, fill saves one passenger row, billing saves every passenger and reaches
 * a filled billing form, and lastPaymentPage reads what the server recorded for the newest
 * booking. Many tests replace a server route with a null, cut-off or unreadable reply and expect
 * the loading dialog closed with an error. A route set before a helper runs also affects the calls
 * that helper makes.
 */
package com.sollerix.travel.fragments;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.sollerix.travel.console.DeviceTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J13-J16: a flight's details, its passengers, the billing, the price summary and the payment page. */
public class FlightBookingTest extends DeviceTestBase {

    /**
     * Shared by all tests; birth dates, passport expiry and the dates tapped in pickers are all
     * offsets from it.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /**
     * Signs in as Amina and opens the cheapest MGQ -> NBO round trip of next month for the adults,
     * a child and an infant, and what the more actions add: Ethiopian, out on a Monday and back on
     * the Tuesday, both via ADD.
     */
    private String details(int adults, String... more) {
        // Takes the 15th of next month and moves to the first Monday on or after it, so the day is
        // 15 to 21 and the return day, one more, stays in the same month. If the 15th is a
        // Wednesday, out is tapped on 20 and back on 21. Only the day number is kept, so the
        // single '>' tap in each picker must bring it to next month.
        int monday = TODAY.plusMonths(1).withDayOfMonth(15).with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY)).getDayOfMonth();
        // Signs in, starts a new booking, sets the route and both dates, and adds one child and
        // one infant.
        actAll("start WelcomeActivity", "wait 2", "grant", "pick countryName_spinner Somalia",
                "type mobileNumber_editTxt 615550101", "tap button_verify", "tap button_newBooking",
                "pick countryTextInputEditText Mogadishu(MGQ)", "pick toTextInputEditText Nairobi(NBO)",
                "tap editText_departureDate", "tap \">\"", "tap \"" + monday + "\"",
                "tap editText_returnDate", "tap \">\"", "tap \"" + (monday + 1) + "\"",
                "tap imageView_childPlus", "tap imageView_infantPlus");
        // The form already counts one adult, so adults - 1 taps are made; with adults of 0 or 1
        // none are made.
        for (int i = 1; i < adults; i++) {
            act("tap imageView_adultPlus");
        }
        // Extra actions run after the counters and before the search, so they can still change the
        // search.
        actAll(more);
        // Returns the screen after opening the first row of the results.
        return actAll("tap button_searchFlights", "row availableFlightList_recyclerView 0");
    }

    /** Fills the passenger row labelled so in its dialog, the dates from the date pickers. */
    private String fill(String row, String title, String firstName, LocalDate born) {
        // Opens the dialog by tapping the row's current label, which after a save is the saved
        // first name, so a saved row is reopened by that name. The passport number is P, then the
        // birth year, then the first name's length, and its expiry is five years from today.
        return actAll("tap \"" + row + "\"", "pick spinner_title " + title, "type editText_firstName " + firstName,
                "type editText_lastName Hassan",
                "tap editText_dob", "date " + born, "type editText_passport P" + born.getYear() + firstName.length(),
                "tap editText_pass_expDate", "date " + TODAY.plusYears(5), "pick spinner_country Somalia", "tap button_save");
    }

    /**
     * Returns the screen after the infant's save, which shows the updated counters.
     */
    private String fillChildAndInfant() {
        fill("1-Child", "Ms", "Hodan", TODAY.minusYears(8));
        return fill("1-Infant", "Mr", "Ayaan", TODAY.minusMonths(10));
    }

    /** The billing screen of a one-adult booking, its address filled. */
    private String billing() {
        details(1);
        act("tap button_bookFlights");
        fill("Amina", "Mr", "Amina", TODAY.minusYears(30));
        fillChildAndInfant();
        // The screen returned is the billing form as first shown, before the state, city, zip code
        // and address below are entered, so it shows only prefilled values.
        String screen = act("tap button_bookFlights");
        // These fields are entered after the screen is captured; callers tap the continue button
        // themselves.
        actAll("pick spinner_state Woqooyi Galbeed", "pick spinner_city Berbera", "type editText_zipCode 00252",
                "type editText_address1 Maka Al Mukarama Road");
        return screen;
    }

    /** The payment page of the latest booking in the stand-in. */
    private String lastPaymentPage() {
        // Locks the list because the server may append to it from its own thread; the newest
        // booking is the last entry, so at least one must exist. Pages are looked up under pay-
        // plus that booking's PNR.
        synchronized (server.flightBookings) {
            JsonObject booking = server.flightBookings.get(server.flightBookings.size() - 1);
            return server.pages.get("pay-" + booking.get("pnr_no").getAsString());
        }
    }

    /**
     * The failure message carries the missing fragment and the whole screen text.
     */
    private static void has(String screen, String... parts) {
        for (String part : parts) {
            assertTrue(part + " in\n" + screen, screen.contains(part));
        }
    }

    @Test
    public void detailsShowBothLegsConnectionsAndFareRulesAndBookOpensPassengers() {
        // The two flight numbers cover the outbound and inbound legs; the newline after the Book
        // label requires nothing else on that button's line.
        has(details(1), "\"Flight Details\"", "TextView \"ET 371\"", "TextView \"ET 309\"", "[textView_flight_details] TextView",
                "[textView_flight_details_inbound] TextView", "[textView_fare_rules] TextView \"Fare Rules\"", "Button \"Book\"\n");
        // Expanding the flight details lists each leg segment of the connection.
        has(act("tap textView_flight_details"), "[connection_tag] TextView \"Connections\"", "\"MGQ --- ADD\"", "\"ADD --- NBO\"");
        // 0/1 Adults means none of the one adult is saved yet.
        has(act("tap button_bookFlights"), "\"Passenger Details\"", "TextView \"0/1 Adults\"");
    }

    @Test
    public void passengersHaveARowEachFilledInValidatedDialogsAndContinueNeedsThemAll() {
        details(1);
        // One row per passenger: the adult row carries the account holder's first name, the others
        // a number and type.
        has(act("tap button_bookFlights"), "[textView_adultNumber] TextView \"Amina\"", "[textView_childNumber] TextView \"1-Child\"",
                "[textView_infantNumber] TextView \"1-Infant\"");
        // The adult's dialog opens with the account's first and last names filled.
        has(act("tap \"Amina\""), "[editText_firstName] EditText \"Amina\"", "[editText_lastName] EditText \"Hassan\"");
        // Saving the child's empty dialog shows the required-field error under the first name.
        has(actAll("tap button_cancel", "tap \"1-Child\"", "tap button_save"),
                "[editText_firstName] EditText\n  [textinput_error] TextView \"This field is required\"");
        act("tap button_cancel");
        has(fill("1-Child", "Ms", "Hodan", TODAY.minusYears(8)), "TextView \"1/1 Children\"", "[textView_childNumber] TextView \"Hodan\"");
        // The reopened dialog shows the birth date as day-month-year without zero padding.
        has(act("tap \"Hodan\""), "[editText_dob] EditText \"" + TODAY.minusYears(8).format(DateTimeFormatter.ofPattern("d-M-yyyy")));
        // A child's birth date picker offers no day of a fifteen-year-old.
        has(actAll("tap editText_dob", "date " + TODAY.minusYears(15)), "(the picker offers ");
        // Back closes the picker and cancel the dialog; the adult and infant rows are still
        // unsaved, so continue is refused and billing does not open.
        String s = actAll("back", "tap button_cancel", "tap button_bookFlights");
        assertTrue(s, s.contains("Information Not completed!") && !s.contains("Billing Information"));
        fill("Amina", "Mr", "Amina", TODAY.minusYears(30));
        // The adult count is checked after the infant save, showing that the earlier save is kept.
        has(fill("1-Infant", "Mr", "Ayaan", TODAY.minusMonths(10)), "TextView \"1/1 Adults\"", "TextView \"1/1 Infants\"");
        has(act("tap button_bookFlights"), "\"Billing Information\"");
    }

    @Test
    public void billingIsPrefilledLoadsTheStatesCitiesAndChecksTheEmail() {
        // The billing form is prefilled from the account, and the booking total appears.
        has(billing(), "[editText_firstName] EditText \"Amina\"", "[editText_lastName] EditText \"Hassan\"",
                "EditText \"amina.hassan@example.com\"", "PrefixEditText \"252615550101\"", "TextView \"USD 1200.50\"");
        // A partial email leaves the state and city that billing() picked in place.
        has(act("type editText_emailAddress amina@"), "SearchableSpinner \"Woqooyi Galbeed\"", "SearchableSpinner \"Berbera\"");
        // tap button is the form's continue; an invalid email keeps the user on billing with the
        // field error.
        String s = act("tap button");
        assertTrue(s, s.contains("error=\"Invalid email\"") && !s.contains("Payment Summary"));
        has(actAll("type editText_emailAddress amina.hassan@example.com", "tap button"), "\"Payment Summary\"");
    }

    @Test
    public void summaryShowsPricesAndPassengersAndBookOpensThePaymentPageOfABookingOnHold() {
        billing();
        // The summary shows ticket price, taxes and booking fee separately and lists each
        // passenger as title, first name and last name.
        has(act("tap button"), "[textView_ticketPrice] TextView \"$ 980.50\"", "[textView_taxes] TextView \"$ 220.00\"",
                "[textView_bookingFee] TextView \"$ 10.00\"", "\"Mr. Amina  Hassan\"", "\"Ms. Hodan  Hassan\"", "\"Mr. Ayaan  Hassan\"");
        // The continue has already created the booking on the server, still on hold before
        // payment.
        JsonObject booking = server.flightBookings.get(server.flightBookings.size() - 1);
        assertEquals("HOLD", booking.get("booking_status").getAsString());
        has(act("tap button_bookFlights"), "WebView url=" + server.baseUrl() + "/page/pay-" + booking.get("pnr_no").getAsString());
        // The first back only warns with a toast and stays on the confirmation screen; the second
        // leaves for the dashboard.
        has(act("back"), "toast: \"Please press back again to exit!\"", "\"Booking Confirmation\"");
        assertTrue(act("back").startsWith("=== TravelDashboardActivity"));
    }

    @Test
    public void theCheckoutCarriesEveryRowAndTheBillingAndContinueCountsRowsNotSaves() {
        details(2);
        act("tap button_bookFlights");
        fill("Amina", "Mr", "Amina", TODAY.minusYears(30));
        // Saving the same adult row a second time still counts one of two.
        has(fill("Amina", "Mr", "Amina", TODAY.minusYears(31)), "TextView \"1/2 Adults\"");
        fillChildAndInfant();
        // With the second adult unsaved, continue is refused.
        String s = act("tap button_bookFlights");
        assertTrue(s, s.contains("Information Not completed!") && !s.contains("Billing Information"));
        // The second adult's row is labelled 2-Adult until it is saved.
        fill("2-Adult", "Mr", "Omar", TODAY.minusYears(40));
        // The email and phone typed here replace the prefilled ones and must reach the booking
        // record.
        actAll("tap button_bookFlights", "pick spinner_state Banaadir", "pick spinner_city Mogadishu",
                "type editText_zipCode 00252", "type editText_address1 Maka Al Mukarama Road",
                "type editText_emailAddress amina.h@example.org", "type editText_phoneNumber 252615550199");
        // Four rows: two adults, a child and an infant.
        has(act("tap button"), "RecyclerView (4 rows)", "\"Mr. Omar  Hassan\"");
        JsonObject booking = server.flightBookings.get(server.flightBookings.size() - 1);
        assertEquals("amina.h@example.org", booking.get("customer_email").getAsString());
        assertEquals("252615550199", booking.get("customer_phone").getAsString());
        has(lastPaymentPage(), "Amina Hassan (adult)", "Omar Hassan (adult)", "Hodan Hassan (child)", "Ayaan Hassan (infant)");
    }

    @Test
    public void eachPaymentTypeChecksOutInItsModeAndGoHomeClosesTheBooking() {
        billing();
        // Each payment type yields its own total, and the latest booking's payment page names the
        // type.
        has(act("tap button"), "[textView_totalTicketPrice] TextView \"$ 1246.82\"");
        has(lastPaymentPage(), "Amount to pay by Credit Card");
        // Back from the payment page returns to billing, where another account type is picked
        // before continuing again.
        has(actAll("back", "pick accountType_spinner Salaam Bank", "tap button"), "[textView_totalTicketPrice] TextView \"$ 1210.50\"");
        has(lastPaymentPage(), "Amount to pay by Salaam Bank");
        has(actAll("back", "pick accountType_spinner Mobile Account", "tap button"), "[textView_totalTicketPrice] TextView \"$ 1222.61\"");
        has(lastPaymentPage(), "Amount to pay by Mobile Account");
        // Go Home from the payment step must land on the dashboard without the booking container
        // left beneath it.
        String s = actAll("tap button_bookFlights", "tap button_goHome");
        assertTrue(s, s.startsWith("=== TravelDashboardActivity") && !s.contains("TravelContainerActivity"));
    }

    @Test
    public void bookStaysEnabledWhenTheAppComesBack() {
        details(1);
        // Opening the dashboard over the details and pressing back returns to details, where the
        // Book button's line must again end right after its label.
        has(actAll("start TravelDashboardActivity", "back"), "\"Flight Details\"", "Button \"Book\"\n");
    }

    @Test
    public void aFareRulesCallThatFailsClosesTheLoadingAndSaysSo() {
        // A null route reply is a failed call; fare rules load while details() opens the first
        // result, so the error shows on that screen.
        server.route("POST", "/flight/call_iternary_mobile", call -> null);
        String s = details(1);
        assertNoLoading(s, "Unable to get fare rules");
        // A cut-off answer as well.
        server.route("POST", "/flight/call_iternary_mobile", call -> "{");
        // Back and reopening the first result ask for fare rules again, now with an unterminated
        // JSON body.
        s = actAll("back", "row availableFlightList_recyclerView 0");
        assertNoLoading(s, "Unable to get fare rules");
    }

    @Test
    public void eachRefusedStepOfTheCheckoutClosesTheLoadingAndSaysSo() {
        billing();
        // Each later route is added on top of the earlier null ones, and the expected error is
        // always the newest route's, so the assertions rely on add to cart, cart fetch and
        // checkout running in that order and stopping at the first refusal.
        server.route("POST", "/booking/checkoutMobile", call -> null);
        String s = act("tap button");
        assertNoLoading(s, "Unable to add Passenger Details");
        server.route("GET", "/cart/", call -> null);
        // Back leaves the error for billing so continue can be tapped again.
        s = actAll("back", "tap button");
        assertNoLoading(s, "Unable to get Booking Details from Server");
        server.route("POST", "/flight/addToCartMobile", call -> null);
        s = actAll("back", "tap button");
        assertNoLoading(s, "Unable to perform add to cart");
    }

    /** The stand-in gives this answer only once the user has left the screen: its activity finished and gone. */
    private void answerAfterLeaving(String method, String path, String answer) {
        Activity[] shown = new Activity[2]; // the last one resumed, the one left; touched on the main thread only
        CountDownLatch gone = new CountDownLatch(1);
        // Tracks the latest resumed activity; the destroyed callback releases the latch only for
        // the activity the route handler finished.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity a) { shown[0] = a; }
            @Override public void onActivityDestroyed(Activity a) { if (a == shown[1]) gone.countDown(); }
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
        // Runs on the server's thread: it posts to the main looper to finish whichever activity is
        // resumed then, blocks until that one is destroyed or ten seconds pass, and only then
        // replies, so the app gets the answer after its screen is gone. On timeout the answer is
        // still returned.
        server.route(method, path, call -> {
            new Handler(Looper.getMainLooper()).post(() -> {
                shown[1] = shown[0];
                shown[1].finish();
            });
            gone.await(10, TimeUnit.SECONDS);
            return answer;
        });
    }

    @Test
    public void answersThatArriveAfterTheUserLeftAreDropped() {
        // After continue, the screen must be the dashboard the user fell back to, with nothing
        // brought up by the late error reply.
        answerAfterLeaving("POST", "/booking/checkoutMobile", "{\"ErrorURL\":\"x\"}");
        billing();
        assertTrue(act("tap button").startsWith("=== TravelDashboardActivity"));
        // The same check for fare rules: a one-way search from the dashboard, whose late reply to
        // opening the first result must leave the dashboard shown.
        answerAfterLeaving("POST", "/flight/call_iternary_mobile", "{\"fare_rule_details\":{\"fare_ruleResult1\":[]}}");
        String s = actAll("tap button_newBooking", "pick countryTextInputEditText Nairobi(NBO)", "pick toTextInputEditText Dubai(DXB)",
                "tap radioButton_oneWay", "tap button_searchFlights", "row availableFlightList_recyclerView 0");
        assertTrue(s, s.startsWith("=== TravelDashboardActivity"));
    }

    /**
     * A title can be picked again after Ms, the edits in an open dialog outlast a visit to another
     * screen, and a country named with a bracket can be picked.
     */
    @Test
    public void thePassengerDialogKeepsTheTitleAndTheEditsThatTheUserMakes() {
        details(1);
        // Routed before the passenger screen loads its countries: two entries, one with a bracket
        // in its name.
        server.route("GET", "/general/getMobilephonecode", call -> "[{\"name\":\"Somalia\",\"country_code\":\"+252\",\"iso_country_code\":\"SO\"},"
                + "{\"name\":\"Congo (Kinshasa)\",\"country_code\":\"+243\",\"iso_country_code\":\"CD\"}]");
        act("tap button_bookFlights");
        // Picking Mr after Ms must stick.
        has(actAll("tap \"1-Child\"", "pick spinner_title Ms", "pick spinner_title Mr"), "[spinner_title] Spinner selected=\"Mr\"");
        act("tap button_cancel");
        fill("1-Child", "Ms", "Hodan", TODAY.minusYears(8));
        actAll("tap \"Hodan\"", "type editText_firstName Hawa");
        // Another activity is opened and closed while the dialog holds an unsaved first name,
        // which must survive.
        has(actAll("start ManageBookingActivity", "back"), "[editText_firstName] EditText \"Hawa\"");
        // Saving after picking the bracketed country relabels the row with the edited name.
        has(actAll("pick spinner_country Congo (Kinshasa)", "tap button_save"), "[textView_childNumber] TextView \"Hawa\"");
    }

    /** The checkout names the country picked for each passenger, a child's and an infant's as an adult's. */
    @Test
    public void theCheckoutSendsTheCountryOfEveryPassenger() {
        // A one-slot array lets the lambda keep the request body; the null reply fails the
        // checkout, which does not matter since only the body is checked.
        String[] sent = new String[1];
        server.route("POST", "/booking/checkoutMobile", call -> {
            sent[0] = call.body;
            return null;
        });
        billing();
        act("tap button");
        // Adult, child and infant countries go under separately prefixed keys, each an array
        // holding the picked country's ISO code.
        has(sent[0], "\"issuing_country\":[\"SO\"]", "\"cissuing_country\":[\"SO\"]", "\"iissuing_country\":[\"SO\"]");
    }

    /** Passenger countries that fail to load leave no loading dialog up and say so. */
    @Test
    public void passengerCountriesThatFailToLoadShowAnError() {
        details(1);
        // Routed after details(), so only the passenger screen's country load gets the unreadable
        // body.
        server.route("GET", "/general/getMobilephonecode", call -> "<html>");
        String s = act("tap button_bookFlights");
        assertNoLoading(s, "Unable to get countries");
    }

    private void passengersFilled() {
        details(1);
        act("tap button_bookFlights");
        fill("Amina", "Mr", "Amina", TODAY.minusYears(30));
        fillChildAndInfant();
    }

    /** States refused by the server or unreadable leave no loading dialog up and say so. */
    @Test
    public void billingStatesThatFailToLoadShowAnError() {
        // Routed before passengersFilled, so the first billing state load is refused.
        server.route("POST", "/general/getStatesListMobile", call -> null);
        passengersFilled();
        String s = act("tap button_bookFlights");
        assertNoLoading(s, "Unable to get states");
        // Back and continue load the states again, now with an unreadable body.
        server.route("POST", "/general/getStatesListMobile", call -> "<html>");
        s = actAll("back", "tap button_bookFlights");
        assertNoLoading(s, "Unable to get states");
    }

    /** A state named with a bracket, one without cities and city lists that fail to load each leave the form usable. */
    @Test
    public void billingCitiesLoadOnceForEachStateAndTheirFailuresShow() {
        // Counts city requests so the test can show each state is asked once.
        int[] asked = new int[1];
        server.route("POST", "/general/getStatesListMobile", call -> "{\"states\":[{\"id\":\"SO-WO\",\"name\":\"Woqooyi Galbeed (Somaliland)\"},"
                + "{\"id\":\"SO-SO\",\"name\":\"Sool\"},{\"id\":\"SO-NU\",\"name\":\"Nugaal\"},{\"id\":\"SO-SA\",\"name\":\"Sanaag\"}]}");
        server.route("POST", "/general/getCitiesListMobile", call -> {
            asked[0]++;
            String state = call.json().get("state_id").getAsString();
            // Chooses the reply by the state_id in the request body: one city, an empty list,
            // unreadable HTML, or null for any other state.
            return state.equals("SO-WO") ? "{\"cities\":[{\"id\":\"1\",\"name\":\"Berbera\"}]}"
                    : state.equals("SO-SO") ? "{\"cities\":[]}" : state.equals("SO-NU") ? "<html>" : null;
        });
        passengersFilled();
        act("tap button_bookFlights");
        has(actAll("pick spinner_state Woqooyi Galbeed (Somaliland)", "pick spinner_city Berbera"), "SearchableSpinner \"Berbera\"");
        act("pick spinner_state Sool");
        // Picking a city and a state with no cities add no repeat request: one for each of the two
        // states picked.
        assertEquals(2, asked[0]);
        String s = act("pick spinner_state Nugaal");
        assertNoLoading(s, "Unable to get cities");
        // Sanaag falls to the null reply, Nugaal above got HTML; both must close the loader with
        // the same error.
        s = act("pick spinner_state Sanaag");
        assertNoLoading(s, "Unable to get cities");
    }

    /** A child or an infant saved twice counts once, as an adult does. */
    @Test
    public void childAndInfantCountersCountRowsNotSaves() {
        // Two adults and, through the extra actions, a second child and infant, so every counter
        // is out of two.
        details(2, "tap imageView_childPlus", "tap imageView_infantPlus");
        act("tap button_bookFlights");
        fill("1-Child", "Ms", "Hodan", TODAY.minusYears(8));
        // Saving the child row again under its new label keeps the count at one.
        has(fill("Hodan", "Ms", "Hodan", TODAY.minusYears(9)), "TextView \"1/2 Children\"");
        fill("1-Infant", "Mr", "Ayaan", TODAY.minusMonths(10));
        has(fill("Ayaan", "Mr", "Ayaan", TODAY.minusMonths(11)), "TextView \"1/2 Infants\"");
    }
}
