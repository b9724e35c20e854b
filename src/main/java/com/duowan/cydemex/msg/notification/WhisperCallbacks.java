/*
 * Namespaces two listener interfaces for arriving instant messages, one keyed by an int gid and
 * one by a long target uid.
 */
package com.duowan.cydemex.msg.notification;

import com.duowan.cydemex.msg.bean.ImMessage;

public class WhisperCallbacks {
    public interface onMassageCallback {
        void onMsgArrived(int gid, ImMessage im);
    }

    public interface onTextCallback {
        void onTextArrived(long targetUid, ImMessage im);
    }
}
