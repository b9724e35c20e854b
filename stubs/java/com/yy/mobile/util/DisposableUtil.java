// Stand-in for the YY mobile SDK's rx helper (com.yy.mobile.util.DisposableUtil), which no registry
// serves: disposes a subscription (or a composite) that is set and still live, and logs stream errors.
package com.yy.mobile.util;

import com.yy.mobile.util.log.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class DisposableUtil {

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static Consumer<Throwable> errorConsumer(final String tag) {
        return throwable -> Logger.error(tag, throwable);
    }
}
