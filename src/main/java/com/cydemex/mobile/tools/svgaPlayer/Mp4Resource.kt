/*
 * Holds an MP4 effect's file path and an optional list of gift config entries, both fixed at
 * construction. Every read logs a record through LogInjectManager before returning the stored
 * value.
 */
package com.cydemex.mobile.tools.svgaPlayer

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.plugin.fennero.gift.GiftConfigResult

class Mp4Resource(
    mp4FilePath: String,
    mp4Keys: MutableList<GiftConfigResult>?
) {
    val mp4FilePath: String = mp4FilePath
        get() {
            LogInjectManager.info("Inject_Mp4Resource", arrayOf<Any?>("getMp4FilePath"))
            return field
        }

    val mp4Keys: MutableList<GiftConfigResult>? = mp4Keys
        get() {
            LogInjectManager.info("Inject_Mp4Resource", arrayOf<Any?>("getMp4Keys"))
            return field
        }
}
