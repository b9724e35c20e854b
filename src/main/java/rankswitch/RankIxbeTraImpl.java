package rankswitch;

import com.yy.mobile.util.log.Logger;

/**
 * The room's rank switches. Their states live on the room's server, which is not part of this app
 * (a plain stand-in): a query finds no server, so both switches stay off (no PK punishment, rank
 * numbers shown).
 */
public class RankIxbeTraImpl implements RankIxbeTra {
    private static final String TAG = "RankIxbeTraImpl";

    @Override
    public void querySwitchAllStatus() {
        Logger.info(TAG, "querySwitchAllStatus: no rank switch server, both switches off");
    }

    @Override
    public boolean isPkPunishOpen() {
        return false;
    }

    @Override
    public boolean isHideRankNumber() {
        return false;
    }
}
