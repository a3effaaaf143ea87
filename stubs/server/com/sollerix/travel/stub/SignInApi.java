/*
 * Stand-in for the sign-in side of the app's servers: the travel API's country list with dial
 * codes (general/getMobilephonecode), the mobile-money proxy's number check and one-time codes
 * (verifyMobileNumber, requestVerificationCode, resendVerifyCode, authenticateDevice; the SMS it
 * would send is printed on the console), and the subscriber and device API (login, device
 * enrolment, the device check, subscriber info). It works on stubs/data/phone-codes.json and
 * stubs/data/subscribers.json and keeps codes, devices and login sessions in memory.
 */
package com.sollerix.travel.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SignInApi {

    static final String OK = "2001";
    static final String UNKNOWN_NUMBER = "4004";
    static final String NOT_ALLOWED = "4003";
    static final String WRONG_CODE = "4010";
    static final String NO_CODE = "4011";
    /** The replyCode of the subscriber and device API for a call made without a login session. */
    static final int SESSION_OUT = 7005;

    private static final class Subscriber {
        String mobile;
        String subscriberId;
        String firstName;
        String lastName;
        String email;
        boolean registered;
        boolean enabled;
        boolean activated;
        /** Devices that passed the one-time code (and those of the data). */
        Set<String> devices = new LinkedHashSet<>();
        /** Devices enrolled for calls (the data's devices, and each one enrolDevice records). */
        final Set<String> enrolled = new LinkedHashSet<>();
    }

    private final Map<String, Subscriber> subscribers = new LinkedHashMap<>();
    /** The one-time code last issued to each number. */
    private final Map<String, String> codes = new HashMap<>();
    /** The numbers of the logged-in subscribers. */
    private final Set<String> sessions = new HashSet<>();
    private final SecureRandom random = new SecureRandom();

    private SignInApi() {
    }

    static void install(StubServer server) {
        SignInApi api = new SignInApi();
        for (JsonElement e : StubServer.data("subscribers.json").getAsJsonArray()) {
            Subscriber s = StubServer.GSON.fromJson(e, Subscriber.class);
            s.enrolled.addAll(s.devices);
            api.subscribers.put(s.mobile, s);
        }
        List<JsonElement> countries = new ArrayList<>();
        StubServer.data("phone-codes.json").getAsJsonArray().forEach(countries::add);
        countries.sort(Comparator.comparing(c -> str(c.getAsJsonObject(), "name")));

        server.route("GET", "/general/getMobilephonecode", call -> {
            checkHeaders(call);
            return countries;
        });
        server.route("POST", "/verifyMobileNumber", call -> api.verifyMobileNumber(call.json()));
        server.route("POST", "/requestVerificationCode", call -> api.sendCode(token(call), false));
        server.route("POST", "/resendVerifyCode", call -> api.sendCode(token(call), true));
        server.route("POST", "/authenticateDevice", call -> api.authenticateDevice(token(call)));
        server.route("POST", "/subscriber/login", call -> api.login(call.json()));
        server.route("POST", "/device/enroll", call -> api.enroll(call.json()));
        server.route("GET", "/device/authorize", call -> api.deviceAuthorized(call.query));
        server.route("GET", "/subscriber/info", call -> api.subscriberInfo(call.query.getOrDefault("subscriptionId", "")));
    }

    /** The travel API's calls carry the username, Password and Key headers of Util.getHeader(). */
    static void checkHeaders(StubServer.Call call) {
        for (String name : new String[]{"username", "Password", "Key"}) {
            String value = call.header(name);
            if (value == null || value.isEmpty()) {
                throw new SecurityException("missing header " + name);
            }
        }
    }

    /** A member of a JSON object as text ("" when it is absent or null). */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The ServerRequest that a Volley call of the proxy sends as the string {"token": "..."}. */
    private static JsonObject token(StubServer.Call call) {
        return JsonParser.parseString(str(call.json(), "token")).getAsJsonObject();
    }

    private static JsonObject attributes(JsonObject request) {
        JsonObject info = request.getAsJsonObject("serviceInfo");
        JsonObject attributes = info == null ? null : info.getAsJsonObject("requestAttributes");
        return attributes == null ? new JsonObject() : attributes;
    }

    private static String digits(String s) {
        return s.replaceAll("[^0-9]", "");
    }

    /** The proxy's reply: the request's envelope with a result code and message. */
    private static JsonObject reply(JsonObject request, String resultCode, String message) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("resultCode", resultCode);
        attributes.addProperty("replyMessage", message);
        JsonObject info = new JsonObject();
        JsonObject asked = request.getAsJsonObject("serviceInfo");
        info.addProperty("serviceName", str(asked, "serviceName"));
        info.addProperty("serviceCode", str(asked, "serviceCode"));
        info.add("responseAttributes", attributes);
        JsonObject reply = new JsonObject();
        reply.addProperty("schemaVersion", "1.0");
        reply.addProperty("requestId", str(request, "requestId"));
        reply.addProperty("timestamp", Long.toString(System.currentTimeMillis()));
        reply.add("systemInfo", new JsonObject());
        reply.add("serviceInfo", info);
        return reply;
    }

    private synchronized JsonObject verifyMobileNumber(JsonObject request) {
        JsonObject attributes = attributes(request);
        String mobile = digits(str(attributes, "mobileNumber"));
        Subscriber s = subscribers.get(mobile);
        if (s == null) {
            return reply(request, UNKNOWN_NUMBER, "The number " + mobile + " has no Paylink account.");
        }
        JsonObject reply = reply(request, OK, "Mobile number verified");
        JsonObject flags = new JsonObject();
        flags.addProperty("isSubscriberRegistred", s.registered);
        flags.addProperty("isWaafiEnabled", s.enabled);
        flags.addProperty("isDeviceVerified", s.devices.contains(str(attributes, "deviceId")));
        flags.addProperty("isSubscriberActivated", s.activated ? "1" : "0");
        reply.getAsJsonObject("serviceInfo").getAsJsonObject("responseAttributes").add("verifyMobileNumber", flags);
        return reply;
    }

    /** Issues a new six-digit code for a registered, enabled number and "sends" it by SMS. */
    private synchronized JsonObject sendCode(JsonObject request, boolean again) {
        String mobile = digits(str(attributes(request), "mobileNumber"));
        Subscriber s = subscribers.get(mobile);
        if (s == null) {
            return reply(request, UNKNOWN_NUMBER, "The number " + mobile + " has no Paylink account.");
        }
        if (!s.registered || !s.enabled) {
            return reply(request, NOT_ALLOWED, "The account of " + mobile + " is "
                    + (s.registered ? "disabled" : "not registered") + "; no code can be sent.");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": Your verification code is " + code);
        return reply(request, OK, again ? "A new verification code was sent to " + mobile + "."
                : "A verification code was sent to " + mobile + ".");
    }

    /** Checks the code last issued to the number; a right one verifies the device. */
    private synchronized JsonObject authenticateDevice(JsonObject request) {
        JsonObject attributes = attributes(request);
        String mobile = digits(str(attributes, "mobileNumber"));
        Subscriber s = subscribers.get(mobile);
        if (s == null) {
            return reply(request, UNKNOWN_NUMBER, "The number " + mobile + " has no Paylink account.");
        }
        String issued = codes.get(mobile);
        if (issued == null) {
            return reply(request, NO_CODE, "No verification code was requested for " + mobile + ".");
        }
        if (!issued.equals(str(attributes, "otpCode").trim())) {
            return reply(request, WRONG_CODE, "The verification code is not correct.");
        }
        codes.remove(mobile);
        s.devices.add(str(attributes, "deviceId"));
        return reply(request, OK, "Your device is verified.");
    }

    /** The subscriber and device API's error answer. */
    private static JsonObject error(String message, Integer replyCode) {
        JsonObject reply = new JsonObject();
        if (replyCode != null) {
            reply.addProperty("replyCode", replyCode);
        }
        reply.add("payload", JsonNull.INSTANCE);
        reply.addProperty("error", message);
        return reply;
    }

    private static JsonObject success(JsonObject payload) {
        JsonObject reply = new JsonObject();
        reply.add("payload", payload);
        reply.add("error", JsonNull.INSTANCE);
        return reply;
    }

    /** A registered subscriber logs in; the session lasts while the server runs. */
    private synchronized JsonObject login(JsonObject body) {
        JsonObject payload = body.getAsJsonObject("payload");
        String mobile = digits(str(payload, "subscriptionId"));
        Subscriber s = subscribers.get(mobile);
        if (s == null || !s.registered) {
            return error("Subscriber " + mobile + " is not registered.", null);
        }
        sessions.add(mobile);
        JsonObject answer = new JsonObject();
        answer.addProperty("replyMessage", "Welcome " + s.firstName + " " + s.lastName);
        answer.addProperty("isCustomerExist", 1);
        answer.addProperty("isSubscriberExist", 1);
        answer.addProperty("isSubscriberCallingAccountExist", 0);
        answer.addProperty("isChatUserExist", 0);
        return success(answer);
    }

    private JsonObject sessionOut() {
        return error("Session expired; please log in.", SESSION_OUT);
    }

    /** Records the device for the subscriber; needs the subscriber logged in. */
    private synchronized JsonObject enroll(JsonObject body) {
        String mobile = digits(str(body, "subscriptionId"));
        String device = str(body, "deviceId");
        Subscriber s = subscribers.get(mobile);
        if (s == null || !s.registered) {
            return error("Subscriber " + mobile + " is not registered.", null);
        }
        if (!sessions.contains(mobile)) {
            return sessionOut();
        }
        s.enrolled.add(device);
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "Device " + device + " is enrolled for " + mobile
                + (body.has("smsActivationCode") ? " with its activation code." : "."));
        return success(answer);
    }

    /** Whether the device is enrolled for the number: isDeviceIdMatched 1 or 0. */
    private synchronized JsonObject deviceAuthorized(Map<String, String> query) {
        String mobile = digits(query.getOrDefault("subscriptionId", ""));
        String device = query.getOrDefault("deviceId", "");
        Subscriber s = subscribers.get(mobile);
        if (s == null || !s.registered) {
            return error("Subscriber " + mobile + " is not registered.", null);
        }
        if (!sessions.contains(mobile)) {
            return sessionOut();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("isDeviceIdMatched", s.enrolled.contains(device) ? 1 : 0);
        return success(answer);
    }

    /** The subscriber's record, to a logged-in subscriber. */
    private synchronized JsonObject subscriberInfo(String subscriptionId) {
        String mobile = digits(subscriptionId);
        Subscriber s = subscribers.get(mobile);
        if (s == null || !s.registered) {
            return error("Subscriber " + mobile + " is not registered.", null);
        }
        if (!sessions.contains(mobile)) {
            return sessionOut();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("SUBSCRIBERID", s.subscriberId);
        answer.addProperty("SUBSCRIPTIONID", s.mobile);
        answer.addProperty("USERNAME", s.mobile);
        answer.addProperty("contactNo", s.mobile);
        answer.addProperty("email", s.email);
        answer.addProperty("firstName", s.firstName);
        answer.addProperty("lastName", s.lastName);
        answer.addProperty("customerName", s.firstName + " " + s.lastName);
        answer.addProperty("IsActivated", s.activated ? "1" : "0");
        return success(answer);
    }
}
