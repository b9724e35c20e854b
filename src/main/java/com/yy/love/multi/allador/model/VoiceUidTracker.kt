package com.yy.love.multi.allador.model

/** The uids whose voice the video fight's channels hear, as the last voice broadcast listed them. */
class VoiceUidTracker {
    private var uids: LongArray = LongArray(0)

    fun onCreate() {
        uids = LongArray(0)
    }

    fun onDestroy() {
        uids = LongArray(0)
    }

    fun update(newUids: LongArray?) {
        uids = newUids ?: LongArray(0)
    }

    fun hasUids(): Boolean = uids.isNotEmpty()
}
