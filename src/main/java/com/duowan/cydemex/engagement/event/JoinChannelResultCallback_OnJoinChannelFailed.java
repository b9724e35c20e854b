/*
 * Holds an int error id with asid, sid and ssid long values, each in a public field that the
 * constructor sets.
 */
package com.duowan.cydemex.engagement.event;

public class JoinChannelResultCallback_OnJoinChannelFailed {
    public int errId;
    public long asid;
    public long sid;
    public long ssid;

    public JoinChannelResultCallback_OnJoinChannelFailed(int errId, long asid, long sid, long ssid){
        this.errId = errId;
        this.asid = asid;
        this.sid = sid;
        this.ssid = ssid;
    }
}
