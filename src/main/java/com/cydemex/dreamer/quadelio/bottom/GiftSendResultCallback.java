/*
 * Declares a single no-argument callback, onReceiveSendGiftRsp, for implementers.
 */
package com.cydemex.dreamer.quadelio.bottom;

public interface GiftSendResultCallback {
    void onReceiveSendGiftRsp();
}
