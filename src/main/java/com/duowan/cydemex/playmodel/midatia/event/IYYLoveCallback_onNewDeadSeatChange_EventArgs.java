/*
 * Carries one final int seat number, deadSeatNo, set by the constructor with no range check;
 * toString prints it by name.
 */
package com.duowan.cydemex.playmodel.midatia.event;

public class IYYLoveCallback_onNewDeadSeatChange_EventArgs {
    public final int deadSeatNo;

    public IYYLoveCallback_onNewDeadSeatChange_EventArgs(int deadSeatNo) {
        this.deadSeatNo = deadSeatNo;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onNewDeadSeatChange_EventArgs{" +
                "deadSeatNo=" + deadSeatNo +
                '}';
    }
}
