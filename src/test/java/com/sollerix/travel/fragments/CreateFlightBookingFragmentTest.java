/*
 * Drives the flight search form through the base class's text commands, where each act or actAll
 * call returns a dump of the screen. The assertions search that dump for view ids, texts and
 * states. openForm reaches the form from the dashboard, and the tests then check where the airport
 * and airline lists come from, the passenger counter limits, failed airport loads and date
 * validation. The base class's server is rerouted inside single tests so that endpoints stop
 * answering or answer badly.
 */
package com.sollerix.travel.fragments;

import android.Manifest;

import com.sollerix.travel.console.DeviceTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10: the flight search form. */
public class CreateFlightBookingFragmentTest extends DeviceTestBase {

    /**
     * Returns the screen after the booking button is tapped, so callers can assert on the form as
     * it first appears.
     */
    private String openForm() {
        act("start TravelDashboardActivity");
        return act("tap button_newBooking");
    }

    @Test
    public void listsComeFromTheServerThenFromTheCacheAndTheOriginFromLocation() {
        // Location permissions are granted before the location is set so the form can fill its
        // origin from it. Here the point in Somalia yields MGQ as the departure code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        act("location 2.03 45.33 Somalia");
        String form = openForm();
        assertTrue(form, form.contains("[countryTextInputEditText] TextInputEditText \"MGQ\""));
        assertTrue(form, form.contains("[spinner_preferredAirline] SearchableSpinner \"All\""));
        String dialog = act("tap toTextInputEditText");
        // Tapping the arrival field opens a picker dialog titled Select Arrival, listing 21
        // airports.
        assertTrue(dialog, dialog.contains("Select Arrival") && dialog.contains("ListView (21 rows)"));
        form = actAll("back", "pick toTextInputEditText Nairobi(NBO)", "pick spinner_preferredAirline Kenya Airways",
                "pick spinner_cabin Business");
        assertTrue(form, form.contains("[toTextInputEditText] TextInputEditText \"NBO\""));
        assertTrue(form, form.contains("SearchableSpinner hint=\"Kenya Airways\""));
        assertTrue(form, form.contains("[spinner_cabin] Spinner selected=\"Business\""));
        // The return-date field is shown while the trip is a round trip and leaves the dump once
        // one-way is chosen.
        assertTrue(form, form.contains("[editText_returnDate]"));
        form = act("tap radioButton_oneWay");
        assertFalse(form, form.contains("[editText_returnDate]"));

        // A later open reads both lists from the cache: the server no longer answers them.
        server.route("GET", "/general/getAirlinelistMobile", call -> null);
        server.route("GET", "/general/get_flight_suggestions_Mobile", call -> null);
        // Leaves the form before it is opened again, so the lists must be loaded afresh rather
        // than reused from the open screen.
        actAll("back", "back");
        form = openForm();
        assertTrue(form, form.contains("[spinner_preferredAirline] SearchableSpinner \"All\""));
        // Emirates and Dubai can still be picked, which shows that both lists were filled without
        // the server.
        form = actAll("pick spinner_preferredAirline Emirates", "pick countryTextInputEditText Dubai(DXB)");
        assertTrue(form, form.contains("SearchableSpinner hint=\"Emirates\""));
        assertTrue(form, form.contains("[countryTextInputEditText] TextInputEditText \"DXB\""));
    }

    @Test
    public void passengerCountersRefuseATenthPassengerAndMoreInfantsThanAdults() {
        openForm();
        String form = "";
        // Eight children plus the one adult the form starts with make nine passengers.
        for (int i = 0; i < 8; i++) {
            form = act("tap imageView_childPlus");
        }
        assertTrue(form, form.contains("[textView_childCounter] TextView \"8\""));
        // A ninth child would make ten passengers, so the tap is refused with a message, and the
        // adult plus button is disabled as well.
        form = act("tap imageView_childPlus");
        assertTrue(form, form.contains("[textView_childCounter] TextView \"8\""));
        assertTrue(form, form.contains("Only nine passengers can be booked"));
        assertTrue(form, form.contains("[imageView_adultPlus] ImageView desc=\"More adults\" disabled"));

        // Two children fewer and one more adult give two adults. Infants may not outnumber adults,
        // so the third infant tap is refused and infant plus is disabled at two.
        form = actAll("tap imageView_childMinus", "tap imageView_childMinus", "tap imageView_adultPlus",
                "tap imageView_infantPlus", "tap imageView_infantPlus", "tap imageView_infantPlus");
        assertTrue(form, form.contains("[textView_adultCounter] TextView \"2\""));
        assertTrue(form, form.contains("[textView_infantCounter] TextView \"2\""));
        assertTrue(form, form.contains("[imageView_infantPlus] ImageView desc=\"More infants\" disabled"));
        // One adult fewer takes an infant with it.
        form = act("tap imageView_adultMinus");
        assertTrue(form, form.contains("[textView_adultCounter] TextView \"1\""));
        assertTrue(form, form.contains("[textView_infantCounter] TextView \"1\""));
    }

    @Test
    public void anAirportFetchThatFailsClosesTheLoadingAndSaysSo() {
        // A route answering null makes the airport fetch fail. assertNoLoading checks that the
        // loading indicator is gone and the message is shown.
        server.route("GET", "/general/get_flight_suggestions_Mobile", call -> null);
        String form = openForm();
        assertNoLoading(form, "Unable to get Airports");
        // A cut-off answer as well.
        server.route("GET", "/general/get_flight_suggestions_Mobile", call -> "[");
        // Reopening the form triggers a new fetch that now gets a truncated JSON array, which must
        // end the same way.
        form = actAll("back", "tap button_newBooking");
        assertNoLoading(form, "Unable to get Airports");
    }

    @Test
    public void aRoundTripThatComesBackBeforeItLeavesIsNotSearched() {
        openForm();
        // The departure picker is moved on with ">" and the 15th is chosen, a date after the
        // return date the form holds. Search is therefore refused with the message, and no flight
        // list is opened.
        String form = actAll("pick countryTextInputEditText Nairobi(NBO)", "pick toTextInputEditText Dubai(DXB)",
                "tap editText_departureDate", "tap \">\"", "tap \"15\"", "tap button_searchFlights");
        assertTrue(form, form.contains("\"Departure date must be before the return date\""));
        assertFalse(form, form.contains("FlightListFragment"));
    }
}
