package com.sollerix.travel.network;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.sollerix.travel.settings.WAAFI;

/**
 * The app's one Volley request queue, made on first use with the application context.
 */
public class VolleyQueManager {

    private static VolleyQueManager instance;

    private final RequestQueue requestQueue;

    private VolleyQueManager() {
        requestQueue = Volley.newRequestQueue(WAAFI.getContext(), new HurlStack(VolleyQueManager::toServer));
    }

    public static synchronized VolleyQueManager getInstance() {
        if (instance == null) {
            instance = new VolleyQueManager();
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }

    /**
     * With the system property travel.server set (e.g. "http://127.0.0.1:8080"), a URL's scheme,
     * host and port are replaced by it, path and query kept; unset, the URL stays. Both HTTP
     * stacks (this queue, TravelServiceGenerator's client) send every request through it.
     */
    public static String toServer(String url) {
        String server = System.getProperty("travel.server");
        return server == null ? url : url.replaceFirst("^[A-Za-z]+://[^/?#]*", server.replaceAll("/+$", ""));
    }
}
