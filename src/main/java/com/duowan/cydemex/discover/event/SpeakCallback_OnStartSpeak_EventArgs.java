/*
 * Event payload naming the uid of a user who started speaking.
 */
package com.duowan.cydemex.discover.event;

public class SpeakCallback_OnStartSpeak_EventArgs {
    public long uid;

    public SpeakCallback_OnStartSpeak_EventArgs(long uid) {
        this.uid = uid;
    }

}
