/*
 * A singleton that connects the game SDK to the host app. load() installs an implementation for
 * each GameApi service, creates the inner API and subscribes this object to seat-state changes,
 * then binds the bus event receiver and registers two Darts services; unload() undoes the GameApi,
 * receiver and dispatcher parts. The host activity is held weakly between onActivityCreated and
 * onActivityDestroy, and onCreateUi/onDestroyUi register and unregister this object with
 * GameCenterDispatcher. Both onReceiveGameInfo overloads accept only love-room updates, drop those
 * KeyInfoSeq marks as stale, forward the rest as JSON to GameCenterModel and then remember them as
 * the newest.
 */
package com.duowan.cydemex.gamesdk

import com.duowan.yylove.gamesdk.BoomApiImpl
import com.duowan.yylove.gamesdk.ChannelApiImpl
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.gameapi.GameApi
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.duowan.mobile.dispatcher.GameCenterDispatcher
import com.duowan.mobile.dispatcher.GameCenterFeature
import com.duowan.mobile.dispatcher.model.GameInfoResp
import com.duowan.mobile.dispatcher.model.RoomInfoUpdateCast
import com.duowan.mobile.dispatcher.model.RoomType
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.model.CydeMexPluginModel
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.apt.darts.`anchorliving$$$DartsFactory$$$proxy`
import com.yy.android.sniper.apt.darts.`gamebase$$$DartsFactory$$$proxy`
import com.yy.android.sniper.apt.darts.`multivideo$$$DartsFactory$$$proxy`
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.common.util.AppContext
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.Logger
import com.cydemex.gameapi.service.MySeatStateListener
import com.cydemex.mobile.dispatch.RoomTemplateType
import java.lang.ref.WeakReference

object GameSdk : MySeatStateListener, GameCenterFeature { // 依赖yylove-play-sdk
    /**
     * Only initializes DartsApi with the three generated factory proxies; the service
     * registrations happen later in load().
     */
    fun initDarts() {
        LogInjectManager.info("Inject_GameSDK", arrayOf<Any?>("dartFactoryInit"))
        DartsApi.init(
            `gamebase$$$DartsFactory$$$proxy`(),
            `multivideo$$$DartsFactory$$$proxy`(),
            `anchorliving$$$DartsFactory$$$proxy`()
        );
    }

    /**
     * Bound at the end of load() and unbound in unload().
     */
    private var eventManager = GameSdkBusEventReceiver()

    /**
     * Room ids and seq of the last update passed to GameCenterModel. It is reset to the default
     * instance in onDestroyUi and on a null response, so the next update for a room with a nonzero
     * sid or ssid is accepted whatever its seq.
     */
    private var lastKeyInfo = KeyInfoSeq()
    /**
     * Weak, so this long-lived object does not keep a destroyed activity alive; null before
     * onActivityCreated and after onActivityDestroy.
     */
    private var parentActivityRef: WeakReference<FragmentActivity>? = null

    val parentActivity: FragmentActivity?
        get() {
            LogInjectManager.info("Inject_GameSDK", arrayOf<Any?>("getParentActivity"))
            // Also null once the activity has been garbage-collected, even if onActivityDestroy
            // was never called.
            return parentActivityRef?.get()
        }

    val parentFragmentManager: FragmentManager?
        get() {
            LogInjectManager.info("Inject_GameSDK", arrayOf<Any?>("getParentFragmentManager"))
            return parentActivityRef?.get()?.supportFragmentManager.also {
                // A null manager while the current channel template is supported means
                // onActivityCreated should have run, so this logs an error; the null is still
                // returned to the caller.
                if (it == null
                    && RoomTemplateType.isSupportTemplate(ChannelApi.Factory.get().templateId)
                ) {
                    Logger.error("GameSDK", "onActivityCreated not invoke")
                }
            }
        }

    fun load() {
        LogInjectManager.info("Inject_GameSDK", arrayOf<Any?>("load"))
        // The setters run first and initInnerApi last, and innerApi is read only after that call.
        GameApi.apply {
            setDebugEnabled(AppContext.getInstance().isDebuggable)

            setMiscApi(MLogApiImpl())
            setChannelApi(ChannelApiImpl()) //多媒体房间信息
            setLoginApi(DreamerLoginApi()) //提供登录接口
            setMediaApi(DreamerMediaApi()) //提供多媒体的接口
            setPlatformApi(DreamerPlatformApiImpl())
            // 统计接口
            setStatisticsApi(StatisticsReportApiImpl())
            setUiApi(DreamerUiApiImpl())

            setExtraApi(SvcApiImpl())
            setSdkApi(GameUserApiImpl())
            setHttpApi(OldYyHttpApiImpl())
            setGiftApi(GameGiftApiImpl())
            setPluginBus(LovePluginBusImpl())
            setRxRelay(RxRelayApiImpl())
            setMultiLiveApi(MultiLiveApiImpl())
            setSvgaApi(SvgaApiImpl())
            setFrustratingApi(BoomApiImpl())
            setImageApi(GameImageApiImpl())

            setContext(AppContext.getInstance().appContext).initInnerApi()

            // The safe call means no seat listener is registered if innerApi is still null, and
            // onMySeatChanged then never fires.
            innerApi?.registerMySeatState(this@GameSdk)
        }

        eventManager.onEventBind()
        // Binds each service interface to its host implementation so Darts lookups resolve to
        // them.
        DartsApi.register(com.cydemex.gameapi.service.VideoLiveService::class.java, app.live.PluginLiveServiceProxy)
        DartsApi.register(com.cydemex.gameapi.service.LoginService::class.java, app.login.LoginFacade)
    }

    fun onActivityCreated(activity: FragmentActivity) {
        LogInjectManager.info("Inject_GameSDK", arrayOf<Any?>("onActivityCreated", activity))
        Logger.info("GameSDK", "onActivityCreated $activity")
        // Replaces any earlier reference without clearing it; the old activity is simply no longer
        // reachable from here.
        parentActivityRef = WeakReference(activity)
    }

    fun onActivityDestroy() {
        LogInjectManager.info("Inject_GameSDK", arrayOf<Any?>("onActivityDestroy"))
        Logger.info("GameSDK", "onActivityDestroy")
        parentActivityRef?.clear()
        parentActivityRef = null
    }

    fun onCreateUi() {
        LogInjectManager.info("Inject_GameSDK", arrayOf<Any?>("onCreateUi"))
        Logger.info("GameSDK", "onCreateUi")
        // From this point the dispatcher can deliver onReceiveGameInfo, clearData and
        // isIgnoreExpiredData calls.
        GameCenterDispatcher.register(this)
    }

    fun onDestroyUi() {
        LogInjectManager.info("Inject_GameSDK", arrayOf<Any?>("onDestroyUi"))
        Logger.info("GameSDK", "onDestroyUi")
        // Forgetting the last seq lets the first update after the UI is recreated through, even if
        // it repeats the seq last seen for the same room.
        lastKeyInfo = KeyInfoSeq()
        GameCenterDispatcher.unregister(this)
    }

    fun unload() {
        LogInjectManager.info("Inject_GameSDK", arrayOf<Any?>("unload"))
        GameApi.apply {
            // Unregistered before release() while innerApi can still be read.
            innerApi?.unregisterMySeatState(this@GameSdk)
            release()
        }

        eventManager.onEventUnBind()
        // Also unregisters here, which covers an unload() that was not preceded by onDestroyUi().
        GameCenterDispatcher.unregister(this)
    }

    override fun clearData() {
        LogInjectManager.info("Inject_GameSDK", arrayOf<Any?>("clearData"))
        // Only logs, then uses the default GameCenterFeature behaviour.
        super.clearData()
    }

    override fun isIgnoreExpiredData(): Boolean {
        LogInjectManager.info("Inject_GameSDK", arrayOf<Any?>("isIgnoreExpiredData"))
        return super.isIgnoreExpiredData()
    }

    override fun onMySeatChanged(isOnSeat: Boolean) {
        LogInjectManager.info("Inject_GameSDK", arrayOf<Any?>("onMySeatChanged", isOnSeat))
        Logger.info("GameSDK", "onMySeatChanged: isOnSeat:$isOnSeat")
        // Forwards the seat state to the plugin model; nothing happens if getInstance() returns
        // null.
        CydeMexPluginModel.getInstance()?.setSwipNextMsg(isOnSeat)
    }

    override suspend fun onReceiveGameInfo(cast: RoomInfoUpdateCast) {
        LogInjectManager.info("Inject_GameSDK", arrayOf<Any?>("onReceiveGameInfo", cast))
        Logger.info("GameSDK", "onReceiveGameInfo roomType:${cast.roomType}")
        // Room type is compared by enum ordinal; casts for other rooms are ignored and leave
        // lastKeyInfo unchanged.
        if (cast.roomType == RoomType.ROOM_LOVE.ordinal) {
            // Example: last accepted sid 10, ssid 20, seq 5. A cast for the same room with seq 5
            // or 4 is dropped, seq 6 passes, and a cast with ssid 21 passes at any seq.
            if (lastKeyInfo.isExpired(cast)) {
                Logger.info("GameSDK", "ssid:${cast.roomInfo.ssid} seq:${cast.seq} isExpired")
                return
            }
            LoveModelManager.getModel2<GameCenterModel>(GameCenterModel::class.java)
                ?.onReceiveKeyInfo(JsonParser.toJson(cast), true)
            // Recorded even when the model lookup returned null, so the same seq is then dropped
            // as stale.
            lastKeyInfo = KeyInfoSeq(cast)
        }
    }

    override suspend fun onReceiveGameInfo(resp: GameInfoResp?) {
        LogInjectManager.info("Inject_GameSDK", arrayOf<Any?>("onReceiveGameInfo", resp))
        Logger.info("GameSDK", "onReceiveGameInfo resp roomType:${resp?.roomType}")
        if (resp != null) {
            // Responses for other room types are ignored without touching the current state
            if (resp.roomType != RoomType.ROOM_LOVE.ordinal) {
                return
            }
            if (lastKeyInfo.isExpiredResp(resp)) {
                Logger.info("GameSDK", "ssid:${resp.roomInfo?.ssid} seq:${resp.seq} isExpired")
                return
            }
            LoveModelManager.getModel2<GameCenterModel>(GameCenterModel::class.java)
                ?.onReceiveKeyInfo(JsonParser.toJson(resp), false)
            lastKeyInfo = KeyInfoSeq(resp)
        } else {
            LoveModelManager.getModel2<GameCenterModel>(GameCenterModel::class.java)
                ?.resetKeyInfo(null)
            lastKeyInfo = KeyInfoSeq()
        }
    }
}
