/*
 * Stand-in for the media framework's pool of hardware decoders (not shipped): no decoder is ever
 * opened here, so there is nothing to release.
 */
package com.yy.mediaframework.decoder;

public class HardDecoderPool {

    public static void Release() {
    }
}
