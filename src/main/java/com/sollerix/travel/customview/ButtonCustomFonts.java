/*
 * A compat button that applies a font taken from its XML attributes through CustomFontHelper. The
 * context-only constructor has no attributes and keeps the default font.
 */
package com.sollerix.travel.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.sollerix.travel.utils.CustomFontHelper;

public class ButtonCustomFonts extends AppCompatButton {


    public ButtonCustomFonts(Context context) {
        super(context);
    }

    public ButtonCustomFonts(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFontHelper.setCustomFont(this, context, attrs);
    }

    public ButtonCustomFonts(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        CustomFontHelper.setCustomFont(this, context, attrs);
    }


}
