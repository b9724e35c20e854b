package com.duowan.cydemex.model;

/** The activity service acknowledged that I entered the room. */
public class UserEnterAckEvent {
    public final int result;

    public UserEnterAckEvent(int result) {
        this.result = result;
    }
}
