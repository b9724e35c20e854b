/*
 * Decodes a Bitmap from a file path on the IO dispatcher, logging and returning null unless the
 * path is an existing regular file.
 */
package com.cydemex.dreamer.selvivik

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.duowan.cydemex.common.log.MLog

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelviVikProcess {
    suspend fun load(path: String) : Bitmap? = withContext(Dispatchers.IO) {
        val file = File(path)
        if (file.exists() && file.isFile) {
            // The decoder itself returns null for unreadable image data, and that case is not
            // logged.
            return@withContext BitmapFactory.decodeFile(path, BitmapFactory.Options())
        }
        MLog.error(TAG, "截图背景图 load 不出来")
        null
    }
}
