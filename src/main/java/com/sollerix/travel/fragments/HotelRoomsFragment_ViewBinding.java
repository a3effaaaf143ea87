/*
 * Attaches the RecyclerView and the not-found text from the inflated layout to
 * HotelRoomsFragment's fields, and detaches them on unbind.
 */
package com.sollerix.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;
import com.sollerix.travel.customview.TextViewCustomFonts;

public class HotelRoomsFragment_ViewBinding implements Unbinder {
  private HotelRoomsFragment target;

  @UiThread
  public HotelRoomsFragment_ViewBinding(HotelRoomsFragment target, View source) {
    this.target = target;

    // Both views are required: a missing id or a view of another type makes the lookup throw, and
    // the field name goes into the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.roomListRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtNoFound = Utils.findRequiredViewAsType(source, R.id.textView_notFound, "field 'txtNoFound'", TextViewCustomFonts.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelRoomsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.recyclerView = null;
    target.txtNoFound = null;
  }
}
