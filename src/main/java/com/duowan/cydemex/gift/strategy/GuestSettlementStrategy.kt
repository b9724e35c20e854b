/*
 * Builds the settlement user from the cached base info looked up for the guest uid; the compere
 * uid is ignored.
 */
package com.duowan.cydemex.gift.strategy

import com.duowan.cydemex.giftmodel.proto.entity.req.SettlementUser
import com.duowan.yylove.user.UserInfoModelManager

/**
 *Package: com.duowan.cydemex.gift.strategy
 *FileName: GuestSettlementStrategy
 *<p/>
 *settle with the guest's cached info
 */
internal class GuestSettlementStrategy : SettlementStrategy {
    override fun getSettltmentUser(compereUid: Long, guestUid: Long): SettlementUser? {
        val info = UserInfoModelManager.getPersonBaseInfoFromCache(guestUid, true)
        // When nothing is cached for the guest uid, null is returned and no user fields are
        // filled.
        if (info != null) {
            return SettlementUser(uid = info.uid,
                    yyid = info.yyid,
                    nick = info.nickname)
        }
        return null
    }
}
