package app.gift.torlatec

import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo

/** The combo hits of a broadcast, as TorlaTecManager asks for them. */
internal fun getComboHits(info: GiftNormalReceiveBroadInfo): Int = info.getComboHits()
