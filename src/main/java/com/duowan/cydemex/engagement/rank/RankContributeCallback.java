/*
 * Declares the callback that delivers a room's leaderboard entries as a list of native billboard
 * records.
 */
package com.duowan.cydemex.engagement.rank;

import java.util.List;

import nativemap.java.Types;

public interface RankContributeCallback {

    /**
     * 更新房间排行榜
     *
     * @param rankContributes 排行榜数据
     */
    void onRankContribute(List<Types.SBillBoardInfo> rankContributes);

}
