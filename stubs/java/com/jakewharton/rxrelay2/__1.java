// Stand-in for the shrunk name under which the app calls RxRelay's BehaviorRelay
// (com.jakewharton.rxrelay2.__1, made by __2() or create()): a relay that replays its latest value
// to each new subscriber, handing its work to the library's BehaviorRelay.
package com.jakewharton.rxrelay2;

import io.reactivex.Observer;

public class __1<T> extends __2<T> {
    private final BehaviorRelay<T> relay = BehaviorRelay.create();

    public static <T> __1<T> __2() {
        return new __1<>();
    }

    public static <T> __1<T> create() {
        return new __1<>();
    }

    /** The latest value accepted, or null before the first. */
    public T getValue() {
        return relay.getValue();
    }

    @Override
    public void accept(T value) {
        relay.accept(value);
    }

    @Override
    public boolean hasObservers() {
        return relay.hasObservers();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        relay.subscribe(observer);
    }
}
