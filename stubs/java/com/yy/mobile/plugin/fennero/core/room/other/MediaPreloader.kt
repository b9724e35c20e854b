// Stand-in for the live platform's media preloader (com.yy.mobile.plugin.fennero.core.room.other;
// a media device, not rebuilt): it fetches nothing and reports at once, naming the texts that hold
// no media to load as failed.
package com.yy.mobile.plugin.fennero.core.room.other

import android.content.Context

class MediaPreloader {
    /** Calls back with the failed entries, the text and whether all of it is ready. */
    fun preloadMedia(context: Context?, text: String?, callback: (List<String>, String?, Boolean) -> Unit) {
        val errors = if (text.isNullOrBlank()) listOf(text.orEmpty()) else emptyList()
        callback(errors, text, errors.isEmpty())
    }
}
