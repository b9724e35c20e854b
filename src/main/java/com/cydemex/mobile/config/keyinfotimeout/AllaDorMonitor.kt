/*
 * Monitors game type 7. The first keyinfo ContextHolder event records the time and starts the
 * timer with the configured allador timeout. Later events only move mLastTime forward. On each
 * tick, if keyinfo has been silent longer than the timeout, AllaDorModel2.requestTeam is asked for
 * a refresh. onCreate also installs a filter on AllaDorModel2 that defers to
 * GameCenterKeyInfoMonitor.isOpenKeyInfoFilterChecker.
 */
package com.cydemex.mobile.config.keyinfotimeout

import app.allador.event.ContextHolder
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.log.Logger

class AllaDorMonitor : AbsGameKeyInfoMonitor() {

    /**
     * A second binder that delivers keyinfo events, kept apart from the base class binder.
     */
    private var channelEventBinder: EventBinder? = null

    override fun getGameTimerName(): String {
        LogInjectManager.info("Inject_AllaDorMonitor", "getGameTimerName")
        return "AllaDorMonitor"
    }

    override fun getGameType(): Int {
        LogInjectManager.info("Inject_AllaDorMonitor", "getGameType")
        return 7
    }

    override fun startCheck() {
        LogInjectManager.info("Inject_AllaDorMonitor", "startCheck")
        Logger.debug(tag, "startCheck ")
        val now = System.currentTimeMillis()
        val timeout = getPreSetTime(getTimerBean())
        // Refresh only if a timeout is configured and keyinfo has been silent longer than it. For
        // example, allador=30 gives 30000 ms, so 31 s of silence calls requestTeam.
        if (timeout > 0 && (now - mLastTime > timeout)) {
            val needRefresh =
                (LoveModelManager.getModel2(AllaDorModel2::class.java) as AllaDorModel2?)
            // If AllaDorModel2 is not registered nothing is requested, and the same check runs
            // again on the next tick.
            needRefresh?.requestTeam()
            Logger.info(tag, "startCheck  needRefresh")
        }
    }

    /**
     * 获取最新的keyinfo配置时间
     */
    fun getPreSetTime(timerBean: TimerBean?): Long {
        LogInjectManager.info("Inject_AllaDorMonitor", "getPreSetTime", timerBean)
        // A null bean or a null allador gives 0, and startTimer then schedules nothing. Otherwise
        // the seconds become ms; for example, 45 gives 45000.
        val timeout = timerBean?.allador?.toLong() ?: 0
        return timeout * 1000
    }

    fun onKeyInfoUpdated(event: ContextHolder) {
        LogInjectManager.info("Inject_AllaDorMonitor", "onKeyInfoUpdated", event)
        if (!isCurGameType()) {
            return
        }
        Logger.debug(tag, "onKeyInfoUpdated ")
        // Read before overwriting, because 0 marks the first update since the timer last stopped.
        val lastTime = mLastTime
        mLastTime = System.currentTimeMillis()
        // Only that first update starts the timer; later updates just push the silence deadline
        // forward.
        if (lastTime == 0L) {
            Logger.info(tag, "onKeyInfoUpdated")
            startTimer(getPreSetTime(getTimerBean()))
        }
    }

    override fun onCreate() {
        LogInjectManager.info("Inject_AllaDorMonitor", "onCreate")
        super.onCreate()
        Logger.debug(tag, "onCreate")
        val model =
            (LoveModelManager.getModel2(AllaDorModel2::class.java) as AllaDorModel2?)
        // The filter answers false when GameCenterKeyInfoMonitor is not registered.
        model?.setFilter {
            LogInjectManager.info("Inject_AllaDorMonitor\$onCreate\$1", "invoke", it)
            val result = LoveModelManager.getModel2(GameCenterKeyInfoMonitor::class.java)?.isOpenKeyInfoFilterChecker(it)
                ?: false
            Logger.debug(tag, "isOpenKeyInfoFilterChecker  result = $result")
            return@setFilter result
        }
    }
    override fun onEventBind() {
        LogInjectManager.info("Inject_AllaDorMonitor", "onEventBind")
        // super binds the base connectivity and refresh events; this class then binds the keyinfo
        // events.
        super.onEventBind()
        (channelEventBinder ?: KeyInfoUpdateProxy().apply {
            channelEventBinder = this
        }).bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_AllaDorMonitor", "onEventUnBind")
        super.onEventUnBind()
        channelEventBinder?.unBindEvent()
    }
}
