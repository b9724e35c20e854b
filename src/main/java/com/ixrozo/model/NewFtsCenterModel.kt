/*
 * Exchanges app-center messages for animated emoticons and portrait decorations over one service
 * channel, and keeps the fetched configuration in public lists. onCreate registers the model with
 * NotificationCenter and immediately asks for the emoticon list and the decoration list. The
 * public send methods issue per-user requests, and every request passes through sendCenterProto.
 * onReceive parses each reply or server push and routes it by uri to one handler. List replies
 * refill the cached lists and then notify NotificationCenter observers, while per-action replies
 * are posted on RxBus together with their response codes.
 */
package com.ixrozo.model

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.protocol.nano.FriendCommon.AnimEmoticon
import com.duowan.cydemex.protocol.nano.Yyftsappcenter
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.yylove.yysdkpackage.svc.SvcApp
import nativemap.java.Types.SAnimEmotionConfig
import nativemap.java.Types.SPortraitDecorationInfo
import nativemap.java.Types.TFtsLogicResult
import nativemap.java.Types.TResponseCode
import nativemap.java.callback.NativeMapModelCallback.AnimEmotionNotification
import nativemap.java.callback.NativeMapModelCallback.BaoDengUrlNotification
import nativemap.java.callback.NativeMapModelCallback.DecorationEmotionConfigFetchedNotification
import nativemap.java.callback.NativeMapModelCallback.DecorationUsedNotification
import nativemap.java.callback.NativeMapModelCallback.EmotionConfigFetchedNotification
import com.ixrozo.model.event.Get_AnimEmoticon_EventArgs
import com.ixrozo.model.event.Get_PortraitDecorationIfUse_EventArgs
import com.ixrozo.model.event.Get_UserPortraitDecoration_EventArgs
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.androidlib.util.notification.NotificationCenter
import com.yy.mobile.RxBus

class NewFtsCenterModel : BaseChannelModel() {
    /**
     * Filled from bigAe in the 3332 reply and cleared before each refill, so it holds only the
     * latest successful list.
     */
    val animEmotionList: MutableList<SAnimEmotionConfig> = ArrayList()
    /**
     * Filled from decorationAe in the same 3332 reply and replaced together with animEmotionList.
     */
    val decorationAnimEmotionList: MutableList<SAnimEmotionConfig> = ArrayList()
    /**
     * Rebuilt from the 3502 reply. It stays empty until a kRespOK reply arrives.
     */
    val portraitDecorationList: MutableList<SPortraitDecorationInfo> = ArrayList()
    /**
     * Set from urlPrefix in the 3332 reply and stays empty until then.
     */
    var emotionUrlPrefix: String = ""

    /**
     * The model is registered as an observer before either query goes out. The replies to these
     * two queries arrive later as 3332 and 3502.
     */
    override fun onCreate() {
        super.onCreate()
        NotificationCenter.addObserver(this)
        MLog.info(TAG, "onCreate ->")
        sendQueryAnimEmotion()
        sendQueryPortraitDecoration()
    }

    /**
     * Removing the observer here balances the addObserver call in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        NotificationCenter.removeObserver(this)
        MLog.info(TAG, "onDestroy")
    }

    /**
     * 远端返回的消息处理,很多分支
     */
    override fun onReceive(svcApp: Int, rawData: ByteArray?) {
        // Other service ids and null payloads are ignored. Any exception thrown while parsing or
        // inside a handler is printed and logged, and it does not leave this method.
        if (svcApp == SvcApp.AppCenter.appid && rawData != null) {
            try {
                val proto = Yyftsappcenter.FtsAppCenter.parseFrom(unpackData(rawData))
                MLog.info(TAG, "onReceive uri = %d", proto.uri)
                // Requests 3331, 3333, 3501, 3503 and 3505 are answered by the uri one higher.
                // 3500 and 3507 are pushes that no request in this class asks for. All other uris
                // are dropped without a log beyond the one above.
                when (proto.uri) {
                    3332 -> {
                        handlerAnimEmoticonListResult(proto)
                    }

                    3500 -> {
                        handlerAppCenterBroadCast(proto)
                    }

                    3334 -> {
                        handlerAnimEmoticonResult(proto)
                    }

                    3502 -> {
                        handlerPortraitDecorationInfoResult(proto)
                    }

                    3504 -> {
                        handlerPortraitDecorationResult(proto)
                    }

                    3507 -> {
                        handlerDecorationUsedBroadcast(proto)
                    }

                    3506 -> {
                        handlerPortraitDecorationIfUseResult(proto)
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                e.printStackTrace()
                MLog.error(TAG, "onReceive error %s", e.message)
            }
        }
    }

    /**
     * The event is posted whatever the response code is. The code is passed along with isUsed so
     * that subscribers can decide what a failure means.
     */
    private fun handlerPortraitDecorationIfUseResult(proto: Yyftsappcenter.FtsAppCenter) {
        val getPortraitDecorationUseResp = proto.getPortraitDecorationUseResp
        if (getPortraitDecorationUseResp != null) {
            val rspCode = getPortraitDecorationUseResp.response.respCode
            val isUsed = getPortraitDecorationUseResp.isUsed
            MLog.info(
                TAG,
                "RxBus.getDefault().post Get_PortraitDecorationIfUse_EventArgs "
            )
            RxBus.getDefault()
                .post(Get_PortraitDecorationIfUse_EventArgs(TResponseCode.valueOf(rspCode), isUsed))
        }
    }

    /**
     * The reply code is mapped to TFtsLogicResult instead of TResponseCode. The event is posted on
     * success and on failure alike.
     */
    private fun handlerPortraitDecorationResult(proto: Yyftsappcenter.FtsAppCenter) {
        val setPortraitDecorationResp = proto.setPortraitDecorationResp
        if (setPortraitDecorationResp != null) {
            val logicResult = setPortraitDecorationResp.response.respCode
            MLog.info(
                TAG,
                "RxBus.getDefault().post Get_UserPortraitDecoration_EventArgs "
            )
            RxBus.getDefault()
                .post(Get_UserPortraitDecoration_EventArgs(TFtsLogicResult.valueOf(logicResult)))
        }
    }

    /**
     * The event is posted with any response code. toUInt reads the low 32 bits as unsigned before
     * widening them to Long, so a value of -1 arrives as 4294967295. The same conversion is
     * applied to the remaining cooldown.
     */
    private fun handlerAnimEmoticonResult(proto: Yyftsappcenter.FtsAppCenter) {
        val sendAnimEmoticonResp = proto.sendAnimEmoticonResp
        if (sendAnimEmoticonResp != null) {
            val respCode = sendAnimEmoticonResp.response.respCode
            val anim = sendAnimEmoticonResp.animEmoticon
            val emotion = anim.wrap()
            val uid = sendAnimEmoticonResp.toUid.toUInt()
            val cdTime = sendAnimEmoticonResp.remainCdTime.toUInt()
            MLog.info(
                TAG,
                "RxBus.getDefault().post Get_AnimEmoticon_EventArgs "
            )
            RxBus.getDefault().post(
                Get_AnimEmoticon_EventArgs(
                    TResponseCode.valueOf(respCode),
                    emotion,
                    uid.toLong(),
                    cdTime.toLong()
                )
            )
        }
    }

    /**
     * The cached list changes only on kRespOK, and it is cleared first so that a repeat reply
     * replaces it instead of appending. Fields are renamed on the way in: effectTime becomes
     * validTime, capLevel becomes requireCapLevel and animId becomes emotionId. Numbers are read
     * as unsigned, so -1 becomes 4294967295. Observers are notified only after the whole list is
     * rebuilt.
     */
    private fun handlerPortraitDecorationInfoResult(proto: Yyftsappcenter.FtsAppCenter) {
        val resp = proto.getPortraitDecorationInfoResp
        if (resp != null) {
            val response = resp.response
            if (response != null && response.respCode == TResponseCode.kRespOK.value) {
                portraitDecorationList.clear()
                for (client in resp.decorationInfoList) {
                    val s = SPortraitDecorationInfo()
                    s.decorationId = client.portraitDecorationId.toUInt().toLong()
                    s.desc = client.desc
                    s.crystal = client.crystal.toUInt().toLong()
                    s.validTime = client.effectTime.toUInt().toLong()
                    s.requireCapLevel = client.capLevel.toUInt().toLong()
                    s.emotionId = client.animId.toUInt().toLong()
                    portraitDecorationList.add(s)
                }
                MLog.info(
                    TAG,
                    "onDecorationEmotionConfigFetchedNotification notification called"
                )
                NotificationCenter.getObserver(DecorationEmotionConfigFetchedNotification::class.java)
                    .onDecorationEmotionConfigFetchedNotification()
            }
        }
    }

    /**
     * On kRespOK the prefix and both emoticon lists are replaced before observers are notified, so
     * the notification sees consistent data. A reply with a failure code leaves the previous lists
     * and prefix untouched.
     */
    private fun handlerAnimEmoticonListResult(proto: Yyftsappcenter.FtsAppCenter) {
        val resp = proto.getAnimEmoticonListResp
        if (resp != null) {
            val response = resp.response
            if (response != null && response.respCode == TResponseCode.kRespOK.value) {
                emotionUrlPrefix = resp.urlPrefix
                animEmotionList.clear()
                for (client in resp.bigAe) {
                    val animEmoticon = client.wrap()
                    animEmotionList.add(animEmoticon)
                }
                decorationAnimEmotionList.clear()
                for (client in resp.decorationAe) {
                    val animEmoticon = client.wrap()
                    decorationAnimEmotionList.add(animEmoticon)
                }
                MLog.info(
                    TAG,
                    "onEmotionConfigFetchedNotification notification called"
                )
                NotificationCenter.getObserver(EmotionConfigFetchedNotification::class.java)
                    .onEmotionConfigFetchedNotification()
            }
        }
    }

    /**
     * Handles the 3507 push. The broadcast is wrapped and handed straight to
     * DecorationUsedNotification observers, and no cached state changes.
     */
    private fun handlerDecorationUsedBroadcast(proto: Yyftsappcenter.FtsAppCenter) {
        val client = proto.portraitDecorationSuccessBroadcast
        val broadcast = client.wrap()
        MLog.info(
            TAG,
            "onDecorationUsedNotification notification called:%s",
            broadcast.toString()
        )
        NotificationCenter.getObserver(DecorationUsedNotification::class.java)
            .onDecorationUsedNotification(broadcast)
    }

    /**
     * The two parts of the broadcast are checked on their own, so one push can fire the lights
     * notification and then the emoticon notification.
     */
    private fun handlerAppCenterBroadCast(proto: Yyftsappcenter.FtsAppCenter) {
        val appCenterBroadcast = proto.appCenterBroadcast
        if (appCenterBroadcast != null) {
            if (appCenterBroadcast.matchLightsInfo != null) {
                val client = appCenterBroadcast.matchLightsInfo
                val info = client.wrap()
                MLog.info(
                    TAG,
                    "onBaoDengUrlNotification notification called ：%s",
                    info.toString()
                )
                NotificationCenter.getObserver(BaoDengUrlNotification::class.java)
                    .onBaoDengUrlNotification(info)
            }
            if (appCenterBroadcast.animEmoticonInfo != null) {
                val client = appCenterBroadcast.animEmoticonInfo
                val info = client.wrap()
                MLog.info(
                    TAG,
                    "onAnimEmotionNotification notification called ；%s",
                    info.toString()
                )
                NotificationCenter.getObserver(AnimEmotionNotification::class.java)
                    .onAnimEmotionNotification(info)
            }
        }
    }

    /**
     * The reply to this query comes back as 3502 and refills portraitDecorationList.
     */
    private fun sendQueryPortraitDecoration() {
        MLog.info(TAG, "sendQueryPortraitDecoration called")
        val req = Yyftsappcenter.FtsAppCenter()
        req.getPortraitDecorationInfoReq = Yyftsappcenter.GetPortraitDecorationInfoReq()
        req.uri = 3501
        sendCenterProto(req)
    }

    /**
     * The reply to this query comes back as 3332 and refills both emoticon lists and
     * emotionUrlPrefix.
     */
    private fun sendQueryAnimEmotion() {
        MLog.info(TAG, "sendQueryAnimEmotion called")
        val proto = Yyftsappcenter.FtsAppCenter()
        proto.getAnimEmoticonListReq = Yyftsappcenter.GetAnimEmoticonListReq()
        proto.uri = 3331
        sendCenterProto(proto)
    }

    /**
     * The emoticon type is fixed at 1. The reply comes back as 3334 and is posted as
     * Get_AnimEmoticon_EventArgs.
     */
    fun sendAnimEmotionReq(targetUid: Long, emotionId: Long) {
        MLog.info(TAG, "sendAnimEmotionReq called")
        val proto = Yyftsappcenter.FtsAppCenter()
        val req = Yyftsappcenter.SendAnimEmoticonReq()
        val animEmoticon = AnimEmoticon()
        animEmoticon.id = emotionId
        animEmoticon.type = 1
        req.toUid = targetUid
        req.animEmoticon = animEmoticon
        proto.sendAnimEmoticonReq = req
        proto.uri = 3333
        sendCenterProto(proto)
    }

    /**
     * The sender is taken from LoginApi.uid, not from a parameter. decorationId keeps only its low
     * 32 bits, and the reply comes back as 3504.
     */
    fun sendUserPortraitDecoration(targetUid: Long, decorationId: Long) {
        MLog.info(TAG, "sendUserPortraitDecoration called")
        val proto = Yyftsappcenter.FtsAppCenter()
        val req = Yyftsappcenter.SetPortraitDecorationReq()
        req.fromUid = LoginApi.uid
        req.toUid = targetUid
        req.decorationId = decorationId.toInt()
        proto.setPortraitDecorationReq = req
        proto.uri = 3503
        sendCenterProto(proto)
    }

    /**
     * The reply comes back as 3506 and is posted as Get_PortraitDecorationIfUse_EventArgs.
     */
    fun sendQueryIsDecorationUsed(uid: Long) {
        MLog.info(TAG, "sendQueryIsDecorationUsed called")
        val proto = Yyftsappcenter.FtsAppCenter()
        val req = Yyftsappcenter.GetPortraitDecorationIfUseReq()
        req.uid = uid
        proto.getPortraitDecorationUseReq = req
        proto.uri = 3505
        sendCenterProto(proto)
    }

    /**
     * Fills the shared header (version 1, platform info and the current sub-channel) and sends
     * using the message's uri as the command. No sequence number is set on these requests.
     */
    private fun sendCenterProto(proto: Yyftsappcenter.FtsAppCenter) {
        proto.version = 1
        proto.from = platformInfo
        proto.subchannel = channelService.subSid
        MLog.info(TAG, "sendCenterProto called  uri:%d", proto.uri)
        send(SvcApp.AppCenter.appid, proto.uri, proto)
    }

    companion object {
        const val TAG = "NewFtsCenterModel"

        /**
         * Null when the model manager has no NewFtsCenterModel, so callers must check before use.
         */
        @JvmStatic
        val instance: NewFtsCenterModel? get() = LoveModelManager.getModelNullable(NewFtsCenterModel::class.java)
    }
}
