// Stand-in for the host program's channel plug-in (com.yy.mobile.plugin.fennero): the extra user
// data carried with a channel message, read from the gift expand JSON.
package com.yy.mobile.plugin.fennero.core.entity;

public class UserExpandInfo {
    public int sendNobleId;
    public String nick = "";
    public String avatar = "";

    @Override
    public String toString() {
        return "UserExpandInfo{sendNobleId=" + sendNobleId + ", nick=" + nick + "}";
    }
}
