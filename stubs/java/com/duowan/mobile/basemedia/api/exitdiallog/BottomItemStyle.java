// Stand-in for the host media template's bottom choice sheet (com.duowan.mobile.basemedia.api.exitdiallog):
// a list dialog with a cancel item (0) and an enter-room item (1); a choice goes to the click listener.
package com.duowan.mobile.basemedia.api.exitdiallog;

import android.app.AlertDialog;

import com.yy.mobile.plugin.homepage.ui.utils.dialog.DialogHost;

public class BottomItemStyle {
    private final DialogHost host;
    private ClickListener clickListener;

    public BottomItemStyle(DialogHost host) {
        this.host = host;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void show() {
        new AlertDialog.Builder(host.getContext())
                .setItems(new CharSequence[]{"取消", "进入直播间"}, (dialog, which) -> {
                    if (clickListener != null) {
                        clickListener.onDialogClick(which);
                    }
                })
                .show();
    }

    public interface ClickListener {
        void onDialogClick(int which);
    }
}
