/*
 * Process-wide singleton that caches a remotely pulled LoveMultiLiveNewLiveConfig and answers
 * whether the current user or channel falls under the new live-config rule. On first access, init
 * subscribes to Publess.state and pulls the config whenever the state becomes Ready. Results
 * arrive on the main thread and replace cachedConfig. isNewConfigHit returns true when the config
 * is fully open, when the user's uid is whitelisted, or when the current channel matches a
 * whitelist entry. While nothing is cached, it starts another pull and returns false.
 */
package com.cydemex.mobile.liveconfig

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.example.configcenter.Publess
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers

object NewLiveConfigHelper {
    /**
     * Null until the first successful pull, then overwritten by each later one; written only on
     * the main thread.
     */
    private var cachedConfig: LoveMultiLiveNewLiveConfig? = null

    // disposable不用保存，因为是全局
    init {
        // Runs once, when the object is first accessed, not at app start.
        Publess.state
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { state -> onPublessStateChanged(state) },
                { e -> onInitError(e) }
            )
    }

    private fun onInitError(e: Throwable) {
        LogInjectManager.info("Inject_NewLiveConfigHelper", "_init_\$lambda-1", e)
        Logger.error("NewLiveConfigHelper", e)
    }

    private fun onPublessStateChanged(state: Publess.State) {
        LogInjectManager.info("Inject_NewLiveConfigHelper", "_init_\$lambda-0", state)
        Logger.debug("NewLiveConfigHelper", "on publess state change: $state")
        // An identity check; every other state is ignored.
        if (state === Publess.State.Ready) {
            pullConfig()
        }
    }

    fun isNewConfigHit(): Boolean {
        LogInjectManager.info("Inject_NewLiveConfigHelper", "isHitNewLiveConfig")
        if (cachedConfig != null) {
            val myUid = LoginManager.getUid()
            val sid = ChannelApi.Factory.get().currentChannelInfo.topSid
            val ssid = ChannelApi.Factory.get().currentChannelInfo.subSid

            Logger.debug(
                "NewLiveConfigHelper",
                "isHitNewLiveConfig myUid=$myUid, sid=$sid, ssid=$ssid"
            )
            // Full open short-circuits both whitelists.
            if (cachedConfig!!.isFullOpen) {
                Logger.debug(
                    "NewLiveConfigHelper",
                    "isHitNewLiveConfig isFullOpen == true, return true"
                )
                return true
            }
            if (cachedConfig!!.uidWhiteList != null && cachedConfig!!.uidWhiteList.contains(myUid)) {
                Logger.debug(
                    "NewLiveConfigHelper",
                    "isHitNewLiveConfig uidWhiteList contains myUid == true, return true"
                )
                return true
            }
            // A channel entry matches when its sid equals the top sid and its ssid is 0 (any
            // sub-channel) or equals the sub sid. An entry with sid 100 and ssid 0 matches channel
            // 100 with any sub-channel.
            if (!StringUtils.isEmpty(cachedConfig!!.channelWhiteList)) {
                for (channelData in cachedConfig!!.channelWhiteList) {
                    if (channelData.sid == sid && (channelData.ssid == 0L || channelData.ssid == ssid)) {
                        Logger.debug(
                            "NewLiveConfigHelper",
                            "isHitNewLiveConfig channelWhiteList isHit = true, return true"
                        )
                        return true
                    }
                }
            }
            Logger.debug("NewLiveConfigHelper", "isHitNewLiveConfig hit nothing, return false")
            return false
        } else {
            // The pull is asynchronous, so this call still returns false. Each uncached call
            // starts another pull, so repeated calls can overlap.
            pullConfig()
            Logger.debug("NewLiveConfigHelper", "isHitNewLiveConfig mCacheConfig == null, return false")
            return false
        }
    }

    fun pullConfig() {
        LogInjectManager.info("Inject_NewLiveConfigHelper", ::pullConfig.name)
        // The subscription result is not kept, so a pull cannot be cancelled.
        Publess.of(LoveMultiLiveNewLiveConfig::class.java)
            .pull()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { config -> onConfigPulled(config) },
                { e -> onPullConfigError(e) }
            )
    }

    private fun onPullConfigError(e: Throwable) {
        LogInjectManager.info("Inject_NewLiveConfigHelper", "pullConfig\$lambda-3", e)
        // On error the cache keeps its previous value, null or the last config.
        Logger.error("NewLiveConfigHelper", "pullConfig onError", e)
    }

    private fun onConfigPulled(config: LoveMultiLiveNewLiveConfig) {
        LogInjectManager.info("Inject_NewLiveConfigHelper", "pullConfig\$lambda-2", config)
        Logger.debug("NewLiveConfigHelper", "pullConfig success config = $config")
        // Later pulls replace the cached config, so isNewConfigHit always uses the newest result.
        cachedConfig = config
    }
}
