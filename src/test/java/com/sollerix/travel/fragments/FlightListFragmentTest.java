/*
 * Exercises the flight results screen: a helper fills the search form on the dashboard, and the
 * tests search, then read the result list, the airline filter strip and the computed prices.
 * Further tests replace the search route with failing replies, and the last hosts the results
 * fragment directly to check restored dates and an offline load.
 */
package com.sollerix.travel.fragments;

import android.widget.TextView;

import com.sollerix.travel.R;
import com.sollerix.travel.activities.TravelContainerActivity;
import com.sollerix.travel.console.DeviceTestBase;
import com.sollerix.travel.model.request.SearchRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J12: the flight results and the airline filter strip. */
public class FlightListFragmentTest extends DeviceTestBase {

    /** The form with a route and a departure on the 15th of next month (EK and KQ fly NBO-DXB daily). */
    private void fillForm(String from, String to) {
        // The '>' tap moves the picker a month ahead before day 15 is tapped; no return date is
        // set, so callers choose one-way or add a return.
        actAll("start TravelDashboardActivity", "tap button_newBooking", "pick countryTextInputEditText " + from,
                "pick toTextInputEditText " + to, "tap editText_departureDate", "tap \">\"", "tap \"15\"");
    }

    @Test
    public void resultsShowPricesAndTimesAndTheStripKeepsOneAirline() {
        fillForm("Nairobi(NBO)", "Dubai(DXB)");
        // One-way: each airline shows in the strip with its lowest price and in the list with
        // flight number, departure time and fare.
        String list = actAll("tap radioButton_oneWay", "tap button_searchFlights");
        assertTrue(list, list.contains("[textView_FlightName] TextView \"Kenya Airways\"")
                && list.contains("[textView_minPrice] TextView \"$473.00\""));
        assertTrue(list, list.contains("[textView_FlightName] TextView \"Emirates\"")
                && list.contains("[textView_minPrice] TextView \"$500.00\""));
        assertTrue(list, list.contains("RecyclerView (2 rows)") && list.contains("Flight # KQ 310")
                && list.contains("[outbound_dep_time_txtView] TextView \"22:30\"") && list.contains("TextView \"473.00\""));
        assertTrue(list, list.contains("Flight # EK 720")
                && list.contains("[outbound_dep_time_txtView] TextView \"16:35\"") && list.contains("TextView \"500.00\""));

        // Tapping an airline in the strip leaves only its flights.
        list = act("tap \"Emirates\"");
        assertTrue(list, list.contains("RecyclerView (1 rows)") && list.contains("Flight # EK 720"));
        assertFalse(list, list.contains("Flight # KQ 310"));
        // Each tap filters all the results, not the ones shown.
        list = act("tap \"Kenya Airways\"");
        assertTrue(list, list.contains("RecyclerView (1 rows)") && list.contains("Flight # KQ 310"));

        // Back to the form, a destination without flights empties the list and shows the not-found
        // text.
        list = actAll("back", "pick toTextInputEditText Kismayo(KMU)", "tap button_searchFlights");
        assertTrue(list, list.contains("[textView_notFound] TextView \"No flights found\"") && list.contains("(0 rows)"));
    }

    @Test
    public void theSearchCarriesTripPassengersCabinAndAirline() {
        fillForm("Nairobi(NBO)", "Dubai(DXB)");
        // A return on the 20th of the same month, a preferred airline, Business cabin, and one
        // more adult, child and infant.
        actAll("tap editText_returnDate", "tap \">\"", "tap \"20\"", "pick spinner_preferredAirline Kenya Airways",
                "pick spinner_cabin Business", "tap imageView_adultPlus", "tap imageView_childPlus", "tap imageView_infantPlus");
        String list = act("tap button_searchFlights");
        // Kenya Airways only, both legs, in Business: 2 adults and a child (75 %) and an infant (10 %), taxes without the infant.
        assertTrue(list, list.contains("RecyclerView (1 rows)") && list.contains("Flight # KQ 310")
                && list.contains("Flight # KQ 311") && list.contains("[ticket_price_txtView] TextView \"8448.00\""));
        assertFalse(list, list.contains("Emirates"));
    }

    @Test
    public void aSearchThatFailsClosesTheLoadingAndSaysSo() {
        fillForm("Nairobi(NBO)", "Dubai(DXB)");
        // A null reply, then a cut-off JSON body, must each close the loading dialog with the
        // search error; back and search again repeat the request.
        server.route("POST", "/flight/searchMobile", call -> null);
        String list = actAll("tap radioButton_oneWay", "tap button_searchFlights");
        assertNoLoading(list, "Unable to search flights");
        // A cut-off answer as well.
        server.route("POST", "/flight/searchMobile", call -> "{");
        list = actAll("back", "tap button_searchFlights");
        assertNoLoading(list, "Unable to search flights");
    }

    @Test
    public void aRestoredScreenKeepsItsDatesAndOfflineClosesTheLoading() {
        // Built by hand with month#day#year dates, in the form the header later shows as
        // abbreviated month, day and year.
        SearchRequest request = new SearchRequest();
        request.setTripType("round");
        request.setFrom("NBO");
        request.setTo("DXB");
        request.setDepartureDate("01#15#2027");
        request.setReturnDate("01#20#2027");
        // Network goes off before the host is built, so the fragment's search cannot load.
        act("network off");
        ActivityController<TravelContainerActivity> host = Robolectric.buildActivity(TravelContainerActivity.class).setup();
        // commitNow adds the fragment at once, so recreate() finds it in place.
        host.get().getSupportFragmentManager().beginTransaction()
                .add(R.id.travel_container, FlightListFragment.newInstance(request)).commitNow();
        // Recreating the activity rebuilds the fragment from saved state, and the header dates
        // must survive.
        host.recreate();
        assertEquals("Jan 15,2027", ((TextView) host.get().findViewById(R.id.textView_dateTimeFrom)).getText().toString());
        assertEquals("Jan 20,2027", ((TextView) host.get().findViewById(R.id.textView_dateTimeTo)).getText().toString());
        // The loading dialog, the latest one shown, must not stay up after the offline failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
