/*
 * Pairs a native response code with a tip message, both stored unchanged by the constructor for
 * event receivers.
 */
package com.duowan.cydemex.person.event;

import nativemap.java.Types;

public class OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs {
    public Types.TResponseCode code;
    public String msgTip;

    public OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs(Types.TResponseCode code, String msgTip){
        this.code = code;
        this.msgTip = msgTip;
    }
}
