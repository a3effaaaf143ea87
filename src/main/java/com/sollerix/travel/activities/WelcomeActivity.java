/*
 * Shows the welcome layout, starts Crashlytics reporting, and two seconds later asks for coarse
 * location, phone state and fine location permissions in a single request. The answer arrives in
 * onRequestPermissionsResult, where only the first result, for coarse location, decides what
 * happens next. If it was granted, the app moves on to CountryNumberVerifyActivity with
 * FLAG_ACTIVITY_CLEAR_TOP. In both cases this activity then finishes, so a denial closes the
 * screen.
 */
package com.sollerix.travel.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.sollerix.travel.R;

import io.fabric.sdk.android.Fabric;

public class WelcomeActivity extends AppCompatActivity implements
        ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult;
     * the two uses must stay equal or the result falls through the switch unhandled.
     */
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 1;
    /**
     * Order matters because the result callback reads only grantResults[0], which lines up with
     * ACCESS_COARSE_LOCATION as the first entry here.
     */
    String[] PERMISSIONS_CONTACT = {
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        Fabric.with(this, new Crashlytics());

        // The Handler is created on the main thread, so forcePermission runs on the UI thread 2000
        // ms after onCreate while the welcome layout stays on screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                forcePermission();
            }
        }, 2000);

    }

    /**
     * Whatever shouldShowRequestPermissionRationale returns, both branches make the same request
     * for all three permissions, and no rationale UI is shown.
     */
    public void forcePermission() {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this,
                android.Manifest.permission.READ_PHONE_STATE)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_CONTACT,
                    MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS_CONTACT,
                    MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION:
                // An empty grantResults array is handled the same as a denial and just finishes
                // the activity.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(this, CountryNumberVerifyActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                } else {
                    finish();
                }
                return;
        }
    }
}
