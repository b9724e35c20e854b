package com.cydemex.dreamer.selvivik

import com.cydemex.mobile.util.FileUtils
import java.io.File

/** The address an image of the shine photo is fetched from. */
val ShineDownData.url: String?
    get() = originUrl

/** Whether a file stands at the path; false for none. */
fun FileUtils.exists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

/** Deletes the file or folder at the path. */
fun FileUtils.delete(path: String): Boolean = deletePath(path)
