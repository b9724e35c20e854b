/*
 * Forwards another channel's audio into the current live stream while the logged-in user is
 * compere and the server allows it. Key-info updates store sid, ssid and uid, and both the
 * permission query and the start use them. transAllowed gates every start, and transStarted makes
 * sure startForwardChannels runs once until the next stop. Bus events for leaving or changing stop
 * forwarding, while a status-1 channel event retries the start. Server query results and notices
 * switch the permission and then start or stop.
 */
package app.garnedex.startlive

import app.allador.event.ContextHolder
import app.allador.event2.CloseOppositeAudioStatusNoticeEvent
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.dreamer.plugin.liveanchorapi.AudioPublishApi
import com.yy.dreamer.plugin.liveanchorapi.MicControlApi
import com.yy.love.allador.model.AllaDorModel
import com.yy.mobile.EventBus
import com.yy.mobile.util.log.Logger
import event.channel.LeaveChannelEvent
import event.dreamer.DreamerChangeEvent
import event.status.ChannelStatusEvent
import gamecenter.keyinfo.GameCenterKeyInfoEventArgs
import io.reactivex.android.schedulers.AndroidSchedulers
import livestart.AudioTransHandler
import services.ServiceLocator
import java.util.concurrent.atomic.AtomicBoolean
import tv.athena.live.api.entity.ChannelNum
import tv.athena.live.api.stream.param.ForwardStreamParam

/**
 * 声音直播转推的核心功能类
 */
class GarneDexTransCore : AudioTransHandler, EventCompat {


    companion object

    //存放最后一次推流的逻辑参数
    private var sid: Long = 0
    private var ssid: Long = 0
    /**
     * Zero means no known channel; uid is compared with new key info to decide on a re-query, and
     * with notices to decide whether to accept them.
     */
    private var uid: Long = 0

    /**
     * Created lazily and reused, so binding again does not build a second subscriber.
     */
    private var eventBinder: EventBinder? = null

    //是否已经开始了转推
    private val transStarted = AtomicBoolean(false)

    //是否允许转推
    private val transAllowed = AtomicBoolean(false)

    private val LOG_TAG = "GarneDexTransCoreImpl"

    init {
        // All three subscriptions deliver on the main thread, so the stop and start calls they
        // make run there.
        onEventBind()

        //退出直播间的事件
        EventBus.getDefault().observe(LeaveChannelEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    LogInjectManager.info("Inject_GarneDexTransCoreImpl", "_init_\$lambda-0", this, event)
                    stopAudioTrans()
                }

        //收到该事件时停止转推
        EventBus.getDefault().observe(DreamerChangeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    LogInjectManager.info("Inject_GarneDexTransCoreImpl", "_init_\$lambda-1", this, event)
                    stopAudioTrans()
                }

        //用于监测用户的断网重连情况
        EventBus.getDefault()
                .observe(ChannelStatusEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    LogInjectManager.info("Inject_GarneDexTransCoreImpl", "_init_\$lambda-2", this, event)
                    // Only status 1 retries. The retry still passes through every check in
                    // startAudioTrans, so after a stop that cleared permission it does nothing
                    // until permission is granted again.
                    if (event.status == 1) {
                        startAudioTrans()
                    }
                }, { e ->
                    LogInjectManager.info("Inject_GarneDexTransCoreImpl", "_init_\$lambda-3", e)
                })

    }

    private fun isCompere(): Boolean {
        LogInjectManager.info("Inject_GarneDexTransCoreImpl", "isCompere")
        // With no registered model the user counts as not compere, so no forwarding starts.
        val gameCenterModel = LoveModelManager.getModel(GameCenterModel::class.java) as GameCenterModel?
        return if (gameCenterModel != null) gameCenterModel.isSubSessionActive else false
    }

    override fun queryAudioTransSetting() {
        LogInjectManager.info("Inject_GarneDexTransCoreImpl", "queryAudioTransSetting")
        Logger.info(LOG_TAG, "queryAudioTransSetting")
        // Queries with the ids stored by the last key-info update; if getInstance returns null,
        // nothing is queried and no state changes.
        val liveInfo = AllaDorModel.getInstance()?.getTurnOffOppositeAudioStatus(sid, ssid, uid)
        liveInfo?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ result ->
                    LogInjectManager.info("Inject_GarneDexTransCoreImpl", "queryAudioTransSetting\$lambda-4", this, result)
                    Logger.info(LOG_TAG, "queryAudioTransSetting result = $result")
                    // Only result code 0 changes state. transStatus 1 forbids forwarding and any
                    // other value allows it and tries to start.
                    if (result.resp.result == 0) {
                        if (result.transStatus == 1) {
                            //不允许转推
                            transAllowed.set(false)
                            stopAudioTrans()
                        } else {
                            transAllowed.set(true)
                            startAudioTrans()
                        }

                    }
                }, { e ->
                    LogInjectManager.info("Inject_GarneDexTransCoreImpl", "queryAudioTransSetting\$lambda-5", e)
                    Logger.error(LOG_TAG, "queryAudioTransSetting onError", e)
                })
    }

    /**
     * Needs, in order, permission, compere state, an unset transStarted, positive stored sid and
     * ssid, and an open mic; any failed check returns quietly.
     */
    private fun startAudioTrans() {
        LogInjectManager.info("Inject_GarneDexTransCoreImpl", "startAudioTrans")
        if (!transAllowed.get()) {
            Logger.info(LOG_TAG, "startAudioTrans not allow audio trans")
            return
        }
        if (!isCompere()) {
            Logger.info(LOG_TAG, "startAudioTrans not allow audio trans, current login user is not compere")
            return
        }

        //确保转推只能通知一次得到对方直播间的声音
        if (transStarted.compareAndSet(false, true)) {
            Logger.info(LOG_TAG, "startAudioTrans sid=$sid, ssid=$ssid, uid=$uid")
            // The !! throws if no MicControlApi service is registered.
            val hasStartMic = (ServiceLocator.getService(MicControlApi::class.java) as MicControlApi?)!!.isMicOpened
            // A failure here resets transStarted so a later call can try again; for example sid=5,
            // ssid=0 logs a warning and leaves forwarding idle.
            if (sid > 0 && ssid > 0 && hasStartMic) {
                val param = ForwardStreamParam()
                param.channelNum = arrayListOf<ChannelNum>(
                        ChannelNum(sid.toString(), ssid.toString(), 1)
                )
                (ServiceLocator.getService(AudioPublishApi::class.java) as AudioPublishApi?)!!.startForwardChannels(param)
                Logger.info(LOG_TAG, "startAudioTrans success !!")
            } else {
                transStarted.set(false)
                Logger.warn(LOG_TAG, "startAudioTrans params not right!!")
            }
        }
    }

    override fun stopAudioTrans() {
        LogInjectManager.info("Inject_GarneDexTransCoreImpl", "stopAudioTrans")
        // Acts only if forwarding had started, and permission is cleared only in that case, so
        // stopping while idle leaves transAllowed unchanged.
        if (transStarted.compareAndSet(true, false)) {
            Logger.info(LOG_TAG, "stopAudioTrans")
            (ServiceLocator.getService(AudioPublishApi::class.java) as AudioPublishApi?)!!.stopAllForwardChannels()
            transAllowed.set(false)
        }
    }

    /**
     * Example with stored uid 7: new uid 8 queries again; new uid 7 with permission starts at once
     * with the new ids; uid 0 without permission only stores the ids.
     */
    fun onAllaDorKeyInfoUpdated(holder: ContextHolder?) {
        LogInjectManager.info("Inject_GarneDexTransCoreImpl", "onAllaDorKeyInfoUpdated", holder)
        val matchedInfo = holder?.context?.channelInfo
        Logger.info(LOG_TAG, "matchedInfo: sid = ${matchedInfo?.sid}, ssid = ${matchedInfo?.ssid}, uid = ${matchedInfo?.uid}")
        if (isCompere()) {
            val sid = matchedInfo?.sid ?: 0
            val ssid = matchedInfo?.ssid ?: 0
            val uid = matchedInfo?.uid ?: 0
            var shouldQuery = false
            // A missing sid or ssid stops forwarding but still overwrites the stored ids below.
            if (sid == 0L || ssid == 0L) {
                stopAudioTrans()
            } else {
                //如果是除0以外uid有变化，需要重新查询
                if (uid > 0 && (this.uid != uid || !transAllowed.get())) {
                    shouldQuery = true
                } else if (transAllowed.get()) {
                    // The new sid and ssid are stored before this start so that it uses them.
                    this.sid = sid
                    this.ssid = ssid
                    startAudioTrans()
                }
            }
            // The ids are stored on every compere path before the query, so queryAudioTransSetting
            // sends the new values.
            this.sid = sid
            this.ssid = ssid
            this.uid = uid
            if (shouldQuery) {
                queryAudioTransSetting()
            }
        } else {
            // For a non-compere the stored ids are left unchanged.
            stopAudioTrans()
        }
    }


    fun onCloseOppositeAudioStatusNoticeEvent(args: CloseOppositeAudioStatusNoticeEvent) {
        LogInjectManager.info("Inject_GarneDexTransCoreImpl", "onCloseOppositeAudioStatusNoticeEvent", args)
        Logger.info(LOG_TAG, "onCloseOppositeAudioStatusNoticeEvent")
        val sid = args.resp.sid
        val ssid = args.resp.ssid
        val uid = args.resp.uid
        val status = args.resp.status
        //校验一下服务器返回的sid和我们客户端保存的是否一致
        if (sid == this.sid && ssid == this.ssid && this.uid == uid) {
            // As with the query, status 1 forbids forwarding and any other value allows it.
            if (status == 1) {
                //不允许转推
                transAllowed.set(false)
                stopAudioTrans()
            } else {
                transAllowed.set(true)
                startAudioTrans()
            }
        }
    }

    fun onGameCenterKeyInfoEventArgs(event: GameCenterKeyInfoEventArgs?) {
        LogInjectManager.info("Inject_GarneDexTransCoreImpl", "onGameCenterKeyInfoEventArgs", event)
        val gameCenterModel = LoveModelManager.getModel(GameCenterModel::class.java) as GameCenterModel?
        val isAllaDor = gameCenterModel?.isGameType7 ?: false
        Logger.info(LOG_TAG, "onGameCenterKeyInfoEventArgs isAllaDor:$isAllaDor ")
        // This handler only ever stops forwarding; a missing model counts as the wrong game type.
        if (!isAllaDor || !isCompere()) {
            stopAudioTrans()
        }
    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_GarneDexTransCoreImpl", "onEventBind")
        if (eventBinder == null) {
            eventBinder = PluginEventSubscriber()
        }
        // Binds this instance each time it is called, including the call from init.
        eventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_GarneDexTransCoreImpl", "onEventUnBind")
        // The binder is kept after unbinding, so a later onEventBind reuses it.
        eventBinder?.unBindEvent()
    }
}
