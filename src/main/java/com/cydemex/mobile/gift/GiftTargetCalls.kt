package com.cydemex.mobile.gift

import app.proto.GuestInfo
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import proto.AllaDorKeyInfo

/** The cross-channel fight's key info, as the gift target checks read it. */
val AllaDorModel2.keyInfo: AllaDorKeyInfo? get() = getKeyInfo()

/** My side's guests (field 4), empty when none came. */
val AllaDorKeyInfo.leftGuestInfos: Array<GuestInfo> get() = leftGuestInfo ?: emptyArray()

/** The other side's guests (field 5), empty when none came. */
val AllaDorKeyInfo.rightGuestInfos: Array<GuestInfo> get() = rightGuestInfo ?: emptyArray()

/** The fight's log, under the name the gift target checks write to. */
object AllaDorLogs {
    object Logger {
        fun info(tag: String, message: String) = com.yy.mobile.util.log.Logger.info(tag, message)
    }
}
