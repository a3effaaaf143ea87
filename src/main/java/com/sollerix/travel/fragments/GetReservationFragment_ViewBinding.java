/*
 * Finds the WebView and cancel button by id in the inflated view and assigns them to the
 * fragment's fields; findRequiredViewAsType fails if either is missing or of another type. unbind
 * clears both fields and the held target.
 */
package com.sollerix.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;

public class GetReservationFragment_ViewBinding implements Unbinder {
  private GetReservationFragment target;

  @UiThread
  public GetReservationFragment_ViewBinding(GetReservationFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.booking_webView, "field 'webView'", WebView.class);
    target.cancelBooking = Utils.findRequiredViewAsType(source, R.id.button_cancelBooking, "field 'cancelBooking'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetReservationFragment target = this.target;
    // Because target is cleared just below, a second unbind call ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.cancelBooking = null;
  }
}
