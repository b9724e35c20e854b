/*
 * Shows a one-time gift effect when the logged-in user sends a gift whose expand data carries a
 * first-send record marked to be shown. intercept picks the multi-receiver or single-receiver
 * path, and both paths return early unless the sender is the current user. processorEffect takes
 * the target's nickname and avatar from extInfoV2, or looks them up asynchronously when either is
 * missing. addEffect then posts an animation event filled with those values. Every request is
 * passed down the chain, whether or not an effect was triggered.
 */
package com.cydemex.mobile.gift.process.interceptor

import com.solvario.gift.buss.bean.CCFirstSendGiftInfo
import com.solvario.gift.buss.bean.CCRecverUserInfo
import com.solvario.gift.buss.bean.CCSendGiftExpand
import com.solvario.gift.buss.bean.GiftExpandParser
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventApi
import com.yy.core.user.api.UserLevel
import com.yy.mobile.EventBus
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.plugin.fennero.gift.GiftConfigResult
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.util.EmojiReader
import com.cydemex.mobile.gift.process.interceptor.base.BaseReceiveGiftRequest
import com.cydemex.mobile.gift.process.interceptor.base.InterceptorResult
import com.cydemex.mobile.gift.process.interceptor.broadEvent.ReceiveSingleGiftBrod
import app.event.args.SvgaShowedEvent
import app.gift.chain.GiftRecvInterceptor
import app.gift.chain.GiftInterceptor
import userinfo.UserInfoCacheApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import tv.athena.gift.core.giftapi.bean.GiftBroInfo
import tv.athena.gift.core.giftapi.bean.MultiGiftInfo
import com.cydemex.mobile.util.CollectionUtils

class LoveFirstPropsUseEffectInterceptor : GiftRecvInterceptor {

    /**
     * Holds the user-info lookup subscriptions so release can cancel any that are still pending.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    private fun onProcessMultiEffect(giftInfo: MultiGiftInfo) {
        val senderUid = giftInfo.senderUid

        // The effect is shown only on the sender's own client, so broadcasts from other users are
        // ignored.
        if (!LoginManager.isLogined() || senderUid != LoginManager.getUserUid()) {
            return
        }

        val jsonArrayStr = giftInfo.recverUserInfosJson
        if (!CollectionUtils.isEmpty(jsonArrayStr)) {
            val list = JsonParser.getListFromJson(jsonArrayStr, CCRecverUserInfo::class.java)
            if (!CollectionUtils.isEmpty(list)) {
                for (ccRecverUserInfo in list) {
                    if (CollectionUtils.isEmpty(ccRecverUserInfo.expand)) {
                        continue
                    }
                    val sendGiftExpand = JsonParser.to(ccRecverUserInfo.expand, CCSendGiftExpand::class.java)
                    // The master expand comes from the broadcast's expend field, not from the
                    // receiver entry; it supplies the extInfoV2 map used to resolve the target's
                    // profile.
                    val masterGiftExpand = JsonParser.to(giftInfo.expend, CCSendGiftExpand::class.java)
                    val firstSendGiftInfo = sendGiftExpand?.firstSendGiftInfo

                    Logger.i(TAG, "firstSendGiftInfo = $firstSendGiftInfo, senderUid = $senderUid")

                    // Unlike the single-gift path, there is no isInCurrentChannel check here. The
                    // break means at most one effect is shown per multi-receiver broadcast, taken
                    // from the first receiver whose first-send info needs showing.
                    if (firstSendGiftInfo != null && firstSendGiftInfo.needShow() && masterGiftExpand != null) {
                        processorEffect(masterGiftExpand, firstSendGiftInfo)
                        break
                    }
                }
            }
        }
    }

    /**
     * True only when expand parses as a JSON object whose toUsedMulti field reads as "1". An empty
     * or malformed string throws inside JSONObject and yields false.
     */
    private fun isMultiMicRecord(expand: String): Boolean =
        try {
            JSONObject(expand).optString("toUsedMulti") == "1"
        } catch (e: Exception) {
            false
        }

    private fun onProcessSingleEffect(receiveGiftInfo: GiftBroInfo) {
        val sendGiftExpand: CCSendGiftExpand? = GiftExpandParser.getCCSendGiftExpand(receiveGiftInfo)
        val firstSendGiftInfo = sendGiftExpand?.firstSendGiftInfo
        val senderUid = receiveGiftInfo.senderuid

        Logger.i(TAG, "firstSendGiftInfo = $firstSendGiftInfo, senderUid = $senderUid")

        if (!LoginManager.isLogined() || senderUid != LoginManager.getUserUid()) {
            return
        }

        // A null expand makes isInCurrentChannel compare false, so nothing is shown.
        if (firstSendGiftInfo != null && firstSendGiftInfo.needShow() && sendGiftExpand?.isInCurrentChannel == true) {
            processorEffect(sendGiftExpand, firstSendGiftInfo)
        }
    }

    private fun processorEffect(giftExpand: CCSendGiftExpand, firstSendGiftInfo: CCFirstSendGiftInfo) {
        // 首刷礼物特效的接收者uid
        val receiverUid = firstSendGiftInfo.firstPropsUseTargetUid
        val extInfoV2 = giftExpand.extInfoV2
        val ccGiftUserInfo = extInfoV2?.get(receiverUid.toString())

        // A target uid of zero or less, or an effect that is not valid, ends processing with no
        // effect and no lookup.
        if (receiverUid > 0 && firstSendGiftInfo.isValidEffect) {
            if (ccGiftUserInfo != null) {
                val receiverNick = ccGiftUserInfo.getTargetFlavorNick(receiverUid)
                val receiverAvatar = ccGiftUserInfo.getTargetAvatar()
                Logger.i(TAG, "processorEffect receiverNick = $receiverNick, receiverAvatar = $receiverAvatar")
                // Cached data is used only when both nick and avatar are non-empty. Otherwise,
                // including when there is no extInfoV2 entry for the uid, the code falls through
                // to the remote lookup.
                if (!CollectionUtils.isEmpty(receiverNick) && !CollectionUtils.isEmpty(receiverAvatar)) {
                    addEffect(receiverNick, receiverAvatar, firstSendGiftInfo)
                    return
                }
            }
            queryUserInfoAndAddEffect(receiverUid, firstSendGiftInfo)
        }
    }

    private fun queryUserInfoAndAddEffect(receiverUid: Long, firstSendGiftInfo: CCFirstSendGiftInfo) {
        Logger.i(TAG, "queryUserInfoAndAddEffect receiverUid = $receiverUid")

        val userInfoCacheApi = DartsApi.getDartsNullable(
            UserInfoCacheApi::class.java)
        // The lookup runs on the io scheduler and delivers its result on the main thread. If the
        // API instance is null, nothing is shown. A failed lookup is only logged, so no effect
        // appears.
        userInfoCacheApi?.getUserInfo(receiverUid, UserLevel.Detail)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({
                Logger.i(TAG, "queryUserInfoAndAddEffect userInfo = $it")
                val receiverNick = it.nick
                val receiverAvatar = it.getMediumAvatar()
                addEffect(receiverNick, receiverAvatar, firstSendGiftInfo)
            }, {
                Logger.e(TAG, "queryUserInfoAndAddEffect", it)
            })?.let {
                disposables.add(it)
            }
    }


    private fun addEffect(receiverNick: String, receiverAvatar: String, firstSendGiftInfo: CCFirstSendGiftInfo) {
        GlobalScope.launch {
            // The coroutine runs in GlobalScope, so release does not cancel it. The event is still
            // posted 500 ms later, even after release.
            delay(500)

            var receiverNick = receiverNick
            if (!CollectionUtils.isEmpty(receiverNick)) {
                // The nickname is cut with EmojiReader.subStr and a limit of 9 before it is placed
                // in the animation.
                receiverNick = EmojiReader.subStr(receiverNick, 9)
            }

            // There are two replacement entries: the avatar key, flagged true, is bound to the
            // avatar URL, and the nick key, flagged false, is bound to the nickname. Missing key
            // names or effect URL fall back to empty strings.
            val keyMpKeys = ArrayList<GiftConfigResult>()
            keyMpKeys.add(GiftConfigResult("", "",
                firstSendGiftInfo.mp4_ext_user_avatar ?: "", true, receiverAvatar))
            keyMpKeys.add(GiftConfigResult("", "",
                firstSendGiftInfo.mp4_ext_user_nick ?: "", false, receiverNick))

            Logger.i(TAG, "addEffect keyMp4Keys = $keyMpKeys")

            val svgaShowedEvent = SvgaShowedEvent(firstSendGiftInfo.firstPropsUseEffectUrl ?: "", true, keyMpKeys, false)
            (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(
                svgaShowedEvent
            )
        }
    }

    override fun type(): GiftRecvInterceptorType = GiftRecvInterceptorType.DATA

    companion object {
        const val TAG = "LoveFirstPropsUseEffectInterceptor"
    }

    /**
     * clear disposes pending subscriptions but leaves the container usable, so lookups added later
     * are still tracked.
     */
    override fun release() {
        if(disposables.isDisposed.not())
            disposables.clear()
    }

    override fun intercept(chain: GiftInterceptor.InterceptorChain): InterceptorResult {

        val request = chain.request()
        if (request is ReceiveSingleGiftBrod) {
            if (request.normalBroadNormal != null) {
                val receiveGiftInfo = request.normalBroadNormal!!
                // Broadcasts flagged as multi-mic records skip effect handling entirely and go
                // straight down the chain.
                if (isMultiMicRecord(receiveGiftInfo.expand ?: "")) {
                    return chain.process(request) as InterceptorResult
                }
            }

            // When both fields are set, multiGiftInfo wins and giftBroInfo is not examined.
            if (request.multiGiftInfo != null) {
                onProcessMultiEffect(request.multiGiftInfo)
            } else if (request.giftBroInfo != null) {
                onProcessSingleEffect(request.giftBroInfo)
            }
        }
        return chain.process(request) as InterceptorResult
    }
}
