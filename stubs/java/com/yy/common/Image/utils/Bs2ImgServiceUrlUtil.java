// Stand-in for the image service's URL helper (an outside CDN that resizes pictures on request).
// No such service is reachable here, so a URL is used at its own size.
package com.yy.common.Image.utils;

public class Bs2ImgServiceUrlUtil {

    /** The URL of the picture at url scaled to size; without the service, url itself. */
    public static String getSizedUrl(String url, int size) {
        return url;
    }

    /** The URL of the picture at url at size; without the service, url itself. */
    public static String formatUrl(String url, int size) {
        return getSizedUrl(url, size);
    }

    /** Whether url names a WebP picture. */
    public static boolean isFormatWebP(String url) {
        return url != null && url.toLowerCase(java.util.Locale.ROOT).split("\\?")[0].endsWith(".webp");
    }
}
