package com.duowan.yylove.user.event;

import nativemap.java.Types;

/**
 * Posted on the RxBus by UserInfoModel when a user's detail info arrived, with the answer code.
 */
public class OnPersonInfoListener_OnPersonInfo_EventArgs {
    public final Types.TResponseCode code;
    public final Types.SPersonInfo personInfo;

    public OnPersonInfoListener_OnPersonInfo_EventArgs(Types.TResponseCode code, Types.SPersonInfo personInfo) {
        this.code = code;
        this.personInfo = personInfo;
    }
}
