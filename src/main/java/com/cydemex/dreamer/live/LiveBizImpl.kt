/*
 * Answers LiveBiz queries by reading plugin singletons and optional services: ChannelContext, the
 * matched-info provider, LovePluginLiveBusinessModel, CydeMexPluginModel, GameApi and
 * NewLiveConfigHelper. Every method first logs its name and arguments through LogInjectManager,
 * and most then return a looked-up value or pass the call on to the live business model. When a
 * lookup yields null or an unknown value, the methods fall back to fixed defaults such as zeros,
 * -1, 0 or false.
 */
package com.cydemex.dreamer.live

import android.os.Bundle
import app.channel.ChannelContext
import app.gameapi.GameApi
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.model.CydeMexPluginModel
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.dreamer.plugin.liveanchorapi.LiveBiz
import com.yy.dreamer.plugin.liveanchorapi.entity.LiveMode
import com.cydemex.mobile.liveconfig.LoveLiveConfigSwitchImpl
import com.cydemex.mobile.liveconfig.NewLiveConfigHelper
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel
import gift.GiftBeanUtil
import matchinfo.MatchedInfoProvider
import livelink.SendLinkCallback
import tv.athena.live.api.AbsLiveConfigSwitchCallback

class LiveBizImpl : LiveBiz {
    override fun getCurrentChannelInfo(): Pair<Long, Long> {
        LogInjectManager.info("Inject_LiveBizImpl", arrayOf<Any?>("getCurrentChannelInfo"))
        // Reads sid and ssid from ChannelContext at call time and returns them in that order, sid
        // first.
        return with(ChannelContext) { Pair(sid, ssid) }
    }

    override fun getMatchedInfo(): GiftBeanUtil {
        LogInjectManager.info("Inject_LiveBizImpl", arrayOf<Any?>("getMatchedInfo"))
        val matchedInfoProvider = DartsApi.getDartsNullable(MatchedInfoProvider::class.java)
        // A missing provider and a null matchedInfo both give GiftBeanUtil(0, 0, 0); otherwise the
        // bean's uid, sid and ssid are passed in that order.
        val matchedInfoBean = matchedInfoProvider?.matchedInfo ?: return GiftBeanUtil(0, 0, 0)
        return with(matchedInfoBean) { GiftBeanUtil(uid, sid, ssid) }
    }

    override fun getMyLivePosition(): Int {
        LogInjectManager.info("Inject_LiveBizImpl", arrayOf<Any?>("getMyLivePosition"))
        return LovePluginLiveBusinessModel.getInstance().myPosition
    }

    override fun getIsMultiChannelPushStreamType(): Boolean {
        LogInjectManager.info("Inject_LiveBizImpl", arrayOf<Any?>("getIsMultiChannelPushStreamType"))
        return LovePluginLiveBusinessModel.getInstance().isEvdaNexTemplate
    }

    override fun getLianMaiType(): Int {
        LogInjectManager.info("Inject_LiveBizImpl", arrayOf<Any?>("getLianMaiType"))
        val loveType = CydeMexPluginModel.getInstance()?.grabLoveType
        // Maps grabLoveType 25 to 28 onto fixed codes, for example 26 returns 128; any other value
        // returns -1, including null when CydeMexPluginModel has no instance.
        when (loveType) {
            25 -> {
                return 7
            }
            26 -> {
                return 128
            }
            27 -> {
                return 117
            }
            28 -> {
                return 135
            }
            else -> {
                return -1;
            }
        }
    }

    override fun onSendLinkReq(mode: LiveMode, ext: Bundle?, callback: SendLinkCallback) {
        LogInjectManager.info("Inject_LiveBizImpl", arrayOf<Any?>("onSendLinkReq", mode, ext, callback))
        // The ext bundle is only logged; only mode and callback reach sendLinkReq.
        LovePluginLiveBusinessModel.sendLinkReq(mode, callback)
    }

    override fun isVideoPublish(): Boolean {
        LogInjectManager.info("Inject_LiveBizImpl", arrayOf<Any?>("isVideoPublish"))
        return LovePluginLiveBusinessModel.getInstance().isVideoPublish
    }

    override fun getOnLiveUsers(): Int {
        LogInjectManager.info("Inject_LiveBizImpl", arrayOf<Any?>("getOnLiveUsers"))
        val selsaRaController = GameApi.optionalMessageApi
        // Null when the optional message API is absent or onLiveUsers returns null, and both cases
        // return 0.
        val onLiveUsers = selsaRaController?.onLiveUsers()
        if (onLiveUsers != null) {
            return onLiveUsers
        }
        return 0
    }

    override fun isSupportNoVideoPublish(): Boolean {
        LogInjectManager.info("Inject_LiveBizImpl", arrayOf<Any?>("isSupportNoVideoPublish"))
        return LovePluginLiveBusinessModel.getInstance().isSupportNoVideoPublish
    }

    override fun onCameraAuthCheckResult(hasCameraAuth: Boolean) {
        LogInjectManager.info("Inject_LiveBizImpl", arrayOf<Any?>("onCameraAuthCheckResult", hasCameraAuth))
        LovePluginLiveBusinessModel.getInstance().onCameraAuthCheckResult(hasCameraAuth)
    }

    override fun getCurrentSceneId(): Int {
        LogInjectManager.info("Inject_LiveBizImpl", arrayOf<Any?>("getCurrentSceneId"))
        val loveType = CydeMexPluginModel.getInstance()?.grabLoveType
        // Uses the same grabLoveType cases as getLianMaiType, for example 28 gives 1142; any other
        // value, including a null model, gives 0.
        when (loveType) {
            25 -> {
                return 1104
            }
            26 -> {
                return 1105
            }
            27 -> {
                return 1106
            }
            28 -> {
                return 1142
            }
            else -> {
                return 0;
            }
        }
    }

    override fun isHitLoveNewLiveConfig(): Boolean {
        LogInjectManager.info("Inject_LiveBizImpl", arrayOf<Any?>("isHitLoveNewLiveConfig"))
        return NewLiveConfigHelper.isNewConfigHit()
    }

    override fun getVideoLocation(videoWidth: Int): IntArray? {
        LogInjectManager.info("Inject_LiveBizImpl", arrayOf<Any?>("getVideoLocation", videoWidth))
        return LovePluginLiveBusinessModel.getInstance().getVideoLocation(videoWidth)
    }

    override fun getVideoSize(position: Int): IntArray? {
        LogInjectManager.info("Inject_LiveBizImpl", arrayOf<Any?>("getVideoSize", position))
        return null
    }

    override fun setCurLiveMode(liveMode: LiveMode) {
        LogInjectManager.info("Inject_LiveBizImpl", arrayOf<Any?>("setCurLiveMode", liveMode))
    }

    override fun canPublishAudioToOtherChannel(): Boolean {
        LogInjectManager.info("Inject_LiveBizImpl", arrayOf<Any?>("canPublishAudioToOtherChannel"))
        val chatApi = GameApi.optionalChatApi
        // False when the optional chat API is absent; otherwise its isSatisfied flag decides.
        return chatApi != null && chatApi.isSatisfied
    }

    override fun getLiveConfigSwitchCallback(): AbsLiveConfigSwitchCallback {
        LogInjectManager.info("Inject_LiveBizImpl", arrayOf<Any?>("getLiveConfigSwitchCallback"))
        // Builds a new LoveLiveConfigSwitchImpl on each call, so no instance is shared between
        // callers.
        return LoveLiveConfigSwitchImpl()
    }

    companion object

}
