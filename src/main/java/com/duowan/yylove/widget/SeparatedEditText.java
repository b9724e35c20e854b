/*
 * A numeric password field capped at a set length (the android:maxLength attribute, 4 without it)
 * that reports every edit to one listener, plus a completion call whenever the text reaches that
 * length.
 */
package com.duowan.yylove.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A digit field for a short password, entered one box per digit: it tells its listener of each
 * change and, once every box is filled, of the completed text.
 */
public class SeparatedEditText extends EditText {

    public interface TextChangedListener {
        void textChanged(CharSequence changeText);

        void textCompleted(CharSequence text);
    }

    private static final int DEFAULT_LENGTH = 4;

    private final int mMaxLength;
    private TextChangedListener mListener;

    public SeparatedEditText(Context context) {
        this(context, null);
    }

    public SeparatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read from the android namespace so the XML maxLength sets the cap; with no attributes,
        // or no such attribute, the cap is 4.
        mMaxLength = attrs == null ? DEFAULT_LENGTH
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", DEFAULT_LENGTH);
        // Replaces every filter on the view with this one, so the text never grows past mMaxLength
        // and reaching it exactly means full.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener == null) {
                    return;
                }
                mListener.textChanged(s);
                // Equality, not greater-than: with a cap of 4, typing the fourth digit gives
                // textChanged then textCompleted; deleting back to three gives only textChanged,
                // and retyping the fourth completes again.
                if (s.length() == mMaxLength) {
                    mListener.textCompleted(s);
                }
            }
        });
    }

    public void setTextChangedListener(TextChangedListener listener) {
        mListener = listener;
    }

    /**
     * Goes through the watcher too, so a set listener hears textChanged with the empty text.
     */
    public void clearText() {
        setText("");
    }
}
