/*
 * Assigns BookingFragment's WebView and go-home button from an inflated view hierarchy on
 * construction, and nulls both in unbind, which throws if called a second time. Each lookup fails
 * with IllegalStateException when its id is absent or the view has another type.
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

public class BookingFragment_ViewBinding implements Unbinder {
  private BookingFragment target;

  @UiThread
  public BookingFragment_ViewBinding(BookingFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.credit_card_webView, "field 'webView'", WebView.class);
    target.buttonGoHome = Utils.findRequiredViewAsType(source, R.id.button_goHome, "field 'buttonGoHome'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.buttonGoHome = null;
  }
}
