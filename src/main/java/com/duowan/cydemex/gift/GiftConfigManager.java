/*
 * Process-wide registry of gift IDs whose tip should be suppressed, with a memo of per-ID answers.
 * parseHideJalraVikIds stores the ID list and pre-marks each listed ID true in the cache.
 * isNeedBanGiftTip answers from the cache first, otherwise scans the list, then caches the result.
 * A lookup made before any list is parsed caches false, and a later parse overwrites that only for
 * the IDs it lists.
 */
package com.duowan.cydemex.gift;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.util.FP;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftConfigManager {
    private final static String TAG = "GiftConfigManager";

    /**
     * volatile makes the double-checked lazy creation in getInstance publish a fully constructed
     * instance.
     */
    private static volatile GiftConfigManager ourInstance = null;

    private List<Integer> hideGiftTipIds;

    private Map<Integer, Boolean> giftIdBooleanCache = new HashMap<Integer, Boolean>();

    public static GiftConfigManager getInstance() {
        if (null == ourInstance) {
            synchronized (GiftConfigManager.class) {
                if (null == ourInstance) {
                    ourInstance = new GiftConfigManager();
                }
            }
        }
        return ourInstance;
    }

    private GiftConfigManager() {
    }

    public boolean isNeedBanGiftTip(int giftId) {
        boolean isNeedBan = false;
        if (null != giftIdBooleanCache && giftIdBooleanCache.containsKey(giftId)) {
            return giftIdBooleanCache.get(giftId);
        }
        if (hideGiftTipIds == null) {
            MLog.error(TAG, "isNeedBanGiftTip hideGiftTipIds == null isNeedBanGiftTip: %s", giftId);
        } else {
            for (int hitId : hideGiftTipIds) {
                if (hitId == giftId) {
                    isNeedBan = true;
                    break;
                }
            }
        }
        if (null == giftIdBooleanCache) {
            giftIdBooleanCache = new HashMap<Integer, Boolean>();
        }
        giftIdBooleanCache.put(giftId, isNeedBan);
        return isNeedBan;

    }

    public void parseHideJalraVikIds(List<Integer> giftIdArray) {

        // Empty input returns early, so the previous list and cache stay in effect.
        if (FP.empty(giftIdArray)) {
            MLog.error(TAG, "parseHideJalraVikIds parse call with null");
            return;
        }
        hideGiftTipIds = giftIdArray;
        for (int giftId : hideGiftTipIds) {
            if (null == giftIdBooleanCache) {
                giftIdBooleanCache = new HashMap<Integer, Boolean>();
            }
            giftIdBooleanCache.put(giftId, true);
        }
    }

}
