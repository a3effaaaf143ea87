package com.sollerix.travel.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class FontUtils {

    private static final Map<String, Typeface> TYPEFACES = new HashMap<>();

    /**
     * Sets the font file assets/fonts/typeface on the view; each file is loaded once.
     */
    public static void setTypeFace(TextView textView, String typeface) {
        Typeface font = TYPEFACES.get(typeface);
        if (font == null) {
            font = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/" + typeface);
            TYPEFACES.put(typeface, font);
        }
        textView.setTypeface(font);
    }
}
