// Stand-in for the YY mobile SDK's EventBus (com.yy.mobile.EventBus), which no registry serves: the
// default bus and the named plugin buses, on the RxBus stand-in, with the called members.
package com.yy.mobile;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

public class EventBus extends RxBus {

    private static final EventBus DEFAULT = new EventBus();
    /** The default bus, as Kotlin callers name it. */
    public static final EventBus instance = DEFAULT;
    private static final Map<String, EventBus> NAMED_BUSES = new ConcurrentHashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public static EventBus getInstance() {
        return DEFAULT;
    }

    /** Returns the bus of this name, creating it on the first call; the capacity is not bounded. */
    public static EventBus create(int capacity, String name) {
        EventBus bus = NAMED_BUSES.get(name);
        if (bus == null) {
            NAMED_BUSES.putIfAbsent(name, new EventBus());
            bus = NAMED_BUSES.get(name);
        }
        return bus;
    }

    /** The bus that create made under this name, or null. */
    public static EventBus getNamed(String name) {
        return NAMED_BUSES.get(name);
    }

    public void postDelayed(final Object event, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                post(event);
            }
        }, delayMillis);
    }

    public <T> Observable<T> observeEvent(Class<T> eventType, boolean... flags) {
        return register(eventType, flags);
    }

    public <T> Observable<T> observeEventWithFlag(Class<T> eventType, boolean... flags) {
        return register(eventType, flags);
    }

    public <T> Observable<T> observeEvents(Class<T> eventType, boolean... flags) {
        return register(eventType, flags);
    }

    public <T> Observable<T> observeEx(Class<T> eventType, boolean... flags) {
        return register(eventType, flags);
    }

    /** The events of this type posted on this (plugin) bus. */
    public <T> Observable<T> registerPlugin(Class<T> eventType, boolean... flags) {
        return register(eventType, flags);
    }

    public <T> Observable<T> ofType(Class<T> eventType, boolean... flags) {
        return register(eventType, flags);
    }
}
