// Stand-in for the play server's seat repository (com.duowan.mobile.dispatcher.model.repo): the
// compere's request to take a guest off a seat of the new multi-video play. The play server is not
// rebuilt and no request reaches one: the call fails as an unreachable server does.
package com.duowan.mobile.dispatcher.model.repo

import com.duowan.mobile.dispatcher.model.KickGuestRsp
import java.io.IOException

class KickGuestRepository {
    suspend fun kickGuest(topSid: Long, subSid: Long, uid: Long): KickGuestRsp? {
        throw IOException("play server not reachable (kick $uid in $topSid/$subSid)")
    }
}
