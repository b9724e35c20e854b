/*
 * Carries a select-love reply as an int result, a long uid and a confirmed flag, all final and set
 * by the constructor; toString lists all three by name.
 */
package com.duowan.cydemex.playmodel.engagement.event;

public class IYYLoveCallback_onSendSelectLoveAck_EventArgs {

    final public int result;
    final public long uid;
    final public boolean confirmed;


    public IYYLoveCallback_onSendSelectLoveAck_EventArgs(int result, long uid, boolean confirmed) {
        this.result = result;
        this.uid = uid;
        this.confirmed = confirmed;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onSendSelectLoveAck_EventArgs{" +
                "result=" + result +
                ", uid=" + uid +
                ", confirmed=" + confirmed +
                '}';
    }
}
