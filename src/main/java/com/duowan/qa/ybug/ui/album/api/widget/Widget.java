package com.duowan.qa.ybug.ui.album.api.widget;

import android.content.Context;
import android.graphics.Color;

import java.io.Serializable;

/**
 * Look of the album screens: style 1 is dark (dark bars, light text).
 */
public class Widget implements Serializable {
    public static final int STYLE_DARK = 1;

    private final int mUiStyle;
    private final int mToolBarColor;

    private Widget(Builder builder) {
        this.mUiStyle = builder.mUiStyle;
        this.mToolBarColor = builder.mToolBarColor;
    }

    public static Builder newDarkBuilder(Context context) {
        return new Builder(STYLE_DARK, Color.parseColor("#FF2C2C2C"));
    }

    public int getUiStyle() {
        return mUiStyle;
    }

    public int getToolBarColor() {
        return mToolBarColor;
    }

    public static final class Builder {
        private final int mUiStyle;
        private final int mToolBarColor;

        private Builder(int uiStyle, int toolBarColor) {
            this.mUiStyle = uiStyle;
            this.mToolBarColor = toolBarColor;
        }

        public Widget build() {
            return new Widget(this);
        }
    }
}
