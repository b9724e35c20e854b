/*
 * Forwards to MainHandler.runOnUiThread, which runs inline on the main thread and posts otherwise.
 */
package com.cydemex.mobile.util

object UiThreads {

    @JvmStatic
    fun runOnUiThread(runnable:Runnable){
        MainHandler.runOnUiThread(runnable)
    }
}
