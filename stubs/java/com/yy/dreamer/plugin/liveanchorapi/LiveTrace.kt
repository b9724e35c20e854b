// Stand-in for the live anchor SDK's trace callback (com.yy.dreamer.plugin.liveanchorapi): how the
// media side tells the app where a live stands.
package com.yy.dreamer.plugin.liveanchorapi

interface LiveTrace {
    fun stopLive()

    fun onLivePreviewUnLoad()

    fun onInitBeauty()

    fun onLiveInit()

    fun onLiveDeInit()

    fun onPublishFailed(streamType: Int, code: Int, message: String?)

    fun onPublishSuccess(streamType: Int)

    fun onStartLive()
}
