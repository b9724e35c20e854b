// Stand-in for the outside gift library (com.solvario.gift.buss): the answer to a gift confirm
// dialog.
package com.solvario.gift.buss.dialog;

public interface GiftDialogListener {
    void onDialogCancel();

    void onDialogOk();
}
