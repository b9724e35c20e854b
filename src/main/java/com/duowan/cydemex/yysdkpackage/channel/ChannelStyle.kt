/*
 * Maps raw mic style codes to enum values. ofStyle returns MicQueue for any unmatched code, so 7
 * gives MicQueue.
 */
package com.duowan.cydemex.yysdkpackage.channel

enum class ChannelStyle(val style: Int) {
    Free(0),
    Admin(1),
    MicQueue(2);

    companion object {
        fun ofStyle(value: Int): ChannelStyle {
            for (style in ChannelStyle.values()) {
                if (style.style == value) {
                    return style
                }
            }
            return ChannelStyle.MicQueue
        }
    }
}
