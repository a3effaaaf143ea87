/*
 * Turns a Volley request error into a user-facing message, picked from string resources by the
 * error's type, and either shows it in an error dialog or returns it. Each method runs the same
 * instanceof chain; they differ in the timeout string, in where the Context comes from, and in
 * which dialog, if any, shows the result. An error of any other type leaves the message at its
 * initial value, which is null, or empty in errorVolleyInTextView.
 */
package com.sollerix.travel.utils;

import android.app.Activity;
import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.sollerix.travel.R;
import com.sollerix.travel.settings.WAAFI;

public class VolleyErrorUtils {
    public static void errorVolley(Context context, VolleyError error) {
        String msg = null;
        // The trace is printed before classification, so every error is logged even when no
        // message matches.
        error.printStackTrace();
        // In Volley, NoConnectionError is a subclass of NetworkError, so testing it in this first
        // branch gives it the timeout text. Moving the NetworkError check above this one would
        // change that.
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            msg = context.getString(R.string.timeout_error_other);
        } else if (error instanceof NetworkError) {
            msg = context.getString(R.string.network_error);

        } else if (error instanceof ServerError) {
            msg = context.getString(R.string.server_error);
        } else if (error instanceof AuthFailureError) {
            msg = context.getString(R.string.auth_failure_error);
        } else if (error instanceof ParseError) {
            msg = context.getString(R.string.parse_error);
        }
        // Reaches the public setMeasurementOfDialog, so the context must be an Activity.
        PopUpMessageUtils.errorDialog(context, msg);
    }

    public static String getErrorMsg(VolleyError error) {
        String msg = null;
        error.printStackTrace();
        // Resources come from WAAFI.getContext(), so callers pass no Context.
        final Context context = WAAFI.getContext();
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            msg = context.getString(R.string.timeout_error_other);
        } else if (error instanceof NetworkError) {
            msg = context.getString(R.string.network_error);

        } else if (error instanceof ServerError) {
            msg = context.getString(R.string.server_error);
        } else if (error instanceof AuthFailureError) {
            msg = context.getString(R.string.auth_failure_error);
        } else if (error instanceof ParseError) {
            msg = context.getString(R.string.parse_error);
        }
        return msg;
    }

    /**
     * Same as errorVolley, except that timeouts and lost connections use timeout_error instead of
     * timeout_error_other.
     */
    public static void errorVolleyOther(Context context, VolleyError error) {
        String msg = null;
        error.printStackTrace();
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            msg = context.getString(R.string.timeout_error);
        } else if (error instanceof NetworkError) {
            msg = context.getString(R.string.network_error);

        } else if (error instanceof ServerError) {
            msg = context.getString(R.string.server_error);
        } else if (error instanceof AuthFailureError) {
            msg = context.getString(R.string.auth_failure_error);
        } else if (error instanceof ParseError) {
            msg = context.getString(R.string.parse_error);
        }
        PopUpMessageUtils.errorDialog(context, msg);
    }

    /**
     * Uses the message mapping of errorVolleyOther but shows the forced-logout dialog, so pressing
     * OK finishes the given Activity.
     */
    public static void errorVolleyForceLogout(Activity context, VolleyError error) {
        String msg = null;
        error.printStackTrace();
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            msg = context.getString(R.string.timeout_error);
        } else if (error instanceof NetworkError) {
            msg = context.getString(R.string.network_error);

        } else if (error instanceof ServerError) {
            msg = context.getString(R.string.server_error);
        } else if (error instanceof AuthFailureError) {
            msg = context.getString(R.string.auth_failure_error);
        } else if (error instanceof ParseError) {
            msg = context.getString(R.string.parse_error);
        }
        PopUpMessageUtils.errorDialogForceLogoutFinished(context, msg);
    }

    /**
     * Starts from an empty string, so an unmatched error type yields "" rather than null.
     */
    public static String errorVolleyInTextView(Context context, VolleyError error) {
        String msg = "";
        error.printStackTrace();
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            msg = context.getString(R.string.timeout_error_other);
        } else if (error instanceof NetworkError) {
            msg = context.getString(R.string.network_error);

        } else if (error instanceof ServerError) {
            msg = context.getString(R.string.server_error);
        } else if (error instanceof AuthFailureError) {
            msg = context.getString(R.string.auth_failure_error);
        } else if (error instanceof ParseError) {
            msg = context.getString(R.string.parse_error);
        }
        return msg;
    }

}
