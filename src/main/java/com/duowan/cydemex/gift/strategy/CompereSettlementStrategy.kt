/*
 * Builds the settlement user from the cached base info looked up for the compere uid; the guest
 * uid is ignored.
 */
package com.duowan.cydemex.gift.strategy

import com.duowan.cydemex.giftmodel.proto.entity.req.SettlementUser
import com.duowan.yylove.user.UserInfoModelManager

/**
 *Package: com.duowan.cydemex.gift.strategy
 *FileName: CompereSettlementStrategy
 *<p/>
 *settle with the compere's cached info
 */
internal class CompereSettlementStrategy : SettlementStrategy {
    override fun getSettltmentUser(compereUid: Long, guestUid: Long): SettlementUser? {
        val info = UserInfoModelManager.getPersonBaseInfoFromCache(compereUid, true)

        // A cache miss gives null rather than an empty user, so callers must pick their own
        // fallback.
        if (info != null) {
            return SettlementUser(uid = info.uid,
                    yyid = info.yyid,
                    nick = info.nickname)
        }
        return null
    }
}
