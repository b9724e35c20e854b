/*
 * Small file helpers that create a directory path, test whether a file is present and non-empty,
 * and return a File, created if needed, inside a directory. Errors are caught and turned into
 * false or null rather than thrown.
 */
package com.duowan.cydemex.giftmodel.utils

import com.duowan.cydemex.giftmodel.log.GLog
import java.io.File

object FileUtils {

    /**
     * 对应文件夹不存在会自动创建
     */
    fun ensureDirExists(dirPath: String) {
        val dir = File(dirPath)
        if (!dir.exists()) {
            // The mkdirs result is ignored, so a failure here only shows up later, when creating a
            // file inside the directory.
            dir.mkdirs()
        }
    }

    fun isFileExisted(filePath: String): Boolean {
        if (filePath.isBlank()) {
            return false
        }

        try {
            val file = File(filePath)
            // A zero-length file counts as not existing, so an empty file reads the same as a
            // missing one.
            return file.exists() && file.length() > 0
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * 根据路径dirPath创建文件夹 ，并返回目录下@fileName的File对象,如果文件不存在的话，会在getFile函数里面创建，用于文件的读写等
     */
    fun getFile(dirPath: String, fileName: String): File? {
        try {
            ensureDirExists(dirPath)
            val file = File(dirPath, fileName)
            if (!file.exists()) {
                // The File is returned whether createNewFile made it or found it already present;
                // IO errors go to the catch and yield null.
                file.createNewFile()
            }
            return file
        } catch (e: Exception) {
            GLog.e("FileUtils", "getFile error", e)
            return null
        }

    }

}
