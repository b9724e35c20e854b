/*
 * Implements BizApi by forwarding each query to the live business model, service registry, channel
 * context, config helper or match-state provider, keeping no state of its own. Optional services
 * fall back to defaults when absent, and two game-type lookups share the same type pairs.
 */
package com.cydemex.dreamer.live

import app.channel.ChannelContext
import com.duowan.cydemex.model.CydeMexPluginModel as LovePluginModel
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.dreamer.plugin.liveanchorapi.entity.LiveMode
import com.cydemex.mobile.liveconfig.LiveConfigSwitcher
import com.cydemex.mobile.liveconfig.NewLiveConfigHelper
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel
import gameapi.LiveServiceRegistry
import livebiz.BizApi
import livelink.LinkCallback
import livematch.MatchInfo
import app.live.match.MatchStateProvider
import tv.athena.live.api.AbsLiveConfigSwitchCallback

class LivePluginAdapter : BizApi {
    override fun getMyLivePosition(): Int {
        return LovePluginLiveBusinessModel.getLiveApi().myPosition
    }

    override fun getOnLiveUsers(): Int {
        // Returns 0 when no multi-video controller is registered.
        return LiveServiceRegistry.multiVideoController?.onLiveUsers() ?: 0
    }

    override fun isVideoPublish(): Boolean {
        return LovePluginLiveBusinessModel.getLiveApi().isVideoPublish()
    }

    override fun canPublishAudioToOtherChannel(): Boolean {
        // Returns false when no publish-channel checker is registered.
        return LiveServiceRegistry.publishChannelChecker?.isNeedPublishStream2OtherChannel() ?: false
    }

    override fun getIsMultiChannelPushStreamType(): Boolean {
        return LovePluginLiveBusinessModel.getLiveApi().isEvdaNexTemplate()
    }

    override fun isSupportNoVideoPublish(): Boolean {
        return LovePluginLiveBusinessModel.getLiveApi().isSupportNoVideoPublish()
    }

    override fun isHitLoveNewLiveConfig(): Boolean {
        return NewLiveConfigHelper.isHitLiveConfig()
    }

    override fun getVideoLocation(position: Int): IntArray {
        return LovePluginLiveBusinessModel.getLiveApi().getVideoLocation(position)
    }

    override fun getVideoSize(position: Int): IntArray? {
        // Always returns null and computes no size.
        return null
    }

    override fun getCurrentChannelInfo(): Pair<Long, Long> {
        // topSid comes first and subSid second, read from ChannelContext on each call.
        return Pair(ChannelContext.topSid, ChannelContext.subSid)
    }

    // Maps the current game type to a live scene id, 0 when none applies
    override fun getCurrentSceneId(): Int {
        // A null model instance or null game type falls to else and gives 0; for example, game
        // type 25 gives 1104.
        return when (LovePluginModel.getInstance()?.getGameType()) {
            8, 25 -> 1104
            18, 26 -> 1105
            19, 27 -> 1106
            else -> 0
        }
    }

    // Maps the current game type to a link type, -1 when none applies
    override fun getLianMaiType(): Int {
        // Uses the same type pairs as getCurrentSceneId, so 18 or 26 gives 128 here and 1105
        // there.
        return when (LovePluginModel.getInstance()?.getGameType()) {
            8, 25 -> 7
            18, 26 -> 128
            19, 27 -> 117
            else -> -1
        }
    }

    override fun getLiveConfigSwitchCallback(): AbsLiveConfigSwitchCallback {
        // Builds a new LiveConfigSwitcher on every call.
        return LiveConfigSwitcher()
    }

    override fun onSendLinkReq(mode: LiveMode, callback: LinkCallback) {
        LovePluginLiveBusinessModel.sendLiveLink(mode, callback)
    }

    override fun onCameraAuthCheckResult(result: Boolean) {
        LovePluginLiveBusinessModel.getLiveApi().onCameraAuthCheckResult(result)
    }

    override fun getMatchedInfo(): MatchInfo {
        // If the provider is absent or has no match, the result is MatchInfo(0, 0, 0); otherwise
        // uid, sidRef and ssidRef go into a new MatchInfo.
        val matchInfo = DartsApi.getDartsNullable(MatchStateProvider::class.java)?.getMatchedInfo() ?: return MatchInfo(0, 0, 0)
        return MatchInfo(matchInfo.uid, matchInfo.sidRef, matchInfo.ssidRef)
    }
}
