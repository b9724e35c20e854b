/*
 * Event payload that reports whether a compere leave request succeeded.
 */
package com.duowan.cydemex.engagement.event;

public class LiveCallback_OnCompereLeave_EventArgs {
    public boolean isSuccess;

    public LiveCallback_OnCompereLeave_EventArgs(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
