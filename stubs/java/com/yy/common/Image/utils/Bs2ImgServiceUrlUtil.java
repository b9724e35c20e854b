// Stand-in for the image service's URL helper (an outside CDN that resizes pictures on request).
// No such service is reachable here, so a URL is used at its own size.
package com.yy.common.Image.utils;

public class Bs2ImgServiceUrlUtil {

    /** The URL of the picture at url scaled to size; without the service, url itself. */
    public static String getSizedUrl(String url, int size) {
        return url;
    }
}
