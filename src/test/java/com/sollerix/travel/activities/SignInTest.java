/*
 * Tests sign-in, from picking a country through entering the one-time code, by driving screens
 * with act and actAll and searching the screen text they return. A @Before hook sends System.out
 * through a stream that also appends each printed line to printed, so lastCode can read codes
 * printed as SMS text; @After puts the original stream back. codeScreen gives each code test its
 * own device id before it requests a code. The last test calls getMFSProxy directly and serialises
 * a ServerRequest with Jackson to check the token's fields.
 */
package com.sollerix.travel.activities;

import android.telephony.TelephonyManager;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sollerix.travel.console.DeviceTestBase;
import com.sollerix.travel.model.request.AuthenticateDeviceRequest;
import com.sollerix.travel.model.request.ServerRequest;
import com.sollerix.travel.utils.Constant;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3-J7: countries and dial code, the default country, the number check, the one-time code, resend. */
public class SignInTest extends DeviceTestBase {

    /**
     * Every number prefix is expected to give this value, in both the activity's field and
     * Constant's static field.
     */
    private static final String DEV_PROXY = "http://203.0.113.10:8094/api";
    /**
     * Holds every line printed through println(String) since the test began; lastCode scans it.
     */
    private final StringBuffer printed = new StringBuffer();
    /**
     * The stream in place before the test, kept so restoreOut can put it back; otherwise later
     * tests would keep printing through this test's buffer.
     */
    private PrintStream stdout;

    /** The SMS the stand-in "sends" is printed: read it as the user reads their phone. */
    @Before
    public void readSms() {
        stdout = System.out;
        // Only println(String) is overridden, so print and the other println overloads reach the
        // console but are not collected.
        System.setOut(new PrintStream(stdout, true) {
            @Override
            public void println(String x) {
                printed.append(x).append('\n');
                super.println(x);
            }
        });
    }

    @After
    public void restoreOut() {
        System.setOut(stdout);
    }

    private String lastCode() {
        // Keeps the last match rather than the first, so after a resend the newest code is
        // returned; null if none was printed. For text holding "verification code is 111111" and
        // later "verification code is 222222", it returns "222222".
        Matcher m = Pattern.compile("verification code is (\\d{6})").matcher(printed);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /**
     * Types the number into the mobile field, taps verify and returns the screen that follows.
     */
    private String verify(String number) {
        act("type mobileNumber_editTxt " + number);
        return act("tap button_verify");
    }

    /** Abdirahman asks for a code on a device of his own (each test its own, so none is verified yet). */
    private void codeScreen(String deviceId) {
        // Sets the id the telephony service reports before the flow starts, so the number check
        // sees this device and not another test's.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId(deviceId);
        actAll("start CountryNumberVerifyActivity", "pick countryName_spinner Somalia");
        // Reaching VerifyUserOTPActivity is the precondition for the tests that enter a code.
        assertTrue(verify("634440202").startsWith("=== VerifyUserOTPActivity"));
    }

    @Test
    public void pickingACountryFillsItsDialCode() {
        act("start CountryNumberVerifyActivity");
        // The dropdown text must begin with these four countries in this order; later entries are
        // not checked.
        assertTrue(act("tap countryName_spinner").contains("dropdown: Djibouti | Egypt | Ethiopia | Kenya"));
        assertTrue(act("pick countryName_spinner Kenya").contains("[countryCode_editTxt] EditText \"+254\""));
    }

    @Test
    public void theDeviceLocationChoosesTheCountry() {
        // The location is set before start so the welcome screen's lookup sees it; wait 2 covers
        // the delay before the permission request, and grant answers it.
        String screen = actAll("location 2.04 45.34 Somalia", "start WelcomeActivity", "wait 2", "grant");
        assertTrue(screen, screen.contains("AutoCompleteTextView \"Somalia\"") && screen.contains("EditText \"+252\""));
    }

    /** A country that the list lacks leaves the default empty, as no location does; a failed list says so. */
    @Test
    public void anUnknownCountryOrAFailedListLeavesTheCountryEmpty() {
        // The country name is not in the list, so the field is expected to keep only its hint.
        String screen = actAll("location 2.04 45.34 Atlantis", "start WelcomeActivity", "wait 2", "grant");
        assertTrue(screen, screen.contains("[countryName_spinner] AutoCompleteTextView hint=\"Country\""));
        // The countries request is now answered with null, which the next screen must report as a
        // failure instead of showing the loading text.
        server.route("GET", "/general/getMobilephonecode", call -> null);
        screen = act("start CountryNumberVerifyActivity");
        assertTrue(screen, screen.contains("Unable to get countries from server") && !screen.contains("Getting Countries"));
    }

    @Test
    public void verifyingANumber() {
        actAll("start CountryNumberVerifyActivity", "pick countryName_spinner Somalia");
        // A too-short number must produce the message; the full number then moves on to the code
        // screen.
        assertTrue(verify("61555").contains("Enter the correct Number"));
        assertTrue(verify("634440202").startsWith("=== VerifyUserOTPActivity"));
        // Back returns to the number screen so that a number of this device can be tried; it must
        // skip the code and open the dashboard.
        act("back");
        assertTrue(verify("615550101").startsWith("=== TravelDashboardActivity"));
    }

    @Test
    public void theCodeTypedInThePinFieldOrTheBoxesActivates() {
        codeScreen("358240050000006");
        String code = lastCode();
        // Picks a wrong code that always differs from the real one: 111111 when the real code is
        // 000000, otherwise 000000.
        act("type txt_pin_entry " + (code.equals("000000") ? "111111" : "000000"));
        assertTrue(act("tap activate_btn").contains("\"The verification code is not correct.\""));
        act("tap ok_btn");
        String boxes = "";
        // Types growing prefixes into the hidden field, one more digit each time; for a code
        // 482913 the values are 4, 48, 482 up to 482913, and the last screen is kept in boxes.
        for (int i = 1; i <= 6; i++) {
            boxes = act("type pin_hidden_edittext " + code.substring(0, i));
        }
        assertTrue(boxes, boxes.contains("[pin_first_edittext] EditText \"" + code.charAt(0) + "\"")
                && boxes.contains("[pin_sixth_edittext] EditText \"" + code.charAt(5) + "\""));
        assertTrue(act("tap activate_btn").startsWith("=== TravelDashboardActivity"));
    }

    @Test
    public void resendIssuesANewCodeThatTheSmsFills() {
        codeScreen("358240050000007");
        // Resend must print a second SMS, so the marker occurs twice.
        assertTrue(act("tap \"Resend code\"").contains("\"A new verification code was sent to 252634440202.\""));
        // Splitting on the marker gives one more part than it occurs: "a SMS to X b SMS to X c"
        // splits into three parts, giving 2.
        assertEquals(2, printed.toString().split("SMS to 252634440202").length - 1);
        act("tap ok_btn");
        // The newest code arrives as an incoming SMS; activate is tapped without typing, so the
        // screen must fill the code in itself.
        act("sms Your verification code is " + lastCode());
        assertTrue(act("tap activate_btn").startsWith("=== TravelDashboardActivity"));
    }

    /** Only 2001 goes on: the number check shows its own texts, the code request the server's message. */
    @Test
    public void resultCodesOtherThan2001() {
        actAll("start CountryNumberVerifyActivity", "pick countryName_spinner Somalia");
        // Each number gets a different non-2001 answer from the server; the first two must show
        // the number check's own texts.
        assertTrue(verify("612345678").contains("Info - Unable to perform mobile verification"));
        assertTrue(verify("907770404").contains("Please verify from Paylink App inorder to user Travel Error Code: 2001"));
        act("pick countryName_spinner Kenya");
        // The disabled Kenyan account must leave the user on the number screen with the server's
        // message.
        String disabled = verify("712000303");
        assertTrue(disabled, disabled.startsWith("=== CountryNumberVerifyActivity")
                && disabled.contains("\"The account of 254712000303 is disabled; no code can be sent.\""));
    }

    /** Outside production every number prefix uses the development proxy; the token is the ServerRequest as JSON text. */
    @Test
    public void proxyPerPrefixAndTokenBody() throws Exception {
        // The activities are only constructed, never started, just to call getMFSProxy on them.
        CountryNumberVerifyActivity numbers = new CountryNumberVerifyActivity();
        VerifyUserOTPActivity codes = new VerifyUserOTPActivity();
        for (String mobile : new String[]{"252615550101", "252634440202", "252907770404", "254712000303"}) {
            numbers.getMFSProxy(mobile);
            codes.getMFSProxy(mobile);
            // Both the instance field and Constant's static field are checked after each pair of
            // calls.
            assertEquals(DEV_PROXY, numbers.MFS_PROXY);
            assertEquals(DEV_PROXY, Constant.MFS_PROXY);
        }

        AuthenticateDeviceRequest attributes = new AuthenticateDeviceRequest();
        // The attribute fields are set after the request wraps them, so the checks below pass only
        // if serialisation reads the attributes object as it stands at that time.
        ServerRequest request = new ServerRequest(attributes);
        attributes.mobileNumber = "252634440202";
        attributes.otpCode = "123456";
        request.serviceInfo.serviceName = "authenticateDevice";
        JSONObject body = new JSONObject();
        body.put("token", new ObjectMapper().writeValueAsString(Object.class.cast(request)));
        // The token travels as a JSON string inside a JSONObject; reparsing body.toString() checks
        // that it survives the escaping.
        JsonNode token = new ObjectMapper().readTree(new JSONObject(body.toString()).getString("token"));
        assertEquals("authenticateDevice", token.path("serviceInfo").path("serviceName").asText());
        JsonNode sent = token.path("serviceInfo").path("requestAttributes");
        assertEquals("252634440202", sent.path("mobileNumber").asText());
        assertEquals("123456", sent.path("otpCode").asText());
        // channelName is never set here, so its value must come from a default in the request
        // classes.
        assertEquals("MobileApp", sent.path("channelName").asText());
    }
}
