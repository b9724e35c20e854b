/*
 * Measures the time between start() and stop() with SystemClock.elapsedRealtime and delivers the
 * difference to a consumer on the Android main thread. The start time is fixed when the instance
 * is created. The end time is read only when stop subscribes. Only the first stop delivers a
 * value, and later calls do nothing.
 */
package com.duowan.lovebase.utils;

import android.os.SystemClock;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class RxStopWatch {
    // Start time is captured on creation; the deferred source reads the time on subscription
    private Observable observable = Observable.just(Long.valueOf(SystemClock.elapsedRealtime())).zipWith(Observable.defer(new Callable() {
        public Observable<Long> nowObservable() {
            LogInjectManager.info("Inject_RxStopWatch$2", new Object[]{"call"});
            return Observable.just(Long.valueOf(SystemClock.elapsedRealtime()));
        }
        @Override
        public ObservableSource call() {
            LogInjectManager.info("Inject_RxStopWatch$2", new Object[]{"call"});
            return nowObservable();
        }
    }), new BiFunction<Long, Long, Long>() {
        // The later time minus the earlier one: a start at 1000 and an end at 1350 give 350.
        public Long elapsed( Long l, Long l2) {
            LogInjectManager.info("Inject_RxStopWatch$1", new Object[]{"apply", l, l2});
            return Long.valueOf(l2.longValue() - l.longValue());
        }

        @Override
        public Long apply(Long aLong, Long aLong2) {
            LogInjectManager.info("Inject_RxStopWatch$1", new Object[]{"apply", aLong, aLong2});
            return elapsed( Long.valueOf(aLong), Long.valueOf(aLong2));
        }
    }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());

    /**
     * Private, so instances come only from start().
     */
    private RxStopWatch() {
    }

    public static RxStopWatch start() {
        LogInjectManager.info("Inject_RxStopWatch", new Object[]{"start"});
        return new RxStopWatch();
    }

    public void stop(Consumer<Long> consumer) {
        LogInjectManager.info("Inject_RxStopWatch", new Object[]{"stop", consumer});
        if (this.observable != null) {
            // The returned Disposable is not kept, so a pending measurement cannot be cancelled.
            this.observable.subscribe(consumer);
            // Dropping the stream makes any later stop a no-op.
            this.observable = null;
        }
    }
}
