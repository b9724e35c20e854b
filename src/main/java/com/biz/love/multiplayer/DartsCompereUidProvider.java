/*
 * Reads the compere uid from the matched position info found through DartsApi.getDartsNullable,
 * and returns 0 when either the provider or its matched info is null.
 */
package com.biz.love.multiplayer;

import matchinfo.MatchedInfoProvider;
import matchinfo.PositionInfo;

import com.yy.android.sniper.api.darts.DartsApi;

public final class DartsCompereUidProvider implements CompereUidProvider {
  @Override
  public long getCompereUid() {
    MatchedInfoProvider matchedInfoProvider = DartsApi.getDartsNullable(MatchedInfoProvider.class);
    if (matchedInfoProvider != null) {
      PositionInfo matchedInfo = matchedInfoProvider.getMatchedInfo();
      if (matchedInfo != null) {
        return matchedInfo.getUid();
      }
    }
    return 0L;
  }
}
