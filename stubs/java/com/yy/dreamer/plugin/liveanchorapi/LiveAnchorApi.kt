// Stand-in for the live anchor SDK (com.yy.dreamer.plugin.liveanchorapi): the media side that
// publishes an anchor's camera is not here; the app injects its trace and business callbacks, and
// CameraControl hands the business side back to the app's callers and keeps the camera choice
// (front or back, mirrored or not) that the menus set.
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
        /** Which camera would publish: no device is opened, only the choice is kept. */
        @Volatile
        var frontCamera: Boolean = true
            private set

        @Volatile
        var mirror: Boolean = false
            private set

        @JvmStatic
        fun getBizApi(): LiveBiz? = biz

        @JvmStatic
        fun onSwitchCamera() {
            frontCamera = !frontCamera
        }

        @JvmStatic
        fun enableMirror(enable: Boolean) {
            mirror = enable
        }

        /** The anchor's place in the mixed picture changed: the media side that moves it is not here. */
        @JvmStatic
        fun updateMyLivePosition() {
        }

        /** Publishing the anchor's camera: the media side that publishes is not here. */
        @JvmStatic
        @JvmOverloads
        fun startPublishVideo(openMic: Boolean, setResolution: Boolean, param: Any?, needThunder: Boolean = true) {
        }

        /** Stops forwarding the anchor's stream to another channel: the media side is not here. */
        @JvmStatic
        fun stopForwardTargetChannel(target: gift.GiftBeanUtil, type: Int) {
        }
    }
}
