/*
 * Logs in to the server with the stored mobile number and WAAFI.deviceId and reports the result to
 * a listener the caller supplies. DeviceEnroller uses it to recover from an expired session and
 * then retries its own request. Each waafiLogin call builds a fresh request body and queues a new
 * Volley POST, so two overlapping calls send two separate logins, each reporting only to its own
 * listener.
 */
package com.sollerix.travel.core;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sollerix.travel.model.request.WAAFILoginRequest;
import com.sollerix.travel.network.ApiRequests;
import com.sollerix.travel.network.GsonPostRequest;
import com.sollerix.travel.network.VolleyQueManager;
import com.sollerix.travel.preferences.SharedPreferencesWaafi;
import com.sollerix.travel.settings.WAAFI;

public class WaafiSessionManager {
    private static final String TAG = "WaafiSessionManager";

    private static WaafiSessionManager _instance;

    /**
     * Creates the shared instance on first use; the instance has no fields, so all per-login
     * context lives in the listener that is passed in.
     */
    public static WaafiSessionManager getInstance() {
        if (_instance == null) {
            _instance = new WaafiSessionManager();
        }

        return _instance;
    }

    /**
     * A null listener is accepted; each callback checks it, and the login result then goes only to
     * the log.
     */
    public void waafiLogin(final WaafiLoginSubscriber.OnWaafiLoginListener listener) {
        GsonPostRequest ottLoginRequest = ApiRequests.waafiLogin(new Response.Listener<WAAFILoginResponse>() {
            @Override
            public void onResponse(WAAFILoginResponse response) {

                try {
                    // payload.replyMessage is read only for logging, so a success reply without a
                    // payload throws here and ends in onWaafiLoginFailed(null) in the catch block.
                    if (response.error == null) {
                        Log.d(TAG, "Successfully login on waafi-server: " + response.payload.replyMessage);
                        if (listener != null) {
                            listener.onWaafiLogin();
                        }
                    } else {
                        Log.d(TAG, "Failed to login on waafi-server: " + response.error);
                        if (listener != null) {
                            listener.onWaafiLoginFailed(response);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        // Listeners must handle a null response here, because no parsed reply is
                        // passed for a failure inside this handler.
                        listener.onWaafiLoginFailed(null);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "onError : " + error);
                if (listener != null) {
                    listener.onWaafiLoginError(error);
                }
            }
        }, generateJson());
        VolleyQueManager.getInstance().addToRequestQueue(ottLoginRequest);
    }

    /**
     * Wraps the mobile number and device id in a WAAFILoginRequest, serializes it with Gson and
     * parses it back into the JsonObject that the POST request takes.
     */
    private JsonObject generateJson() {
        String mobile = SharedPreferencesWaafi.getInstance().getString(SharedPreferencesWaafi.Key.USER_UNIQUE_MOBILE_NUMBER_STR);
        WAAFILoginRequest.Payload payloads = new WAAFILoginRequest.Payload(mobile, WAAFI.deviceId);
        WAAFILoginRequest waafiLoginRequest = new WAAFILoginRequest(payloads);
        String jsonInString = new Gson().toJson(waafiLoginRequest);
        JsonObject jsonObj = new JsonParser().parse(jsonInString).getAsJsonObject();
        Log.d(TAG, "OTT Login " + jsonObj.toString());
        return jsonObj;
    }
}
