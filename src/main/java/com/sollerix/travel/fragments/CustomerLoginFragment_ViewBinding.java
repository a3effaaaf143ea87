/*
 * Assigns the three views that CustomerLoginFragment marks with @BindView from the inflated
 * layout, and clears them again on unbind. Each lookup is by resource id and checked against the
 * field's declared type.
 */
package com.sollerix.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;
import com.sollerix.travel.customview.PrefixEditText;
import com.sollerix.travel.utils.SearchableSpinner;

public class CustomerLoginFragment_ViewBinding implements Unbinder {
  private CustomerLoginFragment target;

  /**
   * Called through ButterKnife.bind with the fragment and its root view; the quoted field names
   * label the error raised if a required view is missing.
   */
  @UiThread
  public CustomerLoginFragment_ViewBinding(CustomerLoginFragment target, View source) {
    this.target = target;

    target.countrySearchSpinner = Utils.findRequiredViewAsType(source, R.id.spinnerList_onLoginCountry, "field 'countrySearchSpinner'", SearchableSpinner.class);
    target.phoneNumberEdtTxt = Utils.findRequiredViewAsType(source, R.id.editText_customer_phNum, "field 'phoneNumberEdtTxt'", PrefixEditText.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.customer_login_btn, "field 'loginBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerLoginFragment target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countrySearchSpinner = null;
    target.phoneNumberEdtTxt = null;
    target.loginBtn = null;
  }
}
