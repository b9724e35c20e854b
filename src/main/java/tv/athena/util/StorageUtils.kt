/*
 * Picks a directory for cache files, preferring external storage when the media is mounted and the
 * write-external-storage permission is granted to the caller or this app, and otherwise falling
 * back to the app's internal cache directory. getCacheDir runs the permission check first and asks
 * getExternalCacheDir for a directory only if it passes.
 */
package tv.athena.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment

import java.io.File

object StorageUtils {
    
    private const val EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE"
    
    fun getCacheDir(context: Context): File {
        var appCacheDir: File? = null

        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() && hasExternalStoragePermission(context)) {
            appCacheDir = getExternalCacheDir(context)
        }
        if (appCacheDir == null) {
            appCacheDir = context.cacheDir
        }

        return appCacheDir!!
    }

    private fun getExternalCacheDir(context: Context): File? {
        // Prefer the system-provided external cache dir when it is writable
        val externalCacheDir = context.externalCacheDir
        if (externalCacheDir != null && externalCacheDir.canWrite()) {
            return context.externalCacheDir
        }

        // Builds the conventional Android/data/<package>/cache path under external storage, used
        // when the system-provided dir is null or unwritable.
        val dataDir = File(File(Environment.getExternalStorageDirectory(), "Android"), "data")
        val appCacheDir = File(File(dataDir, context.packageName), "cache")

        // Reads as (missing and mkdirs failed) or not writable, so an existing but read-only
        // directory also yields null.
        if (!appCacheDir.exists() && !appCacheDir.mkdirs() || !appCacheDir.canWrite()) {
            return null
        }

        return appCacheDir
    }

    private fun hasExternalStoragePermission(context: Context): Boolean {
        val perm = context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION)
        return perm == PackageManager.PERMISSION_GRANTED
    }
}
