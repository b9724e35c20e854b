// Stand-in for the live-room host's svc app ids (com.yy.mobile.plugin.fennero.ui.components.utils):
// the services whose packets the room models read. The host's numbers are not known here; these
// are distinct ids of this stand-in.
package com.yy.mobile.plugin.fennero.ui.components.utils;

public enum SvcApp {
    EntryType(69101),
    VipChange(69102);

    private final int appid;

    SvcApp(int appid) {
        this.appid = appid;
    }

    public int getAppid() {
        return appid;
    }
}
