/*
 * Builds a GameTime from each KeyInfo update and sends its remaining seconds to tick listeners
 * when it differs from the stored value. A listener added later gets the current remaining seconds
 * at once, and reset clears the stored time.
 */
package app.state

import app.proto.KeyInfo

import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

import services.Logger

class GameTimeNotifier {

    /**
     * 当前游戏时间
     */
    private var gameTime: GameTime? = null

    /**
     * 监听者
     */
    private val listeners = mutableSetOf<TickListener>()

    /**
     * 日志
     */
    private val logger = LoveModelManager.getInstance().getService("LOGGER") as Logger?

    fun addListener(listener: TickListener) {
        listeners.add(listener)
        // 如果已经有, 就通知
        gameTime?.run {
            listener.onTick(this.remainingSeconds())
        }
    }

    fun reset() {
        gameTime = null
    }

    fun onKeyInfoUpdate(keyInfo: KeyInfo) {
        // Any status other than 1 keeps the duration but stores -1 as the start time; only status
        // 1 uses keyInfo.startTime.
        val newGameTime = if (keyInfo.status != 1) {
            GameTime(keyInfo.duration, -1L)
        } else {
            GameTime(keyInfo.duration, keyInfo.startTime)
        }
        // The logger lookup may return null, and the debug call is then skipped.
        logger?.debug("GameTime", "updateBy gameTime:$newGameTime")

        if (newGameTime != gameTime) {
            gameTime = newGameTime
            listeners.forEach {
                it.onTick(newGameTime.remainingSeconds())
            }
        }
    }
}
