/*
 * Binds the views of AddHotelPassengerDialogFragment for ButterKnife: the constructor looks up
 * each view by id in the inflated layout and writes it into the fragment's bound field, and unbind
 * nulls those fields again. findRequiredViewAsType throws if a view is missing or has the wrong
 * type, naming the field in its message. Calls must come in order: binding once, then unbinding at
 * most once.
 */
package com.sollerix.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;

public class AddHotelPassengerDialogFragment_ViewBinding implements Unbinder {
  private AddHotelPassengerDialogFragment target;

  @UiThread
  public AddHotelPassengerDialogFragment_ViewBinding(AddHotelPassengerDialogFragment target,
      View source) {
    this.target = target;

    target.firstNameEdtTxt = Utils.findRequiredViewAsType(source, R.id.editText_firstName, "field 'firstNameEdtTxt'", EditText.class);
    target.middleNameEdtTxt = Utils.findRequiredViewAsType(source, R.id.editText_middleName, "field 'middleNameEdtTxt'", EditText.class);
    target.lastNameEdtTxt = Utils.findRequiredViewAsType(source, R.id.editText_lastName, "field 'lastNameEdtTxt'", EditText.class);
    target.dobEdtTxt = Utils.findRequiredViewAsType(source, R.id.editText_dob, "field 'dobEdtTxt'", EditText.class);
    target.firstNameInputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout_firstName, "field 'firstNameInputLayout'", TextInputLayout.class);
    target.middleNameInputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout_middleName, "field 'middleNameInputLayout'", TextInputLayout.class);
    target.lastNameInputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout_lastName, "field 'lastNameInputLayout'", TextInputLayout.class);
    target.dobInputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout_dob, "field 'dobInputLayout'", TextInputLayout.class);
    target.titleSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_title, "field 'titleSpinner'", Spinner.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'cancelBtn'", Button.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.button_save, "field 'saveBtn'", Button.class);
    // titleLayout is a plain View field, so it is looked up without a type check.
    target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHotelPassengerDialogFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameEdtTxt = null;
    target.middleNameEdtTxt = null;
    target.lastNameEdtTxt = null;
    target.dobEdtTxt = null;
    target.firstNameInputLayout = null;
    target.middleNameInputLayout = null;
    target.lastNameInputLayout = null;
    target.dobInputLayout = null;
    target.titleSpinner = null;
    target.cancelBtn = null;
    target.saveBtn = null;
    target.titleLayout = null;
  }
}
