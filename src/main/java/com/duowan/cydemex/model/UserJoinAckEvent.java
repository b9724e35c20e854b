package com.duowan.cydemex.model;

/** The activity service answered my join request; result 0 means joined. */
public class UserJoinAckEvent {
    public final int result;

    public UserJoinAckEvent(int result) {
        this.result = result;
    }
}
