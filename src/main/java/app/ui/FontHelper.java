/*
 * Static accessors that return the default and battle-time typefaces from the game API's UI
 * service. Each call reads GameApi.instance again, so nothing is cached here.
 */
package app.ui;

import app.gameapi.GameApi;

import android.graphics.Typeface;

public final class FontHelper {
    public static final FontHelper INSTANCE = new FontHelper();

    private FontHelper() {}

    public static final Typeface getDefaultTypeface() {
        return GameApi.instance.getUiApi().getDefaultFontType();
    }

    public static final Typeface getBattleTimeTypeface() {
        return GameApi.instance.getUiApi().getBattleTimeFont();
    }
}
