package com.cydemex.mobile.util;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import app.gameapi.GameApi;

/** Colour parsing of the seat components, and a colour resource's value in the plug-in's context. */
public final class ColorUtil {
    private ColorUtil() {
    }

    /** The colour of "#rrggbb" or "#aarrggbb"; transparent when the text is no colour. */
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException | NullPointerException e) {
            return Color.TRANSPARENT;
        }
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(GameApi.instance.getContext(), colorRes);
    }
}
