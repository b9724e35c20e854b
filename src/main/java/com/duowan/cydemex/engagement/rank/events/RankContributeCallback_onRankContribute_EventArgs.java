/*
 * Event payload that holds the billboard entries returned for a rank contribution query, stored as
 * passed.
 */
package com.duowan.cydemex.engagement.rank.events;

import java.util.List;

import nativemap.java.Types;

public class RankContributeCallback_onRankContribute_EventArgs {
    public List<Types.SBillBoardInfo> result;

    public RankContributeCallback_onRankContribute_EventArgs(List<Types.SBillBoardInfo> result) {
        this.result = result;
    }
}
