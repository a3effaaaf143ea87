/*
 * Links the four view fields of CountryNumberVerifyActivity to views by id and clears them again.
 * The one-argument constructor binds against the activity's window decor view. unbind nulls every
 * field.
 */
package com.sollerix.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollerix.travel.R;

public class CountryNumberVerifyActivity_ViewBinding implements Unbinder {
    private CountryNumberVerifyActivity target;

    @UiThread
    public CountryNumberVerifyActivity_ViewBinding(CountryNumberVerifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CountryNumberVerifyActivity_ViewBinding(CountryNumberVerifyActivity target, View source) {
        this.target = target;

        // Each lookup names its field in the error message, so a missing id or a wrong view type
        // reports which field failed.
        target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.countryName_spinner, "field 'countrySpinner'", AutoCompleteTextView.class);
        target.countryCodeEditTxt = Utils.findRequiredViewAsType(source, R.id.countryCode_editTxt, "field 'countryCodeEditTxt'", EditText.class);
        target.mobileNumberEditText = Utils.findRequiredViewAsType(source, R.id.mobileNumber_editTxt, "field 'mobileNumberEditText'", EditText.class);
        target.countryNameSpinnerInput = Utils.findRequiredViewAsType(source, R.id.countryName_spinnerInput, "field 'countryNameSpinnerInput'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CountryNumberVerifyActivity target = this.target;
        // target also serves as the bound flag: the constructor sets it and unbind clears it, so a
        // second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countrySpinner = null;
        target.countryCodeEditTxt = null;
        target.mobileNumberEditText = null;
        target.countryNameSpinnerInput = null;
    }
}
