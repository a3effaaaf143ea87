/*
 * Connects BillingInformationFragment's view fields to the widgets of an already inflated layout,
 * and later releases them. The constructor looks up each of twenty widgets by resource id under
 * source and writes it straight into the fragment's field, so the fragment must inflate its layout
 * before creating this binding. unbind detaches the fragment and nulls every one of those fields.
 * It may run only once per binding, and the fragment must not use these fields afterwards.
 */
package com.sollerix.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.sollerix.travel.utils.SearchableSpinner;

public class BillingInformationFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null here marks that unbind has already run.
   */
  private BillingInformationFragment target;

  /**
   * Each lookup below throws IllegalStateException naming the quoted field when the id is missing
   * from source or the view there is not of the stated class. A layout change that drops or
   * retypes a widget therefore fails here, at binding time, rather than later when the field is
   * used.
   */
  @UiThread
  public BillingInformationFragment_ViewBinding(BillingInformationFragment target, View source) {
    this.target = target;

    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.button, "field 'submitBtn'", Button.class);
    target.accountTypeSpinner = Utils.findRequiredViewAsType(source, R.id.accountType_spinner, "field 'accountTypeSpinner'", Spinner.class);
    target.nameFieldsLayout = Utils.findRequiredViewAsType(source, R.id.name_fields_layout, "field 'nameFieldsLayout'", LinearLayout.class);
    target.addressFieldsLayout = Utils.findRequiredViewAsType(source, R.id.address_fields_layout, "field 'addressFieldsLayout'", LinearLayout.class);
    target.emailAddressInput = Utils.findRequiredViewAsType(source, R.id.inputLayout_emailAddress, "field 'emailAddressInput'", TextInputLayout.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.editText_firstName, "field 'firstNameEditText'", EditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.editText_lastName, "field 'lastNameEditText'", EditText.class);
    target.zipCodeEditText = Utils.findRequiredViewAsType(source, R.id.editText_zipCode, "field 'zipCodeEditText'", EditText.class);
    // The layout must declare this widget as the project's PrefixEditText, not a plain EditText,
    // or the typed lookup fails.
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.editText_phoneNumber, "field 'phoneNumberEditText'", PrefixEditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.editText_emailAddress, "field 'emailEditText'", EditText.class);
    target.addressLine1_EditTxt = Utils.findRequiredViewAsType(source, R.id.editText_address1, "field 'addressLine1_EditTxt'", EditText.class);
    target.addressLine2_EditText = Utils.findRequiredViewAsType(source, R.id.editText_address2, "field 'addressLine2_EditText'", EditText.class);
    target.textViewGrandTotal = Utils.findRequiredViewAsType(source, R.id.totalPayment_txtView, "field 'textViewGrandTotal'", TextView.class);
    // Both location pickers must be SearchableSpinner instances in the layout; a plain Spinner
    // under these ids fails the lookup.
    target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'spinnerCity'", SearchableSpinner.class);
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'spinnerState'", SearchableSpinner.class);
    target.titleSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_title, "field 'titleSpinner'", Spinner.class);
    target.cityCodeFromTxtView = Utils.findRequiredViewAsType(source, R.id.textView_cityCodeFrom, "field 'cityCodeFromTxtView'", TextView.class);
    target.cityCodeToTxtView = Utils.findRequiredViewAsType(source, R.id.textView_cityCodeTo, "field 'cityCodeToTxtView'", TextView.class);
    target.dateFromTxtView = Utils.findRequiredViewAsType(source, R.id.textView_dateTimeFrom, "field 'dateFromTxtView'", TextView.class);
    target.dateToTxtView = Utils.findRequiredViewAsType(source, R.id.textView_dateTimeTo, "field 'dateToTxtView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and the field is cleared before the nulling below. A
    // second call then sees null and throws instead of quietly running twice.
    BillingInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the widget references lets the view hierarchy be collected once the fragment's view
    // is destroyed, even while the fragment object itself lives on.
    target.submitBtn = null;
    target.accountTypeSpinner = null;
    target.nameFieldsLayout = null;
    target.addressFieldsLayout = null;
    target.emailAddressInput = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.zipCodeEditText = null;
    target.phoneNumberEditText = null;
    target.emailEditText = null;
    target.addressLine1_EditTxt = null;
    target.addressLine2_EditText = null;
    target.textViewGrandTotal = null;
    target.spinnerCity = null;
    target.spinnerState = null;
    target.titleSpinner = null;
    target.cityCodeFromTxtView = null;
    target.cityCodeToTxtView = null;
    target.dateFromTxtView = null;
    target.dateToTxtView = null;
  }
}
