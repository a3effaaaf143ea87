package com.sollerix.travel.core;

import com.sollerix.travel.console.DeviceTestBase;
import com.sollerix.travel.preferences.SharedPreferencesWaafi;
import com.sollerix.travel.preferences.SharedPreferencesWaafi.Key;
import com.sollerix.travel.utils.VolleyUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the dashboard's start rests on: the ENROLLED short-cut, and a login then a retry on "session out". */
public class SessionRulesTest extends DeviceTestBase {

    private final List<Object> heard = new ArrayList<>();

    /** Lets the app's requests and their answers run out. */
    private void settle() {
        act("wait 0");
    }

    @Test
    public void enrolledShortCutAndLoginOnSessionOut() {
        // Nobody has logged in on this class's server with these numbers.
        SharedPreferencesWaafi prefs = SharedPreferencesWaafi.getInstance();
        prefs.put(Key.USER_UNIQUE_MOBILE_NUMBER_STR, "252634440202");
        prefs.put(Key.ENROLLED, true);
        DeviceEnroller.enrollDevice(null, heard::add, null);
        settle();
        assertTrue(heard.isEmpty());
        // The check is answered "session out", logs in, asks again: the short-cut enrolled nothing.
        DeviceEnroller.checkDeviceAuthorizeForCall(heard::add);
        settle();
        assertEquals(Collections.singletonList(false), heard);

        // Enrolment without a session hears false, then true once the login's retry is enrolled.
        heard.clear();
        prefs.put(Key.USER_UNIQUE_MOBILE_NUMBER_STR, "254712000303");
        DeviceEnroller.forceEnroll(heard::add, null);
        settle();
        assertEquals(Arrays.asList(false, true), heard);
        assertTrue(prefs.getBoolean(Key.ENROLLED));

        // The subscriber info without a session: the caller hears only the retried answer.
        heard.clear();
        prefs.put(Key.USER_UNIQUE_MOBILE_NUMBER_STR, "252615550101");
        VolleyUtils.getMethodJsonRequestForWaafi("https://subscriber-api.example/subscriber/info?subscriptionId=252615550101",
                new VolleyResponseListener() {
                    @Override
                    public void onError(String message) {
                        heard.add("error " + message);
                    }

                    @Override
                    public void onResponse(Object response) {
                        heard.add(response);
                    }
                });
        settle();
        assertEquals(heard.toString(), 1, heard.size());
        assertTrue(heard.toString(), heard.get(0).toString().contains("\"email\":\"amina.hassan@example.com\""));
    }
}
