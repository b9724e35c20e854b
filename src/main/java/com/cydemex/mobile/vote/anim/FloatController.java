package com.cydemex.mobile.vote.anim;

import android.view.ViewGroup;

import androidx.annotation.IntRange;

/**
 * 浮动画控制
 *
 */
public interface FloatController {

    /**
     * stop all floating view
     */
    void onStopFloat();

    /**
     * start to float with a res id
     * use #setResources() to fetch resId
     */
    void onTapFloat(@IntRange(from = 0) int resId, ViewGroup.LayoutParams childLayoutRule);

    /**
     * start to float without a res id
     */
    void onTapFloat(ViewGroup.LayoutParams childLayoutRule);
}
