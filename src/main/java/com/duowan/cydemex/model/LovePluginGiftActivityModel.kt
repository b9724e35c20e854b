/*
 * Keeps the gift plugin's activity state, fed by messages from the Activity2 service app. onCreate
 * sends two requests, the props-effect config under 12152 and the config data under 12231, and
 * builds the background loader. onReceive parses each incoming envelope and dispatches on its
 * secondCount to handlers. These store a first-send response or broadcast, forward a plane
 * broadcast to PluginBus, fill the activity config and push its backgrounds to a relay, or fill
 * the props-effect config. The query methods (gift type lookups, background lookup, date check)
 * only read those stored configs, so their answers depend on the matching responses having
 * arrived. onUIHidden and onDestroy reset the per-session state, and only onDestroy also disposes
 * the pending request emitters.
 */
package com.duowan.cydemex.model

import activitygift.ActivityGiftPropsConfigWrapper
import activitygift.ActivityGiftPropsJsonConfigWrapper
import app.event.args.ResultHolder
import base.CydeMexBaseModel
import proto.ConfigDataReq
import proto.ConfigResp
import app.proto.EmptyMessage8
import proto.FirstSendGiftBroadcast
import app.proto.FirstSendGiftResp
import app.proto.Int64Record
import app.proto.RecordEnvelope
import app.proto.Transaction
import proto.Window2
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.repository.JsonHelper
import com.duowan.cydemex.PluginBus
import com.duowan.cydemex.proto.exceptions.ResponseException
import com.google.gson.reflect.TypeToken
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.jakewharton.rxrelay2.BehaviorRelay
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.dispatch.ClientInfo
import com.cydemex.mobile.env.SvcApp
import com.cydemex.mobile.gift.module.activitygift.ActivityBackgroundConfig
import com.cydemex.mobile.gift.module.activitygift.ActivityGiftPropsJsonConfig
import com.cydemex.mobile.gift.module.activitygift.MobileActivityConfig
import com.cydemex.mobile.room.background.BackgroundLoader2
import com.cydemex.mobile.room.background.BackgroundRepository
import com.cydemex.mobile.room.background.DefaultBackgroundDataSource
import com.cydemex.mobile.room.background.LocalBackgroundDataSource
import com.cydemex.mobile.room.background.ServerBackgroundDataSource
import io.reactivex.Observable
import io.reactivex.SingleEmitter
import proto.emitter.SingleEmitterManager

/**
 * 礼物插件的活动 Model
 */
class LovePluginGiftActivityModel : CydeMexBaseModel() {

    /**
     * Set only when a 12234 first-send check response succeeds. Cleared in onUIHidden and
     * onDestroy.
     */
    private var firstSendGiftResp: FirstSendGiftResp? = null
    private var firstSendGiftBroadcast: FirstSendGiftBroadcast? = null
    private var backgroundLoader: BackgroundLoader2? = null

    /**
     * Filled in place by onHandlePropsEffectResp. Its configs list is what the gift-type lookups
     * scan, and its begin and end bound isValidDate.
     */
    private val propsEffectConfig = ActivityGiftPropsConfigWrapper()
    /**
     * A PublishRelay keeps no value, so subscribers see only configs accepted after they
     * subscribe. In this class, values enter only through acceptResultConfigPublishRelay.
     */
    private val mResultConfigPublishRelay: Relay<ActivityGiftPropsJsonConfigWrapper> = PublishRelay.create()
    /**
     * Holds pending request emitters by string key. The 12234 handler looks up the "12234" entry,
     * and onDestroy disposes them all.
     */
    private val requestManager = SingleEmitterManager(logger)

    /**
     * A single instance whose banner and background fields are overwritten by each usable config
     * response. getBackgroundConfig reads its background list.
     */
    private val activityConfig = MobileActivityConfig()

    //活动房间背景
    private var mMinoTixRelay: Relay<List<ActivityBackgroundConfig>> = BehaviorRelay.create()

    /**
     * 监听礼物活动结果配置
     */
    fun listenResultConfigPublishRelay(): Observable<ActivityGiftPropsJsonConfigWrapper> {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "listenResultConfigPublishRelay")
        // hide() hands out only an Observable, so callers cannot push values into the relay.
        return mResultConfigPublishRelay.hide()
    }

    fun acceptResultConfigPublishRelay(config: ActivityGiftPropsJsonConfigWrapper) {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "acceptResultConfigPublishRelay", config)
        mResultConfigPublishRelay.accept(config)
    }

    override fun onUIHidden() {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "onUIHidden")
        super.onUIHidden()
        Logger.info("LovePluginGiftActivityModel", "onUIHidden")
        firstSendGiftResp = null
        firstSendGiftBroadcast = null
        // A new relay instance replaces the old one, so anyone subscribed through
        // listenMinoTixRelay stays on the old relay and gets nothing more until they subscribe
        // again.
        mMinoTixRelay = BehaviorRelay.create()
        // Only the loader's contents are cleared. The instance stays, so getBackgroundLoader keeps
        // returning the same loader.
        backgroundLoader?.clear()
    }

    override fun onCreate() {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "onCreate")
        super.onCreate()
        Logger.info("LovePluginGiftActivityModel", "onCreate")
        // Both requests are fire-and-forget. Their answers arrive later in onReceive as uris 12153
        // and 12232.
        sendGetPropsEffectConfigReq()
        //背景，导航图片
        sendGetConfigDataReq("background", "activityBannerConfig")

        // Safe to repeat, because initBackgroundLoader builds a loader only when none exists.
        initBackgroundLoader()
    }

    override fun onDestroy() {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "onDestroy")
        super.onDestroy()
        Logger.info("LovePluginGiftActivityModel", "onDestroy")
        firstSendGiftResp = null
        firstSendGiftBroadcast = null
        mMinoTixRelay = BehaviorRelay.create()
        backgroundLoader?.clear()
        // Pending emitters are disposed only here, not in onUIHidden, so requests made before the
        // UI hides can still complete.
        requestManager.disposeAll()
    }

    override fun onReceive(appId: Int, bs: ByteArray?) {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "onReceive", appId, bs)
        // Messages for any other app id, or with a null payload, are ignored without logging.
        if (SvcApp.Activity2.appid == appId && bs != null) {
            try {
                // The payload goes through the base class's unpackData2 before parsing. A
                // malformed message throws InvalidProtocolBufferNanoException, which is logged
                // below; other exceptions are not caught here.
                val ack = RecordEnvelope.parseFrom(unpackData2(bs))
                Logger.info("LovePluginGiftActivityModel", "onActivityProtocol, uri:" + ack.secondCount)
                // 12234 answers the 12233 request sent by CheckFirstTimeSendGiftReqFunc, 12232
                // answers 12231, and 12153 answers 12152. 12235 and 12122 have no matching send in
                // this class. Any other uri is ignored.
                when (ack.secondCount) {
                    12234 -> {
                        val checkFirstSendGiftResp = ack.mobileActivityUserFirstSendResp
                        onHandleCheckFirstSendGiftResp(checkFirstSendGiftResp)
                    }
                    12235 -> {
                        val firstSendGiftBroadcast = ack.mobileActivityUserFirstSendBroadcast
                        onHandleFirstSendGiftBroadcast(firstSendGiftBroadcast)
                    }
                    12122 -> {
                        val planeBroadcast = ack.ac20190520PlaneBraodcast
                        onHandleActivityPlaneBroadcastResult(planeBroadcast)
                    }
                    12232 -> {
                        val resp = ack.mobileActivityConfigResp
                        onHandleConfigResp(resp)
                    }
                    12153 -> {
                        val propsEffectResp: Int64Record = ack.getPropsEffectConfigResp
                        onHandlePropsEffectResp(propsEffectResp)
                    }
                }
            } catch (e: InvalidProtocolBufferNanoException) {
                Logger.error("LovePluginGiftActivityModel", "activity handler error", e)
            }

        }
    }

    private fun onHandleCheckFirstSendGiftResp(checkFirstSendGiftResp: FirstSendGiftResp) {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "onHandleCheckFirstSendGiftResp", checkFirstSendGiftResp)
        // If window is null, nothing is stored and any pending emitter is neither completed nor
        // failed.
        val window = checkFirstSendGiftResp.window
        Logger.info("LovePluginGiftActivityModel", "onHandleCheckFirstSendGiftResp:" + window?.code)
        if (window != null) {
            // The caller waiting on this uri is found under the key "12234". If none is
            // registered, emitter is null, and the success path still stores the response.
            var emitter: SingleEmitter<Any>? = requestManager.peekWrapper("12234")?.emitter
            if (isSuccess(window)) {
                this.firstSendGiftResp = checkFirstSendGiftResp
                emitter?.onSuccess(true)
            } else {
                // The server's code and message travel to the waiting caller inside a
                // ResponseException.
                emitter?.onError(ResponseException(window.code, window.respMsg))
                Logger.info(
                    "LovePluginGiftActivityModel",
                    "onHandleCheckFirstSendGiftResp error code:" + window.code
                            + " , errorMsg:" + window.respMsg
                )
            }
        }
    }

    private fun isSuccess(window: Window2): Boolean {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "isSuccess", window)
        // Only a code of exactly 0 counts as success. Any other value, negative included, is a
        // failure.
        return window.code == 0
    }

    private fun onHandleFirstSendGiftBroadcast(firstSendGiftBroadcast: FirstSendGiftBroadcast) {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "onHandleFirstSendGiftBroadcast", firstSendGiftBroadcast)
        Logger.info("LovePluginGiftActivityModel", "onHandleFirstSendGiftBroadcast")
        // Each broadcast replaces the previous one. Nothing is emitted.
        this.firstSendGiftBroadcast = firstSendGiftBroadcast
    }

    private fun onHandleActivityPlaneBroadcastResult(planeBroadcast: Transaction) {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "onHandleActivityPlaneBroadcastResult", planeBroadcast)
        Logger.info("LovePluginGiftActivityModel", "onHandleActivityPlaneBroadcastResult:" + planeBroadcast.latencyMillis)
        // Nothing is kept here. The broadcast is only wrapped in a ResultHolder and posted to the
        // plugin bus.
        PluginBus.INSTANCE.get().post(ResultHolder(planeBroadcast))
    }

    private fun onHandleConfigResp(resp: ConfigResp) {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "onHandleConfigResp", resp)
        Logger.info("LovePluginGiftActivityModel", "onHandleConfigResp respCode:" + resp.window.code)
        // A non-zero code or an empty acConfig string leaves activityConfig and the relay
        // untouched.
        if (resp.window.code == 0) {
            if (resp.acConfig.isNotEmpty()) {
                Logger.info("LovePluginGiftActivityModel", "onHandleConfigResp acConfig:" + resp.acConfig)
                // The JSON is cast to a nullable type, so a null parse result skips the update
                // below.
                val mobileActivityConfig = JsonHelper.fromJsonType(
                    resp.acConfig,
                    object : TypeToken<MobileActivityConfig>() {}.type
                ) as MobileActivityConfig?
                Logger.info("LovePluginGiftActivityModel", "mobileActivityConfig:$mobileActivityConfig")
                if (mobileActivityConfig != null) {
                    activityConfig.activityBannerConfig = mobileActivityConfig.activityBannerConfig
                    activityConfig.background = mobileActivityConfig.background
                    // A null background list is emitted as an empty list, so subscribers still get
                    // an update.
                    mMinoTixRelay.accept(activityConfig.background ?: emptyList())
                }
            }
        }
    }

    private fun onHandlePropsEffectResp(propsEffectResp: Int64Record) {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "onHandlePropsEffectResp", propsEffectResp)
        Logger.info("LovePluginGiftActivityModel", "onHandlePropsEffectResp")
        // Fields are mapped from the generic record as follows: count becomes begin, offset
        // becomes end, size becomes countDown, and label holds the JSON list of per-gift configs.
        // isValidDate compares begin and end with the current time in seconds.
        propsEffectConfig.begin = propsEffectResp.count
        propsEffectConfig.end = propsEffectResp.offset
        propsEffectConfig.countDown = propsEffectResp.size
        // If label parses to null, configs becomes null, and every gift lookup then returns null.
        propsEffectConfig.configs = JsonHelper.fromJsonType(
            propsEffectResp.label,
            object : TypeToken<ArrayList<ActivityGiftPropsJsonConfig>>() {}.type
        ) as List<ActivityGiftPropsJsonConfig>?

        Logger.info("LovePluginGiftActivityModel", "resp.jsonConfig:" + propsEffectResp.label)
    }


    private fun sendGetConfigDataReq(vararg keys: String) {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "sendGetConfigDataReq", keys)
        // For the keys ("background", "activityBannerConfig") this logs
        // "sendGetConfigDataReq:[background activityBannerConfig ]".
        Logger.info("LovePluginGiftActivityModel", "sendGetConfigDataReq:[" + keys.joinToString("") { "$it " } + "]")
        val re = RecordEnvelope()
        val req = ConfigDataReq()
        req.keys = arrayOf<String>(*keys)
        re.configDataReq = req
        sendReq(12231, re)
    }

    private fun sendGetPropsEffectConfigReq() {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "sendGetPropsEffectConfigReq")
        Logger.info("LovePluginGiftActivityModel", "sendGetPropsEffectConfigReq")
        val re = RecordEnvelope()
        val req = EmptyMessage8()
        re.propsEffectConfigReq = req
        sendReq(12152, re)
    }


    /**
     * Fills the shared header: secondCount carries the uri, firstCount is always 1, and firstStamp
     * and senderUid come from the current session and client.
     */
    internal fun sendReq(uri: Int, req: RecordEnvelope) {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "sendReq", uri, req)
        Logger.info("LovePluginGiftActivityModel", "sendReq")
        req.secondCount = uri
        req.firstCount = 1
        // The !! throws a NullPointerException if CydeMexPluginModel has no instance when a
        // request is sent.
        req.firstStamp = CydeMexPluginModel.getInstance()!!.currentSsid
        req.senderUid = ClientInfo.get().uid

        super.sendPb(SvcApp.Activity2.appid, uri, req)
    }


    fun isChangeVoiceType(giftId: Int): Boolean {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "isChangeVoiceType", giftId)
        val config = getActivityGiftPropConfigByGiftId(giftId)
        // The comparison is exact and case-sensitive, so "Audio" does not match. A gift with no
        // config gives false.
        return "audio" == config?.type
    }

    fun isARGiftType(giftId: Int): Boolean {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "isARGiftType", giftId)
        val config = getActivityGiftPropConfigByGiftId(giftId)
        // Likewise exact: only the type "ar" matches, and a missing config gives false.
        return "ar" == config?.type
    }

    fun getActivityGiftPropConfigByGiftId(giftId: Int): ActivityGiftPropsJsonConfig? {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "getActivityGiftPropConfigByGiftId", giftId)
        var activityGiftPropConfig: ActivityGiftPropsJsonConfig? = null
        val configs: List<ActivityGiftPropsJsonConfig>? = propsEffectConfig.configs as List<ActivityGiftPropsJsonConfig>?
        if (configs != null) {
            // A linear scan where the first entry whose propsId equals giftId wins. Later
            // duplicates are never returned.
            for (config in configs) {
                if (config.propsId == giftId) {
                    activityGiftPropConfig = config
                    break
                }
            }
        }
        return activityGiftPropConfig
    }


    fun getBackgroundConfig(giftId: Int): ActivityBackgroundConfig? {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "getBackgroundConfig", giftId)
        var config: ActivityBackgroundConfig? = null
        // Matches on playMode, not on a gift id field. The first match wins, and a null background
        // list gives null.
        for (activityBackgroundConfig in activityConfig.background ?: emptyList()) {
            if (activityBackgroundConfig.playMode == giftId) {
                config = activityBackgroundConfig
                break
            }
        }
        return config
    }

    fun getBackgroundLoader(): BackgroundLoader2? {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "getBackgroundLoader")
        Logger.info("LovePluginGiftActivityModel", "getBackgroundLoader:" + backgroundLoader)
        // Building the loader on demand means the field is set once this call returns, even if
        // onCreate has not run.
        initBackgroundLoader()
        return backgroundLoader
    }


    private fun initBackgroundLoader() {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "initBackgroundLoader")
        Logger.info("LovePluginGiftActivityModel", "initBackgroundLoader mBaseBackgroundLoader:" + backgroundLoader)
        if (backgroundLoader == null) {
            val offlineSource = DefaultBackgroundDataSource()
            val diskCacheSource = LocalBackgroundDataSource()
            // The network source is given this model instance. The repository takes the three
            // sources in the order offline, disk cache, network.
            val networkSource = ServerBackgroundDataSource(this)
            val repository = BackgroundRepository(offlineSource, diskCacheSource, networkSource)
            backgroundLoader = BackgroundLoader2(repository)
        }
    }

    /**
     * 判断是否是同一种礼物类型
     */
    fun isTheSameGiftType(currentGiftId: Int, giftId: Int): Boolean {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "isTheSameGiftType", currentGiftId, giftId)
        // Different ids compare their config types case-insensitively. For example, types "AR" and
        // "ar" give true, and a config on only one side gives false. Because Kotlin's
        // String?.equals treats two nulls as equal, two ids that both lack a config also give
        // true.
        return currentGiftId == giftId ||
                getActivityGiftPropConfigByGiftId(currentGiftId)?.type.equals(getActivityGiftPropConfigByGiftId(giftId)?.type, true)
    }


    /**
     * 校验当前是否为合法时间
     */
    fun isValidDate(): Boolean {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "isValidDate")
        val begin = propsEffectConfig.begin
        val end = propsEffectConfig.end
        // The current time is in seconds, and both bounds are inclusive. With begin 100 and end
        // 200, a now of 150 or 200 gives true, and 201 gives false.
        val now = System.currentTimeMillis() / 1000
        return now in begin..end
    }

    fun listenMinoTixRelay(): Observable<List<ActivityBackgroundConfig>> {
        LogInjectManager.info("Inject_LovePluginGiftActivityModel", "listenMinoTixRelay")
        // Returns the relay that is current at the moment of the call. After onUIHidden or
        // onDestroy replaces it, callers must call this again to receive new backgrounds.
        return mMinoTixRelay.hide()
    }

    companion object {
        val INSTANCE: LovePluginGiftActivityModel by lazy {
            LogInjectManager.info(
                "Inject_LovePluginGiftActivityModel\$Companion\$INSTANCE\$2",
                "invoke"
            )
            // The instance is resolved lazily on first access. The cast throws ClassCastException
            // if the manager returns a different type.
            LoveModelManager.getModel2(LovePluginGiftActivityModel::class.java) as LovePluginGiftActivityModel
        }
    }

}
