/*
 * RxJava helpers: a dispose that tolerates null or already-disposed handles, and factories for
 * error consumers that log through MLog under a given tag.
 */
package com.cydemex.mobile.util;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.duowan.cydemex.common.log.MLog;

public class RxUtils {
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Rxjava onError consumer , log throwable.
     */
    public static Consumer logError(final String tag) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                MLog.error(tag, throwable);
            }
        };
    }

    /**
     * Logs the message and the throwable as the two arguments of the "%s: %s" pattern.
     */
    public static Consumer logError(final String tag, final String message) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                MLog.error(tag, "%s: %s", message, t);
            }
        };
    }
}
