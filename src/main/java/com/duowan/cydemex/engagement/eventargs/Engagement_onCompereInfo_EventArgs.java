/*
 * Bundles a uid with nickname and portrait strings in public fields; the strings are stored as
 * given, null included.
 */
package com.duowan.cydemex.engagement.eventargs;

public class Engagement_onCompereInfo_EventArgs {
    public long uid;
    public String nickName;
    public String portrait;
    public Engagement_onCompereInfo_EventArgs(long uid, String nickName, String portrait) {
        this.uid = uid;
        this.nickName = nickName;
        this.portrait = portrait;
    }
}
