// Stand-in for the live host's bottom tool bar button base (com.yy.mobile.plugin.fennero.ui.components.channelbottom),
// a host view that no registry serves: an icon in a frame; a tap calls onClick, which the room's buttons override.
package com.yy.mobile.plugin.fennero.ui.components.channelbottom.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ChannelBottomButtonBase extends FrameLayout {
    private final ImageView buttonImageView;

    public ChannelBottomButtonBase(Context context) {
        this(context, null, 0);
    }

    public ChannelBottomButtonBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buttonImageView = new ImageView(context);
        addView(buttonImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> onClick());
    }

    public ImageView getButtonImageView() {
        return buttonImageView;
    }

    public void onClick() {
    }

    /** The icon's width and height in dp. */
    public void setIconSize(float dp) {
        int px = Math.round(dp * getResources().getDisplayMetrics().density);
        buttonImageView.setLayoutParams(new LayoutParams(px, px, Gravity.CENTER));
    }
}
