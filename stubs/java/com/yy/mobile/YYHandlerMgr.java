/*
 * Stand-in for the YY SDK's handler registry: an event is posted to every added handler that
 * has a method for its id, on that handler's thread.
 */
package com.yy.mobile;

import android.os.Message;

import java.util.concurrent.CopyOnWriteArrayList;

public class YYHandlerMgr {

    private final CopyOnWriteArrayList<YYHandler> mHandlers = new CopyOnWriteArrayList<>();

    public void add(YYHandler handler) {
        if (handler != null && !mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public void remove(YYHandler handler) {
        mHandlers.remove(handler);
    }

    public void dispatch(int message, Object event) {
        for (YYHandler h : mHandlers) {
            if (h.canHandleMessage(message)) {
                h.sendMessage(Message.obtain(h, message, event));
            }
        }
    }
}
