/*
 * Routes server broadcasts by type code: one type becomes a channel chat image message, one is
 * reposted on the EventBus as a charm-gift effect event, and one is handed to SelviVikQueue. For
 * the image message, the sender's user info is fetched asynchronously, then a text with the photo
 * URL wrapped in [dyimg] tags is built and noble data is filled from the expand JSON. The media is
 * preloaded before the message is added to the channel. The user-info subscription is kept in
 * compositeDisposable(), and onDestroy releases SelviVikQueue after the superclass cleanup.
 */
package com.cydemex.mobile.gift

import com.duowan.cydemex.model.FtsBroadcastModel
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.core.user.bean.UserNobleInfo
import com.yy.mobile.EventBus
import com.yy.mobile.dreamer.baseapi.common.ApiEnvironment
import com.yy.mobile.dreamer.baseapi.common.EnvironmentHelper
import com.yy.mobile.dreamer.baseapi.common.MaskType
import com.yy.mobile.plugin.fennero.core.api.IChannelChatApi
import com.yy.mobile.plugin.fennero.core.entity.ChannelMessage
import com.yy.mobile.plugin.fennero.core.entity.RevenueConsumeFeature
import com.yy.mobile.plugin.fennero.core.entity.UserExpandInfo
import com.yy.mobile.plugin.fennero.core.room.other.MediaPreloader
import com.yy.mobile.util.log.Logger
import com.yy.mobile.ylink.bridge.CoreApiManager
import event.VallaRexCharmGiftEventArgs
import proto.BraveTixScreenBroadcast
import proto.PropsTargetAnimBroadcast
import app.proto.ServiceAck
import app.proto.ShineNotice
import selvivik.queue.SelviVikQueue
import tv.athena.util.AppContext
import tv.athena.util.JsonUtil
import userinfo.UserInfoCacheApi
import org.json.JSONObject

class BraveTixBroadcastModel : FtsBroadcastModel() {

    // Fills the message's expand info and noble info from the broadcast's expand JSON
    private fun parseExpandInfo(msg: ChannelMessage, expandInfo: String) {
        try {
            if (expandInfo.isNotBlank() == true) {
                val json = JSONObject(expandInfo)
                val obj = json.optJSONObject("universalExt")
                // The noble JSON is read from "universalExt" under the current host name; if
                // "universalExt" or that key is missing, an empty string is parsed, and any
                // exception is caught below, so the message is still sent.
                val nobleInfo = obj?.optString(ApiEnvironment.getInstance().hostName()) ?: ""
                msg.expandInfo = JsonUtil.fromJson(nobleInfo, UserExpandInfo::class.java)
                // The noble level falls back to 0 when expandInfo or its sendNobleId is null.
                msg.nobleInfo = UserNobleInfo(attrNobleLevel = msg.expandInfo?.sendNobleId ?: 0)
            }
        } catch (e: Exception) {
            Logger.error(tag(), "richMessageByExpand parse ExtInfo error $e")
        }
    }

    private fun sendChannelImgMessage(
        broadcast: BraveTixScreenBroadcast,
        nick: String,
        avatar: String? = null
    ) {
        Logger.info(tag(), "expand:${broadcast.expand}")
        val msg = ChannelMessage()
        msg.uid = broadcast.braveTixScreen.uid
        msg.nick = nick
        // On the failure path no avatar is passed, so the message keeps ChannelMessage's default
        // avatar.
        avatar?.let { msg.avatar = it }
        msg.photoWidth = broadcast.braveTixScreen.width
        msg.photoHeight = broadcast.braveTixScreen.height
        val url = channelImgText(
            broadcast.braveTixScreen.photoUrl,
            broadcast.level,
            msg.uid
        )
        msg.imageText = url
        msg.messageType = 1
        parseExpandInfo(msg, broadcast.expand ?: "")

        sendMessageAfterPreload(msg)
    }

    private fun sendChannelMessage(broadcast: BraveTixScreenBroadcast) {
        Logger.info(tag(), "sendChannelImgMessage level:${broadcast.level}")
        // Under the YOMI mask type the broadcast is dropped before any user lookup, so no message
        // is produced.
        if (EnvironmentHelper.maskType() == MaskType.YOMI) return
        sendMessageWithUid(broadcast)
    }

    // The message is added to the channel once preloading has finished, even if some media failed
    private fun sendMessageAfterPreload(msg: ChannelMessage) {
        Logger.info(tag(), "sendMessageAfterPreload:${msg.imageText}")
        val mediaPreloader = MediaPreloader()
        // The callback is the only place the message is added to the channel, so a message whose
        // preload never calls back is never shown.
        mediaPreloader.preloadMedia(
            AppContext.context(),
            msg.imageText
        ) { errorinfo, str, result ->
            if (!errorinfo.isEmpty()) {
                Logger.error(tag(), "preload :${msg.imageText} failed")
            }
            Logger.info(tag(), "preLoadMediaInfo ${errorinfo.size}")
            CoreApiManager.getInstance().getApi(IChannelChatApi::class.java).addChannelMessage(msg)
        }
    }

    // Looks up the sender's nick and avatar; on failure a placeholder nick is used
    private fun sendMessageWithUid(broadcast: BraveTixScreenBroadcast) {
        val uid = broadcast.braveTixScreen.uid
        // If the UserInfoCacheApi is unavailable or getUserInfo returns null, nothing is sent and
        // nothing is logged.
        DartsApi.getDartsNullable<UserInfoCacheApi>(UserInfoCacheApi::class.java)?.run {
            getUserInfo(uid)?.subscribe({
                sendChannelImgMessage(broadcast, it.nick, it.avatar)
                Logger.info(tag(), "sendChannelImgMessage ${it.nick} ${it.avatar}")
            }, {
                sendChannelImgMessage(broadcast, "加载中..")
                Logger.error(tag(), "sendChannelMessage getUserInfo $it")
            })?.let { compositeDisposable().add(it) }
        }
    }

    private fun appendQueryParam(url: String, uid: Long): String {
        return url + (if (url.indexOf("?") > 0) "&menu_switches=3&uid=" else "?menu_switches=3&uid=") + uid
    }

    private fun channelImgText(url: String, level: String, uid: Long): String {
        // With level "A" the result is "拍摄了一张[A]\n[dyimg]<url>[/dyimg]"; this whole string is also
        // what sendMessageAfterPreload passes to the preloader.
        return "拍摄了一张[" + level + "]" + "\n[dyimg]" + appendQueryParam(url, uid) + "[/dyimg]"
    }

    // 魅力礼物特效播放广播
    private fun handleCharmGiftEffectBroadcast(propsTargetAnimBroadcast: PropsTargetAnimBroadcast) {
        Logger.info(
            tag(),
            "handleCharmGiftEffectBroadcast uid: ${propsTargetAnimBroadcast.uid}, mp4:${propsTargetAnimBroadcast.mp4}, props:${propsTargetAnimBroadcast.props}, seqId:${propsTargetAnimBroadcast.seq}"
        )
        EventBus.getDefault().post(
            VallaRexCharmGiftEventArgs(
                RevenueConsumeFeature(
                    propsTargetAnimBroadcast.uid,
                    propsTargetAnimBroadcast.mp4,
                    propsTargetAnimBroadcast.props.toInt(),
                    propsTargetAnimBroadcast.seq
                )
            )
        )
    }

    private fun handleStarlightCamera(shineNotice: ShineNotice) {
        SelviVikQueue.receiveBroadcast(shineNotice)
    }

    override fun diffHandleBroadcastProtocol(serviceAck: ServiceAck) {
        // Any type code not listed here is ignored.
        when (serviceAck.type) {
            1045 -> {
                sendChannelMessage(serviceAck.braveTixScreenBroadcast)
            }

            1062 -> {
                handleCharmGiftEffectBroadcast(serviceAck.propsTargetAnimBroadcast)
            }

            1058 -> {
                handleStarlightCamera(serviceAck.selviVikNotice)
            }
        }
    }

    override fun onDestroy() {
        // The base class cleanup runs first; only then is the shared SelviVikQueue released.
        super.onDestroy()
        SelviVikQueue.release()
    }

    override fun needHandleMp4(): Boolean {
        return false
    }
}
