/*
 * Fills the activity's annotated view fields by id and clears them again. The one-argument
 * constructor looks the views up in the window's decor view, while the two-argument one uses any
 * given root. Every lookup is required, so a missing id or a view of another type makes binding
 * fail rather than leave a null field.
 */
package com.sollerix.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;
import com.sollerix.travel.customview.PinEntryEditText;

public class VerifyUserOTPActivity_ViewBinding implements Unbinder {
  private VerifyUserOTPActivity target;

  @UiThread
  public VerifyUserOTPActivity_ViewBinding(VerifyUserOTPActivity target) {
    // The decor view holds what setContentView set, so binding must come after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyUserOTPActivity_ViewBinding(VerifyUserOTPActivity target, View source) {
    this.target = target;

    // The description names the field in the error raised when this id is absent or has the wrong
    // type.
    target.pinFirstEditTxt = Utils.findRequiredViewAsType(source, R.id.pin_first_edittext, "field 'pinFirstEditTxt'", EditText.class);
    target.pinSecondEditTxt = Utils.findRequiredViewAsType(source, R.id.pin_second_edittext, "field 'pinSecondEditTxt'", EditText.class);
    target.pinThirdEditTxt = Utils.findRequiredViewAsType(source, R.id.pin_third_edittext, "field 'pinThirdEditTxt'", EditText.class);
    target.pinFourthEditTxt = Utils.findRequiredViewAsType(source, R.id.pin_forth_edittext, "field 'pinFourthEditTxt'", EditText.class);
    target.pinFifthEditTxt = Utils.findRequiredViewAsType(source, R.id.pin_fifth_edittext, "field 'pinFifthEditTxt'", EditText.class);
    target.pinSixthEditTxt = Utils.findRequiredViewAsType(source, R.id.pin_sixth_edittext, "field 'pinSixthEditTxt'", EditText.class);
    target.hiddenEditTxt = Utils.findRequiredViewAsType(source, R.id.pin_hidden_edittext, "field 'hiddenEditTxt'", EditText.class);
    target.pinEntryEditText = Utils.findRequiredViewAsType(source, R.id.txt_pin_entry, "field 'pinEntryEditText'", PinEntryEditText.class);
    target.activateBtn = Utils.findRequiredViewAsType(source, R.id.activate_btn, "field 'activateBtn'", Button.class);
    target.resendVerificationCodeTxtView = Utils.findRequiredViewAsType(source, R.id.resendVerificationCode_txtView, "field 'resendVerificationCodeTxtView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyUserOTPActivity target = this.target;
    // Unbinding twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views after unbinding.
    target.pinFirstEditTxt = null;
    target.pinSecondEditTxt = null;
    target.pinThirdEditTxt = null;
    target.pinFourthEditTxt = null;
    target.pinFifthEditTxt = null;
    target.pinSixthEditTxt = null;
    target.hiddenEditTxt = null;
    target.pinEntryEditText = null;
    target.activateBtn = null;
    target.resendVerificationCodeTxtView = null;
  }
}
