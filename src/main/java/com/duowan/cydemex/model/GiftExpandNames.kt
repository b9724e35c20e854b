package com.duowan.cydemex.model

import com.cydemex.mobile.gift.model.SSendMultiPrireBexExpand

/** The receiver details under the names GiftExpandHelper gives them: nick, seat name, seat index, uid, the seat's compere and the panel tab sent from. */
internal fun SSendMultiPrireBexExpand(nickName: String, seatName: String, position: Int, uid: String, loveId: Long, pageFrom: String) =
    SSendMultiPrireBexExpand(targetNick = nickName, targetName = seatName, pos = position, target = uid, targetMicCompere = loveId, sendPropScene = pageFrom)
