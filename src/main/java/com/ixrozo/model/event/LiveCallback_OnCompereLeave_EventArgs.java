/*
 * Event carrying a single success flag, fixed when the event is constructed.
 */
package com.ixrozo.model.event;

public class LiveCallback_OnCompereLeave_EventArgs {


    public boolean isSuccess;

    public LiveCallback_OnCompereLeave_EventArgs(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
