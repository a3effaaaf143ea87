/*
 * Starts WelcomeActivity and then ManageBookingActivity directly through DeviceTestBase's act,
 * which returns the printed screen text. It checks the screen's title and that Navigate up goes
 * back to WelcomeActivity. It then binds a new CustomerLoginFragment to its inflated layout.
 */
package com.sollerix.travel.activities;

import android.view.LayoutInflater;

import com.sollerix.travel.R;
import com.sollerix.travel.console.DeviceTestBase;
import com.sollerix.travel.fragments.CustomerLoginFragment;
import com.sollerix.travel.fragments.CustomerLoginFragment_ViewBinding;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** J27: ManageBookingActivity, opened only by an explicit intent; CustomerLoginFragment's layout binds. */
public class ManageBookingActivityTest extends DeviceTestBase {

    @Test
    public void explicitIntentShowsLoginCustomerAndUpCloses() {
        act("start WelcomeActivity");
        String screen = act("start ManageBookingActivity");
        // Passing the screen as the assertion message prints the whole screen when the heading
        // does not match.
        assertTrue(screen, screen.startsWith("=== ManageBookingActivity  \"Login Customer\""));
        assertTrue(act("tap \"Navigate up\"").startsWith("=== WelcomeActivity"));
        // There is no assertion on the binding: the test fails only if constructing it against the
        // inflated layout throws.
        new CustomerLoginFragment_ViewBinding(new CustomerLoginFragment(), LayoutInflater.from(
                RuntimeEnvironment.getApplication()).inflate(R.layout.fragment_customer_login, null));
    }
}
