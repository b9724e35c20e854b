// Stand-in for the live anchor SDK (com.yy.dreamer.plugin.liveanchorapi): the media side that
// publishes an anchor's camera is not here; the app injects its trace and business callbacks, and
// CameraControl hands the business side back to the app's callers.
package com.yy.dreamer.plugin.liveanchorapi

object LiveAnchorApi {
    @Volatile
    private var trace: LiveTrace? = null

    @Volatile
    private var biz: LiveBiz? = null

    fun inject(trace: LiveTrace?, biz: LiveBiz?) {
        this.trace = trace
        this.biz = biz
    }

    object CameraControl {
        @JvmStatic
        fun getBizApi(): LiveBiz? = biz
    }
}
