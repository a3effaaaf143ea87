/*
 * Links GetHotelReservationFragment's webView and cancelBooking fields to their views in the
 * inflated layout when ButterKnife.bind runs, and clears them on unbind.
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

public class GetHotelReservationFragment_ViewBinding implements Unbinder {
  private GetHotelReservationFragment target;

  @UiThread
  public GetHotelReservationFragment_ViewBinding(GetHotelReservationFragment target,
      View source) {
    this.target = target;

    // A missing view or a view of the wrong type throws, and the quoted field name appears in the
    // message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.booking_webView, "field 'webView'", WebView.class);
    target.cancelBooking = Utils.findRequiredViewAsType(source, R.id.button_cancelBooking, "field 'cancelBooking'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetHotelReservationFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.cancelBooking = null;
  }
}
