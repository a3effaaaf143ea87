/*
 * Stand-in for the travel API's "manage bookings" calls: a customer's flight and hotel
 * reservations (general/getCustomerBooking, general/getCustomerHotelBookings), cancelling one
 * (flight/CancelPnrBookingMobile, hotel/CancelPnrHotelBookingMobile, with the cancellation charge
 * computed from the booking) and the voucher page that the reservation screens show
 * (booking/voucherMobile/<encoded PNR>). The earlier bookings come from
 * stubs/data/earlier-bookings.json; FlightApi and HotelApi add new ones to the same lists.
 */
package com.sollerix.travel.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the seed bookings into the server's shared flight and hotel lists, then registers routes
 * that read and change those same booking objects, so a cancellation rewrites the stored booking's
 * status, charge and refund in place and later listings and vouchers show the change. A customer's
 * bookings are matched by digits-only phone or case-insensitive email and come back in reverse
 * list order; PNR lookup ignores case and takes the first match. The voucher route decodes the
 * last path segment, checks flights before hotels, and returns null when decoding fails or no
 * booking matches.
 */
final class ReservationsApi {

    /** The booking keys that hold a date; the data gives them as days from today. */
    private static final String[] DATE_KEYS = {"outward_departure", "outward_arrival", "inward_depature",
            "inward_arrival", "checkin", "checkout", "booking_date"};

    private ReservationsApi() {
    }

    /** The encoded PNR of the voucher address: URL-safe Base64 of the PNR, without padding. */
    static String encodePnr(String pnr) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(pnr.getBytes(StandardCharsets.UTF_8));
    }

    static void install(StubServer server) {
        JsonObject data = StubServer.data("earlier-bookings.json").getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("flights")) {
            server.flightBookings.add(seed(e.getAsJsonObject(), "encoded_pnr_no"));
        }
        for (JsonElement e : data.getAsJsonArray("hotels")) {
            JsonObject hotel = seed(e.getAsJsonObject(), "encoded_pnr");
            hotel.addProperty("parent_pnr_no", SignInApi.str(hotel, "pnr_no"));
            server.hotelBookings.add(hotel);
        }

        server.route("POST", "/general/getCustomerBooking", call -> {
            SignInApi.checkHeaders(call);
            JsonObject reply = new JsonObject();
            reply.addProperty("status", true);
            reply.add("trips", StubServer.GSON.toJsonTree(customerBookings(server.flightBookings, call.json())));
            return reply;
        });
        server.route("POST", "/general/getCustomerHotelBookings", call -> {
            SignInApi.checkHeaders(call);
            JsonObject reply = new JsonObject();
            reply.addProperty("status", 1);
            reply.add("hotel_booking_details", StubServer.GSON.toJsonTree(customerBookings(server.hotelBookings, call.json())));
            return reply;
        });
        server.route("POST", "/flight/CancelPnrBookingMobile", call -> {
            SignInApi.checkHeaders(call);
            return cancel(server.flightBookings, SignInApi.str(call.json(), "pnr_no"), true);
        });
        server.route("POST", "/hotel/CancelPnrHotelBookingMobile", call -> {
            SignInApi.checkHeaders(call);
            return cancel(server.hotelBookings, SignInApi.str(call.json(), "pnr_no"), false);
        });
        server.route("GET", "/booking/voucherMobile/", call -> {
            String encoded = call.path.substring(call.path.lastIndexOf('/') + 1);
            String pnr;
            try {
                pnr = new String(Base64.getUrlDecoder().decode(encoded), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return null;
            }
            JsonObject flight = find(server.flightBookings, pnr);
            if (flight != null) {
                return voucher(flight, true);
            }
            JsonObject hotel = find(server.hotelBookings, pnr);
            return hotel == null ? null : voucher(hotel, false);
        });
    }

    /** A booking of the data with its day offsets turned into dates and its encoded PNR added. */
    private static JsonObject seed(JsonObject booking, String encodedKey) {
        JsonObject copy = booking.deepCopy();
        for (String key : DATE_KEYS) {
            JsonElement value = copy.get(key);
            if (value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
                copy.addProperty(key, LocalDate.now().plusDays(value.getAsLong()).toString());
            }
        }
        copy.addProperty(encodedKey, encodePnr(SignInApi.str(copy, "pnr_no")));
        return copy;
    }

    /** The bookings of the customer that the request names by phone or email, newest first. */
    private static List<JsonObject> customerBookings(List<JsonObject> bookings, JsonObject request) {
        String phone = digits(SignInApi.str(request, "phone_number"));
        String email = SignInApi.str(request, "email").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject booking : bookings) {
            boolean samePhone = !phone.isEmpty() && phone.equals(digits(SignInApi.str(booking, "customer_phone")));
            boolean sameEmail = !email.isEmpty() && email.equalsIgnoreCase(SignInApi.str(booking, "customer_email"));
            if (samePhone || sameEmail) {
                found.add(booking);
            }
        }
        Collections.reverse(found);
        return found;
    }

    private static String digits(String s) {
        return s.replaceAll("[^0-9]", "");
    }

    private static JsonObject find(List<JsonObject> bookings, String pnr) {
        for (JsonObject booking : bookings) {
            if (!pnr.isEmpty() && pnr.equalsIgnoreCase(SignInApi.str(booking, "pnr_no"))) {
                return booking;
            }
        }
        return null;
    }

    /**
     * Cancels a confirmed booking that has not started yet. A flight costs 10% of its total from
     * 14 days before departure on, 25% from 3 days, 50% in the last 3 days; a hotel stay is free
     * up to 3 days before check-in, then costs its first night.
     */
    private static Map<String, Object> cancel(List<JsonObject> bookings, String pnr, boolean flight) {
        JsonObject booking = find(bookings, pnr);
        if (booking == null) {
            return cancelReply(false, pnr.isEmpty() ? "No PNR was given." : "No booking with PNR " + pnr + " was found.");
        }
        String status = SignInApi.str(booking, "booking_status");
        if (!"Confirmed".equalsIgnoreCase(status)) {
            return cancelReply(false, "Booking " + pnr + " is " + status + "; only a confirmed booking can be cancelled.");
        }
        BigDecimal total = amount(SignInApi.str(booking, "total_amount"));
        BigDecimal charge;
        String currency;
        if (flight) {
            currency = SignInApi.str(booking, "api_currency");
            String time = SignInApi.str(booking, "outward_departure_time");
            LocalDateTime departure = LocalDate.parse(SignInApi.str(booking, "outward_departure"))
                    .atTime(time.isEmpty() ? LocalTime.MIDNIGHT : LocalTime.parse(time));
            if (!departure.isAfter(LocalDateTime.now())) {
                return cancelReply(false, "Flight " + pnr + " has already departed and can no longer be cancelled.");
            }
            long days = ChronoUnit.DAYS.between(LocalDateTime.now(), departure);
            String rate = days >= 14 ? "0.10" : days >= 3 ? "0.25" : "0.50";
            charge = total.multiply(new BigDecimal(rate));
        } else {
            currency = SignInApi.str(booking, "currency");
            LocalDate checkin = LocalDate.parse(SignInApi.str(booking, "checkin"));
            LocalDate checkout = LocalDate.parse(SignInApi.str(booking, "checkout"));
            if (!checkin.isAfter(LocalDate.now())) {
                return cancelReply(false, "The stay of booking " + pnr + " has already begun and can no longer be cancelled.");
            }
            long nights = Math.max(1, ChronoUnit.DAYS.between(checkin, checkout));
            charge = ChronoUnit.DAYS.between(LocalDate.now(), checkin) >= 3 ? BigDecimal.ZERO
                    : total.divide(BigDecimal.valueOf(nights), 2, RoundingMode.HALF_UP);
        }
        currency = currency.isEmpty() ? "USD" : currency;
        charge = charge.setScale(2, RoundingMode.HALF_UP);
        BigDecimal refund = total.subtract(charge).setScale(2, RoundingMode.HALF_UP);
        booking.addProperty("booking_status", "Cancelled");
        booking.addProperty("cancellation_charge", charge.toPlainString());
        booking.addProperty("refund_amount", refund.toPlainString());
        return cancelReply(true, "Booking " + pnr + " is cancelled. Cancellation charge: " + currency + " "
                + charge.toPlainString() + ". Refund: " + currency + " " + refund.toPlainString() + ".");
    }

    private static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static Map<String, Object> cancelReply(boolean status, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("response", message);
        return reply;
    }

    /** The voucher page of a booking: its details in a plain table. */
    private static StubServer.Page voucher(JsonObject b, boolean flight) {
        Map<String, String> rows = new LinkedHashMap<>();
        rows.put("PNR", SignInApi.str(b, "pnr_no"));
        rows.put("Status", SignInApi.str(b, "booking_status"));
        String currency;
        if (flight) {
            rows.put("Airline PNR", SignInApi.str(b, "GDS_PNR"));
            rows.put("Passenger", SignInApi.str(b, "leadpax"));
            rows.put("Airline", SignInApi.str(b, "airline") + " (" + SignInApi.str(b, "airline_code") + ")");
            rows.put("From", SignInApi.str(b, "origin") + " - " + SignInApi.str(b, "origin_airport"));
            rows.put("To", SignInApi.str(b, "destination") + " - " + SignInApi.str(b, "destination_airport"));
            rows.put("Departure", SignInApi.str(b, "outward_departure") + " " + SignInApi.str(b, "outward_departure_time"));
            rows.put("Arrival", SignInApi.str(b, "outward_arrival") + " " + SignInApi.str(b, "outward_arrival_time"));
            if (!SignInApi.str(b, "inward_depature").isEmpty()) {
                rows.put("Return departure", SignInApi.str(b, "inward_depature") + " " + SignInApi.str(b, "inward_depature_time"));
                rows.put("Return arrival", SignInApi.str(b, "inward_arrival") + " " + SignInApi.str(b, "inward_arrival_time"));
            }
            currency = SignInApi.str(b, "api_currency");
        } else {
            rows.put("Hotel confirmation", SignInApi.str(b, "confirmation_no"));
            rows.put("Guest", SignInApi.str(b, "lead_pax"));
            rows.put("Hotel", SignInApi.str(b, "hotel_name"));
            rows.put("Address", SignInApi.str(b, "address") + ", " + SignInApi.str(b, "city"));
            rows.put("Check-in", SignInApi.str(b, "checkin"));
            rows.put("Check-out", SignInApi.str(b, "checkout"));
            currency = SignInApi.str(b, "currency");
        }
        currency = currency.isEmpty() ? "USD" : currency;
        rows.put("Total", currency + " " + SignInApi.str(b, "total_amount"));
        if (b.has("cancellation_charge")) {
            rows.put("Cancellation charge", currency + " " + SignInApi.str(b, "cancellation_charge"));
            rows.put("Refund", currency + " " + SignInApi.str(b, "refund_amount"));
        }
        String title = (flight ? "Flight" : "Hotel") + " voucher " + escape(rows.get("PNR"));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h1>").append(title).append("</h1><table>");
        for (Map.Entry<String, String> row : rows.entrySet()) {
            html.append("<tr><th>").append(escape(row.getKey())).append("</th><td>")
                    .append(escape(row.getValue())).append("</td></tr>");
        }
        return StubServer.Page.html(html.append("</table></body></html>").toString());
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
