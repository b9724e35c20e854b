/*
 * Stand-in for the YY SDK's event handler: a Handler whose methods marked with
 * @MessageHandler(message = id) receive the event object posted with that id.
 */
package com.yy.mobile;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;

public class YYHandler extends Handler {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface MessageHandler {
        int message();
    }

    public YYHandler(Looper looper) {
        super(looper);
    }

    /** The method that takes events of this id, or null. */
    Method handlerOf(int message) {
        for (Method m : getClass().getMethods()) {
            MessageHandler h = m.getAnnotation(MessageHandler.class);
            if (h != null && h.message() == message && m.getParameterTypes().length == 1) {
                return m;
            }
        }
        return null;
    }

    public boolean canHandleMessage(int message) {
        return handlerOf(message) != null;
    }

    @Override
    public void handleMessage(Message msg) {
        Method m = handlerOf(msg.what);
        if (m == null || (msg.obj != null && !m.getParameterTypes()[0].isInstance(msg.obj))) {
            return;
        }
        try {
            m.setAccessible(true);
            m.invoke(this, msg.obj);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("message " + msg.what + " handler failed", e.getCause() != null ? e.getCause() : e);
        }
    }
}
