/*
 * Callback told when the AllaDorKeyInfo changes; the value may be null.
 */
package com.duowan.cydemex.playmodel.allador;

import proto.AllaDorKeyInfo;

import org.jetbrains.annotations.Nullable;

public interface AllaDorListener {

    void onAllaDorKeyInfoChanged(@Nullable AllaDorKeyInfo keyInfo);
}
