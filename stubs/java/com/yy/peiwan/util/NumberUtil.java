// Stand-in for the host SDK's number helper (com.yy.peiwan.util.NumberUtil), which no registry
// serves: a popularity as shown, "-" for none, in 万 (ten thousands) from 10000 up.
package com.yy.peiwan.util;

import java.util.Locale;

public final class NumberUtil {
    private NumberUtil() {
    }

    public static String formatPsu(int value) {
        if (value <= 0) {
            return "-";
        }
        if (value < 10000) {
            return String.valueOf(value);
        }
        return String.format(Locale.US, "%.1f万", value / 10000f);
    }
}
