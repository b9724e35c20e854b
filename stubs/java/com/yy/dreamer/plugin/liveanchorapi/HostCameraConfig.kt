// Stand-in for the host's camera behind CameraConfig (handed in through Darts by the host), a device that
// is not part of this program: the camera is never opened, so nothing previews, stopping and the display
// settings change nothing, and the facing and mirror it is set to it answers back.
package com.yy.dreamer.plugin.liveanchorapi

import android.graphics.Bitmap
import android.view.View
import tv.athena.live.streamanagerchor.bean.PreviewParams
import tv.athena.live.streamanagerchor.bean.VideoOrientation

class HostCameraConfig : CameraConfig {
    private var frontCamera = true
    private var mirror = false

    override fun checkCameraAuth() = false

    override fun isFrontCamera() = frontCamera

    override fun isUseMirror() = mirror

    override fun isCameraOpen() = false

    override fun getVideoView(): View? = null

    override fun startPreview(params: PreviewParams?) {
    }

    override fun isPreviewing() = false

    override fun stopPreview() {
    }

    override fun setZOrderMediaOverlay(overlay: Boolean) {
    }

    override fun setZOrderOnTop(onTop: Boolean) {
    }

    override fun enableMirror(mirror: Boolean) {
        this.mirror = mirror
    }

    override fun setVideoCaptureOrientation(orientation: VideoOrientation?) {
    }

    override fun switchFrontCamera(front: Boolean) {
        frontCamera = front
    }

    override fun takeScreenShot(): Bitmap? = null
}
