/*
 * Carries one int role in a public, non-final field set by the constructor; toString prints it by
 * name.
 */
package com.duowan.cydemex.playmodel.engagement.event;

public class IYYLoveCallback_onRoleUpdated_EventArgs {

    public int role;

    public IYYLoveCallback_onRoleUpdated_EventArgs(int role) {
        this.role = role;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onRoleUpdated_EventArgs{" +
                "role=" + role +
                '}';
    }
}
