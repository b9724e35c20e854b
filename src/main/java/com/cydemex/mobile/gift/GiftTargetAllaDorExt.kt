package com.cydemex.mobile.gift

import app.proto.GuestInfo
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import proto.AllaDorKeyInfo

/** The fight's key info, under the name the gift target check reads it by. */
val AllaDorModel2.keyInfo: AllaDorKeyInfo?
    get() = getKeyInfo()

/** The left team's guests (field 4, leftGuestInfo). */
val AllaDorKeyInfo.leftGuestInfos: Array<GuestInfo>?
    get() = leftGuestInfo

/** The right team's guests (field 5, rightGuestInfo). */
val AllaDorKeyInfo.rightGuestInfos: Array<GuestInfo>?
    get() = rightGuestInfo

/** The log of the channel fight's gift effects. */
object AllaDorLogs {
    object Logger {
        fun info(tag: String, message: String) = com.yy.mobile.util.log.Logger.info(tag, message)
    }
}
