package com.cydemex.mobile.vote.anim;

import android.view.ViewGroup;

/**
 * 点爆事件
 *
 */
public interface FloatTapListener {

    /**
     * @param tapCount        used to provide avatar view: every tenth tap shows the avatar icon.
     * @param resId           resource index, used when no avatar is shown
     * @param childLayoutRule rule to layout child view
     */
    void onTapFloat(int tapCount, int resId, ViewGroup.LayoutParams childLayoutRule);
}
