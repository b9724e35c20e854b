/*
 * Event payload wrapping one Types.SSendGiftInfo reference; the constructor stores exactly what it
 * is given, without copying or a null check.
 */
package com.duowan.cydemex.engagement.pkpattern.events;

import nativemap.java.Types;

public class PkCallBack_onSendGift_EventArgs {
    public Types.SSendGiftInfo info;

    public PkCallBack_onSendGift_EventArgs(Types.SSendGiftInfo info) {
        this.info = info;
    }
}
