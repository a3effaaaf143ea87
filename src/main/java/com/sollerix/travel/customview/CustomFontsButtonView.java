/*
 * A compat button that reads a font name from the FontTextView styleable and applies it through
 * FontUtils. The font can also be set later by calling setTypeFaceString. Any failure while
 * setting it is only printed, so construction still completes.
 */
package com.sollerix.travel.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.sollerix.travel.R;
import com.sollerix.travel.utils.FontUtils;

public class CustomFontsButtonView extends AppCompatButton {


    public CustomFontsButtonView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CustomFontsButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CustomFontsButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public void setTypeFaceString(String typeface) {
        FontUtils.setTypeFace(this, typeface);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Load attributes
        if (attrs != null) {

            // Resolves the attributes against defStyle, so a style can supply the font name when
            // the XML does not.
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyle, 0);
            // Index 0 is the first attribute declared in the FontTextView styleable, and the value
            // is null if that attribute is not set.
            String typeFace = typedArray.getString(0);
            // The string is already copied out, so the array can be recycled before it is used.
            typedArray.recycle();

            if (typeFace != null) {
                try {
                    setTypeFaceString(typeFace);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
