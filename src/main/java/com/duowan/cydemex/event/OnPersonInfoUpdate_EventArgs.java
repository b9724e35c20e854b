/*
 * Immutable event payload pairing a response code with the person info it refers to.
 */
package com.duowan.cydemex.event;

import nativemap.java.Types;

public class OnPersonInfoUpdate_EventArgs {
    public final Types.TResponseCode code;
    public final Types.SPersonInfo info;
    public OnPersonInfoUpdate_EventArgs(Types.TResponseCode code, Types.SPersonInfo info){
        this.code = code;
        this.info = info;
    }
}
