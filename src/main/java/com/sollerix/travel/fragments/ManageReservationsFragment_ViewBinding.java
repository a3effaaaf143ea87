/*
 * Attaches ManageReservationsFragment's tab and pager views from the given layout and clears them
 * on unbind; a second unbind throws IllegalStateException.
 */
package com.sollerix.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;

public class ManageReservationsFragment_ViewBinding implements Unbinder {
  private ManageReservationsFragment target;

  @UiThread
  public ManageReservationsFragment_ViewBinding(ManageReservationsFragment target, View source) {
    this.target = target;

    // Both lookups are optional, so each field is null when the layout has no view with that id,
    // and no exception is thrown.
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.viewMainpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageReservationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above rejects any repeat call.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
