/*
 * Binds the billing form's views to the fields of a HotelBillingInformationFragment and clears
 * them again. The constructor looks up each view by id in the given root view and stores it
 * straight into the fragment's package-visible fields. unbind later sets the same fields to null.
 * The two calls must pair up: one construction, then at most one unbind, because a second unbind
 * finds the target already cleared and throws.
 */
package com.sollerix.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;
import com.sollerix.travel.customview.PrefixEditText;
import com.sollerix.travel.customview.TextViewCustomFonts;
import com.sollerix.travel.utils.SearchableSpinner;

public class HotelBillingInformationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is set in the constructor and nulled by unbind, which
   * uses that null as its "already cleared" mark.
   */
  private HotelBillingInformationFragment target;

  /**
   * Each lookup uses ButterKnife's required-view helpers. They fail with an exception naming the
   * quoted field when the id is missing from source or the view has another type, so a layout
   * change that drops or retypes any of these ids breaks binding here at once rather than later at
   * use.
   */
  @UiThread
  public HotelBillingInformationFragment_ViewBinding(HotelBillingInformationFragment target,
      View source) {
    this.target = target;

    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.button, "field 'submitBtn'", Button.class);
    target.accountTypeSpinner = Utils.findRequiredViewAsType(source, R.id.accountType_spinner, "field 'accountTypeSpinner'", Spinner.class);
    target.nameFieldsLayout = Utils.findRequiredViewAsType(source, R.id.name_fields_layout, "field 'nameFieldsLayout'", LinearLayout.class);
    target.addressFieldsLayout = Utils.findRequiredViewAsType(source, R.id.address_fields_layout, "field 'addressFieldsLayout'", LinearLayout.class);
    target.emailAddressInput = Utils.findRequiredViewAsType(source, R.id.inputLayout_emailAddress, "field 'emailAddressInput'", TextInputLayout.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.editText_firstName, "field 'firstNameEditText'", EditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.editText_lastName, "field 'lastNameEditText'", EditText.class);
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_country, "field 'countrySpinner'", SearchableSpinner.class);
    target.zipCodeEditText = Utils.findRequiredViewAsType(source, R.id.editText_zipCode, "field 'zipCodeEditText'", EditText.class);
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.editText_phoneNumber, "field 'phoneNumberEditText'", PrefixEditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.editText_emailAddress, "field 'emailEditText'", EditText.class);
    target.addressLine1_EditTxt = Utils.findRequiredViewAsType(source, R.id.editText_address1, "field 'addressLine1_EditTxt'", EditText.class);
    target.addressLine2_EditText = Utils.findRequiredViewAsType(source, R.id.editText_address2, "field 'addressLine2_EditText'", EditText.class);
    target.textViewGrandTotal = Utils.findRequiredViewAsType(source, R.id.totalPayment_txtView, "field 'textViewGrandTotal'", TextView.class);
    target.titleSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_title, "field 'titleSpinner'", Spinner.class);
    // countryCity is looked up without a type check, so it is held as a plain View and any view
    // type under that id binds.
    target.countryCity = Utils.findRequiredView(source, R.id.ll_countryCity, "field 'countryCity'");
    target.textViewCheckInDate = Utils.findRequiredViewAsType(source, R.id.textView_CheckInDate, "field 'textViewCheckInDate'", TextViewCustomFonts.class);
    target.textViewCheckOutDate = Utils.findRequiredViewAsType(source, R.id.textView_CheckOutDate, "field 'textViewCheckOutDate'", TextViewCustomFonts.class);
    target.destinationsTextInputEditText = Utils.findRequiredViewAsType(source, R.id.destinationsTextInputEditText, "field 'destinationsTextInputEditText'", TextInputEditText.class);
    target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'spinnerCity'", SearchableSpinner.class);
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'spinnerState'", SearchableSpinner.class);
  }

  /**
   * Copies the target into a local and nulls this.target before clearing the fields, so a repeat
   * call hits the null check and throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    HotelBillingInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-one fields set in the constructor, so the fragment keeps no references to
    // views of a discarded layout. A field added to the constructor needs a matching line here.
    target.submitBtn = null;
    target.accountTypeSpinner = null;
    target.nameFieldsLayout = null;
    target.addressFieldsLayout = null;
    target.emailAddressInput = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.countrySpinner = null;
    target.zipCodeEditText = null;
    target.phoneNumberEditText = null;
    target.emailEditText = null;
    target.addressLine1_EditTxt = null;
    target.addressLine2_EditText = null;
    target.textViewGrandTotal = null;
    target.titleSpinner = null;
    target.countryCity = null;
    target.textViewCheckInDate = null;
    target.textViewCheckOutDate = null;
    target.destinationsTextInputEditText = null;
    target.spinnerCity = null;
    target.spinnerState = null;
  }
}
