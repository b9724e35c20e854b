// Stand-in for the host home page's dialog host (com.yy.mobile.plugin.homepage.ui.utils.dialog): the
// context the host's dialogs are shown in.
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

import android.content.Context;

public class DialogHost {
    private final Context context;

    public DialogHost(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
