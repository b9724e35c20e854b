/*
 * Carries one person's base info in a public field for listeners to read.
 */
package com.duowan.yylove.user.event;

import nativemap.java.Types;

/**
 * A person's base info (nickname, portrait...) arrived.
 */
public class OnPersonInfoListener_OnPersonBaseInfo_EventArgs {
    public Types.SPersonBaseInfo personBaseInfo;

    /**
     * Keeps the reference it is given, including null.
     */
    public OnPersonInfoListener_OnPersonBaseInfo_EventArgs(Types.SPersonBaseInfo personBaseInfo) {
        this.personBaseInfo = personBaseInfo;
    }
}
