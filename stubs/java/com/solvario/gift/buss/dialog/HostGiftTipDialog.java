// Stand-in for the outside gift library's (com.solvario.gift.buss) confirm dialog service: a plain
// platform dialog with the total money and count; OK and Cancel answer the listener.
package com.solvario.gift.buss.dialog;

import android.app.Activity;
import android.app.AlertDialog;

public class HostGiftTipDialog implements GiftTipDialog {
    private AlertDialog dialog;

    @Override
    public void onShowDialogTip(Activity activity, String money, int propCount, int combo, String imageUrl,
                                GiftDialogListener listener) {
        hideDialogTip();
        dialog = new AlertDialog.Builder(activity)
                .setMessage(money + " (" + propCount + " x " + combo + ")")
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onDialogOk())
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onDialogCancel())
                .show();
    }

    @Override
    public void hideDialogTip() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
