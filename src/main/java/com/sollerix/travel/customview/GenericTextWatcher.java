package com.sollerix.travel.customview;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the EditText inside a TextInputLayout and clears the layout's error as soon as the text
 * changes, so a validation message disappears once the user corrects the field.
 */
public class GenericTextWatcher implements TextWatcher {

    private final TextInputLayout mInputLayout;

    public GenericTextWatcher(TextInputLayout inputLayout) {
        this.mInputLayout = inputLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mInputLayout != null) {
            mInputLayout.setError(null);
            mInputLayout.setErrorEnabled(false);
        }
    }
}
