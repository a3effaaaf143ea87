/*
 * Checks the JSON checkout request the app sends when the hotel booking page opens or the billing
 * form is submitted. Before each test, the add-to-cart route returns the URL of a cart whose
 * global id is G7, and the checkout route records every request body in checkouts. The checkout
 * route answers with a gateway URL only when paymentMode is present. The checkout helper fills the
 * CurrentHotelSearch singleton with guests and billing, opens the booking fragment through open,
 * and returns the newest recorded body. The tests compare selected keys flattened by fields, and
 * because checkouts only grows, each read takes its last entry.
 */
package com.sollerix.travel.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sollerix.travel.R;
import com.sollerix.travel.console.DeviceTestBase;
import com.sollerix.travel.model.request.BillingInfo;
import com.sollerix.travel.model.request.ChildrenDetails;
import com.sollerix.travel.model.request.HotelSearchRequest;
import com.sollerix.travel.model.request.PassengerDetails;
import com.sollerix.travel.preferences.SharedPreferencesWaafi;
import com.sollerix.travel.wrapper.CurrentHotelSearch;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The checkout request that the hotel booking page builds from the guests and the billing form. */
public class HotelCheckoutRequestTest extends DeviceTestBase {

    /**
     * Every checkout body the route receives, in arrival order; a copy-on-write list allows the
     * route callback to append while a test reads.
     */
    private final List<JsonObject> checkouts = new CopyOnWriteArrayList<>();
    /**
     * The resumed activity that open found; the go-home test checks that it is finishing.
     */
    private FragmentActivity container;
    /**
     * The screen dump taken just after the fragment was added; tests search it for the loaded web
     * view or an alert.
     */
    private String page;

    @Before
    public void answerCartAndCheckout() {
        // Cart T1 carries the global id G7, which the checkout request later sends as cid.
        server.carts.put("T1", JsonParser.parseString("{\"cart_global_id\":\"G7\"}").getAsJsonObject());
        // The reply points the app at /cart/T1, so the cart stored above is the one it fetches.
        server.route("POST", "/hotel/addToCartMobile", call -> Collections.singletonMap("C_URL", server.baseUrl() + "/cart/T1"));
        // Refused, as the stand-in refuses it, when no payment mode is sent.
        server.route("POST", "/booking/checkoutHotelMobile", call -> {
            // Recorded before answering, so a refused request still shows up in checkouts.
            checkouts.add(call.json());
            // With paymentMode the URL comes back under GateURL and the page loads it in a
            // WebView; without it the same URL comes under message, and the page shows the "Unable
            // to get Gateway Url" alert.
            return Collections.singletonMap(call.json().has("paymentMode") ? "GateURL" : "message", server.baseUrl() + "/page/pay");
        });
    }

    /** Opens the booking page for two adults, the children and a billing form paid by the given type; the request sent. */
    private JsonObject checkout(String paymentType, List<ChildrenDetails> children) {
        // The booking fragment reads everything from this singleton, so it is filled before the
        // fragment opens; each call overwrites the values of the previous call.
        CurrentHotelSearch search = CurrentHotelSearch.getInstance();
        search.searchId = "41";
        search.totalPriceWithCurrency = "$299.00";
        PassengerDetails amina = new PassengerDetails();
        amina.setTitle("Mrs");
        amina.setFirstName("Amina");
        amina.setLastName("Hassan");
        // Dates are month#day#year, so "5#1#1990" is sent as adob_M "05", adob_D "01" and adob_Y
        // "1990".
        amina.setDateOfBirth("5#1#1990");
        // The second adult has no title or last name, and these come out as JSON null at index 1
        // of the parallel lists.
        PassengerDetails omar = new PassengerDetails();
        omar.setFirstName("Omar");
        omar.setDateOfBirth("2#3#1988");
        search.passengersList = Arrays.asList(amina, omar);
        search.childrenList = children;
        BillingInfo billing = new BillingInfo();
        billing.setPaymentType(paymentType);
        billing.setFirstName("Amina");
        billing.setNationality("SO");
        billing.setPhoneNumber("252615550101");
        billing.setEmailAddress("amina@example.com");
        billing.setCity("Mogadishu");
        billing.setState("Banaadir");
        search.billingInfo = billing;
        // Opening the fragment triggers the cart and checkout calls, so the newest recorded body
        // belongs to this call.
        open(HotelBookingFragment.newInstance());
        return checkouts.get(checkouts.size() - 1);
    }

    /** Opens the container with this fragment in it. */
    private void open(Fragment fragment) {
        act("start TravelContainerActivity");
        container = (FragmentActivity) ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(Stage.RESUMED).iterator().next();
        // The page dump is captured by the act call that follows the commit.
        container.getSupportFragmentManager().beginTransaction().add(R.id.travel_container, fragment).commit();
        page = act("wait 0");
    }

    /**
     * Joins each key's JSON value with single spaces; strings keep their quotes and a missing key
     * prints null, e.g. first_name gives ["Amina","Omar"].
     */
    private static String fields(JsonObject q, String... keys) {
        StringBuilder s = new StringBuilder();
        for (String key : keys) {
            s.append(s.length() == 0 ? "" : " ").append(q.get(key));
        }
        return s.toString();
    }

    @Test
    public void guestsFillParallelListsWithTheirBirthDatesAndBillingFillsTheRest() {
        ChildrenDetails child = new ChildrenDetails();
        child.setTitle("Ms");
        child.setFirstName("Hodan");
        child.setLastName("Hassan");
        child.setDateOfBirth("7#9#2018");
        JsonObject q = checkout("Mobile Account", Collections.singletonList(child));
        assertTrue(page, page.contains("WebView url=" + server.baseUrl() + "/page/pay"));
        // Each list is indexed by guest, with index 0 as the first adult and index 1 as the
        // second.
        assertEquals("[\"Mrs\",null] [\"Amina\",\"Omar\"] [\"Hassan\",null] [\"01\",\"03\"] [\"05\",\"02\"] [\"1990\",\"1988\"]",
                fields(q, "a_gender", "first_name", "last_name", "adob_D", "adob_M", "adob_Y"));
        assertEquals("[\"Ms\"] [\"Hodan\"] [\"Hassan\"] [\"09\"] [\"07\"] [\"2018\"]",
                fields(q, "c_gender", "cfirst_name", "clast_name", "cdob_D", "cdob_M", "cdob_Y"));
        assertEquals("\"G7\" \"41\" \"$299.00\" \"Amina\" \"amina@example.com\" \"252615550101\" \"SO\" \"Mogadishu\" \"Banaadir\"",
                fields(q, "cid", "search_id", "total", "billing_first_name", "email", "mobile", "country", "city", "state"));

        // Without children no child lists are sent.
        q = checkout("Credit Card", Collections.emptyList());
        // An empty children list drops the child keys altogether instead of sending empty arrays.
        assertFalse(q.toString(), q.has("cfirst_name") || q.has("cdob_Y"));
        assertEquals("[\"Amina\",\"Omar\"]", fields(q, "first_name"));

        // Through the billing form: the picked state is sent with its city.
        CurrentHotelSearch.getInstance().request = new HotelSearchRequest();
        // The stored "first,last" name is what the billing form starts from.
        SharedPreferencesWaafi.getInstance().put(SharedPreferencesWaafi.Key.USER_FIRST_LAST_NAME, "Amina,Hassan");
        open(HotelBillingInformationFragment.newInstance());
        actAll("type editText_phoneNumber 254712000303", "type editText_emailAddress amina@example.com",
                "type editText_zipCode 80100", "type editText_address1 Moi Avenue 2", "pick spinner_country Kenya", "pick spinner_state Mombasa", "pick spinner_city Likoni",
                "pick accountType_spinner Mobile Account", "tap button");
        // Submitting the form sends a new checkout, so the last entry is that one.
        q = checkouts.get(checkouts.size() - 1);
        // The picked country Kenya is sent as its code KE, together with the picked city and
        // state.
        assertEquals("\"KE\" \"Likoni\" \"Mombasa\"", fields(q, "country", "city", "state"));
    }

    @Test
    public void paymentTypesMapToModesIgnoringCaseAnUnknownOneIsRefusedAndGoHomeCloses() {
        // Children are null here; Credit Card maps to mode "1", Mobile Account to "2" and Salaam
        // Bank to "3", whatever the letter case.
        assertEquals("\"1\"", fields(checkout("Credit Card", null), "paymentMode"));
        assertEquals("\"2\"", fields(checkout("mobile account", null), "paymentMode"));
        assertEquals("\"3\"", fields(checkout("SALAAM BANK", null), "paymentMode"));
        // An unknown type sends no paymentMode, so the route answers under message and the page
        // shows the gateway alert.
        assertFalse(checkout("Cash", null).has("paymentMode"));
        assertTrue(page, page.contains("ALERT [#C62828]: Please Try again - Unable to get Gateway Url"));

        act("tap button_goHome");
        // Go home finishes the container activity.
        assertTrue(container.isFinishing());
    }
}
