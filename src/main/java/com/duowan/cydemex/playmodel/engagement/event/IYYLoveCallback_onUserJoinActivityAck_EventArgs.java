/*
 * Carries a join-activity reply as three final ints (result, position and waitPosition), which the
 * constructor stores in that order with no range checks; toString lists all three by name.
 */
package com.duowan.cydemex.playmodel.engagement.event;

public class IYYLoveCallback_onUserJoinActivityAck_EventArgs {

    final public int result;
    final public int position;
    final public int waitPosition;


    public IYYLoveCallback_onUserJoinActivityAck_EventArgs(int result, int position, int waitPosition) {
        this.result = result;
        this.position = position;
        this.waitPosition = waitPosition;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onUserJoinActivityAck_EventArgs{" +
                "result=" + result +
                ", position=" + position +
                ", waitPosition=" + waitPosition +
                '}';
    }
}
