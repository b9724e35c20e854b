/*
 * Deletes files and directory trees: deletePath rejects an empty path and hands a File to
 * deleteRecursively, which removes children depth-first before the entry itself.
 */
package com.cydemex.mobile.util

import java.io.File

object FileUtils {

    @JvmStatic
    fun deleteRecursively(file: File): Boolean {
        if (file.isDirectory) {
            // list() can return null on an I/O error, and then delete() is still tried on the
            // directory itself.
            val files = file.list()
            if (files != null) {
                val count = files.size
                for (i in 0 until count) {
                    val success = deleteRecursively(File(file, files[i]))
                    // The first child that fails stops the walk, so the remaining siblings and the
                    // parent are left in place.
                    if (!success) {
                        return false
                    }
                }
            }
        }
        return file.delete()
    }


    @JvmStatic
    fun deletePath(path: String): Boolean {
        return if (CollectionUtils.isEmpty(path)) false else deleteRecursively(File(path))
    }
}
