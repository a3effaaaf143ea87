/*
 * Drives the hotel search flow by text commands: act and actAll return a dump of the screen. The
 * flow runs from sign-in in openForm through the search form, the results list, a hotel's summary
 * tabs and a room's details. searchDubai builds on openForm by picking Dubai, the 15th of next
 * month, one more adult and one child for room 1. Expected dates are derived from CHECK_IN through
 * day, so the assertions hold on any run date. Some tests re-route a server endpoint to return
 * null or a partial reply, then pass the dump to assertNoLoading with the text expected in its
 * place.
 */
package com.sollerix.travel.fragments;

import com.sollerix.travel.console.DeviceTestBase;
import com.sollerix.travel.model.request.HotelSearchRequest;
import com.sollerix.travel.stub.StubServer;
import com.sollerix.travel.wrapper.CurrentHotelSearch;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J17-J20: the hotel search form, its results, the hotel summary and a room's details. */
public class HotelSearchTest extends DeviceTestBase {

    /** The 15th of next month: a check-in in the future that the calendar shows after one "next". */
    private static final LocalDate CHECK_IN = LocalDate.now().plusMonths(1).withDayOfMonth(15);

    /**
     * Uses English month names so "MMM" gives "Mar" whatever the JVM locale. Form fields use "MMM
     * dd, yyyy" with a space after the comma, while results and the request use "MMM dd,yyyy"
     * without one.
     */
    private static String day(LocalDate d, String pattern) {
        return d.format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH));
    }

    /** Amina signs in and opens "new hotel booking". */
    private String openForm() {
        // Returns the dump shown after tapping new hotel booking.
        return actAll("start WelcomeActivity", "wait 2", "grant", "grant", "pick countryName_spinner Somalia",
                "type mobileNumber_editTxt 615550101", "tap button_verify", "tap button_newHotelBooking");
    }

    /** Dubai, check-in on CHECK_IN for one night, one room with 2 adults and 1 child, searched. */
    private String searchDubai() {
        openForm();
        // ">" moves the calendar to next month, where "15" is CHECK_IN. Each plus raises room 1
        // from its default of 1 adult and 0 children.
        return actAll("pick destinationsTextInputEditText Dubai", "tap editText_departureDate", "tap \">\"",
                "tap \"15\"", "tap imageView_room1AdultPlus", "tap imageView_room1ChildPlus", "tap button_searchHotels");
    }

    @Test
    public void formTakesDestinationDatesAndRooms() {
        openForm();
        // Tapping the destination field opens a picker titled "Select Destination" that lists the
        // cities.
        String dialog = act("tap destinationsTextInputEditText");
        assertTrue(dialog, dialog.contains("\"Select Destination\"") && dialog.contains("\"Dubai\"")
                && dialog.contains("\"Nairobi\"") && dialog.contains("\"Kismayo\""));
        String form = actAll("pick destinationsTextInputEditText Dubai", "tap editText_departureDate", "tap \">\"", "tap \"15\"");
        assertTrue(form, form.contains("[destinationsTextInputEditText] TextInputEditText \"Dubai\""));
        // The return date is filled with the day after check-in.
        assertTrue(form, form.contains("[editText_departureDate] EditText \"" + day(CHECK_IN, "MMM dd, yyyy") + "\""));
        assertTrue(form, form.contains("[editText_returnDate] EditText \"" + day(CHECK_IN.plusDays(1), "MMM dd, yyyy") + "\""));
        // Picking 3 rooms adds rows, and room 3 is expanded so that its plus buttons appear and
        // can be tapped.
        form = actAll("pick spinner_noOfRooms 3", "tap room3Expand", "tap imageView_room3AdultPlus", "tap imageView_room3ChildPlus");
        // room2Expand is present but room 2 stays collapsed, while room 3 shows 2 adults and 1
        // child.
        assertTrue(form, form.contains("[room2Expand]") && form.contains("[textView_room3AdultCounter] TextView \"2\"")
                && form.contains("[textView_room3ChildCounter] TextView \"1\""));
    }

    @Test
    public void resultsShowHotelsOfTheCity() {
        String list = searchDubai();
        // The results header uses the date form without a space after the comma.
        assertTrue(list, list.contains("[textView_CheckInDate] TextViewCustomFonts \"" + day(CHECK_IN, "MMM dd,yyyy") + "\""));
        // Child views are listed indented under their row, so these newline-and-indent strings
        // check that the name, rating and address sit in one row.
        assertTrue(list, list.contains("[txtHotelName] TextView \"Marina Pearl Resort\"\n"
                + "      [imgRatings] ImageView image=fivestar\n"
                + "      [txtHotelAddress] TextView \"Al Marsa Street 5, Dubai Marina\""));
        // one night in its cheapest room for 2 adults and a child: 260.00 and 15% tax
        assertTrue(list, list.contains("[txtHotelPrice] TextView \"299.00\"\n      [imgHotelBar] ImageView desc=\"Bar\""));
        assertTrue(list, list.contains("[imgHotelPool] ImageView desc=\"Pool\""));
        assertFalse(list, list.contains("No hotels found"));
        // the search and its answer go unlogged
        assertTrue(ShadowLog.getLogsForTag("OkHttp").isEmpty());

        // Back returns to the form, and searching again with only the destination changed finds no
        // hotels for Kismayo.
        String none = actAll("back", "pick destinationsTextInputEditText Kismayo", "tap button_searchHotels");
        assertTrue(none, none.contains("[textView_notFound] TextView \"No hotels found\"")
                && none.contains("RecyclerView (0 rows)"));
    }

    @Test
    public void summaryShowsSliderAndTabs() {
        searchDubai();
        // Opening the first result shows the hotel summary with its image slider and room list.
        String rooms = act("row availableHotelList_recyclerView 0");
        assertTrue(rooms, rooms.contains("[sliderView] SliderView page 1 of 3")
                && rooms.contains("[txtHotelName] TextView \"Marina Pearl Resort\"")
                && rooms.contains("[txtHotelPrice] TextView \"$299.00\"")
                && rooms.contains("[txtRoom] TextView \"Deluxe Marina Room\""));
        // Each tab replaces the content of the other: Details hides the room list and Facilities
        // hides the address.
        String details = act("tap \"Details\"");
        assertTrue(details, details.contains("[txtHotelAddress] TextViewCustomFonts \"Al Marsa Street 5, Dubai Marina\"")
                && details.contains("On the marina") && !details.contains("[txtRoom]"));
        String facilities = act("tap \"Facilities\"");
        assertTrue(facilities, facilities.contains("[txtDescription] TextViewCustomFonts \"Private beach")
                && !facilities.contains("[txtHotelAddress]"));
    }

    @Test
    public void roomDetailsShowCostsAndCancellationPolicy() {
        searchDubai();
        String room = actAll("row availableHotelList_recyclerView 0", "row roomListRecyclerView 0");
        assertTrue(room, room.contains("[txtRoomName] TextViewCustomFonts \"Deluxe Marina Room\""));
        // 260.0 plus 15% tax (39) gives the 299.0 total.
        assertTrue(room, room.contains("Base Price: $260.0 ") && room.contains("Taxes and Charges: $39 ")
                && room.contains("Total Price: $299.0\""));
        assertTrue(room, room.contains("- Max Occupancy : 2 Adult , 2 Child\""));
        // the stand-in's rule for this room: free until 3 days before check-in, then 100%
        assertTrue(room, room.contains("- Free cancellation until "
                + day(CHECK_IN.minusDays(3), "MMM dd,yyyy")));
    }

    @Test
    public void roomAndGuestLimits() {
        openForm();
        // Minus stops at the lower bounds of 1 adult and 0 children.
        String form = actAll("tap imageView_room1AdultMinus", "tap imageView_room1ChildMinus");
        assertTrue(form, form.contains("[textView_room1AdultCounter] TextView \"1\"")
                && form.contains("[textView_room1ChildCounter] TextView \"0\"") && !form.contains("[room2Expand]"));
        // From 1 adult, four taps would make 5 but the counter stops at 4; three child taps stop
        // at 2.
        form = actAll("tap imageView_room1AdultPlus", "tap imageView_room1AdultPlus", "tap imageView_room1AdultPlus",
                "tap imageView_room1AdultPlus", "tap imageView_room1ChildPlus", "tap imageView_room1ChildPlus",
                "tap imageView_room1ChildPlus");
        assertTrue(form, form.contains("[textView_room1AdultCounter] TextView \"4\"")
                && form.contains("[textView_room1ChildCounter] TextView \"2\""));
        // Room 2 appears collapsed, so its counters are not shown until it is expanded.
        form = act("pick spinner_noOfRooms 2");
        assertTrue(form, form.contains("[room2Expand]") && !form.contains("[room3Expand]")
                && !form.contains("[textView_room2AdultCounter]"));
        form = act("pick spinner_noOfRooms 1");
        assertFalse(form, form.contains("[room2Expand]"));
    }

    @Test
    public void searchRequestCarriesShownRoomsAndDatesOnly() {
        openForm();
        // Cleared so the test can see that a refused search creates no request.
        CurrentHotelSearch.getInstance().request = null;
        // Searching with no destination shows an alert and leaves the "New Booking" form open.
        String refused = act("tap button_searchHotels");
        assertTrue(refused, refused.contains("ALERT [#F9A825]: Select Hotel - Please select hotels")
                && refused.contains("\"New Booking\""));
        assertEquals(null, CurrentHotelSearch.getInstance().request);

        // Room 3 gets an extra adult, then the room count is cut back to 2.
        actAll("pick destinationsTextInputEditText Dubai", "tap editText_departureDate", "tap \">\"", "tap \"15\"",
                "tap editText_returnDate", "tap \"18\"", "tap imageView_room1AdultPlus", "tap imageView_room1ChildPlus",
                "pick spinner_noOfRooms 3", "tap room3Expand", "tap imageView_room3AdultPlus", "pick spinner_noOfRooms 2");
        String list = act("tap button_searchHotels");
        assertTrue(list, list.contains("\"Hotels\""));
        HotelSearchRequest request = CurrentHotelSearch.getInstance().request;
        assertEquals("Dubai", request.getCity());
        // Only the two shown rooms are sent: room 1 with 2 adults and 1 child, room 2 with its
        // defaults of 1 and 0. Room 3's adult is dropped.
        assertEquals("2", request.getRooms());
        assertEquals(Arrays.asList("2", "1"), request.getAdult());
        assertEquals(Arrays.asList("1", "0"), request.getChild());
        assertEquals(day(CHECK_IN, "MMM dd,yyyy"), request.getHotelCheckin());
        // The check-out date is the 18th of the same month as check-in.
        assertEquals(day(CHECK_IN.withDayOfMonth(18), "MMM dd,yyyy"), request.getHotelCheckout());
    }

    @Test
    public void destinationsComeFromTheCacheOnALaterOpen() {
        openForm();
        // Saved so the finally block can restore the server address for later tests.
        String server = System.getProperty(StubServer.PROPERTY);
        try {
            // the stand-in knows no route under this prefix: what the form lists now comes from the Room cache
            System.setProperty(StubServer.PROPERTY, server + "/gone");
            // Reopening the form lists six cached destinations even though the server route is
            // unreachable.
            String dialog = actAll("back", "tap button_newHotelBooking", "tap destinationsTextInputEditText");
            assertTrue(dialog, dialog.contains("\"Select Destination\"") && dialog.contains("[android:list] ListView (6 rows)"));
            String form = act("pick destinationsTextInputEditText Kismayo");
            assertTrue(form, form.contains("[destinationsTextInputEditText] TextInputEditText \"Kismayo\""));
        } finally {
            System.setProperty(StubServer.PROPERTY, server);
        }
    }

    @Test
    public void failedDestinationsCloseTheLoader() {
        // A null reply to the cities request must still close the loader on the form.
        server.route("GET", "/general/getHotelsCitiesMobile", call -> null);
        String form = openForm();
        assertNoLoading(form, "[destinationsTextInputEditText]");
    }

    /**
     * Counts threads whose name starts with "Timer-", the default name java.util.Timer gives its
     * threads.
     */
    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void aSummaryThatCannotBeShownClosesTheLoaderAndTheSliderStopsOnLeaving() throws Exception {
        searchDubai();
        // Baseline taken before the summary opens, so any timer started by the slider can be told
        // apart.
        long timers = timerThreads();
        act("row availableHotelList_recyclerView 0");
        act("back");
        // Polls up to 20 times 50 ms, one second in all, for that timer thread to end after
        // leaving the summary.
        for (int i = 0; i < 20 && timerThreads() > timers; i++) {
            Thread.sleep(50);
        }
        assertEquals(timers, timerThreads());

        // A null details reply must show "Unable to Fetch Rooms" with the loader closed.
        server.route("POST", "/hotel/getHotelDetailsMobile", call -> null);
        String summary = act("row availableHotelList_recyclerView 0");
        assertNoLoading(summary, "Unable to Fetch Rooms");

        // Details that carry no rooms must show noRoomsTextView with the loader closed.
        server.route("POST", "/hotel/getHotelDetailsMobile", call -> "{\"hotel_details\": {\"hotel_name\": \"Marina Pearl Resort\"}}");
        summary = actAll("back", "row availableHotelList_recyclerView 0");
        assertNoLoading(summary, "[noRoomsTextView]");
    }
}
