package com.sollerix.travel.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * EditText that draws a fixed prefix (e.g. "+252") before its text. The prefix is only drawn: it
 * is not part of getText().
 */
public class PrefixEditText extends AppCompatEditText {

    private String mPrefix = "";
    private int mOriginalPaddingLeft;

    public PrefixEditText(Context context) {
        super(context);
        mOriginalPaddingLeft = getPaddingLeft();
    }

    public PrefixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOriginalPaddingLeft = getPaddingLeft();
    }

    public PrefixEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mOriginalPaddingLeft = getPaddingLeft();
    }

    public void setPrefix(String prefix) {
        mPrefix = prefix == null ? "" : prefix;
        // The text starts after the prefix and a small gap.
        int prefixWidth = mPrefix.isEmpty() ? 0 : (int) getPaint().measureText(mPrefix + " ");
        setPadding(mOriginalPaddingLeft + prefixWidth, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mPrefix.isEmpty()) {
            getPaint().setColor(getCurrentTextColor());
            canvas.drawText(mPrefix, getScrollX() + mOriginalPaddingLeft, getLineBounds(0, null), getPaint());
        }
    }
}
