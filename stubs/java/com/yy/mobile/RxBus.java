// Stand-in for the YY mobile SDK's RxBus (com.yy.mobile.RxBus), which no registry serves: an event
// bus on rxjava2 with the called members. Events reach subscribers on the posting thread, except where
// the first flag of register (or observe, toObservable, observeSticky) is true (the binders of main-thread handlers pass it): those get them on
// the main thread, at once when posted there, else through the main looper.
package com.yy.mobile;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private static final Scheduler MAIN_THREAD = Schedulers.from(task -> {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    });

    private final Subject<Object> mBus = PublishSubject.create().toSerialized();
    /** The last event posted of each class, replayed by observeSticky. */
    private final Map<Class<?>, Object> mStickyEvents = new ConcurrentHashMap<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public static RxBus getInstance() {
        return DEFAULT;
    }

    public void post(Object event) {
        mStickyEvents.put(event.getClass(), event);
        mBus.onNext(event);
    }

    /** The first flag asks for delivery on the main thread; the others do not change delivery here. */
    public <T> Observable<T> register(Class<T> eventType, boolean... flags) {
        Observable<T> events = mBus.ofType(eventType);
        return flags.length > 0 && flags[0] ? events.observeOn(MAIN_THREAD) : events;
    }

    public <T> Observable<T> observe(Class<T> eventType, boolean... flags) {
        return register(eventType, flags);
    }

    public <T> Observable<T> observeWithFlags(Class<T> eventType, boolean... flags) {
        return register(eventType, flags);
    }

    public <T> Observable<T> toObservable(Class<T> eventType, boolean... flags) {
        return register(eventType, flags);
    }

    /** Emits the last event of this class posted so far, if any, then the events that follow. */
    public <T> Observable<T> observeSticky(Class<T> eventType, boolean... flags) {
        Object last = mStickyEvents.get(eventType);
        Observable<T> events = register(eventType, flags);
        return last == null ? events : events.startWith(eventType.cast(last));
    }
}
