package com.cydemex.mobile.util;

import androidx.core.content.ContextCompat;

import app.gameapi.GameApi;

/** A colour resource's value in the plug-in's context. */
public final class ColorUtil {
    private ColorUtil() {
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(GameApi.instance.getContext(), colorRes);
    }
}
