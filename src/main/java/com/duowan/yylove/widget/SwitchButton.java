package com.duowan.yylove.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Switch;

/**
 * On/off switch of the settings screens. Its listener hears each change of state, with whether
 * the user's tap made it (fromUser) or a call to setChecked.
 */
public class SwitchButton extends Switch {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton button, boolean isChecked, boolean fromUser);
    }

    private OnCheckedChangeListener mListener;
    private boolean mFromUser;
    private boolean mAnimateEnable = true;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    /** Without animation the thumb jumps to its new side. */
    public void setAnimateEnable(boolean enable) {
        mAnimateEnable = enable;
    }

    @Override
    public boolean performClick() {
        mFromUser = true;
        try {
            return super.performClick();
        } finally {
            mFromUser = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mFromUser = true;
        try {
            return super.onTouchEvent(ev);
        } finally {
            mFromUser = false;
        }
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (!mAnimateEnable) {
            jumpDrawablesToCurrentState();
        }
        if (changed && mListener != null) {
            mListener.onCheckedChanged(this, checked, mFromUser);
        }
    }
}
