package com.duowan.yylove.user.event;

import nativemap.java.Types;

/**
 * Posted on the RxBus by UserInfoModel for each user whose base info (nick, portrait) arrived.
 */
public class OnPersonInfoListener_OnPersonBaseInfo_EventArgs {
    public final Types.SPersonBaseInfo personBaseInfo;

    public OnPersonInfoListener_OnPersonBaseInfo_EventArgs(Types.SPersonBaseInfo personBaseInfo) {
        this.personBaseInfo = personBaseInfo;
    }
}
