/*
 * Watches whether keyinfo updates for one game type keep arriving and, while they do, runs a
 * subclass check on a repeating Timer. onCreate binds events and onDestroy unbinds them and stops
 * the timer. Each tick, and each recovery from no network, goes through innerStartCheck. That runs
 * startCheck only while the GameCenterModel game type equals getGameType(), and otherwise stops
 * the timer. mLastTime is state shared with subclasses: 0 means no update has been seen since the
 * last stop, and both stopTimer and a non-positive startTimer period reset it to 0.
 */
package com.cydemex.mobile.config.keyinfotimeout

import appevent.ConnectivityChangeEvent
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.playmodel.SubSidPair
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.android.yyloveplaysdk.modelbase.BaseModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import lifecycle.LifeCycleProviderFactory
import tv.athena.live.streambase.utils.NetworkUtils
import java.util.Timer
import java.util.TimerTask

/**
 * Subclasses supply the game type, the timer name and the check, and start the timer themselves
 * through startTimer.
 */
abstract class AbsGameKeyInfoMonitor : BaseModel(), EventCompat {

    // 检查游戏gameType
    abstract fun getGameType(): Int

    // 游戏定时器名称
    abstract fun getGameTimerName(): String

    // 开启刷新动作，子类进行业务封装
    abstract fun startCheck()

    private var timer: Timer? = null

    /**
     * Volatile because event threads write it while the Timer thread reads it in startCheck. A
     * value of 0 tells a subclass that the next keyinfo update should start the timer.
     */
    @Volatile
    protected var mLastTime: Long = 0L
        get() {
            LogInjectManager.info("Inject_AbsGameKeyInfoMonitor", "getMLastTime")
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_AbsGameKeyInfoMonitor", "setMLastTime", value)
            field = value
        }

    /** Time in ms of the last keyinfo update, as subclasses read it. */
    protected fun getLastTime(): Long = mLastTime

    protected fun setLastTime(time: Long) {
        mLastTime = time
    }

    /**
     * Created on the first onEventBind and reused by later bind and unbind cycles.
     */
    private var eventBinder: EventBinder? = null


    /**
     * 日志tag，即定时器名称
     */
    protected val tag: String
        get() {
            LogInjectManager.info("Inject_AbsGameKeyInfoMonitor", "getTag")
            return getGameTimerName()
        }

    /**
     * getTimerBean
     */
    protected fun getTimerBean(): TimerBean? {
        LogInjectManager.info("Inject_AbsGameKeyInfoMonitor", "getTimerBean")
        // Yields null when KeyInfoTimerConfigModel is not registered; subclasses then treat the
        // timeout as 0.
        return LoveModelManager.getModel2(
            KeyInfoTimerConfigModel::class.java
        )?.getTimerBean()
    }

    /**
     * Runs on the Timer thread as well as from connectivity events. Stopping here when the game
     * type no longer matches ends the ticks of a monitor whose game is no longer shown.
     */
    private fun innerStartCheck() {
        LogInjectManager.info("Inject_AbsGameKeyInfoMonitor", "innerStartCheck")
        if (isCurGameType()) {
            startCheck()
        } else {
            stopTimer()
        }
    }

    /**
     *  startMonitor
     */
    private fun startMonitor() {
        LogInjectManager.info("Inject_AbsGameKeyInfoMonitor", "startMonitor")
    }

    /**
     *  stopMonitor
     */
    private fun stopMonitor() {
        LogInjectManager.info("Inject_AbsGameKeyInfoMonitor", "stopMonitor")
        stopTimer()
    }

    /**
     * isCurGameType
     */
    protected fun isCurGameType(): Boolean {
        LogInjectManager.info("Inject_AbsGameKeyInfoMonitor", "isCurGameType")
        // A missing GameCenterModel counts as not the current game, so no check runs and the timer
        // gets stopped.
        return LoveModelManager.getModel2(
            GameCenterModel::class.java
        )?.let {
            it.gameType == getGameType()
        } ?: run {
            false
        }
    }

    //网络变化通知
    fun onConnectivityChange(event: ConnectivityChangeEvent) {
        LogInjectManager.info("Inject_AbsGameKeyInfoMonitor", "onConnectivityChange", event)
        // Fires only on the transition out of NetworkUnavailable; other events are
        // ignored.
        if (event.currentState != NetworkUtils.ConnectivityState.NetworkUnavailable && event.previousState == NetworkUtils.ConnectivityState.NetworkUnavailable) {
            innerStartCheck()
        }
    }

    //外层刷新通知
    fun onGameCenterKeyInfoRefreshEvent(event: SubSidPair) {
        LogInjectManager.info("Inject_AbsGameKeyInfoMonitor", "onGameCenterKeyInfoRefreshEvent", event)
        // Only stops the timer and never starts one; starting is left to the subclass keyinfo
        // handlers.
        if (!isCurGameType()) {
            stopTimer()
        }
    }

    /**
     * startTimer
     */
    @Synchronized
    protected fun startTimer(period: Long) {
        LogInjectManager.info("Inject_AbsGameKeyInfoMonitor", "startTimer", period)
        // Cancels any earlier timer first so that only one Timer ticks per monitor.
        timer?.cancel()
        // No timeout is configured, so nothing is scheduled and mLastTime goes back to 0. The next
        // keyinfo update will then try to start the timer again.
        if (period <= 0L) {
            mLastTime = 0
            return
        }
        // The first run is at delay 0 and later runs come every period ms; for example, a period
        // of 30000 ticks at 0 s, 30 s, 60 s and so on.
        Timer(getGameTimerName()).apply {
            timer = this
        }.schedule(object : TimerTask() {
            override fun run() {
                LogInjectManager.info("Inject_AbsGameKeyInfoMonitor\$startTimer\$1", "run")
                innerStartCheck()
            }
        }, 0, period)
    }

    /**
     * stopTimer
     */
    @Synchronized
    protected fun stopTimer() {
        LogInjectManager.info("Inject_AbsGameKeyInfoMonitor", "stopTimer")
        timer?.cancel()
        timer = null
        // Resetting to 0 makes the next keyinfo update restart the timer.
        mLastTime = 0
    }

    /**
     * LifeCycleProvider
     */
    override fun getLifeCycleProvider(): LifeCycleProvider {
        LogInjectManager.info("Inject_AbsGameKeyInfoMonitor", "getLifeCycleProvider")
        return LifeCycleProviderFactory.create(LifeCycleProviderType.CHANNEL)
    }

    /**
     * onCreate
     */
    override fun onCreate() {
        LogInjectManager.info("Inject_AbsGameKeyInfoMonitor", "onCreate")
        super.onCreate()
        // Events are bound before startMonitor; onDestroy unbinds them before stopping the timer.
        onEventBind()
        startMonitor()
    }

    /**
     * onDestroy
     */
    override fun onDestroy() {
        LogInjectManager.info("Inject_AbsGameKeyInfoMonitor", "onDestroy")
        super.onDestroy()
        onEventUnBind()
        stopMonitor()
    }

    /**
     * onEventBind
     */
    override fun onEventBind() {
        LogInjectManager.info("Inject_AbsGameKeyInfoMonitor", "onEventBind")
        (eventBinder ?: KeyInfoTimerEventProxy().apply {
            eventBinder = this
        }).bindEvent(this)
    }

    /**
     * onEventUnBind
     */
    override fun onEventUnBind() {
        LogInjectManager.info("Inject_AbsGameKeyInfoMonitor", "onEventUnBind")
        // Does nothing if onEventBind never ran.
        eventBinder?.unBindEvent()
    }

}
