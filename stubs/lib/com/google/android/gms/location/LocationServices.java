/*
 * Stand-in for Play services' LocationServices (com.google.android.gms.location), see
 * FusedLocationProviderClient: Google Play services is a program of the device that Robolectric
 * does not have.
 */
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
