package com.cydemex.mobile.gift

import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import proto.AllaDorKeyInfo

/** The cross-channel fight's log, as the gift-effect target queue writes to it. */
internal object AllaDorLogs {
    object Logger {
        fun info(tag: String, msg: String) = com.yy.mobile.util.log.Logger.info(tag, msg)
    }
}


/** The two sides' guests of the fight's key info. */
internal val AllaDorKeyInfo.leftGuestInfos get() = leftGuestInfo

internal val AllaDorKeyInfo.rightGuestInfos get() = rightGuestInfo
