// Stand-in for the sniper event runtime (com.yy.android.sniper.api.event.EventProxy), which no
// registry serves: the base of the generated binders. bindEvent subscribes the consumers to the
// buses; the consumers hand each event to projectEventConsume / pluginEventConsume.
package com.yy.android.sniper.api.event;

import com.yy.mobile.sniper.SniperLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class EventProxy<T> implements EventBinder {

    protected final AtomicBoolean invoke = new AtomicBoolean(false);
    protected T target;
    protected final List<Disposable> mSniperDisposableList = new CopyOnWriteArrayList<>();

    /** A handler that throws is logged; the subscription stays for the next events. */
    protected final Consumer<Object> mProjectConsumer = new Consumer<Object>() {
        @Override
        public void accept(Object event) {
            try {
                projectEventConsume(event);
            } catch (Throwable t) {
                SniperLog.logError(target, "projectEventConsume", event, t);
            }
        }
    };

    protected final Consumer<Object> mPluginConsumer = new Consumer<Object>() {
        @Override
        public void accept(Object event) {
            try {
                pluginEventConsume(event);
            } catch (Throwable t) {
                SniperLog.logError(target, "pluginEventConsume", event, t);
            }
        }
    };

    public void projectEventConsume(Object event) {
    }

    public void pluginEventConsume(Object event) {
    }

    @Override
    public void unBindEvent() {
        if (invoke.compareAndSet(true, false)) {
            for (Disposable disposable : mSniperDisposableList) {
                disposable.dispose();
            }
            mSniperDisposableList.clear();
            target = null;
        }
    }
}
