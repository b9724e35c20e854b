/*
 * Wraps one ActivityInfoBroadcast in a public, non-final field that callers may reassign; toString
 * prints it through the broadcast's own string form.
 */
package com.duowan.cydemex.playmodel.engagement.event;

import com.duowan.cydemex.protocol.nano.Yyfriend;

public class IYYLoveCallback_onActivityInfoUpdated_EventArgs {

    public Yyfriend.ActivityInfoBroadcast ack;

    public IYYLoveCallback_onActivityInfoUpdated_EventArgs(Yyfriend.ActivityInfoBroadcast ack) {
        this.ack = ack;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onActivityInfoUpdated_EventArgs{" +
                "ack=" + ack +
                '}';
    }
}
