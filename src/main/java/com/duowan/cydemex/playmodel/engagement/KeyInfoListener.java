/*
 * Callback that is handed the changed KeyInfo3, which may be null.
 */
package com.duowan.cydemex.playmodel.engagement;

import app.proto.KeyInfo3;

import org.jetbrains.annotations.Nullable;

public interface KeyInfoListener {

    void onKeyInfoChanged(@Nullable KeyInfo3 keyInfo);
}
