package com.cydemex.dreamer.quadelio.effect

import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo

/** The gift effect helpers read the broadcast's gift id as getPropsId(). */
internal fun GiftNormalReceiveBroadInfo.getPropsId(): Int = propsId
