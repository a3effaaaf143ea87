/*
 * Binds the passenger dialog's widgets to the fields of AddPassengerDialogFragment and clears them
 * again. The constructor looks up each widget by id in the given root view and assigns it to the
 * matching fragment field. unbind() later drops the fragment reference and nulls every one of
 * those fields. It must run at most once per binding, after the fragment's view is no longer used.
 */
package com.sollerix.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;
import com.sollerix.travel.utils.SearchableSpinner;

public class AddPassengerDialogFragment_ViewBinding implements Unbinder {
  private AddPassengerDialogFragment target;

  @UiThread
  public AddPassengerDialogFragment_ViewBinding(AddPassengerDialogFragment target, View source) {
    this.target = target;

    target.firstNameEdtTxt = Utils.findRequiredViewAsType(source, R.id.editText_firstName, "field 'firstNameEdtTxt'", EditText.class);
    target.middleNameEdtTxt = Utils.findRequiredViewAsType(source, R.id.editText_middleName, "field 'middleNameEdtTxt'", EditText.class);
    target.lastNameEdtTxt = Utils.findRequiredViewAsType(source, R.id.editText_lastName, "field 'lastNameEdtTxt'", EditText.class);
    target.dobEdtTxt = Utils.findRequiredViewAsType(source, R.id.editText_dob, "field 'dobEdtTxt'", EditText.class);
    target.passportEditTxt = Utils.findRequiredViewAsType(source, R.id.editText_passport, "field 'passportEditTxt'", EditText.class);
    target.passportExpiryDateEditTxt = Utils.findRequiredViewAsType(source, R.id.editText_pass_expDate, "field 'passportExpiryDateEditTxt'", EditText.class);
    target.firstNameInputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout_firstName, "field 'firstNameInputLayout'", TextInputLayout.class);
    target.middleNameInputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout_middleName, "field 'middleNameInputLayout'", TextInputLayout.class);
    target.lastNameInputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout_lastName, "field 'lastNameInputLayout'", TextInputLayout.class);
    target.dobInputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout_dob, "field 'dobInputLayout'", TextInputLayout.class);
    target.expInputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout_pass_expDate, "field 'expInputLayout'", TextInputLayout.class);
    target.passportInputLayout = Utils.findRequiredViewAsType(source, R.id.address_fields_layout, "field 'passportInputLayout'", TextInputLayout.class);
    target.titleSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_title, "field 'titleSpinner'", Spinner.class);
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_country, "field 'countrySpinner'", SearchableSpinner.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'cancelBtn'", Button.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.button_save, "field 'saveBtn'", Button.class);
    // findRequiredView is used here without a type, so titleLayout receives the plain View with no
    // cast.
    target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.isUseAsBillingInfo = Utils.findRequiredViewAsType(source, R.id.billingInfo_switch, "field 'isUseAsBillingInfo'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPassengerDialogFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding no longer holds the
    // fragment and the nulled fields no longer hold the views.
    this.target = null;

    target.firstNameEdtTxt = null;
    target.middleNameEdtTxt = null;
    target.lastNameEdtTxt = null;
    target.dobEdtTxt = null;
    target.passportEditTxt = null;
    target.passportExpiryDateEditTxt = null;
    target.firstNameInputLayout = null;
    target.middleNameInputLayout = null;
    target.lastNameInputLayout = null;
    target.dobInputLayout = null;
    target.expInputLayout = null;
    target.passportInputLayout = null;
    target.titleSpinner = null;
    target.countrySpinner = null;
    target.cancelBtn = null;
    target.saveBtn = null;
    target.titleLayout = null;
    target.isUseAsBillingInfo = null;
  }
}
