// Stand-in for the live anchor SDK's business callback (com.yy.dreamer.plugin.liveanchorapi): what
// the media side asks the app about the anchor's seat.
package com.yy.dreamer.plugin.liveanchorapi

interface LiveBiz {
    /** The anchor's seat in the live layout, negative when not on a seat. */
    fun getMyLivePosition(): Int

    fun isVideoPublish(): Boolean

    fun getOnLiveUsers(): Int
}
