/*
 * Records a status change as an immutable pair of old and new int codes, both final and printed by
 * toString.
 */
package app.allador.event;

public class AllaDorStatusChangeEventArgs {
    public final int oldStatus;
    public final int newStatus;

    public AllaDorStatusChangeEventArgs(int oldStatus, int newStatus) {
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
