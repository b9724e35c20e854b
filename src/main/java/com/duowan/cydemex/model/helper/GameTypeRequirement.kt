/*
 * Tracks the last game type seen for one super-channel session. When a type is requested, it hands
 * out the cached value once and starts a three-second main-thread timer. If onReceivedGameType
 * arrives first the timer is cancelled; otherwise the handler pushes the request's callId to the
 * component model as the game type. A request for a different session resets everything and
 * returns -1.
 */
package com.duowan.cydemex.model.helper

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.duowan.cydemex.model.LovePluginComponentModel
import com.yy.mobile.util.log.Logger

class GameTypeRequirement constructor(private val origin: Int) {

    private var session = SessionIds(0L, 0L)
    private var lastGameType = -1

    fun initGameType(gameType: Int) {
        Logger.info(TAG, "initGameType $gameType")
        lastGameType = gameType
    }

    fun clear() {
        Logger.info(TAG, "onClear")
        lastGameType = -1
        // Passing null removes every pending callback and message on this handler, not only the
        // game-type timeout.
        mHandler.removeCallbacksAndMessages(null)
    }

    // 返回true时表示收到的是新的GameType
    fun onReceivedGameType(gameType: Int): Boolean {
        Logger.info(TAG, "onReceivedGameType mLastGameType=$lastGameType , gameType=$gameType")
        mHandler.removeMessages(UPDATE_GAME_TYPE)
        // After a clear or a request the cached value is -1, so any non-negative type received
        // next counts as new.
        var changed = lastGameType != gameType
        lastGameType = gameType
        return changed
    }

    // 返回只代表已有的值，-1没有
    fun onRequestGameType(callId: Int, superSid: Long, superSsid: Long): Int {
        Logger.info(TAG, "onRequestGameType $lastGameType sid:$superSid ssid:$superSsid")
        val isSessionMatched = session.matches(superSid, superSsid)
        if (!isSessionMatched) {
            Logger.info(TAG, "onRequestGameType start clear")
            clear()
            session = SessionIds(superSid, superSsid)
            return -1
        }

        // Example: with a cached 5, a matching session and callId 7, this returns 5 and resets the
        // cache to -1. Unless a type arrives within 3000 ms, it later calls changeGameType(7, 7).
        // A negative callId schedules nothing.
        val oldGameType = lastGameType.takeIf { it >= 0 } ?: -1
        lastGameType = -1
        mHandler.removeMessages(UPDATE_GAME_TYPE)
        if (callId >= 0) {
            val message = Message.obtain()
            message.what = UPDATE_GAME_TYPE
            message.arg1 = callId
            mHandler.sendMessageDelayed(message, REQUEST_GAME_TYPE_TIMEOUT)
        }
        return oldGameType
    }

    /**
     * 超时回调
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == UPDATE_GAME_TYPE) {
                notifyPlaceholderGameType(msg.arg1)
            }
        }
    }

    private fun notifyPlaceholderGameType(callId: Int) {
        Logger.info(TAG, "notifyPlaceholderGameType origin:" + origin + " " + callId)
        val gameType = callId
        LovePluginComponentModel.getInstance().changeGameType(gameType, gameType)
    }


    companion object {

        private const val TAG = "GameTypeMinRequirement"

        /**
         * 查询GameType超时时间
         */
        private const val REQUEST_GAME_TYPE_TIMEOUT = 3 * 1000L

        const val UPDATE_GAME_TYPE = 1

    }
}
