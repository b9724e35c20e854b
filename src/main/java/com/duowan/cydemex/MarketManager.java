/*
 * Reads the channel name from string resources and returns "official" when the lookup throws; the
 * exception is logged and not rethrown.
 */
package com.duowan.cydemex;

import com.duowan.cydemex.common.log.MLog;

public class MarketManager {
    private static final String TAG = "MarketManager";

    public static String getMarketChannelId() {
        String res = "official";

        try {
            res = GlobalAppManager.application().getResources().getString(com.duowan.cydemex.common.R.string.channelname);
        } catch (Exception e) {
            MLog.error(TAG, "exp 1: %s", e.getMessage());
        }

        return res;
    }

}
