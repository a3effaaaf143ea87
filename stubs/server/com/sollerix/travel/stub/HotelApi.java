/*
 * Stand-in for the travel API's hotel routes (hotel cities, availability search, hotel details,
 * a room's cancellation charges, add to cart, hotel checkout) and for the hotel image server: it
 * works on stubs/data/hotel-cities.json and hotels.json, remembers each search with its priced
 * room offers, and keeps carts and bookings on hold in the StubServer. The payment page it makes
 * is a plain stand-in of a billing service: it shows the booking and the amount and takes no
 * payment, so a new booking stays unpaid.
 */
package com.sollerix.travel.stub;

import static com.sollerix.travel.stub.FlightApi.travel;
import static com.sollerix.travel.stub.SignInApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sollerix.travel.stub.StubServer.Call;
import com.sollerix.travel.stub.StubServer.Page;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public final class HotelApi {

    /** The app's own date text for check-in and check-out, e.g. "Mar 15,2025". */
    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("MMM dd,yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter[] DATE_INPUTS = {
            new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern("MMM dd,yyyy").toFormatter(Locale.ENGLISH),
            new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern("MMM dd,yyyy").toFormatter(Locale.getDefault()),
            DateTimeFormatter.ISO_LOCAL_DATE};

    /** One availability search: its ids, dates, rooms and the priced offers of each hotel. */
    private static final class Search {
        final String id;
        final String sessionId;
        final JsonObject city;
        final LocalDate checkin;
        final LocalDate checkout;
        final int nights;
        final List<int[]> rooms;
        final int adults;
        final int children;
        final Map<String, List<Offer>> offersByHotel = new LinkedHashMap<>();

        Search(String id, String sessionId, JsonObject city, LocalDate checkin, LocalDate checkout, List<int[]> rooms) {
            this.id = id;
            this.sessionId = sessionId;
            this.city = city;
            this.checkin = checkin;
            this.checkout = checkout;
            this.nights = (int) ChronoUnit.DAYS.between(checkin, checkout);
            this.rooms = rooms;
            int a = 0;
            int c = 0;
            for (int[] room : rooms) {
                a += room[0];
                c += room[1];
            }
            this.adults = a;
            this.children = c;
        }
    }

    /** A room type of a hotel priced for a search's nights and rooms. */
    private static final class Offer {
        final String apiTempId;
        final String bookingCode;
        final Search search;
        final JsonObject hotel;
        final JsonObject room;
        final double base;
        final double taxes;
        final double total;

        Offer(String apiTempId, Search search, JsonObject hotel, JsonObject room) {
            this.apiTempId = apiTempId;
            this.search = search;
            this.hotel = hotel;
            this.room = room;
            this.bookingCode = str(hotel, "code") + "-" + str(room, "code") + "-" + search.id;
            this.base = round(room.get("rate").getAsDouble() * search.nights * search.rooms.size());
            this.taxes = round(base * room.get("tax_percent").getAsDouble() / 100);
            this.total = round(base + taxes);
        }

        int freeDays() {
            return room.get("free_cancel_days").getAsInt();
        }

        double penalty() {
            return round(total * room.get("penalty_percent").getAsDouble() / 100);
        }

        /** The last day on which cancelling costs nothing, or null when it never is free. */
        LocalDate freeUntil() {
            return freeDays() > 0 ? search.checkin.minusDays(freeDays()) : null;
        }
    }

    private final StubServer server;
    private final JsonArray cities;
    private final Map<String, JsonObject> hotels = new LinkedHashMap<>();
    private final Map<String, Search> searches = new ConcurrentHashMap<>();
    private final Map<String, Offer> offers = new ConcurrentHashMap<>();
    private final Map<String, Offer> cartOffers = new ConcurrentHashMap<>();
    private final Set<String> checkedOut = ConcurrentHashMap.newKeySet();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final AtomicInteger sequence = new AtomicInteger(10000);
    private final Random random = new Random();

    private HotelApi(StubServer server) {
        this.server = server;
        this.cities = StubServer.data("hotel-cities.json").getAsJsonArray();
        for (JsonElement e : StubServer.data("hotels.json").getAsJsonArray()) {
            hotels.put(str(e.getAsJsonObject(), "code"), e.getAsJsonObject());
        }
    }

    static void install(StubServer server) {
        HotelApi api = new HotelApi(server);
        server.route("GET", "/general/getHotelsCitiesMobile", travel(call -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("hotels_cities", api.cities);
            return answer;
        }));
        server.route("POST", "/hotel/searchMobile", travel(api::search));
        server.route("GET", "/hotel-image/", api::image);
        server.route("POST", "/hotel/getHotelDetailsMobile", travel(api::details));
        server.route("POST", "/hotel/getCancellationChargesMobile", travel(api::cancellationCharges));
        server.route("POST", "/hotel/addToCartMobile", travel(api::addToCart));
        server.route("POST", "/booking/checkoutHotelMobile", travel(api::checkout));
    }

    // ---------------------------------------------------------------- search

    private Object search(Call call) {
        JsonObject req = call.json();
        JsonObject city = findCity(str(req, "city"), str(req, "country"));
        LocalDate checkin = date(str(req, "hotel_checkin"));
        LocalDate checkout = date(str(req, "hotel_checkout"));
        List<int[]> rooms = rooms(req);
        Map<String, Object> answer = new LinkedHashMap<>();
        List<JsonObject> result = new ArrayList<>();
        answer.put("result", result);
        if (city == null || checkin == null || checkout == null || !checkout.isAfter(checkin) || rooms == null) {
            answer.put("message", city == null ? "Unknown destination"
                    : rooms == null ? "Invalid rooms or guests" : "Invalid check-in or check-out date");
            return answer;
        }
        Search search = new Search(String.valueOf(sequence.incrementAndGet()),
                UUID.randomUUID().toString().replace("-", ""), city, checkin, checkout, rooms);
        for (JsonObject hotel : hotels.values()) {
            if (!str(hotel, "city_code").equals(str(city, "city_code"))) {
                continue;
            }
            List<Offer> hotelOffers = new ArrayList<>();
            for (JsonElement r : hotel.getAsJsonArray("rooms")) {
                if (fits(r.getAsJsonObject(), rooms)) {
                    Offer offer = new Offer(String.valueOf(sequence.incrementAndGet()), search, hotel, r.getAsJsonObject());
                    hotelOffers.add(offer);
                    offers.put(offer.apiTempId, offer);
                }
            }
            if (!hotelOffers.isEmpty()) {
                search.offersByHotel.put(str(hotel, "code"), hotelOffers);
                result.add(searchResult(search, hotel, hotelOffers));
            }
        }
        searches.put(search.id, search);
        answer.put("session_id", search.sessionId);
        answer.put("search_id", search.id);
        return answer;
    }

    /** Every requested room must fit the room type's adults and children. */
    private static boolean fits(JsonObject room, List<int[]> rooms) {
        for (int[] guests : rooms) {
            if (guests[0] > room.get("max_adults").getAsInt() || guests[1] > room.get("max_children").getAsInt()) {
                return false;
            }
        }
        return true;
    }

    /** The requested rooms as {adults, children}, or null when they don't add up. */
    private static List<int[]> rooms(JsonObject req) {
        try {
            int count = Integer.parseInt(str(req, "rooms").trim());
            JsonArray adults = req.has("adult") && req.get("adult").isJsonArray() ? req.getAsJsonArray("adult") : null;
            JsonArray children = req.has("child") && req.get("child").isJsonArray() ? req.getAsJsonArray("child") : null;
            if (count < 1 || adults == null || adults.size() != count || (children != null && children.size() != count)) {
                return null;
            }
            List<int[]> rooms = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                int a = adults.get(i).getAsInt();
                int c = children == null ? 0 : children.get(i).getAsInt();
                if (a < 1 || c < 0) {
                    return null;
                }
                rooms.add(new int[]{a, c});
            }
            return rooms;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private JsonObject searchResult(Search search, JsonObject hotel, List<Offer> hotelOffers) {
        JsonObject r = new JsonObject();
        String code = str(hotel, "code");
        r.addProperty("hotel_code", code);
        r.addProperty("Name", str(hotel, "name"));
        r.addProperty("HotelName", str(hotel, "name"));
        r.addProperty("AddressLine", str(hotel, "address"));
        r.addProperty("CountryName", str(search.city, "country"));
        r.addProperty("PostalCode", str(hotel, "postal_code"));
        r.addProperty("city", str(search.city, "airport_city"));
        r.addProperty("gta_city_code", str(search.city, "city_code"));
        r.addProperty("Latitude", str(hotel, "latitude"));
        r.addProperty("Longitude", str(hotel, "longitude"));
        r.addProperty("URL", imageUrl(code, null));
        r.addProperty("star_rating", str(hotel, "stars"));
        r.addProperty("category", str(hotel, "type"));
        r.add("amenities", hotel.getAsJsonArray("amenities"));
        r.addProperty("HotelAmenity", join(hotel.getAsJsonArray("amenities")));
        r.addProperty("RoomRateDescription_Text", summary(hotel));
        r.addProperty("low_cost", money(lowest(hotelOffers).total));
        r.addProperty("xml_currency", "USD");
        r.addProperty("currency_val", "USD");
        r.addProperty("session_id", search.sessionId);
        r.addProperty("search_date", LocalDate.now().toString());
        r.addProperty("room_count", String.valueOf(search.rooms.size()));
        r.addProperty("adult", String.valueOf(search.adults));
        r.addProperty("child", String.valueOf(search.children));
        return r;
    }

    // ---------------------------------------------------------------- details

    private Object details(Call call) {
        JsonObject req = call.json();
        Search search = searches.get(str(req, "search_id"));
        String code = str(req, "hotel_code");
        if (search == null || !search.sessionId.equals(str(req, "session_id")) || !search.offersByHotel.containsKey(code)) {
            return null;
        }
        JsonObject hotel = hotels.get(code);
        List<Offer> hotelOffers = search.offersByHotel.get(code);

        JsonObject d = new JsonObject();
        d.addProperty("hotel_name", str(hotel, "name"));
        d.addProperty("hotel_address", str(hotel, "address"));
        d.addProperty("city_code", str(search.city, "city_code"));
        d.addProperty("city_name", str(search.city, "airport_city"));
        d.addProperty("hotel_rooms", String.valueOf(hotelOffers.size()));
        d.addProperty("long_text_description", summary(hotel));
        d.addProperty("latitude", str(hotel, "latitude"));
        d.addProperty("longitude", str(hotel, "longitude"));
        d.addProperty("new_lat", str(hotel, "latitude"));
        d.addProperty("new_long", str(hotel, "longitude"));
        d.addProperty("rate", money(lowest(hotelOffers).room.get("rate").getAsDouble()));
        d.addProperty("amenity", join(hotel.getAsJsonArray("amenities")));
        d.add("amenities_list", hotel.getAsJsonArray("amenities"));
        d.addProperty("phone_number", str(hotel, "phone"));
        d.addProperty("postal_code", str(hotel, "postal_code"));
        d.addProperty("hotel_type", str(hotel, "type"));
        d.addProperty("adult", String.valueOf(search.adults));
        d.addProperty("child", String.valueOf(search.children));
        d.addProperty("hotel_code", code);
        d.addProperty("hotel_image", imageUrl(code, null));
        d.addProperty("total_hotel_cost", money(lowest(hotelOffers).total));
        d.addProperty("star_ratings", str(hotel, "stars"));
        d.addProperty("no_of_night", String.valueOf(search.nights));
        JsonArray images = new JsonArray();
        images.add(imageUrl(code, null));
        for (JsonElement r : hotel.getAsJsonArray("rooms")) {
            images.add(imageUrl(code, str(r.getAsJsonObject(), "code")));
        }
        d.add("guest_room_images", images);
        d.add("complete_description", hotel.getAsJsonArray("description"));

        JsonArray rooms = new JsonArray();
        for (Offer offer : hotelOffers) {
            JsonObject r = new JsonObject();
            r.addProperty("api_temp_hotel_id", offer.apiTempId);
            r.addProperty("booking_code", offer.bookingCode);
            JsonArray rate = new JsonArray();
            rate.add(str(offer.room, "description"));
            rate.add(str(offer.room, "name"));
            rate.add(str(offer.room, "board"));
            rate.add(search.nights + " night(s), " + search.rooms.size() + " room(s)");
            r.add("rate_discittion", rate);
            r.addProperty("max_occupancy_adult", offer.room.get("max_adults").getAsInt());
            r.addProperty("max_occupancy_child", offer.room.get("max_children").getAsInt());
            r.addProperty("room_cost", money(offer.base));
            r.addProperty("total_cost", money(offer.total));
            r.addProperty("rooms_count", search.rooms.size());
            r.addProperty("startTimeSpan", search.checkin.format(APP_DATE));
            r.addProperty("endTimeSpan", search.checkout.format(APP_DATE));
            r.addProperty("guarantee", str(offer.room, "guarantee"));
            LocalDate freeUntil = offer.freeUntil();
            r.addProperty("cancellation_dealine", freeUntil == null ? null : freeUntil.format(APP_DATE));
            r.addProperty("cancellation_penalty", money(offer.penalty()));
            r.add("cancellation_policy", policy(offer));
            r.addProperty("url", imageUrl(code, str(offer.room, "code")));
            rooms.add(r);
        }

        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("hotel_details", d);
        answer.put("hotel_rooms_details", rooms);
        answer.put("hotel_facilities", str(hotel, "facilities"));
        answer.put("status", 1);
        return answer;
    }

    // ---------------------------------------------------------------- cancellation charges

    private Object cancellationCharges(Call call) {
        Offer offer = offers.get(str(call.json(), "api_temp_id"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("cancellation_policy", offer == null ? null : policy(offer));
        answer.put("status", offer == null ? 0 : 1);
        return answer;
    }

    /** The room's cancellation rules for the search's dates, and what cancelling today costs. */
    private static JsonObject policy(Offer offer) {
        LocalDate freeUntil = offer.freeUntil();
        String percent = str(offer.room, "penalty_percent");
        String charge = percent + "% of the total (USD " + money(offer.penalty()) + ")";
        String text;
        if (freeUntil == null) {
            text = "100".equals(percent) ? "Non-refundable: " + charge + " is charged on cancellation."
                    : charge + " is charged on cancellation.";
        } else {
            text = "Free cancellation until " + freeUntil.format(APP_DATE) + " (" + offer.freeDays()
                    + " day(s) before check-in). From " + freeUntil.plusDays(1).format(APP_DATE)
                    + ", " + charge + " is charged.";
        }
        boolean free = freeUntil != null && !LocalDate.now().isAfter(freeUntil);
        JsonObject policy = new JsonObject();
        policy.addProperty("cancel_policy", text);
        policy.addProperty("payment_charge", money(free ? 0 : offer.penalty()));
        return policy;
    }

    // ---------------------------------------------------------------- cart and checkout

    private Object addToCart(Call call) {
        JsonObject req = call.json();
        Search search = searches.get(str(req, "search_id"));
        Offer offer = offers.get(str(req, "api_temp_id"));
        if (search == null || offer == null || offer.search != search
                || !search.sessionId.equals(str(req, "session_id"))
                || !str(offer.hotel, "code").equals(str(req, "hotel_code"))
                || !offer.bookingCode.equals(str(req, "booking_code"))) {
            return null;
        }
        String id = "H" + sequence.incrementAndGet();
        JsonObject item = new JsonObject();
        item.addProperty("cart_id", id);
        item.addProperty("parent_cart_id", "0");
        item.addProperty("referal_id", offer.apiTempId);
        item.addProperty("product_id", "2");
        item.addProperty("user_type", "guest");
        item.addProperty("user_id", "0");
        item.addProperty("session_id", search.sessionId);
        item.addProperty("site_currency", "USD");
        item.addProperty("total_cost", money(offer.total));
        item.add("bundle_search_id", null);
        item.addProperty("ip_address", call.exchange.getRemoteAddress().getAddress().getHostAddress());
        item.addProperty("timestamp", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        item.addProperty("product_name", "Hotel");
        item.addProperty("status", "PENDING");
        item.addProperty("chart_color", str(offer.hotel, "colour"));
        item.addProperty("chart_name", str(offer.hotel, "name"));
        JsonArray items = new JsonArray();
        items.add(item);
        JsonArray global = new JsonArray();
        global.add(id);
        JsonObject cart = new JsonObject();
        cart.addProperty("session_id_c", search.sessionId);
        cart.add("book_temp_data", items);
        cart.add("cart_global", global);
        cart.addProperty("cart_global_id", id);
        cart.addProperty("session_id_c_v", search.sessionId);
        cart.addProperty("user_logs_status", "0");
        cart.addProperty("search_id", search.id);
        cart.addProperty("search_module", "hotel");
        cartOffers.put(id, offer);
        server.carts.put(id, cart);

        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("status", "1");
        answer.put("C_URL", server.baseUrl() + "/cart/" + id);
        return answer;
    }

    private Object checkout(Call call) {
        JsonObject req = call.json();
        String cid = str(req, "cid");
        Offer offer = cartOffers.get(cid);
        String error = null;
        List<String> adults = list(req, "first_name");
        List<String> adultLast = list(req, "last_name");
        List<String> children = list(req, "cfirst_name");
        List<String> childLast = list(req, "clast_name");
        if (offer == null) {
            error = "Unknown cart";
        } else if (checkedOut.contains(cid)) {
            error = "This cart is already checked out";
        } else if (!str(req, "search_id").isEmpty() && !str(req, "search_id").equals(offer.search.id)) {
            error = "The cart does not belong to this search";
        } else if (adults.size() != offer.search.adults || adultLast.size() != adults.size()) {
            error = "The room was searched for " + offer.search.adults + " adult(s)";
        } else if (children.size() != offer.search.children || childLast.size() != children.size()) {
            error = "The room was searched for " + offer.search.children + " child(ren)";
        } else if (blank(adults) || blank(adultLast) || blank(children) || blank(childLast)) {
            error = "Every guest needs a first and a last name";
        } else if (!str(req, "email").contains("@") || str(req, "mobile").isEmpty()
                || str(req, "billing_first_name").isEmpty()) {
            error = "Billing name, email and mobile are required";
        } else if (!str(req, "total").isEmpty() && Math.abs(amount(str(req, "total")) - offer.total) > 0.005) {
            error = "The total does not match the room's price of USD " + money(offer.total);
        } else if (!str(req, "paymentMode").matches("[123]")) {
            error = "Unknown payment mode";
        }
        Map<String, String> answer = new LinkedHashMap<>();
        if (error != null) {
            answer.put("status", "0");
            answer.put("message", error);
            return answer;
        }
        checkedOut.add(cid);
        String lead = adults.get(0).trim() + " " + adultLast.get(0).trim();
        JsonObject booking = new JsonObject();
        synchronized (server.hotelBookings) {
            String pnr = newPnr();
            booking.addProperty("pnr_no", pnr);
            booking.addProperty("parent_pnr_no", pnr);
            booking.addProperty("confirmation_no", "");
            booking.addProperty("encoded_pnr", ReservationsApi.encodePnr(pnr));
            booking.addProperty("booking_status", "HOLD");
            booking.addProperty("hotel_name", str(offer.hotel, "name"));
            booking.addProperty("address", str(offer.hotel, "address"));
            booking.addProperty("city", str(offer.search.city, "airport_city"));
            booking.addProperty("checkin", offer.search.checkin.toString());
            booking.addProperty("checkout", offer.search.checkout.toString());
            booking.addProperty("booking_date", LocalDate.now().toString());
            booking.addProperty("lead_pax", lead);
            booking.addProperty("total_amount", money(offer.total));
            booking.addProperty("currency", "USD");
            booking.addProperty("ratings", str(offer.hotel, "stars"));
            booking.addProperty("customer_email", str(req, "email"));
            booking.addProperty("customer_phone", str(req, "mobile").replaceAll("[^0-9]", ""));
            server.hotelBookings.add(booking);
        }
        String pnr = str(booking, "pnr_no");
        String pageId = "pay-" + pnr;
        server.pages.put(pageId, paymentPage(offer, pnr, lead, str(req, "paymentMode")));
        answer.put("status", "1");
        answer.put("GateURL", server.baseUrl() + "/page/" + pageId);
        return answer;
    }

    /** A PNR of "H" and six letters or digits that no flight or hotel booking has yet. */
    private String newPnr() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder pnr = new StringBuilder("H");
            for (int i = 0; i < 6; i++) {
                pnr.append(chars.charAt(random.nextInt(chars.length())));
            }
            if (!taken(server.hotelBookings, pnr.toString()) && !taken(server.flightBookings, pnr.toString())) {
                return pnr.toString();
            }
        }
    }

    private static boolean taken(List<JsonObject> bookings, String pnr) {
        synchronized (bookings) {
            for (JsonObject b : bookings) {
                if (pnr.equals(str(b, "pnr_no"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String paymentPage(Offer offer, String pnr, String lead, String mode) {
        String[] modes = {"Credit Card", "Mobile Account", "Salaam Bank"};
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Payment</title></head><body>"
                + "<h1>Payment</h1>"
                + "<p>Booking " + pnr + " is on hold, unpaid.</p>"
                + "<p>" + esc(str(offer.hotel, "name")) + ", " + esc(str(offer.room, "name")) + "<br>"
                + offer.search.checkin.format(APP_DATE) + " to " + offer.search.checkout.format(APP_DATE)
                + " (" + offer.search.nights + " night(s), " + offer.search.rooms.size() + " room(s))<br>"
                + "Lead guest: " + esc(lead) + "</p>"
                + "<p>Amount due: USD " + money(offer.total) + " by " + modes[Integer.parseInt(mode) - 1] + "</p>"
                + "<p>This is a stand-in of the billing service: it takes no payment.</p>"
                + "</body></html>";
    }

    // ---------------------------------------------------------------- images

    private Object image(Call call) throws IOException {
        String name = call.path.substring(call.path.lastIndexOf('/') + 1).replace(".png", "");
        JsonObject hotel = hotels.get(name.contains("-") ? name.substring(0, name.indexOf('-')) : name);
        if (hotel == null) {
            return null;
        }
        String colour = str(hotel, "colour");
        byte[] png = images.get(colour);
        if (png == null) {
            BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.decode(colour).getRGB();
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            images.put(colour, png);
        }
        return new Page("image/png", png);
    }

    private String imageUrl(String hotelCode, String roomCode) {
        return server.baseUrl() + "/hotel-image/" + hotelCode + (roomCode == null ? "" : "-" + roomCode) + ".png";
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject findCity(String name, String country) {
        for (JsonElement e : cities) {
            JsonObject city = e.getAsJsonObject();
            if (str(city, "airport_city").equalsIgnoreCase(name.trim())
                    && (country.isEmpty() || str(city, "country").equalsIgnoreCase(country.trim()))) {
                return city;
            }
        }
        return null;
    }

    private static LocalDate date(String text) {
        for (DateTimeFormatter format : DATE_INPUTS) {
            try {
                return LocalDate.parse(text.trim(), format);
            } catch (RuntimeException ignored) {
                // try the next format
            }
        }
        return null;
    }

    private static Offer lowest(List<Offer> list) {
        Offer low = list.get(0);
        for (Offer o : list) {
            if (o.total < low.total) {
                low = o;
            }
        }
        return low;
    }

    private static String summary(JsonObject hotel) {
        JsonArray description = hotel.getAsJsonArray("description");
        return description.size() == 0 ? "" : join(description.get(0).getAsJsonObject().getAsJsonArray("content"));
    }

    private static List<String> list(JsonObject o, String key) {
        List<String> values = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                values.add(e.isJsonNull() ? "" : e.getAsString());
            }
        }
        return values;
    }

    private static boolean blank(List<String> values) {
        for (String v : values) {
            if (v.trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static String join(JsonArray values) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : values) {
            sb.append(sb.length() == 0 ? "" : ", ").append(e.getAsString());
        }
        return sb.toString();
    }

    /** The number in an amount such as "$123.45". */
    private static double amount(String text) {
        try {
            return Double.parseDouble(text.replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
