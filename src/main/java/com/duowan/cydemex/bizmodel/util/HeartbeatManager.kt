/*
 * Sends a heartbeat repeatedly on the main thread. startHeartBeatTimer stores the interval and
 * posts a runnable that calls the send function and then reposts itself. A call with the same
 * interval changes nothing, while a new interval restarts the cycle with an immediate beat.
 * release stops the cycle and resets the interval to 0.
 */
package com.duowan.cydemex.bizmodel.util

import android.os.Handler
import android.os.Looper
import com.yy.android.yyloveplaysdk.modelbase.services.LoggerService

class HeartbeatManager(private val logger:LoggerService,
                       private val mSendHeartBeatFunc:()->Unit) {

    private val TAG = "HeartbeatManager"
    private val MIN_HEARTBEAT_INTERVAL_MS = 10 * 1000L
    private var mHeartBeatInterval: Long = 0
    private var mBeatHandler: Handler? = null
    private val mHeartBeatRunnable = object : Runnable {
        override fun run() {
            mSendHeartBeatFunc()
            getBeatHandler().removeCallbacks(this)
            // The delay never drops below ten seconds: an interval of 0 or 3000 waits 10000 ms,
            // while 30000 waits 30000 ms.
            getBeatHandler().postDelayed(this, Math.max(mHeartBeatInterval, MIN_HEARTBEAT_INTERVAL_MS))
        }
    }

    @Synchronized
    private fun getBeatHandler(): Handler {
        if (mBeatHandler == null) {
            mBeatHandler = Handler(Looper.getMainLooper())
        }
        return mBeatHandler as Handler
    }

    fun release(){
        getBeatHandler().removeCallbacks(mHeartBeatRunnable)
        mHeartBeatInterval = 0
    }

    fun startHeartBeatTimer(interval: Long) {
        logger.info(TAG, "[heartbeat]startHeartBeatTimer, interval=$interval")
        // A first call, or a call after release, with interval 0 posts nothing, because the stored
        // interval is already 0.
        if (interval != mHeartBeatInterval) {
            mHeartBeatInterval = interval
            getBeatHandler().removeCallbacks(mHeartBeatRunnable)
            getBeatHandler().post(mHeartBeatRunnable)
        }
    }

}
