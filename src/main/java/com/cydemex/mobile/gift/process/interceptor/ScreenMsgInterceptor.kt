/*
 * Decides, for each received-gift request passing through the gift receive chain, whether a gift
 * message should appear on screen, then always hands the request on to the next interceptor.
 * doIntercept filters single-gift broadcasts by channel state and broadcast data, and
 * onProcessScreenMsg checks the needNormalScreenMsg flag. sendGiftScreenMsg applies
 * isFilterOnScreen, then either appends a plain channel message or parses the expand JSON on an io
 * thread. That parsed message is filled with cached sender data and passed on the main thread to
 * CCScreenMsgInterceptor. If that handler declines it, or parsing fails, appendGiftChannelMsg is
 * the fallback, and this work may finish after the chain has moved on.
 */
package com.cydemex.mobile.gift.process.interceptor

import userinfo.UserInfoCacheApi
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.solvario.gift.buss.bean.ReceiveGiftExpand
import com.solvario.gift.buss.receive.CCScreenMsgInterceptor
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.model.LovePluginGiftProto.ReceiveGiftExpandInfo
import com.cydemex.mobile.gift.process.interceptor.base.BaseReceiveGiftRequest
import com.cydemex.mobile.gift.process.interceptor.base.InterceptorResult
import com.cydemex.mobile.gift.process.interceptor.broadEvent.ReceiveSingleGiftBrod
import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo
import com.garvato.core.channel.ChannelState
import services.ServiceLocator
import app.gift.GiftInfoProvider
import chat.ChatMessageController

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class ScreenMsgInterceptor : app.gift.chain.GiftRecvInterceptor {
    /**
     * One handler instance serves every request; it is only called from the main-thread subscribe
     * callback.
     */
    private val screenMsgInterceptor = CCScreenMsgInterceptor()
    /**
     * Reports this interceptor as a DATA-type interceptor to the chain.
     */
    override fun type(): GiftRecvInterceptorType {
        LogInjectManager.info("Inject_ScreenMsgInterceptor", "type"); return GiftRecvInterceptorType.DATA;
    }

    override fun intercept(chain: app.gift.chain.GiftInterceptor.InterceptorChain): Any? {
        LogInjectManager.info("Inject_ScreenMsgInterceptor", "intercept", chain);
        return doIntercept(chain)
    }

    /**
     * Open so subclasses can replace the whole decision; intercept returns this result as Any? to
     * match the interface.
     */
    open fun doIntercept(chain: app.gift.chain.GiftInterceptor.InterceptorChain): InterceptorResult {
        LogInjectManager.info("Inject_ScreenMsgInterceptor", "intercept", chain);
        // A request that is not a BaseReceiveGiftRequest makes this cast throw before the chain
        // continues.
        val request = chain.request() as BaseReceiveGiftRequest
        if (request is ReceiveSingleGiftBrod) {
            // A single-gift broadcast gets no screen handling outside the channel or without
            // normalBroadNormal. Other request types always reach onProcessScreenMsg, which by
            // default ignores them.
            val noInChannel = ChannelApi.Factory.get().getChannelState() != ChannelState.In_Channel
            Logger.i("ScreenMsgInterceptor", "intercept request:noInChannel:$noInChannel")
            if (request.normalBroadNormal == null || noInChannel) {
                Logger.i("ScreenMsgInterceptor", "go next")
            } else {
                onProcessScreenMsg(request)
            }
        } else {
            onProcessScreenMsg(request)
        }
        // Screen handling is only started above, so the chain continues at once whether or not a
        // message was shown.
        return chain.process(request) as InterceptorResult
    }

    /**
     * 处理飘屏
     */
    protected open fun onProcessScreenMsg(request: BaseReceiveGiftRequest) {
        LogInjectManager.info("Inject_ScreenMsgInterceptor", "onProcessScreenMsg", request);
        if (request is ReceiveSingleGiftBrod) {
            val receiveBrod = request
            // A null at any level yields null, and only true sends, so a missing interExtra means
            // no message.
            val needNormalScreenMsg = receiveBrod.normalBroadNormal?.let { normalBroadNormal ->
                normalBroadNormal.interExtra?.let { interExtra ->
                    interExtra.needNormalScreenMsg
                }
            }

            Logger.i("ScreenMsgInterceptor", "onProcessScreenMsg called needNormalScreenMsg $needNormalScreenMsg")

            if (needNormalScreenMsg == true) {
                Logger.i("ScreenMsgInterceptor", "onProcessScreenMsg() called ")
                sendGiftScreenMsg(receiveBrod.normalBroadNormal)
            }
        }
    }

    private fun sendGiftScreenMsg(info: GiftNormalReceiveBroadInfo?) {
        LogInjectManager.info("Inject_ScreenMsgInterceptor", "sendGiftScreenMsg", info);
        if (info == null) {
            return
        }
        // A false result suppresses the message entirely, with no channel fallback.
        if (!isFilterOnScreen(info)) {
            return
        }
        Logger.i("ScreenMsgInterceptor", "#receiveGift# sendGiftScreenMsg id:" + info.propsId + " count: " + info.count)
        // Null or empty expand skips the parse and threading and goes straight to the default
        // channel message.
        if (info.expand.isNullOrEmpty()) {
            appendGiftChannelMsg(info)
            Logger.i("ScreenMsgInterceptor", "#receiveGift# sendGiftScreenMsg expand is null")
            return
        } else {
            Single.just(info.expand).map {
                LogInjectManager.info("Inject_ScreenMsgInterceptor", "sendGiftScreenMsg\$lambda-5\$lambda-2", info, info, it);
                // A parse exception thrown here inside map reaches the error callback below rather
                // than the caller.
                val sendGiftMsg = JsonParser.parseJsonObject(info.expand, ReceiveGiftExpand::class.java)
                // With no cache service or no cached user, the message keeps whatever sender
                // fields the JSON held.
                val cacheUserInfo = DartsApi.getDartsNullable(UserInfoCacheApi::class.java)?.getCacheUserInfo(info.senderuid)
                cacheUserInfo?.let { userInfo ->
                    //头像str
                    val avatar = userInfo.avatar
                    // Avatar is only overwritten when non-null, while nick and uid are overwritten
                    // whenever a cached user exists.
                    if (avatar != null) {
                        Logger.d("ScreenMsgInterceptor", "avatar=$avatar")
                        sendGiftMsg.setSenderAvatar(avatar)
                    }
                    val senderNick = userInfo.getYYNick()
                    //发送者昵称Name
                    sendGiftMsg.setSendNick(senderNick)
                    //发送者Uid
                    sendGiftMsg.setSendUid(userInfo.uid)
                }
                Logger.d("ScreenMsgInterceptor", "nickExt" + cacheUserInfo + ",=" + sendGiftMsg.getSendUid() + "=" + sendGiftMsg.getNickExt())
                sendGiftMsg
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { normalSendGiftMsg ->
                LogInjectManager.info("Inject_ScreenMsgInterceptor", "sendGiftScreenMsg\$lambda-5\$lambda-3", this, info, normalSendGiftMsg);
                // A false return means the handler did not show it, so the plain channel message
                // is appended instead.
                val handle = screenMsgInterceptor.handleScreenMsg(normalSendGiftMsg)
                Logger.i("ScreenMsgInterceptor", "#receiveGift# sendGiftScreenMsg alreadyHandle:$handle")
                if (!handle) {
                    appendGiftChannelMsg(info)
                }
            }
            ) { t ->
                LogInjectManager.info("Inject_ScreenMsgInterceptor", "sendGiftScreenMsg\$lambda-5\$lambda-4", this, info, t);
                //解析失败也要发默认的
                appendGiftChannelMsg(info)
                // Any error in the map step still appends the default channel message before
                // logging.
                Logger.e("ScreenMsgInterceptor", "#receiveGift# sendGiftScreenMsg 解析失败，默认上屏逻辑，", t)
            }
        }
    }

    private fun appendGiftChannelMsg(info: GiftNormalReceiveBroadInfo) {
        LogInjectManager.info("Inject_ScreenMsgInterceptor", "appendGiftChannelMsg", info);
        info.run {
            // A missing provider or icon becomes an empty string in the call below.
            val giftIconUrl = ServiceLocator.get(GiftInfoProvider::class.java)?.getGiftIcon(propsId)
            ServiceLocator.get(ChatMessageController::class.java)?.appendGiftChannelMsg2(senderuid, sendernickname, recveruid, recvernickname, giftIconUrl
                    ?: "", count, info = this)
        }
    }

    /**
     * Only logs; nothing is cleared here.
     */
    override fun release() {
        LogInjectManager.info("Inject_ScreenMsgInterceptor", "release");
    }

    /**
     * 判断礼物是否需要上屏
     */
    private fun isFilterOnScreen(info: GiftNormalReceiveBroadInfo): Boolean {
        LogInjectManager.info("Inject_ScreenMsgInterceptor", "isFilterOnScreen", info);
        // All-mic is checked first, so it suppresses the message even for a distribution gift.
        if (hitAllMic(info.expendInfo)) {
            return false
        }
        // With expendInfo present, a skipPropUsedScreen of 1 returns false, and only otherwise can
        // a distribution gift return true early.
        info.expendInfo?.let { expendInfo ->
            //判断是否是聚合流水
            if (expendInfo.skipPropUsedScreen == 1) {
                Logger.i("ScreenMsgInterceptor", "skipPropUsedScreen \u805a\u5408\u6d41\u6c34\u62e6\u622a")
                return false
            }

            if(expendInfo.isDistributionGift){
                Logger.i("ScreenMsgInterceptor", "isDistributionGift")
                return true
            }
        }
        // The blacklist lookup and the fall-through both return true, so only the all-mic and
        // skipPropUsedScreen cases return false.
        if (DartsApi.getDartsNullable(GiftInfoProvider::class.java)?.isComboBlackList(info.propsId) == true)
        {
            return true
        }
         info.isLoveDragonSend()
        return true
    }

    private fun hitAllMic(info: ReceiveGiftExpandInfo?): Boolean {
        LogInjectManager.info("Inject_ScreenMsgInterceptor", "hitAllMic", info);
        // Null info or an isAllMic that is not true gives false.
        return if (info?.isAllMic == true) {
            Logger.d("ScreenMsgInterceptor", "#receiveGift# receive single all mic bro, and return")
            true
        } else false
    }

    companion object
}
