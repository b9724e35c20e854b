/*
 * Static entry points over the SDK wrapper's play-status, audio and audience singletons, callable
 * from Java as plain static methods through @JvmStatic. Every method logs its name and arguments
 * under one tag and then delegates to the matching getInstance() result. The listener and status
 * methods all go through getVideoPlayStatusEventHandler and use safe calls on it, so when it
 * yields null they silently do nothing or return null rather than throwing.
 */
package sdkwrapper

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.AudienceApi
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.playstatus.PlayStatusApi
import com.yy.mobile.sdkwrapper.flowmanagement.api.audio.AudioApi
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatusEventHandler
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatusListener
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audio.IAudioManager

object SdkWrapperTools {

    @JvmStatic
    fun getVideoPlayStatusEventHandler(): VideoPlayStatusEventHandler? {
        LogInjectManager.info(TAG, "getVideoPlayStatusEventHandler")
        return PlayStatusApi.getInstance()
    }

    @JvmStatic
    fun addVideoPlayStatusListener(listener: VideoPlayStatusListener?) {
        LogInjectManager.info(TAG, "addVideoPlayStatusListener", listener)
        // A null listener is passed on unchanged to the handler.
        getVideoPlayStatusEventHandler()?.addVideoPlayStatusListener(listener)
    }

    @JvmStatic
    fun removeVideoPlayStatusListener(listener: VideoPlayStatusListener) {
        LogInjectManager.info(TAG, "removeVideoPlayStatusListener", listener)
        getVideoPlayStatusEventHandler()?.removeVideoPlayStatusListener(listener)
    }

    @JvmStatic
    fun getVideoPlayStatus(sid: Long): VideoPlayStatus? {
        LogInjectManager.info(TAG, "getVideoPlayStatus", sid)
        // Null both when there is no handler and when the handler itself returns null for sid.
        return getVideoPlayStatusEventHandler()?.getVideoPlayStatus(sid)
    }

    @JvmStatic
    fun getAudioManager(): IAudioManager {
        // The logged name, getIAudioManager, differs from the method name.
        LogInjectManager.info(TAG, "getIAudioManager")
        return AudioApi.getInstance()
    }

    @JvmStatic
    fun isChannelHasVideo(): Boolean {
        LogInjectManager.info(TAG, "isChannelHasVideo")
        return AudienceApi.getInstance().isChannelHasVideo()
    }

    private const val TAG = "Inject_SdkWrapperTools"
}
