/*
 * Keeps game-center key info from going stale by refreshing it on a repeating timer and again
 * after the network returns. A refresh event, bound through a KeyInfoRefreshProxy in onCreate,
 * records the time in lastRefreshTime and, on the first such event, starts a Timer whose period
 * comes from the gamecenter entry of KeyInfoTimerConfigModel. Each tick calls startCheck, which
 * asks GameCenterModel to refresh when its last update is far enough past lastRefreshTime.
 * Separately it pulls KeyInfoFilterCheckerData once Publess is Ready and answers, per play id,
 * whether the key-info filter check is on. onDestroy unbinds events, cancels the timer and resets
 * lastRefreshTime to 0.
 */
package com.cydemex.mobile.config.keyinfotimeout

import appevent.ConnectivityChangeEvent
import com.duowan.cydemex.playmodel.PlayModelBase
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.example.configcenter.Publess
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.android.yyloveplaysdk.modelbase.BaseModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.publessconfig.KeyInfoFilterCheckerData
import tv.athena.live.streambase.utils.NetworkUtils
import java.util.Timer
import java.util.TimerTask

class GameCenterKeyInfoMonitor
    : BaseModel(), EventCompat {

    private val logTag = "GameCenterKeyInfoMonitor"

    // Holds the running timer; startTimer replaces it and stopTimer clears it.
    private var refreshTimer: Timer? = null
    // Wall-clock millis of the last refresh event; 0 means no timer has been started yet, which is
    // what lets the next refresh event start one.
    private var lastRefreshTime: Long = 0
    // Null until the Publess pull succeeds, so isOpenKeyInfoFilterChecker answers false until
    // then.
    private var checkerConfig: KeyInfoFilterCheckerData? = null

    private var eventBinder: EventBinder? = null

    init {
        // Every Publess state emission goes through innerInit, so the checker config is pulled
        // each time a Ready state arrives.
        Publess.state.subscribe ({ innerInit(it) }, { Logger.error(logTag, "init error", it) })
    }

    private fun innerInit(state: Publess.State?) {
        if (state == Publess.State.Ready) {
            Logger.info(logTag, "")
            Publess.of<KeyInfoFilterCheckerData>(KeyInfoFilterCheckerData::class.java).pull()
                    .subscribe ({
                        Logger.info(logTag, "KeyInfoFilterCheckerData config = $it")
                        checkerConfig = it
                    }, {
                        Logger.error(logTag, "config error", it)
                    })
        }
    }

    private fun startCheck(force : Boolean = false) {
        val gameCenterModel = LoveModelManager.getModel(GameCenterModel::class.java)
        val lastUpdateTime = gameCenterModel?.lastUpdateTime ?: 0L

        val config = LoveModelManager.getModel(KeyInfoTimerConfigModel::class.java)
        val preSetTime = (config?.getTimerBean()?.gamecenter ?: 0L)

        // Refresh when the configured period is positive and GameCenterModel's lastUpdateTime is
        // more than that many seconds past lastRefreshTime, or when forced; with gamecenter = 30
        // the gap must exceed 30000 ms. A period of 0 or missing config blocks every unforced
        // refresh.
        if ((preSetTime > 0 && (lastUpdateTime - lastRefreshTime > preSetTime * 1000)) || force ) {
            Logger.info(logTag, "startCheck needRefresh")
            val gameCenterModelNeedRefresh = LoveModelManager.getModel(GameCenterModel::class.java)
            gameCenterModelNeedRefresh?.refreshKeyInfo()
        }
    }

    private fun startMonitor() {

    }

    private fun startTimer(delay : Long) {
        if (refreshTimer != null) {
            refreshTimer?.cancel()
        }

        // A non-positive delay starts no new timer and zeroes lastRefreshTime, so the next refresh
        // event tries to start one again.
        if (delay <= 0) {
            lastRefreshTime = 0
            return
        }

        refreshTimer = Timer("GameCenterKeyInfoMonitor")
        // The task runs on the Timer's own thread: first at once, then every delay ms.
        refreshTimer?.schedule(object : TimerTask(){
            override fun run() {
                startCheck()
            }
        }, 0, delay)
    }

    private fun stopMonitor() {
        stopTimer()
        lastRefreshTime = 0
    }

    private fun stopTimer() {
        Logger.debug(logTag, "stopTimer...")
        refreshTimer?.cancel()
        refreshTimer = null
        lastRefreshTime = 0
    }

    public fun isOpenKeyInfoFilterChecker(playId : Int): Boolean {
        Logger.debug(logTag, "isOpenKeyInfoFilterChecker playId = " + playId + ", " + checkerConfig )
        // True only when the config is loaded and its data contains playId.
        return checkerConfig?.data?.contains(playId) ?: false
    }

    fun onConnectivityChange(event: ConnectivityChangeEvent) {
        // Fires only when the network comes back from NetworkUnavailable. Repeated unavailable events do
        // not force another check.
        if (event.getNewState() != NetworkUtils.ConnectivityState.NetworkUnavailable && event.getOldState() == NetworkUtils.ConnectivityState.NetworkUnavailable) {
            startCheck(true)
        }
    }

    public fun onGameCenterKeyInfoRefreshEvent(event: PlayModelBase) {
        val lastRefreshTimePrev = lastRefreshTime
        lastRefreshTime = System.currentTimeMillis()

        // Only the first refresh event after start or reset starts the timer; later events just
        // move lastRefreshTime forward.
        if (lastRefreshTimePrev == 0L) {
            val config = LoveModelManager.getModel(KeyInfoTimerConfigModel::class.java)
            var preSetTime = 0L
            val timerBean = config?.getTimerBean()
            if (timerBean != null){
                preSetTime = (timerBean.gamecenter ?: 0L)
            }
            // The config is in seconds and the timer in ms: gamecenter = 30 gives a 30000 ms
            // period.
            startTimer(preSetTime * 1000)
        }
    }


    override fun getLifeCycleProvider(): LifeCycleProvider {
        return lifecycle.LifeCycleProviderFactory.create(LifeCycleProviderType.CHANNEL);
    }

    override fun onCreate() {
        super.onCreate()
        onEventBind()
        startMonitor()
    }

    override fun onDestroy() {
        super.onDestroy()
        onEventUnBind()
        stopMonitor()
    }

    override fun onEventBind() {
        // The proxy is created on the first bind and reused on later binds.
        val binder = eventBinder?: KeyInfoRefreshProxy().also { eventBinder = it }
        binder.bindEvent(this)
    }

    override fun onEventUnBind() {
        eventBinder?.unBindEvent()
    }

}
