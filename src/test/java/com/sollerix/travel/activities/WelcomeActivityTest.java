/*
 * Runs WelcomeActivity under plain Robolectric, without the console. requestAfterTwoSeconds
 * advances the main looper to show the permission request appears at 2 s and not before. The tests
 * then answer through onRequestPermissionsResult and read the started activities from the shadow.
 * Granting must start only CountryNumberVerifyActivity and finish; denying must start nothing and
 * finish.
 */
package com.sollerix.travel.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2: the welcome screen asks for location and phone permissions after 2 s; granted opens number verification, denied closes. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Set by requestAfterTwoSeconds and read by startedActivities, so that call must come first.
     */
    private WelcomeActivity activity;

    private ShadowActivity.PermissionsRequest requestAfterTwoSeconds() {
        activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Nothing at 1900 ms; after 100 ms more, at 2000 ms, the request must be there, so one
        // posted later would fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(activity).getLastRequestedPermission());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        // containsAll allows other permissions and any order.
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE)));
        return request;
    }

    /** The activities started, leaving out the system's permission dialog. */
    private List<String> startedActivities() {
        List<String> started = new ArrayList<>();
        Intent intent;
        // Each call removes one intent from the shadow's queue, so a second call of this method
        // returns an empty list.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            // Intents with no component or for another package, such as the permission dialog, are
            // skipped.
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(activity.getPackageName())) {
                started.add(intent.getComponent().getClassName());
            }
        }
        return started;
    }

    @Test
    public void grantedOpensNumberVerificationAndCloses() {
        ShadowActivity.PermissionsRequest request = requestAfterTwoSeconds();
        // Granted at the application first, so permission checks the activity makes in its
        // callback succeed.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);

        // List equality requires exactly one started activity.
        assertEquals(Arrays.asList(CountryNumberVerifyActivity.class.getName()), startedActivities());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedCloses() {
        ShadowActivity.PermissionsRequest request = requestAfterTwoSeconds();
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);

        assertTrue(startedActivities().isEmpty());
        assertTrue(activity.isFinishing());
    }
}
