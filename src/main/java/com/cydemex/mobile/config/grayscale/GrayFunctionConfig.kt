package com.cydemex.mobile.config.grayscale

import androidx.annotation.Keep

/**
 * 说明：
 * 灰度功能
 */
@Keep
data class GrayFunctionConfig(
    var type: String,
    var channelGroups: MutableList<String>,
    var allChannel: Int
)
