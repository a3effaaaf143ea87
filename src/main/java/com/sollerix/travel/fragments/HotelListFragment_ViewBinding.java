/*
 * Links the five views that HotelListFragment uses to its fields, and unlinks them under
 * ButterKnife's Unbinder contract. The constructor looks each view up in the inflated layout by id
 * and expected type. If the layout lacks one of these ids, or holds a view of another class there,
 * the binding stops with an exception while the fragment builds its view. unbind may be called
 * only once.
 */
package com.sollerix.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;
import com.sollerix.travel.customview.TextViewCustomFonts;

public class HotelListFragment_ViewBinding implements Unbinder {
  private HotelListFragment target;

  @UiThread
  public HotelListFragment_ViewBinding(HotelListFragment target, View source) {
    this.target = target;

    target.textViewCheckInDate = Utils.findRequiredViewAsType(source, R.id.textView_CheckInDate, "field 'textViewCheckInDate'", TextViewCustomFonts.class);
    target.textViewCheckOutDate = Utils.findRequiredViewAsType(source, R.id.textView_CheckOutDate, "field 'textViewCheckOutDate'", TextViewCustomFonts.class);
    target.destinationsTextInputEditText = Utils.findRequiredViewAsType(source, R.id.destinationsTextInputEditText, "field 'destinationsTextInputEditText'", TextInputEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.availableHotelList_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.notFoundTxtView = Utils.findRequiredViewAsType(source, R.id.textView_notFound, "field 'notFoundTxtView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields is what makes a repeated unbind detectable: the
    // second call finds null and throws IllegalStateException.
    this.target = null;

    // After this, every view field is null, so fragment code that writes to views must not run
    // after unbind.
    target.textViewCheckInDate = null;
    target.textViewCheckOutDate = null;
    target.destinationsTextInputEditText = null;
    target.recyclerView = null;
    target.notFoundTxtView = null;
  }
}
