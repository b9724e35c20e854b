/*
 * Event payload carrying the sid and ssid pair given at construction.
 */
package com.duowan.cydemex.main.event;

public class OnRandomEnterCallback_OnRandomEnter_EventArgs {
    public long sid;
    public long ssid;

    public OnRandomEnterCallback_OnRandomEnter_EventArgs(long sid, long ssid) {
        this.sid = sid;
        this.ssid = ssid;
    }
}
