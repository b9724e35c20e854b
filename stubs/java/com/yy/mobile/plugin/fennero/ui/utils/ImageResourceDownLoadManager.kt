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

    /** The callbacks under the name the MP4 gift view implements. */
    interface DownloadCallback : Callback

    /** Fetches urls into dir; a url that fails is fetched from defaultUrl in its place, when one is given. */
    fun downloadImages(dir: String, urls: List<String>, defaultUrl: String?, callback: DownloadCallback) {
        downloadImages(dir, urls, null, object : Callback {
            override fun onSuccess(result: Map<String, String>) = callback.onSuccess(result)

            override fun onFailed(result: Map<String, String>) {
                if (defaultUrl.isNullOrEmpty()) {
                    callback.onFailed(result)
                    return
                }
                downloadImages(dir, listOf(defaultUrl), null, object : Callback {
                    override fun onSuccess(fallback: Map<String, String>) =
                        callback.onSuccess(urls.associateWith { fallback.getValue(defaultUrl) })

                    override fun onFailed(fallback: Map<String, String>) = callback.onFailed(result)
                })
            }
        })
    }
}
