/*
 * The two outcomes of a confirm dialog, ok and cancel.
 */
package com.cydemex.gameapi.service;

public interface ConfirmDialogCallback {

    void onOk();

    void onCancel();
}
