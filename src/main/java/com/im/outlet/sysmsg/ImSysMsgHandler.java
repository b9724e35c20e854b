/*
 * Abstract handler whose onRecvSysMsgV2, bound to message id 44001, receives a system message
 * together with its begin, end and sequence ids and the sender uid.
 */
package com.im.outlet.sysmsg;

import android.os.Looper;

import com.im.mobile.ImHandler;

public abstract class ImSysMsgHandler extends ImHandler {
    public ImSysMsgHandler(Looper looper) {
        super(looper);
    }
    
    @MessageHandler(message = 44001)
    public abstract void onRecvSysMsgV2(int beginId, int endId, int seqId, int senderUid, String msg);
}
