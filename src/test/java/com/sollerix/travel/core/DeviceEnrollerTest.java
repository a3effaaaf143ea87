package com.sollerix.travel.core;

import android.telephony.TelephonyManager;

import com.sollerix.travel.console.DeviceTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29: forced enrolment and the check whether the server matches this device to the number. */
public class DeviceEnrollerTest extends DeviceTestBase {

    private final List<Boolean> heard = new ArrayList<>();

    /** Lets the app's requests and their answers run out. */
    private void settle() {
        act("wait 0");
    }

    @Test
    public void aNewPhoneIsNotMatchedUntilForceEnrolled() {
        assertTrue(actAll("start WelcomeActivity", "wait 2", "grant", "pick countryName_spinner Somalia",
                "type mobileNumber_editTxt 615550101", "tap button_verify").startsWith("=== TravelDashboardActivity"));
        // Amina's number on another phone.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId("990000000000017");
        DeviceEnroller.checkDeviceAuthorizeForCall(heard::add);
        settle();
        assertEquals(Collections.singletonList(false), heard);

        heard.clear();
        DeviceEnroller.forceEnroll(heard::add, "482913");
        settle();
        assertEquals(Collections.singletonList(true), heard);
        // Matched now: the check reports nothing.
        DeviceEnroller.checkDeviceAuthorizeForCall(heard::add);
        settle();
        assertEquals(Collections.singletonList(true), heard);
    }
}
