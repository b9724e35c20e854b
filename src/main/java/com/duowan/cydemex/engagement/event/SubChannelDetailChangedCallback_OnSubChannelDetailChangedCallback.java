/*
 * Holds one subSid long in a public field, assigned from the constructor argument.
 */
package com.duowan.cydemex.engagement.event;

public class SubChannelDetailChangedCallback_OnSubChannelDetailChangedCallback {

    public long subSid;

    public SubChannelDetailChangedCallback_OnSubChannelDetailChangedCallback(long subSid) {
        this.subSid = subSid;
    }
}
