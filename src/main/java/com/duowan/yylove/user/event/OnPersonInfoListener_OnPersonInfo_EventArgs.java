package com.duowan.yylove.user.event;

import nativemap.java.Types;

/**
 * A person's detailed info arrived: the response code and the info.
 */
public class OnPersonInfoListener_OnPersonInfo_EventArgs {
    public Types.TResponseCode code;
    public Types.SPersonInfo personInfo;

    public OnPersonInfoListener_OnPersonInfo_EventArgs(Types.TResponseCode code, Types.SPersonInfo personInfo) {
        this.code = code;
        this.personInfo = personInfo;
    }
}
