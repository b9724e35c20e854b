/*
 * A title bar for the main screens that paints itself with the primary color and passes the white
 * color resource to each inherited title and right-button setter it calls, so callers supply only
 * the text or a string resource.
 */
package com.duowan.cydemex.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;

public class MainTitleBar extends MFTitle {

    /**
     * Color resource id, not a resolved color value, handed to each inherited setter called below.
     */
    private final int mTitleColorResId = android.R.color.white;

    public MainTitleBar(Context context) {
        super(context);
        init();
    }

    public MainTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setBackgroundResource(R.color.primary_color);
    }

    public void setTitle(int mResId) {
        setTitle(mResId, mTitleColorResId);
    }

    public void setTitle(String mTitle) {
        setTitle(mTitle, mTitleColorResId);
    }

    public void setRightTextBtn(int mResId, View.OnClickListener onClickListener) {
        setRightTextBtn(mResId, mTitleColorResId, onClickListener);
    }
}
