/*
 * Tests Back inside TravelContainerActivity. The first test signs in and searches hotels through
 * console actions, then checks that each Back removes the top screen and the title follows it. It
 * then adds BookingFragment directly to the resumed container and checks that the first Back shows
 * a warning toast and the second reaches the dashboard. The second test builds a container with
 * Robolectric, recreates it and counts the fragments with the container's tag.
 */
package com.sollerix.travel.activities;

import android.content.Intent;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.sollerix.travel.R;
import com.sollerix.travel.console.DeviceTestBase;
import com.sollerix.travel.fragments.BookingFragment;
import com.sollerix.travel.wrapper.CurrentSearch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J28: Back in the container pops the top screen, the title follows; a booking page warns first. */
public class TravelContainerActivityTest extends DeviceTestBase {

    /**
     * Screens start with "=== " and then the activity and its title; the full screen is the
     * message on failure.
     */
    private static void assertShows(String screen, String head) {
        assertTrue(screen, screen.startsWith("=== " + head));
    }

    @Test
    public void backPopsTheTopScreenAndTheTitleFollows() {
        actAll("start WelcomeActivity", "wait 2", "grant", "pick countryName_spinner Somalia",
                "type mobileNumber_editTxt 615550101", "tap button_verify", "tap button_newHotelBooking",
                "pick destinationsTextInputEditText Dubai");
        assertShows(act("tap button_searchHotels"), "TravelContainerActivity  \"Hotels\"");
        assertShows(act("row availableHotelList_recyclerView 0"), "TravelContainerActivity  \"Select Room\"");
        assertShows(act("back"), "TravelContainerActivity  \"Hotels\"");
        assertShows(act("back"), "TravelContainerActivity  \"New Booking\"");

        // The payment page, opened the way the flight summary opens it, takes over Back.
        CurrentSearch.getInstance().gateWayURL = server.baseUrl() + "/page/none";
        // The container reached by the taps is taken as the first resumed activity; only one is
        // expected to be resumed.
        TravelContainerActivity container = (TravelContainerActivity) ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(Stage.RESUMED).iterator().next();
        container.getSupportFragmentManager().beginTransaction().addToBackStack("BookingFragment")
                .add(R.id.travel_container, BookingFragment.newInstance(), "BookingFragment").commit();
        // wait 0 runs the commit on the main looper and prints the screen, which lists the
        // fragment by class and tag.
        assertTrue(act("wait 0").contains("BookingFragment(BookingFragment)"));
        String warned = act("back");
        // The first Back must stay in the container and only warn.
        assertShows(warned, "TravelContainerActivity");
        assertTrue(warned, warned.contains("toast: \"Please press back again to exit!\""));
        assertShows(act("back"), "TravelDashboardActivity");
    }

    /** A recreated container (a rotation) shows the one booking page it had, not a second copy over it. */
    @Test
    public void aRecreatedContainerKeepsItsOneBookingPage() {
        // The extra is the enum's ordinal, an int, choosing the hotel booking screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelContainerActivity.class)
                .putExtra("TRAVEL_MANAGE", TravelDashboardActivity.TravelDashboard.CREATE_HOTEL_BOOKING.ordinal());
        ActivityController<TravelContainerActivity> container = Robolectric.buildActivity(TravelContainerActivity.class, intent);
        // setup runs the activity through create, start and resume; recreate destroys it and
        // rebuilds it from saved state, as a rotation does.
        container.setup().recreate();
        // A count of 2 would mean the restored fragment plus another added again on creation.
        assertEquals(1, container.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> "TravelContainerActivity".equals(f.getTag())).count());
    }
}
