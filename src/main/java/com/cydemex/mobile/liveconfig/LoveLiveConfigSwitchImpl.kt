/*
 * Chooses one LiveConfig from the candidates passed to getLiveConfig. As a side effect it sets the
 * anchor's phone performance level from the chosen config's "beautyLevel" extra.
 * NewLiveConfigHelper.isNewConfigHit picks the strategy on every call. The new strategy prefers a
 * config whose key is 3. The old strategy matches the current online user count against each
 * config's minUsers..maxUsers range. Both fall back to liveConfigs[0], so the list must be
 * non-empty.
 */
package com.cydemex.mobile.liveconfig

import services.ServiceLocator
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.dreamer.plugin.liveanchorapi.LiveAnchorApi
import com.yy.dreamer.plugin.liveanchorapi.LiveAnchorApi3
import com.yy.dreamer.plugin.liveanchorapi.entity.PerformanceLevelWrapper
import com.yy.mobile.util.log.Logger
import tv.athena.live.api.AbsLiveConfigSwitchCallback
import tv.athena.live.streamanagerchor.bean.LiveConfig

class LoveLiveConfigSwitchImpl : AbsLiveConfigSwitchCallback() {
    companion object

    /**
     * Maps beautyLevel to a performance level: absent or ≤0 gives Level_0, 1 gives Level_1, and
     * both 2 and 3 give Level_2. Values above 3 only log an error. Each branch returns silently if
     * LiveAnchorApi3 is not registered.
     */
    private fun changeBeautifyLevel(config: LiveConfig) {
        LogInjectManager.info("Inject_LoveLiveConfigSwitchImpl", ::changeBeautifyLevel.name, config)
        Logger.warn("LoveLiveConfigSwitchImpl", "NO SUPPORT BEAUTIFY NOW!!")
        val KEY_BEAUTY_LEVEL = "beautyLevel"
        val beautifyLevel = if (config.extend.containsKey(KEY_BEAUTY_LEVEL)) {
            // The stored value must be an Int for this cast to succeed.
            val beautyLevel = config.extend[KEY_BEAUTY_LEVEL] as Int
            Logger.debug("LoveLiveConfigSwitchImpl", "changeBeautifyLevel, Contains KEY_BEAUTY_LEVEL, beautifyLevel = $beautyLevel")
            beautyLevel
        } else {
            0
        }
        Logger.debug("LoveLiveConfigSwitchImpl", "changeBeautifyLevel = $beautifyLevel")
        when {
            // A missing key yields 0 and lands here, as do negative values.
            beautifyLevel <= 0 -> {
                val liveAnchorApi = ServiceLocator.get(LiveAnchorApi3::class.java) ?: return
                liveAnchorApi.setPhonePerformanceLevel(PerformanceLevelWrapper.Level_0)
            }

            beautifyLevel == 1 -> {
                val liveAnchorApi = ServiceLocator.get(LiveAnchorApi3::class.java) ?: return
                liveAnchorApi.setPhonePerformanceLevel(PerformanceLevelWrapper.Level_1)
            }

            beautifyLevel == 2 -> {
                val liveAnchorApi = ServiceLocator.get(LiveAnchorApi3::class.java) ?: return
                liveAnchorApi.setPhonePerformanceLevel(PerformanceLevelWrapper.Level_2)
            }

            beautifyLevel == 3 -> {
                val liveAnchorApi = ServiceLocator.get(LiveAnchorApi3::class.java) ?: return
                liveAnchorApi.setPhonePerformanceLevel(PerformanceLevelWrapper.Level_2)
            }

            else -> {
                // Levels above 3 leave the current performance level unchanged.
                Logger.error("LoveLiveConfigSwitchImpl", "beautifyLevel error:%d", beautifyLevel)
            }
        }
    }

    private fun selectLiveConfigNew(liveConfigs: List<LiveConfig>): LiveConfig {
        LogInjectManager.info("Inject_LoveLiveConfigSwitchImpl", "getLiveConfigNew", liveConfigs)
        var targetLiveConfig: LiveConfig? = null
        // The loop has no break, so the last key-3 config wins; keys [1,3,3] select the third
        // entry.
        for (liveConfig in liveConfigs) {
            if (liveConfig.key == 3) {
                targetLiveConfig = liveConfig
            }
        }
        if (targetLiveConfig == null) {
            // Without any key-3 config, the first entry is used.
            targetLiveConfig = liveConfigs[0]
        }
        // The beauty level is applied before the chosen config is returned.
        changeBeautifyLevel(targetLiveConfig)
        Logger.debug("LoveLiveConfigSwitchImpl", "getLiveConfigNew =$targetLiveConfig")
        return targetLiveConfig
    }

    private fun selectLiveConfigOld(liveConfigs: List<LiveConfig>): LiveConfig? {
        LogInjectManager.info("Inject_LoveLiveConfigSwitchImpl", "getLiveConfigOld", liveConfigs)
        // 获取当前直播人数并选择对应配置
        val bizApi = LiveAnchorApi.CameraControl.getBizApi()
        // With no biz API the count is 0, which matches only ranges that include 0.
        val currentLiveUsers = bizApi?.onLiveUsers ?: 0

        for (liveConfig in liveConfigs) {
            // Configs missing either bound are skipped and can only be reached through the default
            // below.
            if (liveConfig.extend.containsKey("maxUsers") && liveConfig.extend.containsKey("minUsers")) {
                // as? Number accepts any numeric type (a Double 10.0 becomes 10); non-numeric
                // values become null.
                val maxUser = (liveConfig.extend["maxUsers"] as? Number)?.toInt()
                val minUser = (liveConfig.extend["minUsers"] as? Number)?.toInt()
                Logger.debug("LoveLiveConfigSwitchImpl", "Parsed  maxUser = $maxUser, minUser = $minUser")

                if (minUser != null && maxUser != null) {
                    // The range is inclusive and the first match in list order wins; minUsers 0,
                    // maxUsers 10 with 10 users matches.
                    if (currentLiveUsers in minUser..maxUser) {
                        Logger.debug("LoveLiveConfigSwitchImpl", "Switched LiveConfig Success, CurrentLiveUsers = $currentLiveUsers Switched LiveConfig = $liveConfig")
                        changeBeautifyLevel(liveConfig)
                        return liveConfig
                    }
                } else {
                    Logger.debug("LoveLiveConfigSwitchImpl", "return reason: maxUser = $maxUser, minUser = $minUser")
                    // A config whose bounds are present but not numeric ends the whole selection
                    // with null. No beauty level is applied, even if a later config would match.
                    return null
                }
            }
        }

        // 只获取了默认挡位
        val defaultLiveConfig = liveConfigs[0]
        // Used when no range matched.
        changeBeautifyLevel(defaultLiveConfig)
        Logger.debug("LoveLiveConfigSwitchImpl", "currentLiveUsers = $currentLiveUsers, defaultLiveConfig =$defaultLiveConfig")
        return defaultLiveConfig
    }

    override fun getLiveConfig(liveConfigs: List<LiveConfig>): LiveConfig? {
        LogInjectManager.info("Inject_LoveLiveConfigSwitchImpl", ::getLiveConfig.name, liveConfigs)
        // The strategy is chosen on every call; until the helper has cached a config it returns
        // false, so the old strategy is used.
        return if (NewLiveConfigHelper.isNewConfigHit()) {
            selectLiveConfigNew(liveConfigs)
        } else {
            selectLiveConfigOld(liveConfigs)
        }
    }
}
