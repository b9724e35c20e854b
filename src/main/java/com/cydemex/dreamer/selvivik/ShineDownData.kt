/*
 * Holds one downloadable item, identified by key, with an optional source URL, a mutable local
 * path and a mutable bitmap.
 */
package com.cydemex.dreamer.selvivik

import android.graphics.Bitmap

class ShineDownData constructor(key: String, originUrl: String? = null, localPath: String? = null, var bitmap: Bitmap? = null) {
    val key:String = key
    val originUrl:String? = originUrl
    var localPath:String? = localPath
}
