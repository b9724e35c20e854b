package com.im.mobile;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Receiver of the IM core's notifications (ImHandlerMgr.notify2UIThread) on its looper. A
 * subclass marks each callback with {@link MessageHandler}; a Message whose what is that id calls
 * the method with the Message's Object[] as its arguments, in order.
 */
public class ImHandler extends Handler {
    private static final String TAG = "ImHandler";

    /** Marks the callback of the notification with this message id. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface MessageHandler {
        int message();
    }

    private static final Map<Class<?>, SparseArray<Method>> CALLBACKS = new HashMap<>();

    public ImHandler(Looper looper) {
        super(looper);
    }

    private SparseArray<Method> callbacks() {
        synchronized (CALLBACKS) {
            SparseArray<Method> methods = CALLBACKS.get(getClass());
            if (methods == null) {
                methods = new SparseArray<>();
                for (Class<?> c = getClass(); c != null && c != ImHandler.class; c = c.getSuperclass()) {
                    for (Method m : c.getDeclaredMethods()) {
                        MessageHandler mark = m.getAnnotation(MessageHandler.class);
                        // the most derived declaration of an id wins
                        if (mark != null && methods.get(mark.message()) == null) {
                            m.setAccessible(true);
                            methods.put(mark.message(), m);
                        }
                    }
                }
                CALLBACKS.put(getClass(), methods);
            }
            return methods;
        }
    }

    public boolean canHandleMessage(int message) {
        return callbacks().get(message) != null;
    }

    @Override
    public void handleMessage(Message msg) {
        Method method = callbacks().get(msg.what);
        if (method == null) {
            return;
        }
        Object[] args = msg.obj instanceof Object[] ? (Object[]) msg.obj : new Object[0];
        try {
            method.invoke(this, args);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            Log.e(TAG, "message " + msg.what + " does not fit " + method + ": " + e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("message " + msg.what + " failed in " + method, e.getCause());
        }
    }
}
