/*
 * Reports whether the device has a hardware H.264 encoder by scanning the platform's regular codec
 * list, skipping decoders and the platform's software codecs.
 */
package com.yy.mediaframework;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/**
 * Which video codecs the device can encode in hardware, from the platform's codec list.
 */
public class YYVideoCodec {

    public enum Support {
        SUPPORTED,
        ISSUE,
        UNSUPPORTED
    }

    private static final String MIME_H264 = "video/avc";

    /**
     * Codecs with these name prefixes are the platform's software implementations, so they say
     * nothing about hardware support.
     */
    private static boolean isSoftwareCodec(String name) {
        return name.startsWith("OMX.google.") || name.startsWith("c2.android.");
    }

    /**
     * Returns SUPPORTED at the first hardware encoder listing video/avc (case ignored), ISSUE if
     * reading the list throws, and UNSUPPORTED otherwise, including for an empty list.
     */
    public static Support getSupportH264() {
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (!info.isEncoder() || isSoftwareCodec(info.getName())) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (MIME_H264.equalsIgnoreCase(type)) {
                        return Support.SUPPORTED;
                    }
                }
            }
        } catch (RuntimeException e) {
            return Support.ISSUE;
        }
        return Support.UNSUPPORTED;
    }
}
