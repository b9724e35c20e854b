package com.cydemex.mobile.config.grayscale

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

/**
 * Both fields come from the one property cydemex_graychannel_config, read under the keys
 * channelGroups and list.
 */
@BssConfig(bssCode = "mobyy-business", name = "cydemexGrayChannelConfig")
data class GrayChannelConfig(
    @BssValue(key = "channelGroups", property = "cydemex_graychannel_config")
    var channelGroups: MutableList<GrayChannelGroup> = mutableListOf(),
    @BssValue(key = "list", property = "cydemex_graychannel_config")
    var list: MutableList<GrayFunctionConfig> = mutableListOf()
)
