package com.sollerix.travel.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

/**
 * EditText for a one-time code. setMaxLength limits the entry; when the text reaches that length
 * the OnPinEnteredListener receives it.
 */
public class PinEntryEditText extends AppCompatEditText {

    /**
     * 0 until setMaxLength is called; the listener is not called before that.
     */
    private int mMaxLength;
    private OnPinEnteredListener mOnPinEnteredListener;

    public interface OnPinEnteredListener {
        void onPinEntered(CharSequence str);
    }

    public PinEntryEditText(Context context) {
        super(context);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxLength(int maxLength) {
        mMaxLength = maxLength;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setOnPinEnteredListener(OnPinEnteredListener onPinEnteredListener) {
        mOnPinEnteredListener = onPinEnteredListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also runs from the super constructor, before the fields are set.
        if (mOnPinEnteredListener != null && mMaxLength > 0 && text.length() == mMaxLength) {
            mOnPinEnteredListener.onPinEntered(getText());
        }
    }
}
