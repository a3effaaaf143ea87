/*
 * Static helpers that build Volley GET and POST requests, forward each reply or error to a
 * VolleyResponseListener, and add the request to the shared VolleyQueManager queue. Every method
 * returns at once, and results arrive later through the listener. Error replies are turned into
 * text by VolleyErrorUtils.errorVolleyInTextView, using either a Context from the caller or
 * WAAFI.getContext(). The two Waafi methods read replyCode from the reply. On 7005 they ask
 * WaafiSessionManager to log in, and after a successful login they call themselves again with the
 * same arguments. POST bodies come from a token field, a token_id field, a JSONObject built by the
 * caller, or a JSON string parsed before the request is built.
 */
package com.sollerix.travel.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.sollerix.travel.core.VolleyResponseListener;
import com.sollerix.travel.core.WAAFILoginResponse;
import com.sollerix.travel.core.WaafiLoginSubscriber;
import com.sollerix.travel.core.WaafiSessionManager;
import com.sollerix.travel.network.VolleyQueManager;
import com.sollerix.travel.settings.WAAFI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VolleyUtils {
    private static final String TAG = "VolleyUtils";

    /**
     * Plain GET whose body is passed to the listener as an unparsed String. No retry policy is
     * set, so Volley's default policy applies.
     */
    public static void getMethodJsonRequest(final String url, final VolleyResponseListener listener) {
        StringRequest getRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        listener.onResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error text uses the application-wide context from WAAFI, because this method
                // takes no Context from the caller.
                String errorText = VolleyErrorUtils.errorVolleyInTextView(WAAFI.getContext(), error);
                listener.onError(errorText);
            }
        });
        // Queuing only schedules the request, so the listener is called after this method has
        // returned.
        VolleyQueManager.getInstance().addToRequestQueue(getRequest);
    }

    /**
     * GET against the Waafi server whose body is read as JSON. A replyCode of 7005 starts a login
     * and then a retry; any other body is passed straight to listener.onResponse.
     */
    public static void getMethodJsonRequestForWaafi(final String url, final VolleyResponseListener listener) {
        // The body is fetched as text so the untouched string can be passed on. It is parsed below
        // only to inspect replyCode.
        StringRequest getRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Log.d(TAG, "Waafi-Server response : " + response);
                            // Only the raw response string reaches the listener, never this
                            // JSONObject.
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("replyCode")) {
                                int replyCode = jsonObject.getInt("replyCode");
                                // 7005: session expired, log in again and retry
                                if (replyCode == 7005) {
                                    Log.d(TAG, "Session is out!");
                                    // Login runs asynchronously and the 7005 body is dropped. The
                                    // listener is called later, either by the retried request or
                                    // by one of the two failure callbacks. For example, if the
                                    // first GET returns replyCode 7005, login succeeds and the
                                    // second GET returns some other code, then onResponse receives
                                    // only the second body.
                                    WaafiSessionManager.getInstance().waafiLogin(new WaafiLoginSubscriber.OnWaafiLoginListener() {
                                        @Override
                                        public void onWaafiLogin() {
                                            Log.d(TAG, "Waafi login!");
                                            // The retry uses the same url and listener and goes
                                            // through this same replyCode check.
                                            getMethodJsonRequestForWaafi(url, listener);
                                        }

                                        @Override
                                        public void onWaafiLoginFailed(WAAFILoginResponse loginResponse) {
                                            Log.d(TAG, "Waafi login failed!");
                                            // A login failure and a login network error both reach
                                            // the caller as the same fixed text, so the caller
                                            // cannot tell them apart.
                                            listener.onError("Service unavailable!");
                                        }

                                        @Override
                                        public void onWaafiLoginError(VolleyError volleyError) {
                                            Log.d(TAG, "Waafi Login Error");
                                            listener.onError("Service unavailable!");
                                        }
                                    });
                                } else {
                                    // Any other replyCode, including error codes, is handed over
                                    // as an ordinary response. The caller must read the code
                                    // itself.
                                    listener.onResponse(response);
                                }

                            } else {
                                // A body without replyCode is treated the same as a reply with a
                                // non-7005 code.
                                listener.onResponse(response);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, "Error : " + error.toString());
                String errorText = VolleyErrorUtils.errorVolleyInTextView(WAAFI.getContext(), error);
                listener.onError(errorText);
            }
        });
        // In this file only this request sets a retry policy. The other requests keep Volley's
        // default.
        getRequest.setRetryPolicy(WAAFI.policy);
        VolleyQueManager.getInstance().addToRequestQueue(getRequest);
    }

    /**
     * Sends {"token": token} and passes the parsed JSONObject to onResponse, whereas the GET
     * helpers pass a String. The error text uses the Context given by the caller.
     */
    public static void postMethodJsonRequest(final Context mContext, String urlWithMethod, final VolleyResponseListener listener, String token) {
        try {
            JSONObject object = new JSONObject();
            // With org.json, putting a null value removes the key, so a null token sends {}.
            object.put("token", token);

            JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, urlWithMethod, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(@NonNull JSONObject response) {
                    listener.onResponse(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String errorText = VolleyErrorUtils.errorVolleyInTextView(mContext, error);
                    listener.onError(errorText);
                }
            });
            VolleyQueManager.getInstance().addToRequestQueue(objectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same body and callbacks as postMethodJsonRequest and also formats errors with the
     * Context given by the caller.
     */
    public static void postMethodJsonLoginRequest(final Context mContext, String urlWithMethod, final VolleyResponseListener listener, String token) {
        try {
            JSONObject object = new JSONObject();
            object.put("token", token);
            JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, urlWithMethod, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(@NonNull JSONObject response) {
                    listener.onResponse(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String errorText = VolleyErrorUtils.errorVolleyInTextView(mContext, error);
                    listener.onError(errorText);
                }
            });
            VolleyQueManager.getInstance().addToRequestQueue(objectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Waafi POST with the same replyCode 7005 login-and-retry handling as
     * getMethodJsonRequestForWaafi. The body comes from the JSON string requestContents.
     */
    public static void postMethodTopUpBundlesRequestForWaafi(final String urlWithMethod, final VolleyResponseListener listener, final String requestContents) {
        try {
            // Parsing happens before the request is built. Text that is not valid JSON throws into
            // the outer catch, so no request is queued.
            JSONObject object = new JSONObject(requestContents);

            JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, urlWithMethod, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(@NonNull JSONObject response) {
                    try {
                        Log.d(TAG, "Waafi-Server response : " + response.toString());
                        // JsonObjectRequest has already parsed the body, so replyCode is read
                        // directly from the response object.
                        if (response.has("replyCode")) {
                            int replyCode = response.getInt("replyCode");
                            // 7005: session expired, log in again and retry
                            if (replyCode == 7005) {
                                Log.d(TAG, "Session is out!");
                                WaafiSessionManager.getInstance().waafiLogin(new WaafiLoginSubscriber.OnWaafiLoginListener() {
                                    @Override
                                    public void onWaafiLogin() {
                                        Log.d(TAG, "Waafi login!");
                                        // On retry, requestContents is parsed again into a new
                                        // JSONObject, so each attempt sends the same body text.
                                        postMethodTopUpBundlesRequestForWaafi(urlWithMethod, listener, requestContents);
                                    }

                                    @Override
                                    public void onWaafiLoginFailed(WAAFILoginResponse loginResponse) {
                                        Log.d(TAG, "Waafi login failed!");
                                        listener.onError("Service unavailable!");
                                    }

                                    @Override
                                    public void onWaafiLoginError(VolleyError volleyError) {
                                        listener.onError("Service unavailable!");
                                    }
                                });
                            } else {
                                listener.onResponse(response);
                            }
                        } else {
                            listener.onResponse(response);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String errorText = VolleyErrorUtils.errorVolleyInTextView(WAAFI.getContext(), error);
                    listener.onError(errorText);
                }
            });
            // No retry policy is set here, unlike the Waafi GET.
            VolleyQueManager.getInstance().addToRequestQueue(objectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the caller's JSONObject as it is, with no replyCode check or retry. The whole reply
     * object goes to onResponse.
     */
    public static void travelDirectRequestBody(String urlWithMethod, final VolleyResponseListener listener, JSONObject object) {
        try {
            JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, urlWithMethod, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(@NonNull JSONObject response) {
                    listener.onResponse(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String errorText = VolleyErrorUtils.errorVolleyInTextView(WAAFI.getContext(), error);
                    listener.onError(errorText);
                }
            });
            VolleyQueManager.getInstance().addToRequestQueue(objectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Behaves like travelDirectRequestBody, except that the body is parsed from a string first.
     */
    public static void travelPostRequest(String urlWithMethod, final VolleyResponseListener listener, final String requestContents) {
        try {
            JSONObject object = new JSONObject(requestContents);

            JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, urlWithMethod, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(@NonNull JSONObject response) {
                    listener.onResponse(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String errorText = VolleyErrorUtils.errorVolleyInTextView(WAAFI.getContext(), error);
                    listener.onError(errorText);
                }
            });
            VolleyQueManager.getInstance().addToRequestQueue(objectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the parsed requestContents and attaches the session through a cookie header built by
     * getHeaders below.
     */
    public static void makeReservationRequest(String urlWithMethod, final VolleyResponseListener listener, String requestContents, final String sessionId) {
        try {
            JSONObject object = new JSONObject(requestContents);
            JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, urlWithMethod, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(@NonNull JSONObject response) {
                    listener.onResponse(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String errorText = VolleyErrorUtils.errorVolleyInTextView(WAAFI.getContext(), error);
                    listener.onError(errorText);

                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    map.put("Cookie", "JSESSIONID=" + sessionId);
                    return map;
                }
            };
            VolleyQueManager.getInstance().addToRequestQueue(objectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends {"token_id": tokenId}. The key name differs from the "token" key used by the two
     * login-style posts above.
     */
    public static void postMethodTravelJsonRequest(String urlWithMethod, final VolleyResponseListener listener, String tokenId) {
        try {
            JSONObject object = new JSONObject();
            object.put("token_id", tokenId);
            JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, urlWithMethod, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(@NonNull JSONObject response) {
                    listener.onResponse(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String errorText = VolleyErrorUtils.errorVolleyInTextView(WAAFI.getContext(), error);
                    listener.onError(errorText);
                }
            });
            VolleyQueManager.getInstance().addToRequestQueue(objectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
