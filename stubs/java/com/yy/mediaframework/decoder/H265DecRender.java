/*
 * Stand-in for the media framework's H.265 hardware decoder (a device, not rebuilt): it is never
 * available, so the views fall back to the software-decoded render paths.
 */
package com.yy.mediaframework.decoder;

public class H265DecRender {

    public static boolean IsAvailable() {
        return false;
    }
}
