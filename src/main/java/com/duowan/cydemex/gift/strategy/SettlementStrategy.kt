package com.duowan.cydemex.gift.strategy

import com.duowan.cydemex.giftmodel.proto.entity.req.SettlementUser

/**
 *Package: com.duowan.cydemex.gift.strategy
 *FileName: SettlementStrategy
 *<p/>
 *choose how to modify user whose need to make a settlement
 *
 */
interface SettlementStrategy {
    /**
     * Returns null when the chosen user's info cannot be resolved.
     */
    fun getSettltmentUser(compereUid: Long, guestUid: Long): SettlementUser?
}
