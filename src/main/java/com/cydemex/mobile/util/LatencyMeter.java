/*
 * Measures the elapsed milliseconds from creation until subscription, computing on the computation
 * scheduler and delivering on the Android main thread. subscribeOnce drops the measurement, so
 * later subscribe calls do nothing.
 */
package com.cydemex.mobile.util;

import android.os.SystemClock;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class LatencyMeter {
    private Observable measurement;

    public static LatencyMeter create() {
        return new LatencyMeter();
    }

    public void subscribe(Consumer consumer) {
        if (measurement != null) {
            measurement.subscribe(consumer);
        }
    }

    /**
     * After this call, both subscribe methods are ignored.
     */
    public void subscribeOnce(Consumer consumer) {
        if (measurement != null) {
            measurement.subscribe(consumer);
            measurement = null;
        }
    }

    /**
     * The first timestamp is taken eagerly here, while defer takes the second at each
     * subscription. zip therefore emits subscription time minus creation time, e.g. 1500 - 1200 =
     * 300.
     */
    private LatencyMeter() {
        measurement = Observable.just(SystemClock.elapsedRealtime())
                .zipWith(Observable.defer(new Callable<ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> call() {
                        return Observable.just(SystemClock.elapsedRealtime());
                    }
                }), new BiFunction<Long, Long, Long>() {
                    @Override
                    public Long apply(Long t1, Long t2) {
                        return t2 - t1;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
