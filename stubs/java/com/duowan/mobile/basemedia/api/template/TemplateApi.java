// Stand-in for the media template SDK (com.duowan.mobile.basemedia.api.template): keeps the exit
// dialog config that show() sets, for the template to read through getConfig().
package com.duowan.mobile.basemedia.api.template;

import com.duowan.mobile.basemedia.api.exitdiallog.ExitDialogInfo;

public class TemplateApi {
    private static final TemplateApi INSTANCE = new TemplateApi();
    private volatile ExitDialogInfo config;

    public static TemplateApi getInstance() {
        return INSTANCE;
    }

    public void show(ExitDialogInfo info) {
        config = info;
    }

    public ExitDialogInfo getConfig() {
        return config;
    }
}
