package com.sollerix.travel.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sollerix.travel.R;

public class CustomFontHelper {

    /**
     * Applies the font named by the view's FontTextView typeface attribute (its index 0); a view
     * without it keeps its font.
     */
    public static void setCustomFont(TextView textView, Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        String typeface = typedArray.getString(R.styleable.FontTextView_typeface);
        typedArray.recycle();
        if (typeface != null) {
            FontUtils.setTypeFace(textView, typeface);
        }
    }
}
