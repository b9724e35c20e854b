/*
 * Holds the callback for ConfirmDialog's two buttons, each given the dialog's request code.
 */
package com.duowan.cydemex.dialog;

public interface DialogInterface {

    public interface ConfirmDialogListener {
        void onNegativeButtonClicked(int requestCode);

        void onPositiveButtonClicked(int requestCode);
    }
}
