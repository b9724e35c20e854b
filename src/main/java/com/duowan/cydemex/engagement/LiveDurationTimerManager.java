/*
 * Counts live-broadcast seconds through one shared instance. start subscribes an RxJava interval
 * that ticks every second on the main thread, stores the tick count as the duration and notifies
 * listeners: OnTimerListener.onStart on the first tick, then OnDurationUpdateListener on every
 * tick. stop disposes the interval and notifies onStop, and stopAndClear also resets the duration
 * and drops all listeners. Listener lists ignore null and duplicates, and each notification loops
 * over a clone, so a listener may add or remove listeners during its callback.
 */
package com.duowan.cydemex.engagement;

import android.support.annotation.NonNull;

import com.duowan.cydemex.common.log.MLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class LiveDurationTimerManager {

    private static final String TAG = "LiveDurationManager";
    private Disposable mTimerDisposable;
    /**
     * Holds the latest tick index, so it reads 0 on the first tick and still holds its last value
     * after stop until stopAndClear.
     */
    private long mDuration; //秒
    private boolean mIsStarted;
    /**
     * Created eagerly when the class loads, and getInstance always returns this one object.
     */
    private static LiveDurationTimerManager sInstance = new LiveDurationTimerManager();

    private ArrayList<OnDurationUpdateListener> mOnDurationUpdateListeners = new ArrayList<>();
    private ArrayList<OnTimerListener> mOnTimerListeners = new ArrayList<>();

    public void addOnDurationUpdateListener(@NonNull OnDurationUpdateListener listener) {
        if (listener != null && !mOnDurationUpdateListeners.contains(listener)) {
            mOnDurationUpdateListeners.add(listener);
        }
    }

    public void removeOnDurationUpdateListener(@NonNull OnDurationUpdateListener listener) {
        if (listener != null && mOnDurationUpdateListeners.contains(listener)) {
            mOnDurationUpdateListeners.remove(listener);
        }
    }

    public void addOnTimerListener(@NonNull OnTimerListener listener) {
        if (listener != null && !mOnTimerListeners.contains(listener)) {
            mOnTimerListeners.add(listener);
        }
    }

    public void removeOnTimerListener(@NonNull OnTimerListener listener) {
        if (listener != null && mOnTimerListeners.contains(listener)) {
            mOnTimerListeners.remove(listener);
        }
    }

    /**
     * initialDelay is in ms. mIsStarted becomes true only on the first tick, so within
     * initialDelay the pending subscription is what prevents a second one.
     */
    public void start(long initialDelay) {
        // Returns without a second interval while running or while a subscription is still waiting
        // for its first tick.
        if (mIsStarted || (mTimerDisposable != null && !mTimerDisposable.isDisposed())) {
            return;
        }

        // interval emits 0, 1, 2, … first at initialDelay ms and then every 1000 ms. For example,
        // start(500) gives duration 0 at 500 ms and 1 at 1500 ms.
        mTimerDisposable = Observable.interval(initialDelay, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mDuration = aLong;
                        if (!mIsStarted) {
                            mIsStarted = true;
                            if (!mOnTimerListeners.isEmpty()) {
                                // Iterating a clone avoids ConcurrentModificationException if a
                                // listener removes itself in onStart.
                                ArrayList<OnTimerListener> clone = (ArrayList<OnTimerListener>) mOnTimerListeners.clone();
                                for (OnTimerListener listener : clone) {
                                    listener.onStart();
                                }
                            }
                        }
                        if (!mOnDurationUpdateListeners.isEmpty()) {
                            ArrayList<OnDurationUpdateListener> clone = (ArrayList<OnDurationUpdateListener>) mOnDurationUpdateListeners.clone();
                            for (OnDurationUpdateListener listener : clone) {
                                listener.onDurationUpdate(getDuration());
                            }
                        }

                        MLog.debug(TAG, "live duration :" + aLong);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Clears the started flag on stream error so that it does not block a
                        // later start.
                        mIsStarted = false;
                        MLog.debug(TAG, "start error :" + throwable.getMessage());
                    }
                });
    }

    public void start() {
        start(0);
    }

    public void stop() {
        // onStop below is sent even when the timer was never running.
        if (mTimerDisposable != null && !mTimerDisposable.isDisposed()) {
            mTimerDisposable.dispose();
        }
        mIsStarted = false;
        if (!mOnTimerListeners.isEmpty()) {
            ArrayList<OnTimerListener> clone = (ArrayList<OnTimerListener>) mOnTimerListeners.clone();
            for (OnTimerListener listener : clone) {
                listener.onStop();
            }
        }
    }

    public void stopAndClear() {
        // Calling stop first lets the listeners get onStop before they are cleared.
        stop();
        mDuration = 0;
        mOnDurationUpdateListeners.clear();
        mOnTimerListeners.clear();
    }

    public static LiveDurationTimerManager getInstance() {
        return sInstance;
    }

    public long getDuration() {
        return mDuration;
    }

    public interface OnDurationUpdateListener {
        /**
         * 直播时长每一秒的更新
         *
         * @param duration 秒
         */
        void onDurationUpdate(long duration);
    }

    public interface OnTimerListener {
        void onStart();

        void onStop();
    }
}
