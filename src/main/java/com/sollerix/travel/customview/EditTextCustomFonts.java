/*
 * A compat edit field that applies a font from its XML attributes through CustomFontHelper. Only
 * the constructors that receive an AttributeSet do so, and the context-only one keeps the default
 * font.
 */
package com.sollerix.travel.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.sollerix.travel.utils.CustomFontHelper;

public class EditTextCustomFonts extends AppCompatEditText {

    public EditTextCustomFonts(Context context) {
        super(context);

    }

    public EditTextCustomFonts(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFontHelper.setCustomFont(this, context, attrs);
    }

    public EditTextCustomFonts(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        CustomFontHelper.setCustomFont(this, context, attrs);
    }

}
