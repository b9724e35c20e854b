/*
 * Publish relay that groups subscribers by the event class resolved from each observer, and
 * delivers an accepted value only to the group keyed by the value's exact runtime class. Each
 * group is an AtomicReference to an array that is never changed in place: add and remove build a
 * new array and swap it in with compare-and-set, retrying on contention. accept iterates whatever
 * snapshot it read. PublishDisposable wraps each observer, drops events once disposed, and removes
 * itself through the parent on its first dispose.
 */
package com.duowan.yylove.rxbus;

import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.EventFlowableHelper;
import io.reactivex.internal.operators.observable.EventObservableHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class EventPublishRelay<T> extends Relay<T> {

    private static final String TAG = "EventPublishRelay";

    private static final PublishDisposable[] EMPTY = new PublishDisposable[0];

    // subscribers grouped by the event class they observe
    private final Map<Class<?>, AtomicReference<PublishDisposable<T>[]>> subscribers = new ConcurrentHashMap<>();

    private EventPublishRelay() {
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        PublishDisposable ps = new PublishDisposable(observer, this);
        observer.onSubscribe(ps);
        add(getEventClass(observer), ps);
        // onSubscribe runs before add, so a dispose made inside it finds nothing to remove yet;
        // this check removes the observer again so it does not stay registered.
        if (ps.isDisposed()) {
            remove(ps);
        }
    }

    private void add(Class<?> eventClass, PublishDisposable<T> ps) {
        AtomicReference<PublishDisposable<T>[]> subscribers1 = subscribers.get(eventClass);
        if (subscribers1 == null) {
            // The second lookup inside the lock stops two threads from each putting a fresh
            // reference for the same class. Without it, the later put would discard a subscriber
            // already added to the first reference.
            synchronized (subscribers) {
                subscribers1 = subscribers.get(eventClass);
                if (subscribers1 == null) {
                    subscribers1 = new AtomicReference<PublishDisposable<T>[]>(EMPTY);
                    subscribers.put(eventClass, subscribers1);
                }
            }
        }
        add(subscribers1, ps);
    }

    /**
     * Copy-on-write append. A failed compare-and-set means another thread changed the group, so
     * the copy is rebuilt from the newer array.
     */
    private void add(AtomicReference<PublishDisposable<T>[]> ar, PublishDisposable<T> ps) {
        for (; ; ) {
            PublishDisposable<T>[] a = ar.get();
            int len = a.length;
            @SuppressWarnings("unchecked") PublishDisposable<T>[] b = new PublishDisposable[len + 1];
            System.arraycopy(a, 0, b, 0, len);
            b[len] = ps;
            if (ar.compareAndSet(a, b)) {
                return;
            }
        }
    }

    /**
     * Copy-on-write removal by identity; an absent subscriber or an EMPTY group leaves the array
     * as is. For len 3 and j 1, b gets a[0], then a[2] at index 1.
     */
    @SuppressWarnings("unchecked")
    private void remove(AtomicReference<PublishDisposable<T>[]> ar, PublishDisposable<T> ps) {
        for (; ; ) {
            PublishDisposable<T>[] a = ar.get();
            if (a == EMPTY) {
                return;
            }

            int len = a.length;
            int j = -1;
            for (int i = 0; i < len; i++) {
                if (a[i] == ps) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            PublishDisposable<T>[] b;

            if (len == 1) {
                b = (PublishDisposable<T>[]) EMPTY;
            } else {
                b = new PublishDisposable[len - 1];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, len - j - 1);
            }
            if (ar.compareAndSet(a, b)) {
                return;
            }
        }
    }

    @Override
    public void accept(T t) {
        if (t == null) {
            throw new NullPointerException("value == null");
        }

        // The lookup uses the exact runtime class, so observers registered under a superclass or
        // interface of t receive nothing.
        AtomicReference<PublishDisposable<T>[]> subscribers1 = subscribers.get(t.getClass());
        if (subscribers1 != null) {
            PublishDisposable<T>[] as = subscribers1.get();

            // Iterates a snapshot: a subscriber added meanwhile misses this value, and one
            // disposed meanwhile is skipped by its own onNext check.
            for (PublishDisposable<T> a : as) {
                a.onNext(t);
            }
        }
    }

    /**
     * Tries EventObservableHelper first and falls back to EventFlowableHelper only on null;
     * removal relies on getting the same class back for this observer.
     */
    public <T> Class<?> getEventClass(Observer<? super T> observer) {
        Class<?> clazz = EventObservableHelper.getEventClass(observer);
        return clazz == null ? EventFlowableHelper.getEventClass(observer) : clazz;
    }

    public static <T> EventPublishRelay<T> create() {
        return new EventPublishRelay();
    }

    static final class PublishDisposable<T> extends AtomicBoolean implements Disposable {
        private static final long serialVersionUID = 3562861878281475070L;

        final Observer<? super T> actual;
        final EventPublishRelay<T> parent;

        PublishDisposable(Observer<? super T> actual, EventPublishRelay<T> parent) {
            this.actual = actual;
            this.parent = parent;
        }

        void onNext(T t) {
            if (!get()) {
                actual.onNext(t);
            }
        }

        @Override
        public void dispose() {
            // The compare-and-set lets removal run at most once, even for repeated or concurrent
            // dispose calls.
            if (compareAndSet(false, true)) {
                parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }
    }

    @Override
    public boolean hasObservers() {
        for (AtomicReference<PublishDisposable<T>[]> ar : subscribers.values()) {
            if (ar.get().length != 0) {
                return true;
            }
        }
        return false;
    }

    void remove(PublishDisposable<T> ps) {
        AtomicReference<PublishDisposable<T>[]> ar = subscribers.get(getEventClass(ps.actual));
        if (ar != null) {
            remove(ar, ps);
        }
    }
}
