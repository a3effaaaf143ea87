/*
 * Binds the booking screen's web view and go-home button into HotelBookingFragment by id, failing
 * with an exception naming the field if either id is missing. unbind nulls both fields, and a
 * second unbind throws because the target is already cleared.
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

public class HotelBookingFragment_ViewBinding implements Unbinder {
  private HotelBookingFragment target;

  @UiThread
  public HotelBookingFragment_ViewBinding(HotelBookingFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.credit_card_webView, "field 'webView'", WebView.class);
    target.buttonGoHome = Utils.findRequiredViewAsType(source, R.id.button_goHome, "field 'buttonGoHome'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelBookingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat unbind throw.
    this.target = null;

    target.webView = null;
    target.buttonGoHome = null;
  }
}
