/*
 * Event payload holding one message string, assigned by the constructor and left public and
 * mutable.
 */
package com.duowan.cydemex.engagement.pkpattern.events;

public class PkCallBack_onGiftGuideShow_EventArgs {
    public String msg;

    public PkCallBack_onGiftGuideShow_EventArgs(String msg) {
        this.msg = msg;
    }
}
