/*
 * Attaches HotelSummaryFragment's seven bound views from its inflated layout and clears them on
 * unbind. The first five are required, and the constructor throws if any is missing or of the
 * wrong type. The tabs and the pager are optional and are left null when the layout lacks them.
 * unbind clears its target first, so only the first call succeeds and a second call throws
 * IllegalStateException.
 */
package com.sollerix.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;
import com.sollerix.travel.customview.slider.SliderView;

public class HotelSummaryFragment_ViewBinding implements Unbinder {
  private HotelSummaryFragment target;

  @UiThread
  public HotelSummaryFragment_ViewBinding(HotelSummaryFragment target, View source) {
    this.target = target;

    target.sliderView = Utils.findRequiredViewAsType(source, R.id.sliderView, "field 'sliderView'", SliderView.class);
    target.txtHotelName = Utils.findRequiredViewAsType(source, R.id.txtHotelName, "field 'txtHotelName'", TextView.class);
    target.txtHotelPrice = Utils.findRequiredViewAsType(source, R.id.txtHotelPrice, "field 'txtHotelPrice'", TextView.class);
    target.noRoomsTextView = Utils.findRequiredViewAsType(source, R.id.noRoomsTextView, "field 'noRoomsTextView'", TextView.class);
    target.summaryMainLayout = Utils.findRequiredViewAsType(source, R.id.summaryMainLayout, "field 'summaryMainLayout'", LinearLayout.class);
    // findOptionalViewAsType returns null for a missing id instead of throwing, which matches the
    // @Nullable fields.
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.viewMainpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the fragment's references to these views.
    target.sliderView = null;
    target.txtHotelName = null;
    target.txtHotelPrice = null;
    target.noRoomsTextView = null;
    target.summaryMainLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
