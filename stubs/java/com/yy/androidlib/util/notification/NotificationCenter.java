// Stand-in for the YY android library's com.yy.androidlib.util.notification.NotificationCenter,
// which no registry serves: observers register once for every interface they implement, and
// getObserver(I.class) returns an I that calls each registered I in turn, on the calling thread.
package com.yy.androidlib.util.notification;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public enum NotificationCenter {
    INSTANCE;

    private final Set<Object> mObservers = new CopyOnWriteArraySet<>();
    private final Map<Class<?>, Object> mBroadcasters = new ConcurrentHashMap<>();
    /** The callback containers declared by addCallbacks. */
    private final Set<Class<?>> mCallbacks = new CopyOnWriteArraySet<>();

    public void addCallbacks(Class<?> callbacks) {
        mCallbacks.add(callbacks);
    }

    public void addObserver(Object observer) {
        mObservers.add(observer);
    }

    public void removeObserver(Object observer) {
        mObservers.remove(observer);
    }

    public void removeAll() {
        mObservers.clear();
    }

    public <T> T getObserver(final Class<T> callback) {
        Object broadcaster = mBroadcasters.get(callback);
        if (broadcaster == null) {
            broadcaster = Proxy.newProxyInstance(callback.getClassLoader(), new Class<?>[]{callback},
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            if (method.getDeclaringClass() == Object.class) {
                                return method.invoke(this, args);
                            }
                            Object result = null;
                            for (Object observer : mObservers) {
                                if (callback.isInstance(observer)) {
                                    try {
                                        result = method.invoke(observer, args);
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }
                                }
                            }
                            return result != null || !method.getReturnType().isPrimitive() ? result
                                    : defaultValue(method.getReturnType());
                        }
                    });
            mBroadcasters.put(callback, broadcaster);
        }
        return callback.cast(broadcaster);
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        if (type == void.class) {
            return null;
        }
        if (type == char.class) {
            return '\0';
        }
        return type == long.class ? 0L : type == float.class ? 0f : type == double.class ? 0d
                : type == byte.class ? (byte) 0 : type == short.class ? (short) 0 : 0;
    }
}
