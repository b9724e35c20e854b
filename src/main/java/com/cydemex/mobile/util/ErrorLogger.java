/*
 * Builds RxJava error consumers that pass the throwable to Logger.errorWithThrowable under the
 * caller's tag. Every factory ends in errorConsumer(tag, message), with "error" as the message
 * when none is given.
 */
package com.cydemex.mobile.util;

import com.yy.mobile.util.log.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/** Error consumers for Rx subscriptions that log the failure under the caller's tag. */
public class ErrorLogger {

    public static Consumer<Throwable> errorConsumer(String tag) {
        return errorConsumer(tag, "error");
    }

    public static Consumer<Throwable> errorConsumer(String tag, String message) {
        // The consumer only logs, so a subscription given it handles the error here and raises
        // nothing further.
        return throwable -> Logger.errorWithThrowable(tag, message, throwable);
    }

    public static Consumer<Throwable> createErrorConsumer(String tag) {
        return errorConsumer(tag);
    }

    public static Consumer<Throwable> createConsumer(String tag, String message) {
        return errorConsumer(tag, message);
    }

    public static Consumer<Throwable> logError(String tag) {
        return errorConsumer(tag);
    }

    public static Consumer<Throwable> logErrorWithMessage(String tag, String message) {
        return errorConsumer(tag, message);
    }

    public static void disposeQuietly(CompositeDisposable disposables) {
        // A null composite is skipped. clear() disposes what the composite holds and keeps it open
        // for new subscriptions.
        if (disposables != null) {
            disposables.clear();
        }
    }
}
