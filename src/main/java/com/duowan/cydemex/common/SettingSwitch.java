package com.duowan.cydemex.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * The on/off switch of the settings rows (the subscription list's notice switch). With animation
 * off, a change of state jumps straight to the new position.
 */
public class SettingSwitch extends Switch {

    private boolean mAnimateEnable;

    public SettingSwitch(Context context) {
        super(context);
    }

    public SettingSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimateEnable(boolean enable) {
        mAnimateEnable = enable;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if (!mAnimateEnable) {
            jumpDrawablesToCurrentState();
        }
    }
}
