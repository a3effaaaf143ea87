/*
 * Links GetHotelReservationsFragment's recyclerView and noBookingTextView fields to their views in
 * the inflated layout when ButterKnife.bind runs, and sets them back to null on unbind.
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

public class GetHotelReservationsFragment_ViewBinding implements Unbinder {
  private GetHotelReservationsFragment target;

  @UiThread
  public GetHotelReservationsFragment_ViewBinding(GetHotelReservationsFragment target,
      View source) {
    this.target = target;

    // Throws if either view is missing or has another type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.getReservationsRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noBookingTextView = Utils.findRequiredViewAsType(source, R.id.noBookingTextView, "field 'noBookingTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetHotelReservationsFragment target = this.target;
    // unbind works only once; after the target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noBookingTextView = null;
  }
}
