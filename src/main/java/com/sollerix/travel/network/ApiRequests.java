package com.sollerix.travel.network;

import android.net.Uri;

import com.android.volley.Response;
import com.google.gson.JsonObject;
import com.sollerix.travel.core.WAAFILoginResponse;
import com.sollerix.travel.model.request.DeviceAuthorizeResponse;
import com.sollerix.travel.model.request.GsonGetRequest;
import com.sollerix.travel.model.response.EnrollDeviceResponse;

/**
 * Builds the requests of the subscriber and device API; the caller queues them on
 * VolleyQueManager. A reply whose replyCode is 7005 means the session is out (WaafiResponse).
 */
public class ApiRequests {

    private static final String BASE_URL = "https://subscriber-api.example/";

    /**
     * body: {"payload": {"subscriptionId", "deviceId"}}.
     */
    public static GsonPostRequest<WAAFILoginResponse> waafiLogin(Response.Listener<WAAFILoginResponse> listener,
                                                                 Response.ErrorListener errorListener, JsonObject body) {
        return new GsonPostRequest<>(BASE_URL + "subscriber/login", body, WAAFILoginResponse.class, listener, errorListener);
    }

    /**
     * body: {"subscriptionId", "deviceId"} and, when a code was given, "smsActivationCode".
     */
    public static GsonPostRequest<EnrollDeviceResponse> enrollDevice(Response.Listener<EnrollDeviceResponse> listener,
                                                                     Response.ErrorListener errorListener, JsonObject body) {
        return new GsonPostRequest<>(BASE_URL + "device/enroll", body, EnrollDeviceResponse.class, listener, errorListener);
    }

    /**
     * Asks whether the server has this device enrolled for the subscription.
     */
    public static GsonGetRequest<DeviceAuthorizeResponse> isDeviceAuthorizeForCallService(Response.Listener<DeviceAuthorizeResponse> listener,
                                                                                          Response.ErrorListener errorListener,
                                                                                          String subscriptionId, String deviceId) {
        String url = BASE_URL + "device/authorize?subscriptionId=" + Uri.encode(subscriptionId) + "&deviceId=" + Uri.encode(deviceId);
        return new GsonGetRequest<>(url, DeviceAuthorizeResponse.class, listener, errorListener);
    }
}
