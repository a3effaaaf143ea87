/*
 * Keeps a shared set of login listeners behind one instance created on first use, and adds and
 * removes listeners while holding a lock on that set. Because it is a HashSet, adding the same
 * listener twice stores it once, and removing a listener that is absent has no effect.
 */
package com.sollerix.travel.core;

import com.android.volley.VolleyError;

import java.util.HashSet;
import java.util.Set;

public class WaafiLoginSubscriber {
    private static final String TAG = "WaafiLoginSubscriber";

    private Set<OnWaafiLoginListener> listeners = new HashSet<>();

    /**
     * WaafiSessionManager.waafiLogin calls these for a successful login, a server rejection (whose
     * response may be null) and a Volley network error.
     */
    public interface OnWaafiLoginListener {
        void onWaafiLogin();

        void onWaafiLoginFailed(WAAFILoginResponse response);

        void onWaafiLoginError(VolleyError error);
    }

    public static WaafiLoginSubscriber _instance;

    public static WaafiLoginSubscriber getInstance() {
        if (_instance == null) {
            _instance = new WaafiLoginSubscriber();
        }
        return _instance;
    }

    public void add(OnWaafiLoginListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void remove(OnWaafiLoginListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
}
