package com.duowan.cydemex.giftmodel.proto.entity

import androidx.annotation.Keep

/**
 * The page an open-url gift message asks the room to show in its floating web view.
 */
@Keep
class FloatWebConfig {
    var url: String? = null
}
