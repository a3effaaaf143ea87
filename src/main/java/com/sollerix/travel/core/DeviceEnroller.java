/*
 * Enrolls the current device with the server and asks whether the device is authorized for calls.
 * Both requests are built by ApiRequests and queued on the shared Volley queue. Enrollment is
 * skipped while the stored ENROLLED flag is true; the flag is set only after a successful
 * enrollment response, and forceEnroll clears it. Both flows send the stored mobile number and
 * WAAFI.deviceId. When a response reports an expired session, each flow logs in through
 * WaafiSessionManager and, if the login succeeds, runs itself again with the same arguments.
 */
package com.sollerix.travel.core;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sollerix.travel.model.request.DeviceAuthorizeResponse;
import com.sollerix.travel.model.request.EnrollRequest;
import com.sollerix.travel.model.request.EnrollWithOTPRequest;
import com.sollerix.travel.model.request.GsonGetRequest;
import com.sollerix.travel.model.response.EnrollDeviceResponse;
import com.sollerix.travel.network.ApiRequests;
import com.sollerix.travel.network.GsonPostRequest;
import com.sollerix.travel.network.VolleyQueManager;
import com.sollerix.travel.preferences.SharedPreferencesWaafi;
import com.sollerix.travel.settings.WAAFI;

public class DeviceEnroller {

    public static final String TAG = "DeviceEnroller";

    /**
     * Receives true after the server accepts enrollment and false for a server error, a network
     * error or a failed re-login; a single enrollDevice call may reach it more than once.
     */
    public interface IDeviceEnrolListener {
        void onDeviceEnrolled(boolean status);
    }

    /**
     * Returns at once without calling the listener when the device is already marked enrolled. A
     * null activationCode sends a plain enroll request; a non-null one sends an OTP request that
     * carries the code.
     */
    public static void enrollDevice(final Activity activity, final IDeviceEnrolListener listener, final String activationCode) {

        if (SharedPreferencesWaafi.getInstance().getBoolean(SharedPreferencesWaafi.Key.ENROLLED)) {
            return;
        }

        // Any failure while refreshing device info is only printed, so the request is still built
        // and sent.
        loadSettings(activity);

        GsonPostRequest enrollDeviceRequest = ApiRequests.
                enrollDevice(new Response.Listener<EnrollDeviceResponse>() {
                    @Override
                    public void onResponse(EnrollDeviceResponse response) {
                        try {
                            // A null error field is the only success signal, and the flag written
                            // here is what makes later enrollDevice calls return early.
                            if (response.error == null) {
                                Log.d(TAG, "Device enrolled!");
                                SharedPreferencesWaafi.getInstance().put(SharedPreferencesWaafi.Key.ENROLLED, true);
                                if (listener != null) {
                                    listener.onDeviceEnrolled(true);
                                }
                            } else {
                                // The caller hears false before any re-login happens, so after a
                                // successful login and retry the same listener may then be called
                                // with true.
                                if (listener != null) {
                                    listener.onDeviceEnrolled(false);
                                }
                                if (response.isSessionOut()) {
                                    Log.d(TAG, "Session is out!");
                                    // Need to login
                                    WaafiSessionManager.getInstance().waafiLogin(new WaafiLoginSubscriber.OnWaafiLoginListener() {
                                        @Override
                                        public void onWaafiLogin() {
                                            Log.d(TAG, "Waafi login!");
                                            // The retry goes through the full method, including
                                            // the ENROLLED check, so it returns early if
                                            // enrollment succeeded in the meantime.
                                            enrollDevice(activity, listener, activationCode);
                                        }

                                        @Override
                                        public void onWaafiLoginFailed(WAAFILoginResponse response) {
                                            // Only logs; the listener already received false
                                            // above.
                                            Log.d(TAG, "Waafi login failed!");
                                        }

                                        @Override
                                        public void onWaafiLoginError(VolleyError error) {
                                            if (listener != null) {
                                                listener.onDeviceEnrolled(false);
                                            }
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions thrown while the response is handled are printed and not
                            // rethrown.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, "Error :" + error.toString());
                        if (listener != null) {
                            listener.onDeviceEnrolled(false);
                        }
                        if (listener != null) {
                            listener.onDeviceEnrolled(false);
                        }
                    }
                }, generateRequest(activationCode));
        VolleyQueManager.getInstance().addToRequestQueue(enrollDeviceRequest);
    }

    /**
     * Clearing the flag first defeats the early return in enrollDevice, so a new enrollment
     * request is always queued.
     */
    public static void forceEnroll(final IDeviceEnrolListener listener, final String activationCode) {
        // Clear enrolled status
        SharedPreferencesWaafi.getInstance().put(SharedPreferencesWaafi.Key.ENROLLED, false);
        // Now, enroll the device.
        enrollDevice(null, listener, activationCode);
    }

    /**
     * Serializes the request object with Gson and parses it back, because the POST request takes a
     * JsonObject. For example, a null code gives an EnrollRequest with mobile and device id, and
     * "1234" gives an EnrollWithOTPRequest that also carries the code.
     */
    private static JsonObject generateRequest(String activationCode) {
        Log.d(TAG, "Device Id " + WAAFI.deviceId);

        String mobile = SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_UNIQUE_MOBILE_NUMBER_STR);
        EnrollRequest enrollDeviceRequest = null;
        if (activationCode == null) {
            enrollDeviceRequest = new EnrollRequest(mobile, WAAFI.deviceId);
        } else {
            enrollDeviceRequest = new EnrollWithOTPRequest(mobile, WAAFI.deviceId, activationCode);
        }
        JsonObject json = new Gson().fromJson(new Gson().toJson(enrollDeviceRequest), JsonElement.class).getAsJsonObject();
        Log.d(TAG, "Enroll Request " + json.toString());
        return json;
    }

    /**
     * Swallows exceptions from WAAFI.setNetworkAndDeviceInfo so that both callers always go on to
     * build their requests.
     */
    private static void loadSettings(Activity activity) {
        try {
            WAAFI.setNetworkAndDeviceInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface IDeviceRegisterListener {
        void onDeviceRegister(boolean isRegister);
    }

    /**
     * Asks whether this device id matches the one registered for the stored mobile number. The
     * listener is called only with false, and only when there is no error and isDeviceIdMatched is
     * 0.
     */
    public static void checkDeviceAuthorizeForCall(final IDeviceRegisterListener listener) {

        loadSettings(null);
        Log.d(TAG, "Check for enrolling of device...");

        String mobile = SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_UNIQUE_MOBILE_NUMBER_STR);
        GsonGetRequest<DeviceAuthorizeResponse> deviceAuthGsnRequest = ApiRequests.isDeviceAuthorizeForCallService(new Response.Listener<DeviceAuthorizeResponse>() {
            @Override
            public void onResponse(DeviceAuthorizeResponse response) {
                // Because of short-circuit evaluation, payload is read only when error is null.
                if (response.error == null && response.payload.isDeviceIdMatched == 0) {
                    Log.d(TAG, "Will try to enroll...");
                    listener.onDeviceRegister(false);
                } else {
                    // Every other outcome lands here, including a matched device; only an expired
                    // session leads to a login, and a successful login reruns the whole check.
                    try {
                        if (response.isSessionOut()) {
                            Log.d(TAG, "Session is out!");
                            // Need to login
                            WaafiSessionManager.getInstance().waafiLogin(new WaafiLoginSubscriber.OnWaafiLoginListener() {
                                @Override
                                public void onWaafiLogin() {
                                    Log.d(TAG, "Waafi login!");
                                    checkDeviceAuthorizeForCall(listener);
                                }

                                @Override
                                public void onWaafiLoginFailed(WAAFILoginResponse response) {
                                    Log.d(TAG, "Waafi login failed!");
                                }

                                @Override
                                public void onWaafiLoginError(VolleyError error) {

                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d(TAG, "Error :" + response.error);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "Error : " + error);
            }
        }, mobile, WAAFI.deviceId);
        VolleyQueManager.getInstance().addToRequestQueue(deviceAuthGsnRequest);
    }
}
