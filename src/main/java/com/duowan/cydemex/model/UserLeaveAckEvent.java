package com.duowan.cydemex.model;

/** The activity service answered my leave request; result 0 means left. */
public class UserLeaveAckEvent {
    public final int result;

    public UserLeaveAckEvent(int result) {
        this.result = result;
    }
}
