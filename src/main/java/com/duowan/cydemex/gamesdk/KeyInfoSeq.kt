/*
 * Holds the sid, ssid and seq of one room update and tells whether a newer update is stale. An
 * update counts as expired only when both its room ids equal the stored ones and its seq is not
 * greater; any change of room is always accepted.
 */
package com.duowan.cydemex.gamesdk

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.dispatcher.model.GameInfoResp
import com.duowan.mobile.dispatcher.model.RoomInfoUpdateCast

data class KeyInfoSeq(
        private val sid: Long = 0L,
        private val ssid: Long = 0L,
        private val seq: Long = 0L
) {
    constructor(cast: RoomInfoUpdateCast) : this(
            sid = cast.roomInfo.sid,
            ssid = cast.roomInfo.ssid,
            seq = cast.seq
    )

    /**
     * A response without roomInfo is stored with both ids as 0.
     */
    constructor(cast: GameInfoResp) : this(
            sid = cast.roomInfo?.sid ?: 0,
            ssid = cast.roomInfo?.ssid ?: 0,
            seq = cast.seq
    )

    fun isExpiredResp(resp: GameInfoResp): Boolean {
        LogInjectManager.info("Inject_KeyInfoSeq", arrayOf<Any?>("isExpired", resp))
        // If resp.roomInfo is null, the id comparisons are false, so such a response is never
        // reported as expired.
        return this.sid == resp.roomInfo?.sid &&
                this.ssid == resp.roomInfo?.ssid &&
                resp.seq <= this.seq
    }

    fun isExpired(cast: RoomInfoUpdateCast): Boolean {
        LogInjectManager.info("Inject_KeyInfoSeq", arrayOf<Any?>("isExpired", cast))
        return this.sid == cast.roomInfo.sid &&
                this.ssid == cast.roomInfo.ssid &&
                cast.seq <= this.seq
    }

}
