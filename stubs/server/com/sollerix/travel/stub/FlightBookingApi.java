/*
 * Stand-in for the travel API's flight cart and checkout (flight/addToCartMobile,
 * booking/checkoutMobile; the cart itself is served by StubServer at GET /cart/{id}) and for the
 * payment page that a checkout opens: a plain stand-in of a billing service, which shows the
 * booking and the amount and takes no payment, so the booking stays on hold, unpaid. It books
 * the flights of FlightApi's searches.
 */
package com.sollerix.travel.stub;

import static com.sollerix.travel.stub.FlightApi.TIME;
import static com.sollerix.travel.stub.FlightApi.array;
import static com.sollerix.travel.stub.FlightApi.duration;
import static com.sollerix.travel.stub.FlightApi.money;
import static com.sollerix.travel.stub.FlightApi.cents;
import static com.sollerix.travel.stub.FlightApi.str;
import static com.sollerix.travel.stub.FlightApi.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sollerix.travel.stub.FlightApi.Offer;
import com.sollerix.travel.stub.FlightApi.Search;
import com.sollerix.travel.stub.FlightApi.Segment;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class FlightBookingApi {

    private static final class Cart {
        String id;
        String globalId;
        Search search;
        Offer offer;
        String pnr;
    }

    private final StubServer server;
    private final FlightApi flights;
    private final JsonObject timetable;
    private final Map<String, Cart> cartsByGlobalId = new LinkedHashMap<>();
    private final Random random = new Random();

    private FlightBookingApi(StubServer server, FlightApi flights) {
        this.server = server;
        this.flights = flights;
        this.timetable = flights.timetable;
    }

    static void install(StubServer server, FlightApi flights) {
        FlightBookingApi api = new FlightBookingApi(server, flights);
        server.route("POST", "/flight/addToCartMobile", FlightApi.travel(api::addToCart));
        server.route("POST", "/booking/checkoutMobile", FlightApi.travel(api::checkout));
    }

    /**
     * POST flight/addToCartMobile {"sessionid", "id", "search_id"}: a new cart holding that flight
     * of that search, kept at GET /cart/{id}; answers {"C_URL"}. An unknown search, session or
     * flight gets a 404.
     */
    private synchronized Object addToCart(StubServer.Call call) {
        JsonObject q = call.json();
        Search search = flights.findSearch(str(q, "search_id"));
        Offer offer = flights.findOffer(str(q, "id"));
        if (search == null || offer == null || !search.offers.contains(offer) || !search.session.equals(str(q, "sessionid"))) {
            return null;
        }
        Cart cart = new Cart();
        String n = flights.nextId();
        cart.id = "F" + n;
        cart.globalId = "FG" + n;
        cart.search = search;
        cart.offer = offer;
        cartsByGlobalId.put(cart.globalId, cart);

        JsonObject item = new JsonObject();
        item.addProperty("cart_id", cart.id);
        item.addProperty("parent_cart_id", "0");
        item.addProperty("referal_id", "");
        item.addProperty("product_id", offer.id);
        item.addProperty("user_type", "guest");
        item.addProperty("user_id", "");
        item.addProperty("session_id", search.session);
        item.addProperty("site_currency", str(timetable, "currency"));
        item.addProperty("total_cost", money(offer.base + offer.tax));
        item.add("bundle_search_id", null);
        item.addProperty("ip_address", call.exchange.getRemoteAddress().getAddress().getHostAddress());
        item.addProperty("timestamp", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        item.addProperty("product_name", "Flight " + route(offer));
        item.addProperty("status", "pending");
        item.addProperty("chart_color", "");
        item.addProperty("chart_name", "");
        JsonObject details = new JsonObject();
        details.addProperty("session_id_c", search.session);
        JsonArray items = new JsonArray();
        items.add(item);
        details.add("book_temp_data", items);
        JsonArray ids = new JsonArray();
        ids.add(cart.id);
        details.add("cart_global", ids);
        details.addProperty("cart_global_id", cart.globalId);
        details.addProperty("session_id_c_v", search.session);
        details.addProperty("user_logs_status", "0");
        details.addProperty("search_id", search.id);
        details.addProperty("search_module", "flight");
        server.carts.put(cart.id, details);

        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("C_URL", server.baseUrl() + "/cart/" + cart.id);
        return answer;
    }

    /**
     * POST booking/checkoutMobile (AddTravllerRequest): checks the cart and the passengers against
     * its search, keeps the booking on hold (unpaid) and answers its payment page; a refused
     * checkout answers an error page under ErrorURL.
     */
    private synchronized Object checkout(StubServer.Call call) {
        JsonObject q = call.json();
        Cart cart = cartsByGlobalId.get(str(q, "cid"));
        JsonObject mode = timetable.getAsJsonObject("payment_modes").getAsJsonObject(str(q, "paymentMode"));
        String refusal = null;
        if (cart == null) {
            refusal = "This cart is unknown or has expired. Please search again.";
        } else if (cart.pnr != null) {
            refusal = "This cart has already been checked out as booking " + cart.pnr + ".";
        } else if (array(q, "first_name").size() != cart.search.adults || array(q, "cfirst_name").size() != cart.search.children
                || array(q, "ifirst_name").size() != cart.search.infants) {
            refusal = "The passengers (" + array(q, "first_name").size() + " adults, " + array(q, "cfirst_name").size()
                    + " children, " + array(q, "ifirst_name").size() + " infants) do not match the search ("
                    + cart.search.adults + " adults, " + cart.search.children + " children, " + cart.search.infants + " infants).";
        } else if (!named(q, "") || !named(q, "c") || !named(q, "i")) {
            refusal = "Every passenger needs a first and a last name.";
        } else if (mode == null) {
            refusal = "Please choose a payment method.";
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        if (refusal != null) {
            String page = "error-" + flights.nextId();
            server.pages.put(page, html("Booking not made", "<p>" + escape(refusal) + "</p>"));
            answer.put("status", 0);
            answer.put("GateURL", "");
            answer.put("ErrorURL", server.baseUrl() + "/page/" + page);
            answer.put("details", null);
            return answer;
        }

        Offer offer = cart.offer;
        String currency = str(timetable, "currency");
        double total = offer.base + offer.tax;
        double fee = timetable.get("booking_fee").getAsDouble();
        double finalTotal = total + fee;
        double gateway = cents(finalTotal * (1 + mode.get("fee_percent").getAsDouble() / 100));
        cart.pnr = newPnr();
        String n = flights.nextId();

        List<Segment> outbound = offer.legs.get(0);
        List<Segment> inbound = offer.legs.size() > 1 ? offer.legs.get(1) : null;
        JsonArray firstNames = array(q, "first_name");
        JsonArray lastNames = array(q, "last_name");
        String leadPax = firstNames.get(0).getAsString().trim() + " " + lastNames.get(0).getAsString().trim();
        JsonObject trip = new JsonObject();
        trip.addProperty("booking_global_id", n);
        trip.addProperty("booking_flight_id", cart.id);
        trip.addProperty("pnr_no", cart.pnr);
        trip.addProperty("con_pnr_no", cart.pnr);
        trip.addProperty("GDS_PNR", randomCode(6));
        trip.addProperty("encoded_pnr_no", ReservationsApi.encodePnr(cart.pnr));
        trip.addProperty("booking_status", "HOLD");
        trip.addProperty("leadpax", leadPax);
        trip.addProperty("origin", outbound.get(0).from);
        trip.addProperty("destination", outbound.get(outbound.size() - 1).to);
        trip.addProperty("origin_airport", airportLabel(outbound.get(0).from));
        trip.addProperty("destination_airport", airportLabel(outbound.get(outbound.size() - 1).to));
        trip.addProperty("mode", cart.search.tripType);
        addLeg(trip, "outward_departure", "outward_arrival", "outward_departure_time", "outward_arrival_time",
                "outward_duration", "outward_stops", outbound);
        addLeg(trip, "inward_depature", "inward_arrival", "inward_depature_time", "inward_arrival_time",
                "inward_duration", "inward_stops", inbound);
        trip.addProperty("airline", flights.airlineName(offer.airline));
        trip.addProperty("airline_code", offer.airline);
        trip.addProperty("total_amount", money(finalTotal));
        trip.addProperty("api_currency", currency);
        trip.addProperty("customer_email", str(q, "email"));
        trip.addProperty("customer_phone", str(q, "mobile").replaceAll("[^0-9]", ""));
        synchronized (server.flightBookings) {
            server.flightBookings.add(trip);
        }

        JsonArray tripData = new JsonArray();
        for (List<Segment> leg : offer.legs) {
            for (Segment s : leg) {
                JsonObject t = new JsonObject();
                t.addProperty("marketing_carrier", s.carrier);
                t.addProperty("flight_number", s.number);
                t.addProperty("origin_code", s.from);
                t.addProperty("orgin_airport", str(flights.airport(s.from), "airport_name"));
                t.addProperty("origin_airport_city_name", str(flights.airport(s.from), "airport_city"));
                t.addProperty("destination_code", s.to);
                t.addProperty("destination_airport", str(flights.airport(s.to), "airport_name"));
                t.addProperty("destination_airport_city_name", str(flights.airport(s.to), "airport_city"));
                t.addProperty("departure_date", s.departure.toLocalDate().toString());
                t.addProperty("departure_time", TIME.format(s.departure));
                t.addProperty("arrival_date", s.arrival.toLocalDate().toString());
                t.addProperty("arrival_time", TIME.format(s.arrival));
                t.addProperty("travel_time", duration(s.departure, s.arrival));
                t.addProperty("airline_image", "");
                tripData.add(t);
            }
        }
        JsonObject details = new JsonObject();
        details.addProperty("base_value", money(offer.base));
        details.addProperty("tax_value", money(offer.tax));
        details.addProperty("total_value", money(total));
        details.addProperty("booking_fee", money(fee));
        details.addProperty("final_total_value", money(finalTotal));
        details.addProperty("parent_pnr", cart.pnr);
        details.add("trip_data", tripData);
        details.addProperty("final_total_value_pg", money(gateway));
        details.addProperty("type", "flight");

        String page = "pay-" + cart.pnr;
        server.pages.put(page, paymentPage(q, trip, tripData, details, str(mode, "name"), currency));
        answer.put("status", 1);
        answer.put("GateURL", server.baseUrl() + "/page/" + page);
        answer.put("ErrorURL", "");
        answer.put("details", details);
        return answer;
    }

    private static void addLeg(JsonObject trip, String dep, String arr, String depTime, String arrTime,
                               String duration, String stops, List<Segment> leg) {
        Segment first = leg == null ? null : leg.get(0);
        Segment last = leg == null ? null : leg.get(leg.size() - 1);
        trip.addProperty(dep, leg == null ? "" : first.departure.toLocalDate().toString());
        trip.addProperty(arr, leg == null ? "" : last.arrival.toLocalDate().toString());
        trip.addProperty(depTime, leg == null ? "" : TIME.format(first.departure));
        trip.addProperty(arrTime, leg == null ? "" : TIME.format(last.arrival));
        trip.addProperty(duration, leg == null ? "" : duration(first.departure, last.arrival));
        trip.addProperty(stops, leg == null ? "" : String.valueOf(leg.size() - 1));
    }

    /** Whether every passenger of a group ("" adults, "c" children, "i" infants) has a first and a last name. */
    private static boolean named(JsonObject q, String prefix) {
        JsonArray first = array(q, prefix + "first_name");
        JsonArray last = array(q, prefix + "last_name");
        for (int i = 0; i < first.size(); i++) {
            if (text(first.get(i)).isEmpty() || i >= last.size() || text(last.get(i)).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** "F" and six capitals or digits, unused by every flight and hotel booking. */
    private String newPnr() {
        while (true) {
            String pnr = "F" + randomCode(6);
            boolean used = false;
            for (List<JsonObject> list : List.of(server.flightBookings, server.hotelBookings)) {
                synchronized (list) {
                    for (JsonObject booking : list) {
                        used |= pnr.equals(str(booking, "pnr_no"));
                    }
                }
            }
            if (!used) {
                return pnr;
            }
        }
    }

    private String randomCode(int length) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return code.toString();
    }

    private String paymentPage(JsonObject q, JsonObject trip, JsonArray tripData, JsonObject details,
                               String modeName, String currency) {
        StringBuilder body = new StringBuilder();
        body.append("<p>Booking <b>").append(str(trip, "pnr_no")).append("</b>: on hold, not paid.</p>");
        body.append("<table>");
        for (JsonElement e : tripData) {
            JsonObject t = e.getAsJsonObject();
            body.append("<tr><td>").append(str(t, "marketing_carrier")).append(' ').append(str(t, "flight_number"))
                    .append("</td><td>").append(str(t, "origin_code")).append(" ").append(str(t, "departure_date"))
                    .append(' ').append(str(t, "departure_time")).append(" &rarr; ").append(str(t, "destination_code"))
                    .append(' ').append(str(t, "arrival_date")).append(' ').append(str(t, "arrival_time"))
                    .append("</td></tr>");
        }
        body.append("</table><p>Passengers:</p><ul>");
        for (String prefix : new String[]{"", "c", "i"}) {
            JsonArray first = array(q, prefix + "first_name");
            JsonArray last = array(q, prefix + "last_name");
            for (int i = 0; i < first.size(); i++) {
                body.append("<li>").append(escape(text(first.get(i)) + " " + text(last.get(i))))
                        .append(prefix.isEmpty() ? " (adult)" : "c".equals(prefix) ? " (child)" : " (infant)").append("</li>");
            }
        }
        body.append("</ul><table>");
        String[][] rows = {{"Fare", "base_value"}, {"Taxes", "tax_value"}, {"Booking fee", "booking_fee"},
                {"Total", "final_total_value"}, {"Amount to pay by " + escape(modeName), "final_total_value_pg"}};
        for (String[] row : rows) {
            body.append("<tr><td>").append(row[0]).append("</td><td>").append(currency).append(' ')
                    .append(str(details, row[1])).append("</td></tr>");
        }
        body.append("</table><p>This is a stand-in of the billing service: it takes no payment, so the booking stays on hold, unpaid.</p>");
        return html("Payment", body.toString());
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private String airportLabel(String code) {
        JsonObject a = flights.airport(code);
        return str(a, "airport_name") + ", " + str(a, "airport_city");
    }

    private static String route(Offer offer) {
        List<Segment> out = offer.legs.get(0);
        return out.get(0).from + "-" + out.get(out.size() - 1).to + (offer.legs.size() > 1 ? "-" + out.get(0).from : "");
    }
}
