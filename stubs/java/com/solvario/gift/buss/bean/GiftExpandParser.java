// Stand-in for the outside gift library (com.solvario.gift.buss): reads the sender's expand of a
// gift broadcast.
package com.solvario.gift.buss.bean;

import com.google.gson.Gson;

import tv.athena.gift.core.giftapi.bean.GiftBroInfo;

public final class GiftExpandParser {
    private GiftExpandParser() {
    }

    /** The parsed expand, or null when the broadcast has none or it is not valid JSON. */
    public static CCSendGiftExpand parse(GiftBroInfo info) {
        return parse(info == null ? null : info.expend);
    }

    public static CCSendGiftExpand parse(String expand) {
        if (expand == null || expand.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(expand, CCSendGiftExpand.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static CCSendGiftExpand getCCSendGiftExpand(GiftBroInfo info) {
        return parse(info);
    }
}
