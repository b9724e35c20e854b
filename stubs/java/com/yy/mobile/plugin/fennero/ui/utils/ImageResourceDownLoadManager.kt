// Stand-in for the live host's image downloader (host program, not rebuilt): fetches each image
// address into a folder, on a background thread, and reports the local file of each.
package com.yy.mobile.plugin.fennero.ui.utils

import java.io.File
import java.net.URL
import java.util.concurrent.Executors

object ImageResourceDownLoadManager {

    interface Callback {
        /** Every image was fetched: address to local path. */
        fun onSuccess(result: Map<String, String>)

        /** At least one image failed: address to the reason. */
        fun onFailed(result: Map<String, String>)
    }

    private val executor = Executors.newSingleThreadExecutor()

    fun downloadImages(dir: String, urls: List<String>, headers: Map<String, String>?, callback: Callback) {
        executor.execute {
            val done = LinkedHashMap<String, String>()
            val failed = LinkedHashMap<String, String>()
            for (url in urls.distinct()) {
                try {
                    val file = File(dir, "img_" + Integer.toHexString(url.hashCode()))
                    if (!file.exists()) {
                        val connection = URL(url).openConnection()
                        headers?.forEach { (k, v) -> connection.setRequestProperty(k, v) }
                        connection.getInputStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                    }
                    done[url] = file.path
                } catch (e: Exception) {
                    failed[url] = e.toString()
                }
            }
            if (failed.isEmpty()) callback.onSuccess(done) else callback.onFailed(failed)
        }
    }
}
