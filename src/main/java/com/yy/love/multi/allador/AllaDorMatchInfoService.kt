package com.yy.love.multi.allador

import com.yy.love.multi.allador.model.LovePluginEvdaNexModel
import match.ChannelFightMatchEvent
import matchinfo.MatchedInfoProvider
import matchinfo.PositionInfo
import router.HousePartyRouter

/**
 * The video fight's (play type 19) match info: the channel its last match broadcast paired this
 * room with, and whether the fight is in its punishment phase (2).
 */
class AllaDorMatchInfoService : MatchedInfoProvider {
    private var matchedChannel = 0L

    init {
        HousePartyRouter.observe(ChannelFightMatchEvent::class.java).subscribe { matchedChannel = it.channelId }
    }

    override fun getMatchedInfo(): PositionInfo = PositionInfo(0L, matchedChannel, matchedChannel)

    override fun isInPunishment(): Boolean = LovePluginEvdaNexModel.getInstance().getFightState() == 2

    /** The fight is one play: it has no plays of its own to register. */
    override fun registerMatchedInfoImpl(order: Int, matchedInfo: MatchedInfoProvider) {}
}
