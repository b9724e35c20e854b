/*
 * Tracks the game type last reported for one channel and decides whether a new report is a change.
 * onRequestGameType returns and consumes the stored type. It may also schedule a main-thread
 * message that, after 3000 ms, asks LovePluginComponentModel to switch to a placeholder type,
 * unless onReceivedGameType or onClear runs first. A request for a different sid/ssid resets the
 * state and returns -1.
 */
package com.duowan.cydemex.model.helper

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.model.LovePluginComponentModel
import com.yy.mobile.util.log.Logger

class GameTypeAssistant(private val originType: Int) {

    companion object {
    }

    private var requestKey: ChannelIdentify = ChannelIdentify(0, 0)
    /**
     * -1 means that no game type is known.
     */
    private var lastGameType: Int = -1

    /**
     * Bound to the main looper, so the delayed placeholder switch runs on the main thread; message
     * 1 carries the type in arg1.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            LogInjectManager.info("Inject_GameTypeAssistant\$mHandler\$1", "handleMessage", msg)
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    notifyPlaceholderGameType(msg.arg1)
                }
            }
        }
    }

    private fun notifyPlaceholderGameType(gameType: Int) {
        LogInjectManager.info("Inject_GameTypeAssistant", "notifyPlaceholderGameType", gameType)
        Logger.info("GameTypeMinRequirement", "notifyPlaceholderGameType origin:$originType $gameType")
        // The same value is passed for both arguments of changeGameType.
        LovePluginComponentModel.getInstance().changeGameType(gameType, gameType)
    }

    fun initGameType(gameType: Int) {
        LogInjectManager.info("Inject_GameTypeAssistant", "initGameType", gameType)
        Logger.info("GameTypeMinRequirement", "initGameType $gameType")
        lastGameType = gameType
    }

    fun onClear() {
        LogInjectManager.info("Inject_GameTypeAssistant", "onClear")
        Logger.info("GameTypeMinRequirement", "onClear")
        lastGameType = -1
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * @return 是否应该通知玩法更新
     */
    fun onReceivedGameType(gameType: Int): Boolean {
        LogInjectManager.info("Inject_GameTypeAssistant", "onReceivedGameType", gameType)
        Logger.info("GameTypeMinRequirement", "onReceivedGameType mLastGameType=$lastGameType , gameType=$gameType")
        // A real report cancels any pending placeholder switch. For example, with 3 stored,
        // receiving 3 returns false, while receiving 5 returns true and stores 5.
        handler.removeMessages(1)
        val shouldNotify = lastGameType != gameType
        lastGameType = gameType
        return shouldNotify
    }

    fun onRequestGameType(arg1: Int, sid: Long, ssid: Long): Int {
        LogInjectManager.info("Inject_GameTypeAssistant", "onRequestGameType", arg1, sid, ssid)
        val gameKV = "GameTypeMinRequirement"

        Logger.info(gameKV, "onRequestGameType $lastGameType sid:$sid ssid:$ssid")
        // On a channel mismatch, the stored type and any pending message are dropped and the new
        // key is kept before -1 is returned.
        if (!requestKey.isMatched(sid, ssid)) {
            Logger.info(gameKV, "onRequestGameType start clear")
            onClear()
            requestKey = ChannelIdentify(sid, ssid)
            return -1
        }
        val lastResult = lastGameType
        val returnGameType = if (lastResult < 0) -1 else lastResult
        // The stored type is consumed. For example, with 4 stored and arg1 = 7, the call returns
        // 4, leaves -1 stored, and after 3000 ms switches to 7 unless a report arrives first. A
        // second request made without a new report returns -1.
        lastGameType = -1
        handler.removeMessages(1)

        // A negative arg1 schedules nothing.
        if (arg1 >= 0) {
            val message = Message.obtain()
            message.what = 1
            message.arg1 = arg1
            handler.sendMessageDelayed(message, 3000)
        }
        return returnGameType
    }
}
