/*
 * Builds eight flight trips and eight hotel stays, one of each per status in STATUSES, and binds a
 * single holder per adapter to every position in turn. The status text and its colour span are
 * compared with the colour at the same index of COLOURS. The hotel's star image must be present
 * exactly when a rating is set. Rebinding one holder shows whether a value from an earlier booking
 * stays on the card.
 */
package com.sollerix.travel.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sollerix.travel.R;
import com.sollerix.travel.console.DeviceTestBase;
import com.sollerix.travel.model.response.HotelBookingDetail;
import com.sollerix.travel.model.response.Trip;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The status text and its colour, and the hotel's stars, on the flight and hotel booking cards (J24). */
public class ReservationsAdaptersTest extends DeviceTestBase {

    /**
     * Parallel to COLOURS: status i expects colour i, and 0 means neither text nor colour is
     * expected. Several spellings and cases of the same state are covered.
     */
    private static final String[] STATUSES = {"Confirmed", "CANCELED_HOLD", "hold", "Cancelled", "CANCELED",
            "Expired", "CANCELLATION_CHARGES_ACCEPTED", "Pending"};
    private static final int[] COLOURS = {R.color.greenish_light_color, R.color.yellow_color, R.color.blue_bg,
            R.color.red_bg, R.color.red_bg, R.color.darkOrange, R.color.darkOrange, 0};

    /** The status text with its colour, e.g. "HOLD #ff1565c0"; an unset status reads " 0". */
    private static String shown(TextView status) {
        // Shows the text followed by the hex of its single foreground span; with no span, or more
        // than one, "0". An empty text without a span gives " 0".
        CharSequence text = status.getText();
        ForegroundColorSpan[] spans = text instanceof Spanned
                ? ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class) : new ForegroundColorSpan[0];
        return text + " " + (spans.length == 1 ? Integer.toHexString(spans[0].getForegroundColor()) : "0");
    }

    /** One card of each kind is bound to every booking in turn, as a scrolled list reuses it. */
    @Test
    public void eachStatusHasItsColourAndAnUnknownOneIsLeftBlank() {
        Context app = RuntimeEnvironment.getApplication();
        List<Trip> trips = new ArrayList<>();
        List<HotelBookingDetail> stays = new ArrayList<>();
        for (String status : STATUSES) {
            Trip trip = new Trip();
            trip.setBookingStatus(status);
            trip.setAirlineCode("KQ");
            trips.add(trip);
            HotelBookingDetail stay = new HotelBookingDetail();
            stay.setBookingStatus(status);
            // Only the last stay has no rating, so the last binding checks that the stars left by
            // five-star bindings are cleared.
            stay.setRatings(status.equals("Pending") ? null : "5");
            stays.add(stay);
        }
        GetReservationsAdapter flights = new GetReservationsAdapter(trips, app);
        GetHotelReservationsAdapter hotels = new GetHotelReservationsAdapter(stays, app);
        FrameLayout parent = new FrameLayout(app);
        // One holder per adapter, created once, is rebound at every position.
        GetReservationsAdapter.ViewHolder card = flights.onCreateViewHolder(parent, 0);
        GetHotelReservationsAdapter.ViewHolder hotelCard = hotels.onCreateViewHolder(parent, 0);
        for (int i = 0; i < STATUSES.length; i++) {
            // For colour 0 the whole expected text is " 0", so the status text must be blank even
            // though "Pending" is set; otherwise it is the status and the resolved colour in hex.
            String expected = COLOURS[i] == 0 ? " 0"
                    : STATUSES[i] + " " + Integer.toHexString(ContextCompat.getColor(app, COLOURS[i]));
            flights.onBindViewHolder(card, i);
            assertEquals(expected, shown(card.statusTxtView));
            hotels.onBindViewHolder(hotelCard, i);
            assertEquals(expected, shown(hotelCard.statusTxtView));
            assertEquals(stays.get(i).getRatings() != null, hotelCard.imgRatings.getDrawable() != null);
        }
    }
}
