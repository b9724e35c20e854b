package com.yy.love.multi.midatia

import com.yy.love.multi.midatia.model.LovePluginVideoPkModel
import matchinfo.MatchedInfoProvider
import matchinfo.PositionInfo

/**
 * The video PK's match info for the room's match service: the PK is played on one channel, so it
 * has no matched position; it is in punishment while the model's key info says so (type 2).
 */
class VideoPkMatchInfo : MatchedInfoProvider {
    override fun getMatchedInfo(): PositionInfo = PositionInfo(0L, 0L, 0L)

    override fun isInPunishment(): Boolean = LovePluginVideoPkModel.INSTANCE.keyInfoType == 2

    /** The video PK is one play: it has no plays of its own to register. */
    override fun registerMatchedInfoImpl(order: Int, matchedInfo: MatchedInfoProvider) {}
}
