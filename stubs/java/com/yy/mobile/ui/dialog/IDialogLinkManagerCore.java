// Stand-in for the host's shared dialog service (com.yy.mobile.ui.dialog): the dialog manager of
// the activity on top.
package com.yy.mobile.ui.dialog;

public interface IDialogLinkManagerCore {
    DialogLinkManager getDialogLinkManager();
}
