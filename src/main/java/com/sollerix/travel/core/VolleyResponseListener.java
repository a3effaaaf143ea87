/*
 * Callback pair for a request outcome: an error message, or a response object with no fixed type.
 */
package com.sollerix.travel.core;

public interface VolleyResponseListener {

    void onError(String message);

    void onResponse(Object response);

}
