// Stand-in for the media template SDK (com.duowan.mobile.basemedia.api.template): keeps the exit
// dialog config that show() sets, for the template to read through getConfig(), and the room class a plugin
// upgrades the room template to (the class the host creates when it shows a room).
package com.duowan.mobile.basemedia.api.template;

import com.duowan.mobile.basemedia.api.exitdiallog.ExitDialogInfo;

public class TemplateApi {
    private static final TemplateApi INSTANCE = new TemplateApi();
    private volatile ExitDialogInfo config;
    private volatile Class<?> roomClz;

    public static TemplateApi getInstance() {
        return INSTANCE;
    }

    public static TemplateApi get() {
        return INSTANCE;
    }

    public void upgradeRoomClz(Class<?> clz) {
        roomClz = clz;
    }

    public Class<?> getRoomClz() {
        return roomClz;
    }

    public void show(ExitDialogInfo info) {
        config = info;
    }

    public ExitDialogInfo getConfig() {
        return config;
    }
}
