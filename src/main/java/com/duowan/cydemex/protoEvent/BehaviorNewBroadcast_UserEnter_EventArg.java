/*
 * Event object carrying a user-enter broadcast message in a public, non-final field that receivers
 * can reassign.
 */
package com.duowan.cydemex.protoEvent;

import com.duowan.cydemex.protocol.nano.FtsBehavior;

public class BehaviorNewBroadcast_UserEnter_EventArg {
    public FtsBehavior.UserEnterNewBroadcast mUserEnterNewBroadcast;

    public BehaviorNewBroadcast_UserEnter_EventArg(FtsBehavior.UserEnterNewBroadcast mUserEnterNewBroadcast) {
        this.mUserEnterNewBroadcast = mUserEnterNewBroadcast;
    }
}
