/*
 * Carries one final long remainTime, set by the constructor with no range check; toString prints
 * it by name.
 */
package com.duowan.cydemex.playmodel.midatia.event;

public class IYYLoveCallback_onMidaTiaRemainChange_EventArgs {
    public final long remainTime;

    public IYYLoveCallback_onMidaTiaRemainChange_EventArgs(long remainTime) {
        this.remainTime = remainTime;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onMidaTiaRemainChange_EventArgs{" +
                "remainTime=" + remainTime +
                '}';
    }
}
