/*
 * Contract for building a gift-send SpannableString: setters adjust the count, name and "送给"
 * colors and whether a gift icon is loaded, and build() produces the text.
 */
package com.cydemex.mobile.gift.bcplane;

import android.text.SpannableString;

import androidx.annotation.ColorInt;

public interface GiftSpannableBuilder {

    /**
     * 构建{@link SpannableString}
     */
    SpannableString build();

    /**
     * 设置计数信息颜色
     */
    void setCountInfoColor(@ColorInt int color);

    /**
     * 设置送礼人/受礼人的颜色
     */
    void setNameColor(@ColorInt int color);

    /**
     * 设置”送给“文字颜色
     */
    void setSendTxtColor(@ColorInt int color);


    /**
     * 设置是否需要加载礼物图标
     */
    void setNeedLoadGiftImage(boolean flag);
}
