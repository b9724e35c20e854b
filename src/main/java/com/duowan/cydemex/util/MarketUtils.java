package com.duowan.cydemex.util;

import android.content.Context;

import com.duowan.cydemex.MarketManager;

/**
 * The market (distribution) channel of this build, as the protocol requests report it: the
 * channel name resource that MarketManager reads.
 */
public class MarketUtils {

    public static String getChannelID(Context context) {
        return MarketManager.getMarketChannelId();
    }
}
