/*
 * Builds a SubActionButton in builder style: each setter stores one value and returns the builder
 * so calls can chain, and build() makes a new button from whatever was set. Only the width and
 * height of the given layout params are copied into fresh params, so margins or gravity set on
 * them are not kept. The content view, when set, becomes the button's child with its own params.
 */
package com.duowan.cydemex.engagement.view.floatingMenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One button of a FloatingActionMenu: a background with a content view inside it.
 */
public class SubActionButton extends FrameLayout {

    public SubActionButton(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private Drawable mBackground;
        private FrameLayout.LayoutParams mLayoutParams;
        private View mContentView;
        private FrameLayout.LayoutParams mContentParams;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setBackgroundDrawable(Drawable background) {
            mBackground = background;
            return this;
        }

        public Builder setLayoutParams(FrameLayout.LayoutParams params) {
            mLayoutParams = params;
            return this;
        }

        public Builder setContentView(View contentView, FrameLayout.LayoutParams params) {
            mContentView = contentView;
            mContentParams = params;
            return this;
        }

        public SubActionButton build() {
            SubActionButton button = new SubActionButton(mContext);
            button.setBackground(mBackground);
            if (mLayoutParams != null) {
                // Fresh params per build, so buttons built from one builder never share a params
                // object; e.g. params of 48x48 with a 10px margin give a 48x48 button with no
                // margin.
                button.setLayoutParams(new FrameLayout.LayoutParams(mLayoutParams.width, mLayoutParams.height));
            }
            if (mContentView != null) {
                // A content view can sit in one button only: building a second button from the
                // same builder adds a view that already has a parent, which ViewGroup rejects.
                button.addView(mContentView, mContentParams);
            }
            return button;
        }
    }
}
