/*
 * Turns a LoveGiftUsedPropScreenBrod request into a channel public-screen message and passes every
 * request on down the gift-receive chain. doIntercept reads the sender and receiver details from
 * the expand's extInfoV2 map. addGiftUsedPropScreenTextMsg builds the ChannelMessage with its
 * display text and icons. applyChannelMsg then fills in noble info and adds the message to
 * IChannelChatApi, and correctNoble lets the request's nobleId override it. Pending network
 * fetches are kept in disposables so that release() can cancel them.
 */
package com.cydemex.mobile.gift.process.interceptor

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.solvario.gift.buss.bean.CCGiftUserInfo
import com.solvario.gift.buss.bean.CCSendGiftExpand
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.core.user.api.UserLevel
import com.yy.core.user.bean.UserNobleInfo
import com.yy.core.user.bean.ZyUserInfo
import services.ServiceLocator
import focusroom.FocusRoomService
import com.yy.mobile.plugin.fennero.core.api.IChannelChatApi
import com.yy.mobile.plugin.fennero.core.entity.ChannelMessage
import com.yy.mobile.plugin.fennero.core.entity.UserExpandInfo
import redcrystal.RedCrystalService
import userinfo.UserInfoCacheApi
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.Logger
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.cydemex.mobile.gift.process.interceptor.base.InterceptorResult
import com.cydemex.mobile.gift.process.interceptor.broadEvent.LoveGiftUsedPropScreenBrod
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import tv.athena.gift.core.giftapi.bean.UsedPropScreenEvent
import com.cydemex.mobile.util.CollectionUtils

/**
 * 解析 [LoveGiftUsedPropScreenBrod]，根据 [UsedPropScreenEvent] 填充频道消息的必要信息，
 * 并添加到频道公屏消息中展示。
 */
class LoveGiftUsedPropScreenInterceptor : app.gift.chain.GiftRecvInterceptor {

    /**
     * Holds the subscriptions from applyChannelMsg's network fallback. release() clears it, which
     * disposes pending fetches so their callbacks no longer add messages.
     */
    private var disposables = CompositeDisposable()

    /**
     * Fills the message from the sender and receiver details. When expand.extInfo is empty it
     * returns before applyChannelMsg, so nothing is added to the public screen for that event.
     */
    private fun addGiftUsedPropScreenTextMsg(
            avatar: String,
            uid: Long,
            senderNick: String,
            nobleId: Int,
            receiverNick: String,
            expand: CCSendGiftExpand,
            event: UsedPropScreenEvent) {
        LogInjectManager.info("Inject_LoveGiftUsedPropScreenInterceptor",
            arrayOf<Any?>("addGiftUsedPropScreenTextMsg", avatar, uid, senderNick, nobleId, receiverNick, expand, event))
        val msg = ChannelMessage()
        msg.type=149
        msg.avatar = avatar
        msg.uid = uid
        msg.senderNick = senderNick
        msg.receiverNick = receiverNick
        if (CollectionUtils.isEmpty(expand.extInfo)) {
            Logger.info(TAG, "公屏连击导致用户信息为空字符串，客户端兜底不显示流水")
            return
        }
        // userExpandInfo is the JSON value stored in extInfo under the key returned by
        // RedCrystalService's getMultiFlavorHostName(). optString does not throw when that key is
        // absent.
        msg.userExpandInfo = JsonParser.fromJson(
            JSONObject(expand.extInfo).optString(
                DartsApi.getDartsNullable(RedCrystalService::class.java).getMultiFlavorHostName()
            ), UserExpandInfo::class.java
        )

        Logger.debug(TAG,"displayText = ${event.display_text}  icons=${expand.displayIcons}")
        // extra is created only on demand, so the two writes below can use !!. An existing map
        // keeps its other entries.
        if (msg.extra == null) {
            msg.extra = LinkedHashMap()
        }
        msg.extra!!["displayIcons"] = JsonParser.toJson(expand.displayIcons)
        msg.extra!!["displayText"] = event.display_text

        applyChannelMsg(msg, uid, nobleId)
    }

    /**
     * Uses the first noble source that is available: the cached profile, then the cached PC enter
     * info, then the request's nobleId. Only when nobleId is -1 does it start a Detail-level
     * fetch, and both its success and error callbacks add the message on the main thread. If uid
     * is 0 or negative, no branch runs and msg is not added.
     */
    private fun applyChannelMsg(msg: ChannelMessage, uid: Long, nobleId: Int) {
        LogInjectManager.info("Inject_LoveGiftUsedPropScreenInterceptor",
            arrayOf<Any?>("applyChannelMsg", msg, uid, nobleId))
        if (uid > 0) {
            var profile =
                DartsApi.getDartsNullable(UserInfoCacheApi::class.java)?.getCacheUserInfo(uid)
            var pcUserEnterInfo =
                ServiceLocator.getService(FocusRoomService::class.java).getCachePcUserEnterInfo(uid)
            if (profile != null) {
                msg.nobleInfo = profile.nobleMsg
                CoreApiManager.getInstance()
                    .getApi(IChannelChatApi::class.java)
                    .addChannelMessage(msg)
            } else if (pcUserEnterInfo != null) {
                msg.nobleInfo = UserNobleInfo(pcUserEnterInfo.uid, 0, 0, pcUserEnterInfo.sendNobleId)
                CoreApiManager.getInstance()
                    .getApi(IChannelChatApi::class.java)
                    .addChannelMessage(msg)
            } else {
                if (nobleId != -1) {
                    msg.nobleInfo = UserNobleInfo(uid, 0, 0, nobleId)
                    CoreApiManager.getInstance()
                        .getApi(IChannelChatApi::class.java)
                        .addChannelMessage(msg)
                } else {
                    // The fetch is asynchronous, so this method returns before either callback
                    // fires. The success callback replaces nobleInfo with the fetched user's
                    // nobleMsg, which may be null.
                    DartsApi.getDartsNullable(UserInfoCacheApi::class.java)
                        ?.getUserInfo(uid, UserLevel.Detail)
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe({ t: ZyUserInfo? ->
                            LogInjectManager.info("Inject_LoveGiftUsedPropScreenInterceptor",
                                arrayOf<Any?>("applyChannelMsg\$lambda-0", msg, t))
                            Logger.info(TAG, "addGiftTextMsg reqPersonInfoNew-> $t")
                            msg.nobleInfo = t?.nobleMsg
                            CoreApiManager.getInstance().getApi(IChannelChatApi::class.java).addChannelMessage(msg)
                        }, { error: Throwable? ->
                            LogInjectManager.info("Inject_LoveGiftUsedPropScreenInterceptor",
                                arrayOf<Any?>("applyChannelMsg\$lambda-1", msg, error))
                            Logger.error(TAG, "addGiftTextMsg reqPersonInfoNew onError", error)
                            CoreApiManager.getInstance().getApi(IChannelChatApi::class.java).addChannelMessage(msg)
                        })?.let {
                            disposables.add(
                                it
                            )
                        }
                }
            }
        }
        // In every synchronous branch msg has already been added by this point. The async branch
        // is reached only when nobleId is -1, so correctNoble returns at once there and never runs
        // alongside the callback.
        correctNoble(msg, nobleId)
    }

    /**
     * Makes the request's nobleId win over cached or fetched data. For example, cached nobleId 1
     * with request nobleId 3 ends as 3. A null nobleInfo with nobleId 3 creates UserNobleInfo(uid,
     * 3). A nobleId of -1 leaves msg untouched.
     */
    private fun correctNoble(msg: ChannelMessage, nobleId: Int) {
        LogInjectManager.info("Inject_LoveGiftUsedPropScreenInterceptor",
            arrayOf<Any?>("correctNoble", msg, nobleId))
        if(nobleId < 0){
            return
        }
        //以收送解析中的nobleId为准修正用户贵族信息
        if(msg.nobleInfo?.nobleId != nobleId){
            val nobleInfo = msg.nobleInfo ?:UserNobleInfo(msg.uid, nobleId)
            msg.nobleInfo = nobleInfo

            msg.nobleInfo?.nobleId = nobleId
            Logger.info(TAG, "user nobleId:${msg.nobleInfo?.nobleId} change to $nobleId")
            Logger.debug(TAG, "after nobleId:${msg.nobleInfo?.nobleId}")
        }
    }

    /**
     * target is parsed as a decimal uid. A non-numeric value such as "abc" gives 0, so the
     * extInfoV2 lookup uses the key "0", and if that key is absent the receiver nick is empty.
     */
    private fun getReceiverUid(expand: CCSendGiftExpand): Long {
        LogInjectManager.info("Inject_LoveGiftUsedPropScreenInterceptor",
            arrayOf<Any?>("getReceiverUid", expand))
        return expand.target.toLongOrNull() ?: 0L
    }

    /**
     * Acts only on LoveGiftUsedPropScreenBrod requests whose expand is present and
     * isInCurrentChannel. Every request, handled or not, still continues through chain.process,
     * whose result is cast to InterceptorResult.
     */
    fun doIntercept(chain: app.gift.chain.GiftInterceptor.InterceptorChain): InterceptorResult {
        LogInjectManager.info("Inject_LoveGiftUsedPropScreenInterceptor", arrayOf<Any?>("intercept", chain))
        var request = chain.request()
        if(request is LoveGiftUsedPropScreenBrod){
            Logger.info(TAG, "公屏礼物聚合流水解析开始")
            Logger.info(TAG, "CCGiftUsedPropScreenBrod expend = ${request.expand}")
            val expand: CCSendGiftExpand? =
                request.expand
            if(expand != null
                && expand.isInCurrentChannel) {
                val receiverUid = getReceiverUid(expand)
                // extInfoV2 is keyed by uid written as a decimal string, so both lookups turn the
                // Long into text. A missing entry leaves the avatar and nick empty.
                val receiver: CCGiftUserInfo? =
                    expand.extInfoV2?.get("$receiverUid")
                val senderUid = request.usedPropScreenEvent.uid
                val sender: CCGiftUserInfo? =
                    expand.extInfoV2?.get("$senderUid")

                Logger.info(TAG, "receiverUid = $receiverUid, senderUid = $senderUid")

                val avatar = sender?.targetAvatar ?: ""
                val senderNick = sender?.getTargetFlavorNick(senderUid) ?: ""
                // A missing sender gives -1, so applyChannelMsg falls back to the network fetch and
                // correctNoble leaves the noble alone.
                val nobleId = sender?.sendNobleId ?: -1
                val receiverNick = receiver?.getTargetFlavorNick(receiverUid) ?: ""

                addGiftUsedPropScreenTextMsg(
                        avatar = avatar,
                        uid = senderUid,
                        senderNick = senderNick,
                        nobleId = nobleId,
                        receiverNick = receiverNick,
                        expand = expand,
                        event = request.usedPropScreenEvent
                )
            }
            else {
                Logger.warn(TAG,"")
            }
        }
        return chain.process(request) as InterceptorResult
    }

    /**
     * Returns doIntercept's InterceptorResult typed as Any, as the interface requires.
     */
    override fun intercept(chain: app.gift.chain.GiftInterceptor.InterceptorChain): Any {
        LogInjectManager.info("Inject_LoveGiftUsedPropScreenInterceptor", arrayOf<Any?>("intercept", chain))
        return doIntercept(chain)
    }

    /**
     * Called from ReceiveGiftController.releaseInterceptors and cancels any outstanding user-info
     * fetches.
     */
    override fun release() {
        LogInjectManager.info("Inject_LoveGiftUsedPropScreenInterceptor", arrayOf<Any?>("release"))
        disposables.clear()
    }

    override fun type(): GiftRecvInterceptorType {
        LogInjectManager.info("Inject_LoveGiftUsedPropScreenInterceptor", arrayOf<Any?>("type"))
        return GiftRecvInterceptorType.DATA
    }

    companion object {
        private const val TAG = "LoveGiftUsedPropScreenInterceptor"
    }
}
