package com.duowan.yylove.yysdkpackage.media

import com.duowan.cydemex.common.log.MLog

/**
 * 频道音视频
 * The media session of the channel the user is in. The media SDK that carries the streams
 * (com.norletix.video.MediaVideoImp) is not in the build yet, so this holds the channel whose
 * media is watched.
 */
object MediaWatchApi {
    private const val TAG = "MediaWatchApi"

    var sid: Long = 0
        private set
    var ssid: Long = 0
        private set

    fun join(sid: Long, ssid: Long) {
        MLog.info(TAG, "join sid:$sid ssid:$ssid")
        this.sid = sid
        this.ssid = ssid
    }

    fun leave() {
        MLog.info(TAG, "leave sid:$sid ssid:$ssid")
        sid = 0
        ssid = 0
    }

    fun reset() {
        MLog.info(TAG, "reset")
    }
}
