// Stand-in for the host platform's app environment (com.yy.mobile.dreamer.baseapi.common): this
// build runs as the YY flavour unless a host says otherwise.
package com.yy.mobile.dreamer.baseapi.common;

public class EnvironmentHelper {
    private static volatile MaskType maskType = MaskType.YY;

    public static MaskType maskType() {
        return maskType;
    }

    public static MaskType getMaskType() {
        return maskType;
    }

    /** Set by a host that loads the plug-in. */
    public static void setMaskType(MaskType type) {
        maskType = type;
    }
}
