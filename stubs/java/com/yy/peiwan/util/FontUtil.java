// Stand-in for the outside font SDK's font loader (com.yy.peiwan): gives the system typeface of the asked weight.
package com.yy.peiwan.util;

import android.graphics.Typeface;

import com.yy.peiwan.item.FontType;

public final class FontUtil {
    private FontUtil() {}

    public static Typeface getFont(FontType type) {
        return type == FontType.Bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
    }
}
