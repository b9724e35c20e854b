/*
 * Keeps team-fight key info fresh for the game type returned by getGameType, building on
 * AbsGameKeyInfoMonitor's timer and last-time state. Each TeamFightInfoEvent, bound through a
 * KeyInfoChangeProxy, stores the current time and, when no earlier time was stored, starts the
 * timer with the teamflight period. startCheck asks LoveEngagementModel to sync key info once that
 * period has passed since the last event. onCreate also installs a filter on LoveMidaTiaModel that
 * defers to GameCenterKeyInfoMonitor's per-play-id switch.
 */
package com.cydemex.mobile.config.keyinfotimeout

import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.midatia.LoveMidaTiaModel
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.log.Logger
import eventargs.TeamFightInfoEvent

class MidaTiaMonitor : AbsGameKeyInfoMonitor(){

    private var eventBinder17: EventBinder? = null

    override fun getGameTimerName() : String {
        return "MidaTiaMonitor"
    }

    override fun getGameType() : Int {
        return 2
    }

    override fun startCheck() {
        Logger.debug(tag, "startCheck ")
        val now = System.currentTimeMillis()
        val preSetTime = getPreSetTime(getTimerBean())
        // A period of 0 disables the sync; with teamflight = 20, a gap of more than 20000 ms since
        // the last event triggers it.
        if (preSetTime > 0 && (now - getLastTime()) > preSetTime) {
            val model = LoveModelManager.getModel(LoveEngagementModel::class.java)
            model?.sendSyncKeyInfo()
            Logger.info(tag, "startCheck needRefresh")
        }
    }

    public fun getPreSetTime(config : TimerBean?) : Long{
        val preSetTime = (config?.teamflight ?: 0L)
        // The config is in seconds, and the result is in ms.
        return preSetTime * 1000
    }

    public fun onKeyInfoUpdated(args: TeamFightInfoEvent) {
        // Events for other game types are ignored and leave the last time untouched.
        if (!isCurGameType()) {
            return
        }
        Logger.debug(tag, "onKeyInfoUpdated ")
        val preWorldInfoUpdatedTime = getLastTime()
        setLastTime(System.currentTimeMillis())
        // Only the first event after the last time is reset starts the timer.
        if (preWorldInfoUpdatedTime == 0L) {
            Logger.info(tag, "onKeyInfoUpdated")
            startTimer(getPreSetTime(getTimerBean()))
        }
    }

    override fun onCreate() {
        super.onCreate()
        Logger.debug(tag, "onCreate ")

        var midaTiaModel = LoveModelManager.getModel(LoveMidaTiaModel::class.java)
        midaTiaModel?.setFilter {
            // Defaults to false when GameCenterKeyInfoMonitor is not registered.
            var openKeyInfoChecker = false;
            val monitor = LoveModelManager.getModel(GameCenterKeyInfoMonitor::class.java)
            if (monitor != null) {
                openKeyInfoChecker = monitor.isOpenKeyInfoFilterChecker(it);
            }
            Logger.debug(tag, "isOpenKeyInfoFilterChecker  result = " + openKeyInfoChecker)
            openKeyInfoChecker;
        }
    }

    override fun onEventBind() {
        super.onEventBind()
        val binder17 = eventBinder17 ?: KeyInfoChangeProxy().also { eventBinder17 = it }
        binder17.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder17?.unBindEvent()
    }
}
