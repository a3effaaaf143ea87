/*
 * Fills the five views of HotelDetailsFragment by id from the inflated layout: the hotel image,
 * star-rating image, name, address and description. unbind sets the same five fields back to null.
 * Construction must come before any use of those fields, and unbind can run once; after that
 * target is null and a second call throws.
 */
package com.sollerix.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;
import com.sollerix.travel.customview.TextViewCustomFonts;

public class HotelDetailsFragment_ViewBinding implements Unbinder {
  private HotelDetailsFragment target;

  @UiThread
  public HotelDetailsFragment_ViewBinding(HotelDetailsFragment target, View source) {
    this.target = target;

    target.imgHotelImage = Utils.findRequiredViewAsType(source, R.id.imgHotelImage, "field 'imgHotelImage'", ImageView.class);
    target.imgRatings = Utils.findRequiredViewAsType(source, R.id.imgRatings, "field 'imgRatings'", ImageView.class);
    target.txtHotelName = Utils.findRequiredViewAsType(source, R.id.txtHotelName, "field 'txtHotelName'", TextViewCustomFonts.class);
    target.txtHotelAddress = Utils.findRequiredViewAsType(source, R.id.txtHotelAddress, "field 'txtHotelAddress'", TextViewCustomFonts.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextViewCustomFonts.class);
  }

  /**
   * Nulling this.target before the fields means the null check stops a repeat call.
   */
  @Override
  @CallSuper
  public void unbind() {
    HotelDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHotelImage = null;
    target.imgRatings = null;
    target.txtHotelName = null;
    target.txtHotelAddress = null;
    target.txtDescription = null;
  }
}
