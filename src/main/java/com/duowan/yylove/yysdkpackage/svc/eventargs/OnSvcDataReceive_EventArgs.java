/*
 * Event pairing an app id with received payload bytes. The array reference is stored as given.
 */
package com.duowan.yylove.yysdkpackage.svc.eventargs;

public class OnSvcDataReceive_EventArgs {
    public final int appid;
    public final byte[] data;
    public OnSvcDataReceive_EventArgs(int appId, byte[] data){
        this.appid = appId;
        this.data = data;
    }
}
