/*
 * Adds a tap-to-clear icon in the right compound-drawable slot of an EditText, shown only while
 * the field has focus and holds text. The focus listener and the text watcher both call
 * setClearIconVisible and share mHasFocus, so text changes made while unfocused never show the
 * icon. The icon is whatever non-null right drawable last went through setCompoundDrawables, and
 * an ACTION_UP over it empties the text.
 */
package com.duowan.cydemex.prelogin.components;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class MFEditText extends EditText {

    private static final String TAG = "MFEditText";
    private Drawable mRightDrawable;
    private boolean mHasFocus;
    private Rect mBounds;

    public MFEditText(Context context) {
        super(context);
        initEditText();
    }

    public MFEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEditText();
    }

    public MFEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initEditText();
    }

    private void initEditText() {
        // Hides the icon at start; a right drawable set earlier stays in mRightDrawable because
        // the override stores only non-null values.
        setClearIconVisible(false);
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mHasFocus = hasFocus;
                if (hasFocus) {
                    setClearIconVisible(getText().length() > 0);
                } else {
                    setClearIconVisible(false);
                }
            }
        });

        addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (mHasFocus) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mRightDrawable : null;
        Drawable[] compoundDrawables = getCompoundDrawables();
        // getCompoundDrawables normally gives four entries (left, top, right, bottom); the
        // fallback keeps only the right slot.
        if (compoundDrawables == null || compoundDrawables.length != 4) {
            setCompoundDrawables(null, null, right, null);
        } else {
            setCompoundDrawables(compoundDrawables[0], compoundDrawables[1],
                    right, compoundDrawables[3]);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach the remembered icon is gone, so setClearIconVisible(true) leaves the slot
        // empty until a new right drawable is set.
        mRightDrawable = null;
        mBounds = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 判断用户点击的位置是否在清除图标区域内
            boolean isClear = (getCompoundDrawables()[2] != null && (event
                    .getX() > (getWidth() - getTotalPaddingRight()) && (event
                    .getX() < (getWidth() - getPaddingRight()))));
            // Example: width 300, paddingRight 10 and totalPaddingRight 50 give a hit zone of x
            // between 250 and 290. Clearing fires onTextChanged with length 0, which hides the
            // icon while focused.
            if (isClear) {
                setText("");
            }
        }
        // Any exception from the default handling is swallowed and the event is reported as
        // consumed.
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top,
                                     Drawable right, Drawable bottom) {
        if (right != null) {
            // setCompoundDrawables draws nothing without bounds, so the minimum size is used. A
            // null right leaves mRightDrawable as it was, which lets the icon be hidden and later
            // restored.
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            mRightDrawable = right;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }


}
