package com.duowan.qa.ybug.ui.album.util;

import java.util.Locale;

public class AlbumUtils {

    /** Milliseconds as "mm:ss", or "hh:mm:ss" from an hour on. */
    public static String convertDuration(long duration) {
        long seconds = Math.max(duration, 0) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long rest = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, rest);
    }
}
