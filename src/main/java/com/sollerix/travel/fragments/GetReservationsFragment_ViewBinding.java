/*
 * Finds the RecyclerView and no-booking TextView by id in the inflated view and assigns them to
 * the fragment's fields; findRequiredViewAsType fails if either is missing or of another type.
 * unbind clears both fields and the held target.
 */
package com.sollerix.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;

public class GetReservationsFragment_ViewBinding implements Unbinder {
  private GetReservationsFragment target;

  @UiThread
  public GetReservationsFragment_ViewBinding(GetReservationsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.getReservationsRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noBookingTextView = Utils.findRequiredViewAsType(source, R.id.noBookingTextView, "field 'noBookingTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetReservationsFragment target = this.target;
    // Because target is cleared just below, calling unbind a second time ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noBookingTextView = null;
  }
}
