/*
 * Carries a status change as two final ints, the old value and the new one, so a receiver can
 * compare both without keeping its own copy of the previous status.
 */
package com.duowan.cydemex.playmodel.midatia.event;

public class IYYLoveCallback_onMidaTiaStatusChange_EventArgs {
    public final int oldStatus;
    public final int newStatus;

    public IYYLoveCallback_onMidaTiaStatusChange_EventArgs(int oldStatus, int newStatus) {
        this.oldStatus = oldStatus;
        this.newStatus = newStatus;
    }


    @Override
    public String toString() {
        return "IYYLoveCallback_onAllaDorStatusChange_EventArgs{" +
                "oldStatus=" + oldStatus +
                ", newStatus=" + newStatus +
                '}';
    }
}
