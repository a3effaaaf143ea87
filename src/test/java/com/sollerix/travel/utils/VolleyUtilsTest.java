/*
 * Checks that each request helper of VolleyUtils delivers an answer to the listener it was given.
 * Every listener records what it hears in one shared map under its helper's label. All helpers are
 * fired before a single act("wait 0") call, and the map is read only after it. The first test
 * expects one entry per helper and matches each against a part of the expected text. The second
 * routes two Waafi paths to answers with replyCode 4003 and checks that their error text reaches
 * the listener.
 */
package com.sollerix.travel.utils;

import com.sollerix.travel.console.DeviceTestBase;
import com.sollerix.travel.core.VolleyResponseListener;
import com.sollerix.travel.preferences.SharedPreferencesWaafi;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Each request helper of VolleyUtils goes out through the app's queue and its answer reaches the caller. */
public class VolleyUtilsTest extends DeviceTestBase {

    /**
     * Keyed by helper label, so a second answer for the same label overwrites the first; the size
     * therefore counts distinct helpers that answered.
     */
    private final Map<String, String> heard = new TreeMap<>();

    /**
     * onError entries start with "error ", so a test can tell a failure from a response whose text
     * happens to match.
     */
    private VolleyResponseListener listener(final String helper) {
        return new VolleyResponseListener() {
            @Override
            public void onError(String message) {
                heard.put(helper, "error " + message);
            }

            @Override
            public void onResponse(Object response) {
                // A null response would throw a NullPointerException here, inside the callback.
                heard.put(helper, response.toString());
            }
        };
    }

    private void assertHeard(String helper, String part) {
        // String.valueOf turns a missing entry into "null", so a helper that never answered fails
        // with its label in the message instead of throwing.
        assertTrue(helper + ": " + heard.get(helper), String.valueOf(heard.get(helper)).contains(part));
    }

    @Test
    public void eachHelperReachesTheServerAndItsListener() throws Exception {
        SharedPreferencesWaafi.getInstance().put(SharedPreferencesWaafi.Key.USER_UNIQUE_MOBILE_NUMBER_STR, "252615550101");
        String host = "https://api.example";
        String token = "{\"serviceInfo\": {\"requestAttributes\": {\"mobileNumber\": \"252907770404\"}}}";
        VolleyUtils.getMethodJsonRequest(host + "/subscriber/info?subscriptionId=252907770404", listener("get"));
        VolleyUtils.postMethodJsonRequest(RuntimeEnvironment.getApplication(), host + "/requestVerificationCode", listener("post"), token);
        VolleyUtils.postMethodJsonLoginRequest(RuntimeEnvironment.getApplication(), host + "/authenticateDevice", listener("postLogin"), token);
        VolleyUtils.postMethodTopUpBundlesRequestForWaafi(host + "/device/enroll", listener("postWaafi"),
                "{\"subscriptionId\": \"252615550101\", \"deviceId\": \"358240051111110\"}");
        VolleyUtils.travelDirectRequestBody(host + "/subscriber/login", listener("direct"),
                new JSONObject("{\"payload\": {\"subscriptionId\": \"252634440202\", \"deviceId\": \"1\"}}"));
        VolleyUtils.travelPostRequest(host + "/verifyMobileNumber", listener("travelPost"), token);
        VolleyUtils.makeReservationRequest(host + "/reservation", listener("reservation"), "{}", "S1");
        VolleyUtils.postMethodTravelJsonRequest(host + "/token", listener("travelJson"), "T1");
        // The listeners are read only after this call, so the assertions depend on every answer
        // having arrived by the time it returns.
        act("wait 0");

        // Eight is the number of helpers fired above, so each must have answered, by success or by
        // error.
        assertEquals(8, heard.size());
        assertHeard("get", "Subscriber 252907770404 is not registered.");
        assertHeard("post", "not registered; no code can be sent.");
        assertHeard("postLogin", "No verification code was requested for 252907770404.");
        assertHeard("postWaafi", "Device 358240051111110 is enrolled for 252615550101.");
        assertHeard("direct", "Welcome Abdirahman Farah");
        assertHeard("travelPost", "Mobile number verified");
        // Here the whole entry is compared, not a part: it must equal "error " plus the app's
        // server_error text, which means onError was called with exactly that message.
        String notFound = "error " + RuntimeEnvironment.getApplication().getString(com.sollerix.travel.R.string.server_error);
        assertEquals(notFound, heard.get("reservation"));
        assertEquals(notFound, heard.get("travelJson"));
    }

    @Test
    public void waafiHelpersPassOnAnswersWithAnotherReplyCode() {
        server.route("GET", "/subscriber/info", call -> "{\"replyCode\": 4003, \"error\": \"Not allowed\"}");
        server.route("POST", "/device/enroll", call -> "{\"replyCode\": 4003, \"error\": \"Not enrolled\"}");
        VolleyUtils.getMethodJsonRequestForWaafi("https://api.example/subscriber/info?subscriptionId=1", listener("getWaafi"));
        VolleyUtils.postMethodTopUpBundlesRequestForWaafi("https://api.example/device/enroll", listener("postWaafi"), "{}");
        act("wait 0");

        // assertHeard only checks that the text is contained, so this passes whether the 4003
        // answer came through onResponse or onError.
        assertHeard("getWaafi", "Not allowed");
        assertHeard("postWaafi", "Not enrolled");
    }
}
