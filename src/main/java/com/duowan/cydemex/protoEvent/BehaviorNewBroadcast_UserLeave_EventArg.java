/*
 * Event object carrying a user-leave broadcast message in a public, non-final field that receivers
 * can reassign.
 */
package com.duowan.cydemex.protoEvent;

import com.duowan.cydemex.protocol.nano.FtsBehavior;

public class BehaviorNewBroadcast_UserLeave_EventArg {
    public FtsBehavior.UserLeaveNewBroadcast mUserLeaveNewBroadcast;

    public BehaviorNewBroadcast_UserLeave_EventArg(FtsBehavior.UserLeaveNewBroadcast mUserLeaveNewBroadcast) {
        this.mUserLeaveNewBroadcast = mUserLeaveNewBroadcast;
    }
}
