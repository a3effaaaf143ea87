/*
 * Text view whose font can be chosen in layout XML.
 */
package com.sollerix.travel.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.sollerix.travel.utils.CustomFontHelper;

public class TextViewCustomFonts extends AppCompatTextView {

    /**
     * Without attributes no custom font is applied; only the XML constructors call
     * CustomFontHelper.
     */
    public TextViewCustomFonts(Context context) {
        super(context);
    }

    public TextViewCustomFonts(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper runs after super, so the view is fully constructed and the attributes it
        // reads are the ones inflation passed in.
        CustomFontHelper.setCustomFont(this, context, attrs);
    }

    public TextViewCustomFonts(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        CustomFontHelper.setCustomFont(this, context, attrs);
    }

}
