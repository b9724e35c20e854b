package com.yy.love.multi.party;

import matchinfo.PositionInfo;
import app.log.Logger;
import matchinfo.MatchedInfoProvider;

/**
 * Returns fixed values: the matched position is always all zeros and punishment is never reported;
 * each call is only logged.
 */
public final class PartyMultiVideoGamePlay implements MatchedInfoProvider {
    @Override // evdanex.team.MatchedInfoProvider
    public PositionInfo getMatchedInfo() {
        Logger.info("PartyMultiVideoGamePlayImpl", "getMatchedInfo");
        return new PositionInfo(0L, 0L, 0L);
    }

    @Override // evdanex.team.MatchedInfoProvider
    public boolean isInPunishment() {
        Logger.info("PartyMultiVideoGamePlayImpl", "isInPunishment");
        return false;
    }

    /** The party is one play: it has no plays of its own to register. */
    @Override
    public void registerMatchedInfoImpl(int order, MatchedInfoProvider matchedInfo) {
        Logger.info("PartyMultiVideoGamePlayImpl", "registerMatchedInfoImpl");
    }
}
