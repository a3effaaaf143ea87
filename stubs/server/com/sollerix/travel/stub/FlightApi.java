/*
 * Stand-in for the travel API's flight search and the reference lists the flight screens load:
 * general/getAirlinelistMobile, general/get_flight_suggestions_Mobile, the iatageo.com IATA lookup
 * (/getCode/{lat}/{lon}), general/getStatesListMobile, general/getCitiesListMobile,
 * flight/searchMobile, flight/call_iternary_mobile and the airline logos (/n/common/air/ai/{code}.gif,
 * a plain square of one colour per airline). It works on the data files airlines.json,
 * airports.json (with coordinates and time zones), flights.json (the timetable with fares per
 * cabin, passenger shares, fees, payment modes and fare rules) and states.json (states and their
 * cities by ISO country code). The cart and the checkout of its searches are FlightBookingApi's.
 */
package com.sollerix.travel.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

final class FlightApi {

    /** The date forms the app sends: Util.changeDateFormat's "MMM dd,yyyy", the calendar's "M#d#yyyy". */
    private static final DateTimeFormatter[] REQUEST_DATES = {
            DateTimeFormatter.ofPattern("MMM d,yyyy", Locale.US),
            DateTimeFormatter.ofPattern("M'#'d'#'yyyy", Locale.US),
            DateTimeFormatter.ISO_LOCAL_DATE};
    /** Dates as the flight screens show them, in the app's own "MMM dd,yyyy" form. */
    private static final DateTimeFormatter SHOWN_DATE = DateTimeFormatter.ofPattern("MMM dd,yyyy", Locale.US);
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm", Locale.US);
    private static final long MIN_CONNECTION_MINUTES = 45;

    /** One flight of an itinerary with its local departure and arrival. */
    static final class Segment {
        String carrier;
        String number;
        String from;
        String to;
        ZonedDateTime departure;
        ZonedDateTime arrival;
    }

    /** One priced result of a search: one leg (one way) or two (round trip) of one airline. */
    static final class Offer {
        String id;
        String airline;
        String cabin;
        final List<List<Segment>> legs = new ArrayList<>();
        double base;
        double tax;
        JsonObject json;
    }

    static final class Search {
        String id;
        String session;
        String tripType;
        int adults;
        int children;
        int infants;
        JsonObject request;
        final List<Offer> offers = new ArrayList<>();
    }

    private final JsonArray airlines;
    private final JsonArray airports;
    final JsonObject timetable;
    private final JsonObject states;
    private final Map<String, JsonObject> airportByCode = new LinkedHashMap<>();
    private final Map<String, String> airlineNames = new LinkedHashMap<>();
    private final Map<String, Search> searches = new LinkedHashMap<>();
    private int lastId = 1000;

    private FlightApi() {
        airlines = StubServer.data("airlines.json").getAsJsonArray();
        airports = StubServer.data("airports.json").getAsJsonArray();
        timetable = StubServer.data("flights.json").getAsJsonObject();
        states = StubServer.data("states.json").getAsJsonObject();
        for (JsonElement e : airports) {
            airportByCode.put(str(e.getAsJsonObject(), "airport_code"), e.getAsJsonObject());
        }
        for (JsonElement e : airlines) {
            airlineNames.put(str(e.getAsJsonObject(), "airline_code"), str(e.getAsJsonObject(), "airline_name"));
        }
    }

    static void install(StubServer server) {
        FlightApi api = new FlightApi();
        server.route("GET", "/general/getAirlinelistMobile", travel(call -> api.airlines));
        server.route("GET", "/general/get_flight_suggestions_Mobile", travel(call -> api.airports));
        server.route("GET", "/getCode/", api::nearestAirport);
        server.route("POST", "/general/getStatesListMobile", travel(api::states));
        server.route("POST", "/general/getCitiesListMobile", travel(api::cities));
        server.route("POST", "/flight/searchMobile", travel(api::search));
        server.route("POST", "/flight/call_iternary_mobile", travel(api::fareRules));
        server.route("GET", "/n/common/air/ai/", FlightApi::logo);
        FlightBookingApi.install(server, api);
    }

    /** A travel API route: its calls carry the headers of Util.getHeader() (the IATA lookup sends none). */
    static StubServer.Route travel(StubServer.Route route) {
        return call -> {
            SignInApi.checkHeaders(call);
            return route.answer(call);
        };
    }

    synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    synchronized Search findSearch(String id) {
        return searches.get(id);
    }

    JsonObject airport(String code) {
        return airportByCode.get(code);
    }

    // ---- reference lists ----

    /** GET /n/common/air/ai/{code}.gif: a placeholder logo, a small square in the airline's own colour. */
    private static Object logo(StubServer.Call call) throws IOException {
        String code = call.path.substring(call.path.lastIndexOf('/') + 1).replace(".gif", "");
        BufferedImage image = new BufferedImage(24, 24, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((code.hashCode() & 0xFFFF) / 65536f, 0.7f, 0.75f));
        g.fillRect(0, 0, 24, 24);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "gif", out);
        return new StubServer.Page("image/gif", out.toByteArray());
    }

    /** GET /getCode/{lat}/{lon}: the airport nearest to the point, by great-circle distance. */
    private Object nearestAirport(StubServer.Call call) {
        String[] parts = call.path.substring("/getCode/".length()).split("/");
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(parts[0]);
            lon = Double.parseDouble(parts[1]);
        } catch (RuntimeException e) {
            return null;
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject airport : airportByCode.values()) {
            double d = kilometres(lat, lon, airport.get("lat").getAsDouble(), airport.get("lon").getAsDouble());
            if (d < best) {
                best = d;
                nearest = airport;
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("IATA", str(nearest, "airport_code"));
        answer.put("name", str(nearest, "airport_name"));
        answer.put("city", str(nearest, "airport_city"));
        answer.put("distance_km", Math.round(best));
        return answer;
    }

    private static double kilometres(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(a));
    }

    /** POST general/getStatesListMobile {"country_code": ISO}: the country's states. */
    private Object states(StubServer.Call call) {
        String country = str(call.json(), "country_code").toUpperCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        if (states.has(country)) {
            for (JsonElement e : states.getAsJsonArray(country)) {
                JsonObject state = new JsonObject();
                state.addProperty("id", str(e.getAsJsonObject(), "id"));
                state.addProperty("name", str(e.getAsJsonObject(), "name"));
                state.addProperty("country_code", country);
                list.add(state);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("country_id", country);
        answer.add("states", list);
        return answer;
    }

    /** POST general/getCitiesListMobile {"state_id"}: the state's cities. */
    private Object cities(StubServer.Call call) {
        String stateId = str(call.json(), "state_id");
        JsonObject answer = new JsonObject();
        answer.addProperty("state_id", stateId);
        answer.addProperty("country_id", "");
        JsonArray list = new JsonArray();
        for (String country : states.keySet()) {
            for (JsonElement e : states.getAsJsonArray(country)) {
                if (!stateId.equals(str(e.getAsJsonObject(), "id"))) {
                    continue;
                }
                answer.addProperty("country_id", country);
                int n = 0;
                for (JsonElement name : e.getAsJsonObject().getAsJsonArray("cities")) {
                    JsonObject city = new JsonObject();
                    city.addProperty("id", stateId + "-" + (++n));
                    city.addProperty("name", name.getAsString());
                    city.addProperty("state_id", stateId);
                    list.add(city);
                }
            }
        }
        answer.add("cities", list);
        return answer;
    }

    // ---- search ----

    /** POST flight/searchMobile (SearchRequest): the timetable's flights for the request, priced. */
    private synchronized Object search(StubServer.Call call) {
        JsonObject q = call.json();
        Search search = new Search();
        search.id = nextId();
        search.session = UUID.randomUUID().toString().replace("-", "");
        search.tripType = str(q, "trip_type").isEmpty() ? "oneway" : str(q, "trip_type");
        search.adults = count(q, "adult");
        search.children = count(q, "child");
        search.infants = count(q, "infant");
        String from = str(q, "from").toUpperCase(Locale.ROOT);
        String to = str(q, "to").toUpperCase(Locale.ROOT);
        String airline = str(q, "preferred_airlines");
        String cabin = str(q, "class");
        boolean round = "round".equalsIgnoreCase(search.tripType);
        LocalDate departure = parseDate(str(q, "departure"));
        LocalDate back = round ? parseDate(str(q, "return")) : null;

        boolean valid = departure != null && (!round || (back != null && !back.isBefore(departure)))
                && search.adults >= 1 && search.infants <= search.adults && !from.equals(to);
        List<Offer> offers = new ArrayList<>();
        if (valid) {
            for (JsonElement e : timetable.getAsJsonArray("flights")) {
                JsonObject entry = e.getAsJsonObject();
                String code = str(entry, "airline");
                if (!airline.isEmpty() && !"All".equalsIgnoreCase(airline) && !airline.equalsIgnoreCase(code)) {
                    continue;
                }
                String fareClass = fareClass(entry, cabin);
                if (fareClass == null) {
                    continue;
                }
                for (String direction : new String[]{"out", "back"}) {
                    List<Segment> outbound = itinerary(entry, direction, from, to, departure);
                    if (outbound == null) {
                        continue;
                    }
                    if (!round) {
                        offers.add(offer(search, code, fareClass, entry.getAsJsonObject("fares").get(fareClass).getAsDouble(),
                                entry.get("tax").getAsDouble(), outbound));
                        continue;
                    }
                    // A return leg of the same airline in the same cabin, from any entry.
                    for (JsonElement r : timetable.getAsJsonArray("flights")) {
                        JsonObject other = r.getAsJsonObject();
                        if (!code.equals(str(other, "airline")) || !other.getAsJsonObject("fares").has(fareClass)) {
                            continue;
                        }
                        for (String otherDirection : new String[]{"out", "back"}) {
                            List<Segment> inbound = itinerary(other, otherDirection, to, from, back);
                            if (inbound != null && inbound.get(0).departure.isAfter(outbound.get(outbound.size() - 1).arrival)) {
                                Offer offer = offer(search, code, fareClass,
                                        entry.getAsJsonObject("fares").get(fareClass).getAsDouble()
                                                + other.getAsJsonObject("fares").get(fareClass).getAsDouble(),
                                        entry.get("tax").getAsDouble() + other.get("tax").getAsDouble(), outbound);
                                offer.legs.add(inbound);
                                offers.add(offer);
                            }
                        }
                    }
                }
            }
        }
        offers.sort(Comparator.comparingDouble((Offer o) -> o.base + o.tax)
                .thenComparing(o -> o.legs.get(0).get(0).departure.toInstant()));

        JsonArray results = new JsonArray();
        Map<String, Double> lowest = new LinkedHashMap<>();
        List<String> connections = new ArrayList<>();
        for (Offer offer : offers) {
            offer.id = nextId();
            offer.json = offerJson(search, offer);
            search.offers.add(offer);
            results.add(offer.json);
            lowest.merge(offer.airline, offer.base + offer.tax, Math::min);
            for (List<Segment> leg : offer.legs) {
                for (int i = 1; i < leg.size(); i++) {
                    if (!connections.contains(leg.get(i).from)) {
                        connections.add(leg.get(i).from);
                    }
                }
            }
        }
        JsonArray airlineData = new JsonArray();
        for (Map.Entry<String, Double> e : lowest.entrySet()) {
            JsonObject datum = new JsonObject();
            datum.addProperty("airline", airlineName(e.getKey()));
            datum.addProperty("airline_code", e.getKey());
            datum.addProperty("min_rate", money(e.getValue()));
            airlineData.add(datum);
        }
        JsonArray connectionFilter = new JsonArray();
        for (String code : connections) {
            JsonObject c = new JsonObject();
            c.addProperty("airport_code", code);
            connectionFilter.add(c);
        }

        JsonObject request = new JsonObject();
        request.addProperty("type", search.tripType);
        request.addProperty("origin", from);
        request.addProperty("destination", to);
        request.addProperty("depart_date", str(q, "departure"));
        request.addProperty("return_date", round ? str(q, "return") : "");
        request.addProperty("ADT", String.valueOf(search.adults));
        request.addProperty("CHD", String.valueOf(search.children));
        request.addProperty("INF", String.valueOf(search.infants));
        request.addProperty("class", cabin);
        request.addProperty("preferred_airline", airline.isEmpty() ? "All" : airline);
        request.addProperty("is_domestic", airportByCode.containsKey(from) && airportByCode.containsKey(to)
                && str(airportByCode.get(from), "country_code").equals(str(airportByCode.get(to), "country_code")) ? 1 : 0);
        request.addProperty("search_id", Integer.parseInt(search.id));
        search.request = request;
        searches.put(search.id, search);

        JsonObject answer = new JsonObject();
        answer.addProperty("flight_count", String.valueOf(results.size()));
        answer.add("flight_result", results);
        answer.add("request", request);
        answer.add("airline_data", airlineData);
        answer.add("connecting_airports_filter", connectionFilter);
        answer.add("paxFareProduct", null);
        answer.addProperty("session_data", search.session);
        return answer;
    }

    /** The entry's fare class for the asked cabin; no preference takes its cheapest class. */
    private static String fareClass(JsonObject entry, String cabin) {
        JsonObject fares = entry.getAsJsonObject("fares");
        if (!cabin.isEmpty()) {
            for (String name : fares.keySet()) {
                if (name.equalsIgnoreCase(cabin)) {
                    return name;
                }
            }
            return null;
        }
        String cheapest = null;
        for (String name : fares.keySet()) {
            if (cheapest == null || fares.get(name).getAsDouble() < fares.get(cheapest).getAsDouble()) {
                cheapest = name;
            }
        }
        return cheapest;
    }

    /**
     * The entry's leg in the direction when it flies from → to with its first flight leaving on the
     * date's weekday, its flights timed in their airports' zones; each later flight takes its first
     * departure after the connection time. Null when it doesn't match.
     */
    private List<Segment> itinerary(JsonObject entry, String direction, String from, String to, LocalDate date) {
        JsonObject leg = entry.getAsJsonObject(direction);
        JsonArray flights = leg.getAsJsonArray("segments");
        JsonObject first = flights.get(0).getAsJsonObject();
        JsonObject last = flights.get(flights.size() - 1).getAsJsonObject();
        if (!from.equals(str(first, "from")) || !to.equals(str(last, "to"))
                || str(leg, "days").indexOf((char) ('0' + date.getDayOfWeek().getValue())) < 0) {
            return null;
        }
        List<Segment> segments = new ArrayList<>();
        ZonedDateTime previousArrival = null;
        for (JsonElement e : flights) {
            JsonObject f = e.getAsJsonObject();
            Segment s = new Segment();
            s.carrier = str(entry, "airline");
            s.number = str(f, "flight");
            s.from = str(f, "from");
            s.to = str(f, "to");
            LocalTime time = LocalTime.parse(str(f, "dep"), TIME);
            if (previousArrival == null) {
                s.departure = ZonedDateTime.of(date, time, zone(s.from));
            } else {
                ZonedDateTime earliest = previousArrival.plusMinutes(MIN_CONNECTION_MINUTES).withZoneSameInstant(zone(s.from));
                s.departure = ZonedDateTime.of(earliest.toLocalDate(), time, zone(s.from));
                if (s.departure.isBefore(earliest)) {
                    s.departure = s.departure.plusDays(1);
                }
            }
            s.arrival = s.departure.plusMinutes(f.get("mins").getAsLong()).withZoneSameInstant(zone(s.to));
            previousArrival = s.arrival;
            segments.add(s);
        }
        return segments;
    }

    /** An offer priced for the search's passengers: children and infants pay their share, infants no tax. */
    private Offer offer(Search search, String airline, String cabin, double fare, double tax, List<Segment> outbound) {
        JsonObject shares = timetable.getAsJsonObject("passenger_shares");
        Offer offer = new Offer();
        offer.airline = airline;
        offer.cabin = cabin;
        offer.legs.add(outbound);
        offer.base = cents(search.adults * fare * shares.get("adult").getAsDouble())
                + cents(search.children * fare * shares.get("child").getAsDouble())
                + cents(search.infants * fare * shares.get("infant").getAsDouble());
        offer.tax = cents((search.adults + search.children) * tax);
        return offer;
    }

    private JsonObject offerJson(Search search, Offer offer) {
        JsonObject json = new JsonObject();
        json.addProperty("flight_id", offer.id);
        json.addProperty("session_id", search.session);
        json.addProperty("airline", airlineName(offer.airline));
        json.addProperty("amount", money(offer.base + offer.tax));
        json.addProperty("currency", str(timetable, "currency"));
        JsonArray summary = new JsonArray();
        JsonArray details = new JsonArray();
        for (List<Segment> leg : offer.legs) {
            Segment first = leg.get(0);
            Segment last = leg.get(leg.size() - 1);
            JsonObject s = new JsonObject();
            s.addProperty("origin", first.from);
            s.addProperty("destination", last.to);
            s.addProperty("departure_date", SHOWN_DATE.format(first.departure));
            s.addProperty("departure_time", TIME.format(first.departure));
            s.addProperty("arrival_date", SHOWN_DATE.format(last.arrival));
            s.addProperty("arrival_time", TIME.format(last.arrival));
            s.addProperty("final_duration", duration(first.departure, last.arrival));
            s.addProperty("stop", leg.size() - 1);
            s.addProperty("flight_number", first.carrier + " " + first.number);
            s.addProperty("marketing_carrier", first.carrier);
            s.addProperty("airline_name", airlineName(first.carrier));
            s.addProperty("cabin", offer.cabin);
            summary.add(s);
            JsonArray segments = new JsonArray();
            for (Segment seg : leg) {
                JsonObject d = new JsonObject();
                d.addProperty("origin", seg.from);
                d.addProperty("destination", seg.to);
                d.addProperty("departure_date", SHOWN_DATE.format(seg.departure));
                d.addProperty("departure_time", TIME.format(seg.departure));
                d.addProperty("arrival_date", SHOWN_DATE.format(seg.arrival));
                d.addProperty("arrival_time", TIME.format(seg.arrival));
                d.addProperty("flight_number", seg.carrier + " " + seg.number);
                d.addProperty("marketing_carrier", seg.carrier);
                d.addProperty("duration", duration(seg.departure, seg.arrival));
                segments.add(d);
            }
            details.add(segments);
        }
        json.add("summary", summary);
        json.add("details", details);
        return json;
    }

    // ---- fare rules ----

    /** POST flight/call_iternary_mobile {"flight_id"}: the fare rules of the flight's class, per leg. */
    private synchronized Object fareRules(StubServer.Call call) {
        Offer offer = findOffer(str(call.json(), "flight_id"));
        JsonObject details = new JsonObject();
        JsonArray legs = new JsonArray();
        if (offer == null) {
            details.addProperty("0", "No fare rules found for this flight.");
        } else {
            JsonObject rule = timetable.getAsJsonObject("rules").getAsJsonObject(offer.cabin);
            String currency = str(timetable, "currency");
            double change = rule.get("change_fee").getAsDouble();
            double cancel = rule.get("cancel_fee").getAsDouble();
            details.addProperty("0", airlineName(offer.airline) + ", " + offer.cabin + " fare");
            for (List<Segment> leg : offer.legs) {
                JsonArray lines = new JsonArray();
                StringBuilder route = new StringBuilder(leg.get(0).from);
                StringBuilder numbers = new StringBuilder();
                for (Segment s : leg) {
                    route.append(" - ").append(s.to);
                    numbers.append(numbers.length() == 0 ? "" : ", ").append(s.carrier).append(' ').append(s.number);
                }
                lines.add(route + " (" + numbers + "), " + offer.cabin);
                lines.add(change == 0 ? "Changes: free of charge before departure."
                        : "Changes: " + currency + " " + money(change) + " per passenger before departure; not permitted after departure.");
                lines.add(cancel == 0 ? "Cancellation: full refund before departure."
                        : "Cancellation: " + currency + " " + money(cancel) + " per passenger before departure; no refund after departure.");
                lines.add("Baggage: " + str(rule, "baggage") + ".");
                legs.add(lines);
            }
        }
        details.add("fare_ruleResult1", legs);
        JsonObject answer = new JsonObject();
        answer.add("fare_rule_details", details);
        return answer;
    }

    synchronized Offer findOffer(String flightId) {
        for (Search search : searches.values()) {
            for (Offer offer : search.offers) {
                if (offer.id.equals(flightId)) {
                    return offer;
                }
            }
        }
        return null;
    }

    // ---- helpers ----

    private ZoneId zone(String airport) {
        return ZoneId.of(str(airportByCode.get(airport), "tz"));
    }

    String airlineName(String code) {
        return airlineNames.getOrDefault(code, code);
    }

    private static LocalDate parseDate(String s) {
        for (DateTimeFormatter f : REQUEST_DATES) {
            try {
                return LocalDate.parse(s.trim(), f);
            } catch (DateTimeParseException e) {
                // try the next form
            }
        }
        return null;
    }

    static String duration(ZonedDateTime from, ZonedDateTime to) {
        long minutes = Duration.between(from, to).toMinutes();
        return String.format(Locale.US, "%dh %02dm", minutes / 60, minutes % 60);
    }

    private static int count(JsonObject q, String key) {
        try {
            return Integer.parseInt(str(q, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    static String str(JsonObject o, String key) {
        return o == null ? "" : text(o.get(key));
    }
}
