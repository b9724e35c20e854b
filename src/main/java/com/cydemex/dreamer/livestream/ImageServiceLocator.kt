package com.cydemex.dreamer.livestream

/**
 * The room plugin's live-stream listeners as its entry starts, resets (on the love room's destroy
 * action) and releases them: the no-video and stream-arrived listeners of LoveLiveStreamHelper.
 */
object ImageServiceLocator {
    @JvmStatic
    fun init() = LoveLiveStreamHelper.instance.init()

    @JvmStatic
    fun reset() = LoveLiveStreamHelper.instance.resetNoVideoLiveInfoNotifyRelay()

    @JvmStatic
    fun release() = LoveLiveStreamHelper.instance.uninit()
}
