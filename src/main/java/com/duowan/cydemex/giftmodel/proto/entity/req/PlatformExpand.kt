package com.duowan.cydemex.giftmodel.proto.entity.req

import androidx.annotation.Keep

// 平台相关的参数通过这里配置
@Keep
data class PlatformExpand(
    // android:imei
    val imei: String? = "",
    val mac: String? = "",
    val source: String? = "2",
    val version: String? = "0",
    // android:hdid
    val hdid: String? = ""
)
