package com.sollerix.travel.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollerix.travel.settings.WAAFI;

/**
 * The app's stored settings, one private SharedPreferences file, each value under its Key's name.
 * A string that was never stored reads as null, a flag as false. The object only wraps the
 * system's cached preferences, so getInstance hands out a fresh wrapper on each call.
 */
public class SharedPreferencesWaafi {

    private static final String PREFERENCES_NAME = "waafi_preferences";

    public enum Key {
        /** The device is enrolled with the server (DeviceEnroller). */
        ENROLLED,
        /** Country code and number joined, e.g. "2526155501": the subscription id. */
        USER_UNIQUE_MOBILE_NUMBER_STR,
        /** Country dial code without "+", as verified. */
        USER_COUNTRY_CODE_STR,
        /** The mobile number without its country code. */
        USER_COUNTRY_MOBILE_NUM_STR,
        USER_UNIQUE_EMAIL_STR,
        /** "first last" */
        USER_FIRST_LAST_NAME_STR,
        /** "first,last" */
        USER_FIRST_LAST_NAME,
        WAAFI_SUBSCRIBER_ID,
        COUNTRY_NAME_STR,
        /** The number is verified on this device: the verification screen goes to the dashboard. */
        IS_LOGIN_ALREADY_SHOWN,
        IS_LOGIN_FIRST_TIME,
        IS_LOGIN_OTHER_TABS
    }

    private final SharedPreferences preferences;

    private SharedPreferencesWaafi(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesWaafi getInstance(Context context) {
        return new SharedPreferencesWaafi(context);
    }

    public static SharedPreferencesWaafi getInstance() {
        return getInstance(WAAFI.getContext());
    }

    public void put(Key key, String value) {
        preferences.edit().putString(key.name(), value).apply();
    }

    public void put(Key key, boolean value) {
        preferences.edit().putBoolean(key.name(), value).apply();
    }

    public String getString(Key key) {
        return preferences.getString(key.name(), null);
    }

    public boolean getBoolean(Key key) {
        return preferences.getBoolean(key.name(), false);
    }
}
