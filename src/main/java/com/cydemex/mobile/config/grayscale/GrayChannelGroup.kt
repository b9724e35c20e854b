package com.cydemex.mobile.config.grayscale

import androidx.annotation.Keep

// 灰度频道组
@Keep
data class GrayChannelGroup(
    var name: String,
    var channels: MutableList<Long>
)
