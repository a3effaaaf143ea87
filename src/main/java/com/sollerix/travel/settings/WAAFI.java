package com.sollerix.travel.settings;

import android.app.Application;
import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.sollerix.travel.model.common.SubscriptionInfo;

/**
 * The application. It gives a Context to code that has none (preferences, Volley, error texts)
 * and holds this device's identity and network cell, read from the TelephonyManager by
 * setNetworkAndDeviceInfo and sent with the server requests. Values that can't be read stay as
 * they were ("" at first).
 */
public class WAAFI extends Application {
    private static final String TAG = "WAAFI";

    private static WAAFI instance;

    public static String deviceId = "";
    public static String IMSI = "";
    public static String MCC = "";
    public static String MNC = "";
    public static String cellID = "";
    public static String LACID = "";

    /**
     * Retry policy of the Waafi server calls: one try, with a timeout of 60 seconds.
     */
    public static RetryPolicy policy = new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

    /**
     * Set by SubscriberInfoPresenter from the subscriber info reply.
     */
    public SubscriptionInfo subscriptionInfo;

    private String subscriberId;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static WAAFI getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }

    /**
     * Reads MCC and MNC from the network operator ("MCCMNC"), then the device id and subscriber id
     * (READ_PHONE_STATE) and the GSM cell and area (location). Without those permissions the ids
     * and the cell keep their earlier values.
     */
    public static void setNetworkAndDeviceInfo() {
        TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return;
        }
        String networkOperator = telephonyManager.getNetworkOperator();
        if (networkOperator != null && networkOperator.length() > 3) {
            MCC = networkOperator.substring(0, 3);
            MNC = networkOperator.substring(3);
        }
        try {
            deviceId = telephonyManager.getDeviceId();
            IMSI = telephonyManager.getSubscriberId();
            CellLocation cellLocation = telephonyManager.getCellLocation();
            if (cellLocation instanceof GsmCellLocation) {
                cellID = String.valueOf(((GsmCellLocation) cellLocation).getCid());
                LACID = String.valueOf(((GsmCellLocation) cellLocation).getLac());
            }
        } catch (SecurityException e) {
            Log.d(TAG, "Device info not readable: " + e.getMessage());
        }
    }
}
