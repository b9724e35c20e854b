/*
 * Abstract callback surface for login events. Each abstract method is tied by its MessageHandler
 * annotation to a numeric message id, and a subclass supplies the bodies. The Looper given to the
 * constructor is passed straight to the ImHandler base.
 */
package com.im.outlet.login;

import android.os.Looper;

import com.im.mobile.ImHandler;
import com.im.protocol.login.ImLoginEvent;

import java.util.Collection;

public abstract class ImLoginHandler extends ImHandler {
    public ImLoginHandler(Looper looper) {
        super(looper);
    }

    /**
     * @param status 状态改变后的状态
     */
    @MessageHandler(message = 30001)
    public abstract void onIMLoginStatusChanged(int status);

    /**
     * @param status 设置的在线状态
     */
    @MessageHandler(message = 30002)
    public abstract void onIMOnlineStatusChanged(byte status);

    /**
     * @param serverTime 服务器时间
     */
    @MessageHandler(message = 30003)
    public abstract void onSyncServerTime(long serverTime);

    @MessageHandler(message = 30004)
    public abstract void onIMLogout();

    @MessageHandler(message = 30005)
    public abstract void onUploadLogReq(String fileName, int count);
    
    /**
     * Carries the upload details under id 30007, separately from onUploadLogReq, which uses 30005.
     */
    @MessageHandler(message = 30007)
    public abstract void onUploadLogReq2(String fileName, String keyStr, String url, int maxConnection, int flag, String tipMsg, String extendInfo, int retryCount);

    @MessageHandler(message = 30008)
    public abstract void onImTerminalInfoNotify(Collection<ImLoginEvent.ImTerminalInfo> infos);

    @MessageHandler(message = 30009)
    public abstract void onImWriteLog(String content);
}
