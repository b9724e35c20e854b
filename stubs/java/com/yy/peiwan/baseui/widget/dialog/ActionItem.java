// Stand-in for the peiwan UI kit's list-dialog entry (com.yy.peiwan.baseui.widget.dialog.ActionItem),
// which no registry serves: a named entry of CommonDialog.showList and what a tap on it does.
package com.yy.peiwan.baseui.widget.dialog;

public class ActionItem {

    public interface DialogClickListener {
        void onClick();
    }

    private final String name;
    private final DialogClickListener listener;

    public ActionItem(String name, DialogClickListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void onClick() {
        if (listener != null) {
            listener.onClick();
        }
    }
}
