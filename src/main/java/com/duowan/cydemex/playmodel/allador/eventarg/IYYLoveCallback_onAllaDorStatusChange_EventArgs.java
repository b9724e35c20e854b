/*
 * Immutable event recording a status change as final old and new int values. Its toString renders
 * both; for example, old 1 and new 2 give
 * "IYYLoveCallback_onAllaDorStatusChange_EventArgs{oldStatus=1, newStatus=2}".
 */
package com.duowan.cydemex.playmodel.allador.eventarg;

public class IYYLoveCallback_onAllaDorStatusChange_EventArgs {
    public final int oldStatus;
    public final int newStatus;

    public IYYLoveCallback_onAllaDorStatusChange_EventArgs(int oldStatus, int newStatus) {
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
