/*
 * Reads keys before anything is stored, then stores a string and a boolean. A second getInstance
 * call must read both back while an unrelated key stays null.
 */
package com.sollerix.travel.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sollerix.travel.preferences.SharedPreferencesWaafi.Key;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the screens read before anything is stored (null name, not enrolled), and what they read back. */
@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesWaafiTest {

    @Test
    public void unsetKeysReadAsAbsentAndStoredValuesLast() {
        SharedPreferencesWaafi preferences = SharedPreferencesWaafi.getInstance();
        // An unset string reads as null and an unset boolean reads as false.
        assertNull(preferences.getString(Key.USER_FIRST_LAST_NAME));
        assertFalse(preferences.getBoolean(Key.ENROLLED));

        preferences.put(Key.USER_FIRST_LAST_NAME, "Amina,Hassan");
        preferences.put(Key.ENROLLED, true);
        // A later getInstance call reads what was stored through the first.
        SharedPreferencesWaafi later = SharedPreferencesWaafi.getInstance();
        assertEquals("Amina,Hassan", later.getString(Key.USER_FIRST_LAST_NAME));
        assertTrue(later.getBoolean(Key.ENROLLED));
        assertNull(later.getString(Key.USER_UNIQUE_EMAIL_STR));
    }
}
