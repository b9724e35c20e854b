/*
 * Pairs room info with its owner profile, exposing owner fields with fallbacks when the owner is
 * missing.
 */
package com.duowan.yylove.main.data;

import android.text.TextUtils;

import nativemap.java.Types;

public class SmallRoom {
    public Types.SRoomInfo room;
    public Types.SPersonBaseInfo owner;

    public String logo() {
        return owner != null ? owner.portrait : "";
    }

    /**
     * Also turns a null or empty nickname into an empty string.
     */
    public String nickname() {
        return owner != null && !TextUtils.isEmpty(owner.nickname) ? owner.nickname : "";
    }
}
