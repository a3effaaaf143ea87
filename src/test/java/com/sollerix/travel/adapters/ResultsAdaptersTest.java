/*
 * Binds one card of each result adapter first to a fuller result and then to a sparser one. It
 * checks that parts of the first result are gone: the inbound leg on the flight card, and the star
 * image and five amenity icons on the hotel card.
 */
package com.sollerix.travel.adapters;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.sollerix.travel.console.DeviceTestBase;
import com.sollerix.travel.model.response.FlightResult;
import com.sollerix.travel.model.response.HotelSearchResult;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A flight (J12) or hotel (J18) result card, reused by a scrolled list, shows nothing of its last result. */
public class ResultsAdaptersTest extends DeviceTestBase {

    @Test
    public void aReusedCardShowsOnlyItsOwnResult() {
        Context app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        // A summary of two empty objects makes a round trip and one makes a one-way trip; all
        // other fields keep their defaults.
        FlightResult roundTrip = new Gson().fromJson("{\"summary\": [{}, {}]}", FlightResult.class);
        FlightResult oneWay = new Gson().fromJson("{\"summary\": [{}]}", FlightResult.class);
        FlightListAdapter flights = new FlightListAdapter(app, Arrays.asList(roundTrip, oneWay));
        FlightListAdapter.ViewHolder card = flights.onCreateViewHolder(parent, 0);
        flights.onBindViewHolder(card, 0);
        flights.onBindViewHolder(card, 1);
        // After rebinding to the one-way result, the inbound layout must be hidden.
        assertEquals(View.GONE, card.inboundLinerLayout.getVisibility());

        HotelSearchResult resort = new HotelSearchResult();
        resort.setStarRating("5");
        // Each amenity matches one of the icons checked below, in the same order.
        resort.setAmenities(Arrays.asList("Parking", "Lounges/bars", "Restaurant", "Outdoor pool",
                "High speed internet access for"));
        HotelSearchResult hostel = new HotelSearchResult();
        // The assertion below requires a 4.5 rating to leave the star image empty.
        hostel.setStarRating("4.5");
        HotelListAdapter hotels = new HotelListAdapter(app, Arrays.asList(resort, hostel));
        HotelListAdapter.ViewHolder hotelCard = hotels.onCreateViewHolder(parent, 0);
        hotels.onBindViewHolder(hotelCard, 0);
        hotels.onBindViewHolder(hotelCard, 1);
        assertNull(hotelCard.imgRatings.getDrawable());
        // The second hotel has no amenities, so every icon shown for the first must be hidden.
        for (View icon : new View[]{hotelCard.imgHotelParking, hotelCard.imgHotelBar, hotelCard.imgHotelResturant,
                hotelCard.imgHotelPool, hotelCard.imgHotelInternet}) {
            assertEquals(View.GONE, icon.getVisibility());
        }
    }
}
