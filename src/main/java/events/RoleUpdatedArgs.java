/*
 * Mutable event payload holding an int role, which toString prints with its event label.
 */
package events;

public class RoleUpdatedArgs {
    public int role;

    public RoleUpdatedArgs(int role) {
        this.role = role;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onRoleUpdated_EventArgs{" +
                "role=" + role +
                '}';
    }
}
