/*
 * Posts a public-screen channel message when a received gift broadcast carries first-use-of-prop
 * info marked for display, and hands the request on down the chain on both of its return paths.
 * handleIntercept takes the sender, the expand data and the first-send info from an all-mic or a
 * single gift broadcast. processorText gets nicknames and the avatar from the expand's per-uid ext
 * info, or from an async user-info lookup when that info is incomplete, and addChannelText builds
 * the message. applyChannelMsg attaches noble info and adds the message, and correctNoble then
 * forces a known noble id onto it. The RxJava lookups are held in one CompositeDisposable that
 * release clears.
 */
package com.cydemex.mobile.gift.process.interceptor

import app.gift.chain.GiftInterceptor
import app.gift.chain.GiftRecvInterceptor
import services.ServiceLocator
import focusroom.FocusRoomService
import userinfo.UserInfoCacheApi
import com.solvario.gift.buss.bean.CCFirstSendGiftInfo
import com.solvario.gift.buss.bean.CCGiftUserInfo
import com.solvario.gift.buss.bean.CCRecverUserInfo
import com.solvario.gift.buss.bean.CCSendGiftExpand
import com.solvario.gift.buss.bean.GiftExpandParser
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.core.user.api.UserLevel
import com.yy.core.user.bean.UserNobleInfo
import com.yy.core.user.bean.ZyUserInfo
import com.yy.mobile.plugin.fennero.core.api.IChannelChatApi
import com.yy.mobile.plugin.fennero.core.entity.ChannelMessage
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.Logger
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.cydemex.mobile.gift.process.interceptor.base.BaseReceiveGiftRequest
import com.cydemex.mobile.gift.process.interceptor.base.InterceptorResult
import com.cydemex.mobile.gift.process.interceptor.broadEvent.ReceiveSingleGiftBrod
import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import tv.athena.gift.core.giftapi.bean.MultiGiftInfo
import com.cydemex.mobile.util.CollectionUtils

/**
 * <p>处理第一次使用道具时文本</p>
 */
class LoveFirstPropsUseTextInterceptor : GiftRecvInterceptor {

    companion object

    /**
     * Holds the user-info subscriptions made in applyChannelMsg and queryUserInfoAndMsg, so
     * release can stop callbacks that are still pending from adding messages.
     */
    private val disposables = CompositeDisposable()

    /**
     * Chooses noble info in this order: cached user info, then the PC enter info from
     * FocusRoomService, then the passed noble id, then an async getUserInfo lookup. Only the last
     * path adds the message later, on the main thread, and only if the lookup succeeds.
     */
    private fun applyChannelMsg(message: ChannelMessage, uid: Long, sendNobleId: Int) {
        val infor = CoreApiManager.getInstance().getApi(IChannelChatApi::class.java)
        val nobleId = sendNobleId
        val nobleInfo: ZyUserInfo? =
            DartsApi.getDartsNullable(UserInfoCacheApi::class.java)
                ?.getCacheUserInfo(uid)


        val pcUserInfo = ServiceLocator.get(FocusRoomService::class.java)
            ?.getCachePcUserEnterInfo(uid)
        if (nobleInfo != null) {
            infor.addChannelMessage(message.apply {
                nobleMsg = nobleInfo.nobleMsg
            })
        } else {
            if (pcUserInfo == null) {
                // A value of -1 means no noble id was found in the receiver's ext info.
                if (nobleId != -1) {
                    message.nobleMsg = UserNobleInfo(
                        uid = uid,
                        sendNobleId = nobleId
                    )
                    infor.addChannelMessage(message)
                } else {
                    // If the lookup fails, no message is added at all; the error is only logged.
                    // If the service is absent, the call chain yields null and nothing is added
                    // either.
                    DartsApi.getDartsNullable(UserInfoCacheApi::class.java)?.getUserInfo(uid, UserLevel.Detail)?.observeOn(
                        AndroidSchedulers.mainThread()
                    )?.subscribe({
                        infor.addChannelMessage(message.apply {
                            Logger.info(
                                "LoveFirstPropsUseTextInterceptor",
                                "addGiftTextMsg reqPersonInfoNew-> $it"
                            )
                            nobleMsg = it.nobleMsg
                        })
                    }, {
                        Logger.error("LoveFirstPropsUseTextInterceptor", "applyChannelMsg getUserInfo", it)
                    })?.let {
                        disposables.add(it)
                    }
                }
            } else {
                infor.addChannelMessage(message.apply {
                    nobleMsg = UserNobleInfo(
                        uid = pcUserInfo!!.uid,
                        sendNobleId = pcUserInfo!!.sendNobleId
                    )
                })
            }
        }
        // This runs right after the add calls on the synchronous paths, so it edits the same
        // message object that was just passed to addChannelMessage.
        correctNoble(message, nobleId)
    }

    /**
     * Puts nobleId on the message unless it is negative or already matches. Example:
     * nobleMsg.nobleId is 2 and nobleId is 5, so the id becomes 5; with nobleId -1 the method
     * returns at once.
     */
    private fun correctNoble(message: ChannelMessage, nobleId: Int) {
        // 贵族等级有效且与消息里的不一致时，修正消息的贵族等级
        if (nobleId < 0 || message.nobleMsg?.nobleId == nobleId) {
            return
        }

        // When the message has no noble info, a new one is made with the message's targetUid.
        val info = message.nobleMsg ?: UserNobleInfo(
            uid = message.targetUid,
            nobleId = nobleId
        )
        info.nobleId = nobleId
        message.nobleMsg = info
        Logger.info(
            "LoveFirstPropsUseTextInterceptor",
            "user nobleId:${message?.nobleMsg?.nobleId} change to $nobleId"
        )
        Logger.debug(
            "LoveFirstPropsUseTextInterceptor",
            "after nobleId:${message?.nobleMsg?.nobleId}"
        )
    }

    /**
     * Returns true only when the expand JSON has toUsedMulti equal to "1". An empty or malformed
     * string throws inside JSONObject, and the catch turns that into false.
     */
    private fun isMultiMicRecord(result: String): Boolean {
        var toUsedMulti = false
        try {
            val jsonObject = JSONObject(result)
            toUsedMulti = jsonObject.optString("toUsedMulti") == "1"
        } catch (e: Exception) {
        }

        return toUsedMulti
    }


    /**
     * Shows nothing unless targetUid is positive. When ext info exists for both the target and the
     * sender, it uses that ext info; otherwise it fetches both users' info.
     */
    private fun processorText(
        senderUid: Long,
        expand: CCSendGiftExpand,
        firstSendGiftInfo: CCFirstSendGiftInfo,
    ) {
        Logger.info("LoveFirstPropsUseTextInterceptor", firstSendGiftInfo.toString())
        val targetUid: Long = firstSendGiftInfo.firstPropsUseTargetUid
        // The ext-info map is keyed by the uid written as a decimal string.
        var targetReceiverInfo = expand.getExtInfoV2()
            ?.get(targetUid.toString())
        val senderInfo = expand.getExtInfoV2()
            ?.get(senderUid.toString())
        if (targetUid > 0){
            if (targetReceiverInfo != null && senderInfo != null) {
                val receiverNick: String? =
                    targetReceiverInfo.getTargetFlavorNick(targetUid)
                val receiverAvatar: String? =
                    targetReceiverInfo.targetAvatar
                val senderNick: String? = senderInfo.getTargetFlavorNick(senderUid)
                Logger.info(
                    "LoveFirstPropsUseTextInterceptor",
                    "receiverNick = $receiverNick, receiverAvatar = $receiverAvatar, senderNick = $senderNick"
                )
                // GlobalScope.launch without a dispatcher runs on Dispatchers.Default, so on this
                // path addChannelText is called off the main thread. The job is not held in
                // disposables, so release does not cancel it.
                GlobalScope.launch {
                    // 延迟500ms后再添加公屏文本
                    delay(500)
                    addChannelText(
                        senderUid, targetUid,
                        receiverAvatar, receiverNick, senderNick,
                        targetReceiverInfo, firstSendGiftInfo
                    )
                }
            } else {
                // 扩展信息不全时，查询双方的用户信息
                queryUserInfoAndMsg(targetUid, senderUid, firstSendGiftInfo, targetReceiverInfo)
            }
        }
    }

    /**
     * Fetches the target and the sender in one request and adds the text only when both come back.
     * receiverExtInfo may be null here, and then the message has no expand info and gets noble id
     * -1.
     */
    private fun queryUserInfoAndMsg(
        targetUid: Long, senderUid: Long,
        firstSendGiftInfo: CCFirstSendGiftInfo,
        receiverExtInfo: CCGiftUserInfo?
    ) {
        DartsApi.getDartsNullable(UserInfoCacheApi::class.java)?.getUserInfos(
            arrayListOf(
                *arrayOf(targetUid, senderUid)
            ),
            UserLevel.Detail
        )
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(
                {
                    // Results are matched to the target and the sender by uid, so their order in
                    // the list does not matter.
                    if (!CollectionUtils.isEmpty(it)) {
                        var zyUserInfo: ZyUserInfo? = null
                        var senderZyInfo: ZyUserInfo? = null
                        for (zyInfo in it) {
                            when (zyInfo.uid) {
                                targetUid -> {
                                    zyUserInfo = zyInfo
                                }
                                senderUid -> {
                                    senderZyInfo = zyInfo
                                }
                                else -> {
                                }
                            }

                        }
                        if (zyUserInfo != null && senderZyInfo != null) {
                            addChannelText(senderUid, targetUid, zyUserInfo!!.getMediumAvatar(), zyUserInfo!!.nick, senderZyInfo!!.nick, receiverExtInfo, firstSendGiftInfo)
                        }
                    }
                },
                {
                    Logger.error("LoveFirstPropsUseTextInterceptor", "queryUserInfoAndMsg", it)
                }
            )?.let {
                disposables.add(it)
            }
    }

    private fun addChannelText(
        senderUid: Long,
        targetUid: Long,
        receiverAvatar: String?,
        receiverNick: String?,
        senderNick: String?,
        receiverExtInfo: CCGiftUserInfo?,
        firstSendGiftInfo: CCFirstSendGiftInfo
    ) {
        Logger.info(
            "LoveFirstPropsUseTextInterceptor",
            "addChannelText called"
        )
        // Builds the channel message with type 143 and the receiver's avatar, the receiver's nick,
        // the sender's nick and the first-use text.
        val nobleIdE = ChannelMessage().apply {
            type = 143
            avatar = receiverAvatar
            this.targetUid = targetUid
            nick = receiverNick
            this.senderNick = senderNick
            useText = firstSendGiftInfo.firstPropsUseText
            this.senderUid = senderUid
            // initIfNeed is called before getUserExpandInfo is read, both here and in the noble id
            // passed below.
            receiverExtInfo?.initIfNeed()
            if (receiverExtInfo?.getUserExpandInfo() == null) {
                Logger.info("LoveFirstPropsUseTextInterceptor", "receiverExtInfo == null")
            }
            userExpandInfo = receiverExtInfo?.getUserExpandInfo()
        }

        // Missing ext info gives -1, so applyChannelMsg falls back to the async lookup and
        // correctNoble leaves the id alone.
        applyChannelMsg(nobleIdE, targetUid, receiverExtInfo?.getUserExpandInfo()?.sendNobleId ?: -1)
    }

    /**
     * Only ReceiveSingleGiftBrod requests can produce a text. The cast above throws for a request
     * that is not a BaseReceiveGiftRequest.
     */
    fun handleIntercept(chain: GiftInterceptor.InterceptorChain): InterceptorResult {
        val request: BaseReceiveGiftRequest =
            chain.request() as BaseReceiveGiftRequest


        if (request is ReceiveSingleGiftBrod) {
            //普通礼物
            //单个礼物
            if (request.normalBroadNormal != null) {
                val normalBro: GiftNormalReceiveBroadInfo = request.normalBroadNormal!!
                val isMultiMicRecord: Boolean =
                    isMultiMicRecord(normalBro.expand ?: "")
                // Broadcasts flagged toUsedMulti are passed on right away, with no first-use text.
                if (isMultiMicRecord) {
                    return chain.process(request) as InterceptorResult
                }
            }

            // giftBroInfo is looked at only when multiGiftInfo is null, so one request never
            // yields texts from both branches.
            if (request.multiGiftInfo != null){
                val normalBro: MultiGiftInfo = request.multiGiftInfo!!
                    //全麦礼物
                    if (!CollectionUtils.isNullOrEmpty(normalBro.recverUserInfosJson)) {
                        val userInfos = JsonParser.parseList(normalBro!!.recverUserInfosJson, CCRecverUserInfo::class.java)
                        if (!CollectionUtils.isEmpty(userInfos)) {
                            for (ccRecverUserInfo in userInfos) {
                                if (!CollectionUtils.isNullOrEmpty(ccRecverUserInfo.getExpand())) {
                                    val expand = JsonParser.parse(
                                        ccRecverUserInfo.getExpand(),
                                        CCSendGiftExpand::class.java
                                    )
                                    // The first-send info comes from the receiver's own expand,
                                    // while the ext-info map used for nicks comes from the
                                    // broadcast-level expend.
                                    val giftMultiBroInfo = JsonParser.parse(
                                        normalBro.expend,
                                        CCSendGiftExpand::class.java
                                    )
                                    val firstSendGiftInfo: CCFirstSendGiftInfo? = expand?.getFirstSendGiftInfo()
                                    Logger.info("LoveFirstPropsUseTextInterceptor", "firstSendGiftInfo = $firstSendGiftInfo")
                                    if (firstSendGiftInfo != null && firstSendGiftInfo.needShow() && giftMultiBroInfo != null) {
                                        processorText(
                                            normalBro.senderUid,
                                            giftMultiBroInfo,
                                            firstSendGiftInfo
                                        )
                                        // Stopping at the first matching receiver gives at most
                                        // one text per all-mic broadcast.
                                        break
                                    }
                                }
                            }
                        }

                    }
            }else{
                if (request.giftBroInfo != null){
                    val normalBro = request.giftBroInfo!!
                    val expand = GiftExpandParser.parse(normalBro)
                    val firstSendGiftInfo = expand?.firstSendGiftInfo
                    Logger.info("LoveFirstPropsUseTextInterceptor", "firstSendGiftInfo = $firstSendGiftInfo")
                    if (firstSendGiftInfo != null) {
                        // The empty branch means first-send info that is not marked for display
                        // produces nothing.
                        if (!firstSendGiftInfo.needShow() || null == expand) {

                        }else{
                            // Text is shown only for gifts that belong to the current channel.
                            if (expand.isInCurrentChannel){
                               processorText(
                                    normalBro.senderuid,
                                    expand,
                                    firstSendGiftInfo
                                )
                            }

                        }
                    }
                }

            }

        }

        // The request always goes on down the chain, whether or not a text was scheduled.
        return chain.process(request) as InterceptorResult
    }

    override fun intercept(chain: GiftInterceptor.InterceptorChain): InterceptorResult {
        return handleIntercept(chain)
    }


    /**
     * clear disposes the pending subscriptions but leaves the container usable, so later lookups
     * can still be added to it.
     */
    override fun release() {
        if (!disposables.isDisposed) {
            disposables.clear()
        }
    }

    /**
     * Registers this interceptor with the DATA interceptor type.
     */
    override fun type(): GiftRecvInterceptorType {
        return GiftRecvInterceptorType.DATA
    }

}
