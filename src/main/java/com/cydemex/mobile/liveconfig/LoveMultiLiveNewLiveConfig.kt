package com.cydemex.mobile.liveconfig

import com.example.configcenter.BaseConfig
import com.example.configcenter.ParseUtil
import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue
import com.google.gson.reflect.TypeToken

/**
 * Who gets the new live config (NewLiveConfigHelper): everyone when isFullOpen, else the uids and
 * channels listed (an entry ssid of 0 stands for every sub-channel of its sid).
 */
@BssConfig(bssCode = "mobyy-room", name = "LoveMultiLiveNewLiveConfigParser")
class LoveMultiLiveNewLiveConfig {
    @BssValue(key = "isFullOpen", property = "love_multi_live_new_live_config")
    var isFullOpen: Boolean = false

    @BssValue(key = "uidWhiteList", property = "love_multi_live_new_live_config")
    var uidWhiteList: List<Long> = emptyList()

    @BssValue(key = "channelWhiteList", property = "love_multi_live_new_live_config")
    var channelWhiteList: List<ChannelData> = emptyList()

    class ChannelData(var sid: Long = 0L, var ssid: Long = 0L)
}

/** Reads LoveMultiLiveNewLiveConfig from its config-center property (a JSON object). */
class LoveMultiLiveNewLiveConfigParser : BaseConfig<LoveMultiLiveNewLiveConfig>() {
    override fun defaultValue() = LoveMultiLiveNewLiveConfig()

    override fun getBssCode() = "mobyy-room"

    override fun getName() = "LoveMultiLiveNewLiveConfigParser"

    override fun parse(data: Map<String, String>): LoveMultiLiveNewLiveConfig =
        ParseUtil.parseObject(data, "love_multi_live_new_live_config", "", TypeToken.get(LoveMultiLiveNewLiveConfig::class.java))
            as LoveMultiLiveNewLiveConfig? ?: defaultValue()
}
