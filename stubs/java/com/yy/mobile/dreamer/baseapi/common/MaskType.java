// Stand-in for the host platform's app environment (com.yy.mobile.dreamer.baseapi.common): the
// flavour of host app the plug-in runs in.
package com.yy.mobile.dreamer.baseapi.common;

public enum MaskType {
    YY,
    YOMI,
    ZW
}
