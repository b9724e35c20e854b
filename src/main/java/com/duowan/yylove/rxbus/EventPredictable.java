/*
 * Rx predicate that passes only objects that are instances of the given event class, subclasses
 * included, and exposes that class through a getter.
 */
package com.duowan.yylove.rxbus;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Predicate;

public class EventPredictable implements Predicate<Object> {

    private final Class<?> mEventClass;

    public EventPredictable(Class<?> event) {
        this.mEventClass = event;
    }

    public Class<?> getEventClass() {
        return mEventClass;
    }

    @Override
    public boolean test(@NonNull Object o) throws Exception {
        return mEventClass.isInstance(o);
    }
}
