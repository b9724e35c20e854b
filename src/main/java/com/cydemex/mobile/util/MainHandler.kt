/*
 * Shares one Handler bound to the main Looper for delayed posts, their cancellation, and running
 * work on the UI thread.
 */
package com.cydemex.mobile.util

import android.os.Handler
import android.os.Looper

object MainHandler {

    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    @JvmStatic
    fun removeCallbacks(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }


    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        // On the main thread the runnable runs inline, not queued behind pending messages.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            handler.post(runnable)
        }
    }
}
