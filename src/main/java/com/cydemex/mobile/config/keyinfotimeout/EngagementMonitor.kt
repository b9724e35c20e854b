/*
 * Monitors game type 0 in the same way as the other monitor, using the ordinary timeout from
 * TimerBean. InfoHolderArgs keyinfo events, bound through KeyInfoUpdateNoticeProxy, record the
 * time, and the first of them starts the timer. On each tick a long silence makes
 * LoveEngagementModel.sendSyncKeyInfo request fresh keyinfo. onCreate installs a filter on
 * LoveEngagementModel that defers to GameCenterKeyInfoMonitor.isOpenKeyInfoFilterChecker.
 */
package com.cydemex.mobile.config.keyinfotimeout

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.log.Logger
import events.InfoHolderArgs

class EngagementMonitor : AbsGameKeyInfoMonitor() {

    private var engagementEventBinder: EventBinder? = null

    override fun getGameType(): Int {
        LogInjectManager.info("Inject_EngagementMonitor", "getGameType")
        return 0
    }

    override fun getGameTimerName(): String {
        LogInjectManager.info("Inject_EngagementMonitor", "getGameTimerName")
        return "EngagementMonitor"
    }

    override fun startCheck() {
        LogInjectManager.info("Inject_EngagementMonitor", "startCheck")
        Logger.debug(tag, "startCheck ")
        val now = System.currentTimeMillis()
        val timeout = getPreSetTime(getTimerBean())
        // A refresh needs a configured timeout and silence longer than it. For example,
        // ordinary=20 gives 20000 ms, so 25 s without an update calls sendSyncKeyInfo, while 15 s
        // does not.
        if (timeout > 0 && (now - mLastTime > timeout)) {
            val needRefresh =
                (LoveModelManager.getModel2(LoveEngagementModel::class.java) as LoveEngagementModel?)
            needRefresh?.sendSyncKeyInfo()
            Logger.info(tag, "startCheck  needRefresh")
        }
    }

    /**
     * 获取最新的keyinfo配置时间
     */
    fun getPreSetTime(timerBean: TimerBean?): Long {
        LogInjectManager.info("Inject_EngagementMonitor", "getPreSetTime", timerBean)
        // A null bean or a null ordinary gives 0, which turns the timer off in startTimer.
        val timeout = timerBean?.ordinary ?: 0
        return timeout * 1000
    }

    fun onKeyInfoUpdated(event: InfoHolderArgs) {
        LogInjectManager.info("Inject_EngagementMonitor", "onKeyInfoUpdated", event)
        if (!isCurGameType()) {
            return
        }
        Logger.debug(tag, "onKeyInfoUpdated ")
        // The old value is kept because 0 means no update since the last stop, and only that case
        // starts the timer.
        val lastTime = mLastTime
        mLastTime = System.currentTimeMillis()
        if (lastTime == 0L) {
            Logger.info(tag, "onKeyInfoUpdated")
            startTimer(getPreSetTime(getTimerBean()))
        }
    }

    override fun onCreate() {
        LogInjectManager.info("Inject_EngagementMonitor", "onCreate")
        super.onCreate()
        Logger.debug(tag, "onCreate ")
        val model =
            (LoveModelManager.getModel2(LoveEngagementModel::class.java) as LoveEngagementModel?)
        // The filter result is false when GameCenterKeyInfoMonitor is not registered.
        model?.setFilter {
            LogInjectManager.info("Inject_EngagementMonitor\$onCreate\$1", "invoke", it)
            val result = LoveModelManager.getModel2(GameCenterKeyInfoMonitor::class.java)?.isOpenKeyInfoFilterChecker(it)
                ?: false
            Logger.debug(tag, "isOpenKeyInfoFilterChecker  result = $result")
            return@setFilter result
        }
    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_EngagementMonitor", "onEventBind")
        // Binds the base class events first, then this class's keyinfo events.
        super.onEventBind()
        (engagementEventBinder ?: KeyInfoUpdateNoticeProxy().apply {
            engagementEventBinder = this
        }).bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_EngagementMonitor", "onEventUnBind")
        super.onEventUnBind()
        engagementEventBinder?.unBindEvent()
    }

}
