/*
 * Abstract handler whose onWriteLog, bound to message id 50001, receives a crash log string for a
 * subclass to handle.
 */
package com.im.outlet.report;

import android.os.Looper;

import com.im.mobile.ImHandler;

public abstract class ImReportHandler extends ImHandler {

    public ImReportHandler(Looper looper) {
        super(looper);
    }

    @MessageHandler(message = 50001)
    public abstract void onWriteLog(String crashLog);
}
