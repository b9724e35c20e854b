/*
 * Event payload naming the uid of a user who stopped speaking.
 */
package com.duowan.cydemex.discover.event;

public class SpeakCallback_OnStopSpeack_EventArgs {
    public long uid;

    public SpeakCallback_OnStopSpeack_EventArgs(long uid) {
        this.uid = uid;
    }

}
