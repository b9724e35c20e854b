package com.duowan.cydemex.giftmodel.proto.entity.req

import androidx.annotation.Keep

/**
 * The companion-play platform part of a gift expand; this app sends none.
 */
@Keep
class PeiwanPlatform
