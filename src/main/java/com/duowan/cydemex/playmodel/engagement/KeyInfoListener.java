package com.duowan.cydemex.playmodel.engagement;

import proto.ActivityKeyInfo;

import org.jetbrains.annotations.Nullable;

/**
 * Listener for changes to the activity key info.
 */
public interface KeyInfoListener {

    /**
     * keyInfo may be null, so handlers must cope with a missing value.
     */
    void onKeyInfoChanged(@Nullable ActivityKeyInfo keyInfo);
}
