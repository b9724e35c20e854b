/*
 * Ok and cancel outcomes; LiveRoomService takes one of these for its leave dialog tip.
 */
package com.cydemex.gameapi.service;

public interface DialogCallback {
    void onDialogOk();

    void onDialogCancel();
}
