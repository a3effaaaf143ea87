/*
 * Connects the txtDescription text view of a hotel facilities layout to the matching field of
 * HotelFacilitiesFragment, and breaks that link again under ButterKnife's Unbinder contract. The
 * constructor looks the view up by id and expected type. unbind nulls the field and throws
 * IllegalStateException if called a second time.
 */
package com.sollerix.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;
import com.sollerix.travel.customview.TextViewCustomFonts;

public class HotelFacilitiesFragment_ViewBinding implements Unbinder {
  private HotelFacilitiesFragment target;

  @UiThread
  public HotelFacilitiesFragment_ViewBinding(HotelFacilitiesFragment target, View source) {
    this.target = target;

    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextViewCustomFonts.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelFacilitiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDescription = null;
  }
}
